/*
 * Pairs an id with a total financing amount stored as text.
 */
package com.galvidex.app.bean;

public class FinancialMoney {
	public int id;
	public String moneyAmount; // 总融资数额
}
