package com.galvidex.app.bean;

public class CallList {
	public int id;
	public int p_uid;
	public int p_type;
	public int pid;
	public String message; //通知内容
	public String project_info;
	public String user_info;
	public String add_time; //通知时间
	/**
	 * Distance is a String, so it has to be parsed before any arithmetic.
	 */
	public String distance; //米为单位
	public int call_status; //通知被接受状态 0：未读 1：已读  2：未接受
	public int called_status; //未联系机构1:是 2：否 3：追问
}
