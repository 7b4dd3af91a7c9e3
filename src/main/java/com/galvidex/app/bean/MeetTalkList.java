package com.galvidex.app.bean;

public class MeetTalkList {
	/**
	 * id is a String here, while pid, uid and t_uid are ints.
	 */
	public String id; //id 
	public String add_time; //发起沟通的 时间
	public int pid;
	public int uid; //发起者id
	public int type; //发起者type 
	public int t_uid;  // 接收者uid
	public int t_type; //接收者type
	public int send_status; //发起状态
	public int rec_status; //接收状态
	public String project_info; //项目信息
	public String user_info;    //用户信息
	public int talk_update_time; //智投特用的来区别最近沟通跟未联系项目
	public boolean click = false; //默认没点击过
}
