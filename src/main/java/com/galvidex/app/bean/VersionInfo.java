/*
 * Version data for an update: ids, time, download url, size and notes, all strings.
 */
package com.galvidex.app.bean;

public class VersionInfo {
	public String app_vesion_id;
	public String android_vesion_id;
	public String update_time;
	public String android_url;
	public String android_size;
	public String android_content;
}
