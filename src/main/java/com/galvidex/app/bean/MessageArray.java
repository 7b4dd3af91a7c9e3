package com.galvidex.app.bean;

public class MessageArray {
	/**
	 * mes_list is held as one String, not as a list type.
	 */
	public String mes_list; //消息列表
	public int hits_count; //精彩会话未读条数
	public int new_projects; //新项目未读条数
	public int focus_count;  //项目信息未读条数
}
