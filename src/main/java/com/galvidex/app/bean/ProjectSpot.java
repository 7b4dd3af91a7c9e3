/*
 * Holds one highlight option as an id and a display name, with private fields behind getters and
 * setters.
 */
package com.galvidex.app.bean;

/**
 * 项目亮点选项。
 */
public class ProjectSpot {
	private int id;
	private String spot_name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSpot_name() {
		return spot_name;
	}

	public void setSpot_name(String spot_name) {
		this.spot_name = spot_name;
	}
}
