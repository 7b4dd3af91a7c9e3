/*
 * Holds a data string, an int type and two flags starting false.
 */
package com.galvidex.app.bean;

public class Type {
	public String data;
	public int type;
	public boolean t1 = false;
	public boolean t2 = false;
}
