/*
 * Carries the single is_reg flag of the verification code reply.
 */
package com.galvidex.app.bean;

/**
 * 发送验证码的结果：is_reg 1 已注册（去登录），-1 未注册（去注册）。
 */
public class Sms {
	public int is_reg;

	public int getIs_reg() {
		return is_reg;
	}
}
