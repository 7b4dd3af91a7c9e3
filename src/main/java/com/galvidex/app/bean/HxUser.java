/*
 * Holds two username and password pairs, with no other fields.
 */
package com.galvidex.app.bean;

public class HxUser {
	public String hxusername;
	public String hxpassword;
	public String hx2username;
	public String hx2password;
}
