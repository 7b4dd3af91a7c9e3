/*
 * Four display strings for one hunter entry: icon, name, industry and instution.
 */
package com.galvidex.app.bean;

public class LatestHunter {

	public String hunterHeadIcon;
	public String hunterName;
	public String industry;
	public String instution;
}
