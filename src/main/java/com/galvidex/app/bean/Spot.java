/*
 * Single-field holder for one spot text string, with nothing else stored.
 */
package com.galvidex.app.bean;

public class Spot {
	public String txtSpot; // 特色
}
