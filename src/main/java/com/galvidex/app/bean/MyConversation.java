/*
 * Conversation list row with avatar, name, counts, time and content; click starts false.
 */
package com.galvidex.app.bean;

public class MyConversation {
	public String avatar;
	public String name;
	public int UnreadMsgCount;
	public String time;
	public String messContent;

	public String userName; //环信用户名id
	public int MsgCount; //该用户发送的消息总数
	public boolean click = false; //默认没点击过

}
