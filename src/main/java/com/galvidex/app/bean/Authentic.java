/*
 * Mutable record with public fields: ids, a type and status code, a count, and timestamps kept as
 * strings.
 */
package com.galvidex.app.bean;

public class Authentic {
	public int id;
	public int uid;
	public int type;
	public int status;
	public int cui_count;
	public String add_time;
	public String success_time;
	public String check_time;
	public String cui_time;
	
	public String update_time;
	public String note1;
	public String note2;
	public String note3;
}
