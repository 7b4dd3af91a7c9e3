/*
 * Record holding a bp entry's name, url, owner ids, time and status.
 */
package com.galvidex.app.bean;

public class BP {
	public int id;
	public int uid;
	public int type;
	public int pid;
	public String bp_name;
	public String bp_url;
	public String add_time;
	public int bp_status;
}
