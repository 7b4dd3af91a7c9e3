/*
 * Full user profile as a Serializable record: token, chat credentials, contact and profile
 * strings, counters, location and timestamps. Every field is a primitive or a String, so
 * serialization covers the whole object.
 */
package com.galvidex.app.bean;

import java.io.Serializable;

public class UserInfo implements Serializable{
	public String token;
	public int id;
	public int pid; //finacing项目id
	public int cate;
	public int type; //0：发起方，1：接收方
	public int gender; //性别 1:男 2：女
	public String hxusername;
	public String hxpassword;
	public String hx2username;
	public String hx2password;
	
	public int talked_count; //被关注数
	public int talk_count; //被沟通数
	public String weixin;
	public String memberportrait;
	public String ins_name;
	public String mobile;
	public String name;
	public String intro; //介绍
	/**
	 * Location defaults to 0.0, 0.0 until set, which is a real coordinate rather than a missing
	 * marker.
	 */
	public double longitude; //经度
	public double latitude; //纬度
	public int bp_count; //bp总数
	public int invest_case_count; //投资案例数
	public int project_count; //项目数
	public int focused_count; //关注用户数
	public int focus_count; //关注人数
	public int status;
	/**
	 * Three time strings coexist here, add_time, regist_time and format_regist_time, all kept as
	 * unparsed text.
	 */
	public String add_time; //注册时间
	public String update_time; //修改时间
	public String regist_time; //注册时间
	public String format_regist_time;
	
	
	public int is_exist_invest; //是否显示投资经历
	public int info_complete;
	public String project_info;
	public String realname;
	public String organization; //公司部门
	public String city;
	public String city_name; 
	public String industry;
	public String industry_name;
	public String job; //职位
	public String invest_stage;
	public String card;
	public String case_name;
	
}
