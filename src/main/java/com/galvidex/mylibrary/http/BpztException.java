/*
 * Checked exception with no state of its own; its constructors forward any message and cause to
 * Exception unchanged.
 */
package com.galvidex.mylibrary.http;

/**
 * 
 * 应用一些错误到这个类。显示错误到界面或记录错误
 * 
 *
 */
public class BpztException extends Exception{
	private static final long serialVersionUID = 987654321L;

	public BpztException() {

	}

	public BpztException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public BpztException(String detailMessage) {
		super(detailMessage);
	}

	public BpztException(Throwable throwable) {
		super(throwable);
	}

}
