/*
 * Pairs a token string with a numeric uid, with no other state.
 */
package com.galvidex.app.bean;

public class Token {
	public String token;
	public int uid;
}
