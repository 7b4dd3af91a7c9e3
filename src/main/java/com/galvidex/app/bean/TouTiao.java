/*
 * Article record with read and comment counters, a read flag and a class name; the comment list is
 * held as one string.
 */
package com.galvidex.app.bean;

import java.io.Serializable;

/**
 * Serializable; every field is an int or a String.
 */
public class TouTiao implements Serializable{
	public int id;
	public int uid;
	public int article_class_id;
	public int article_scan_num; //阅读次数
	public int article_comment_num; //评论次数
	public int article_sort;
	public int article_status;
	public int is_read; //1：已读，2：未读
	
	public String article_class_name; //分类名称
	public String comment_list; //评论列表
	
	public String article_addtime;
	public String article_author;
	public String article_content;
	public String article_title;
	public String article_pic;
	public String article_resource;
}
