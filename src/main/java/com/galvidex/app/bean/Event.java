/*
 * Event record with counters, schedule, place and content; the times and the share count are held
 * as strings.
 */
package com.galvidex.app.bean;

import java.io.Serializable;

/**
 * Serializable, and all fields are primitives or Strings, so the whole object serializes.
 */
public class Event implements Serializable{
	public int id;
	public int uid;
	public int type;
	public int cate;
	public int a_scan_count;
	public int a_apply_count;
	public int a_sign_count;
	public int a_sort;
	public int a_status;
	public String activity_time;
	public String a_title;
	public String a_time;
	public String a_end_time;
	public String a_address;
	public double a_longitude; //经度
	public double a_latitude;  //纬度
	public String a_content;
	public String add_time;
	public String a_pic;
	public String a_count; //分享计数
	public String organization;
	public String a_url; //url
	public String apply_list;
}
