package com.galvidex.app.bean;

public class MsgList {
	public int id;
	public int uid;
	public int pid; //不一样 表示消息 id
	public int type; //0：发起方，1：接收方
	public int t_uid;
	public int t_type; //0：未回复，1：已回复
	public int send_status; //发起状态
	public int rec_status; //接受状态
	public int cate; //0：非消息列表 1：消息列表
	public String user_info;
	public String add_time;
	public String title; //消息标题
	public String message; //消息内容
	/**
	 * update_time and add_time are raw Strings, so comparing them requires parsing.
	 */
	public String update_time;
}
