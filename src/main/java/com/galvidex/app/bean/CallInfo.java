/*
 * Holds the latest notification time and the count of unread notifications.
 */
package com.galvidex.app.bean;

public class CallInfo {
	public String time; //最近通知时间
	public int message_count; //未读通知消息数
}
