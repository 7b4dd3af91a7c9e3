/*
 * Banner record; its id is a String, unlike most records here.
 */
package com.galvidex.app.bean;

public class Banner {
	public String id;
	public int b_model;
	public String b_name;
	public String b_url;
	public String b_pho_url;
	public int activity_id;
	public int article_id;
}
