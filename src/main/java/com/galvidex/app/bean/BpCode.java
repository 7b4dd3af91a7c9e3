/*
 * Single-field holder wrapping one code string, with no logic or validation.
 */
package com.galvidex.app.bean;

public class BpCode {
	public String code;
}
