/*
 * Industry record pairing a numeric id with its display name.
 */
package com.galvidex.app.bean;

public class Industry {
	public int id;
	public String industry_name;
}
