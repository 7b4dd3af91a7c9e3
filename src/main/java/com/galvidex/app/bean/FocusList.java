/*
 * Focus entry with two user and type pairs, a project id, a status, info strings and a time.
 */
package com.galvidex.app.bean;

public class FocusList {
	public int id;
	public int uid;
	public int type;
	public int pid;
	public int p_uid;
	public int p_type;
	public int focus_status;
	public String project_info;
	public String user_info;
	public String add_time;
}
