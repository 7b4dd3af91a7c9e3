/*
 * One investment case entry with owner id, status, name and time.
 */
package com.galvidex.app.bean;

public class InvestCase {
	public int id;
	public int uid;
	public int ic_status;
	public String ic_name;  //投资案例
	public String add_time;  //添加时间
}
