/*
 * Article class record pairing an id with its class name.
 */
package com.galvidex.app.bean;

public class TouTiaoKind {
	public int id;
	public String article_class_name;
}
