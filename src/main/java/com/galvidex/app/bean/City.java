/*
 * City record pairing a numeric id with its name in classname.
 */
package com.galvidex.app.bean;

public class City {
	public int id;
	public String classname;
}
