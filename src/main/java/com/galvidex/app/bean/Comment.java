/*
 * One comment on an article: author id, name, portrait, content, status and time.
 */
package com.galvidex.app.bean;

public class Comment {
	public int article_id;
	public int comment_user_id;
	public int status;
	public String user_name;
	public String memberportrait;
	public String comment_content;
	public String add_time;
}
