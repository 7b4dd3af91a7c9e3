/*
 * Investment stage record pairing an id with its name in ins_name.
 */
package com.galvidex.app.bean;

public class InvestStage {
	public int id;
	public String ins_name;
}
