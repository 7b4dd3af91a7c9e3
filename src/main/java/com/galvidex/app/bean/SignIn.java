/*
 * Sign-in row with profile strings, an is_sign flag and a status.
 */
package com.galvidex.app.bean;

public class SignIn {
	public String realname;
	public String organization;
	public String job;
	public String mobile;
	public String memberportrait;
	public int is_sign; //1:已经签到 0：未签到
	public int status;
}
