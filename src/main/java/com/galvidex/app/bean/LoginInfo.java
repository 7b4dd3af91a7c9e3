/*
 * Plain holder for a login reply: user id, token, mobile, WeChat id, role and two chat account
 * pairs. The fields are public and each also has a getter.
 */
package com.galvidex.app.bean;

/**
 * 登录的结果：type 0 未选身份，1 猎手（聊天账号 hxusername），2 独角兽（聊天账号 hx2username）。
 */
public class LoginInfo {
	public int uid;
	public String token;
	public String mobile;
	public String weixin;
	public int type;
	public String hxusername;
	public String hxpassword;
	public String hx2username;
	public String hx2password;

	public int getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public String getMobile() {
		return mobile;
	}

	public String getWeixin() {
		return weixin;
	}

	public int getType() {
		return type;
	}

	public String getHxUsername() {
		return hxusername;
	}

	public String getHxPassword() {
		return hxpassword;
	}

	public String getHx2username() {
		return hx2username;
	}

	public String getHx2password() {
		return hx2password;
	}
}
