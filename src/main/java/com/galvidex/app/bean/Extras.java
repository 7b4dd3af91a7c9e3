/*
 * Small holder of a type string, an article id and text.
 */
package com.galvidex.app.bean;

public class Extras {
	public String type;
	public int article_id;
	public String txt;
}
