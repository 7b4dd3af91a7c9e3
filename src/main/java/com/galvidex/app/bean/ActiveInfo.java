/*
 * Mutable data holder for one article, whose sort, status and type fields are ints here.
 */
package com.galvidex.app.bean;

public class ActiveInfo {
	public int id;
	public String article_addtime;
	public String article_author;
	public String article_content;
	public String article_title;
	public String class_name;
	public int article_class_id;
	public int article_sort;
	public int article_status;
	public int article_type;
}
