/*
 * Holds two strings, activity_info and call_info, with no logic.
 */
package com.galvidex.app.bean;

public class Trumpet {
	public String activity_info;
	public String call_info;
}
