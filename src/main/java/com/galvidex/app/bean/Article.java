/*
 * Article record like ActiveInfo, but its sort, status and type fields are held as Strings.
 */
package com.galvidex.app.bean;

public class Article {

	public int id;
	public int article_class_id;
	public String article_addtime;
	public String article_author;
	public String article_content;
	public String article_title;
	public String article_sort;
	public String article_status;
	public String article_type;
}
