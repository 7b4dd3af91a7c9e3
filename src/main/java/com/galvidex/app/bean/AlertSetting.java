package com.galvidex.app.bean;

/**
 * Each flag is an int, not a boolean, and an unset flag reads 0.
 */
public class AlertSetting {
	public int importance_warn; //重要消息提醒
	public int focus_warn; //项目推荐/关注
	public int new_project_warn; //新项目提醒
	public int hit_warn; //精彩会话提醒
	public int sound_warn; //声音
}
