/*
 * Holds the registration reply: user id, token and mobile. Each is public and also has a getter.
 */
package com.galvidex.app.bean;

/**
 * 注册的结果。
 */
public class RegInfo {
	public int uid;
	public String token;
	public String mobile;

	public int getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public String getMobile() {
		return mobile;
	}
}
