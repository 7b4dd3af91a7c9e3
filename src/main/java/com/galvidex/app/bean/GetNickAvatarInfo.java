package com.galvidex.app.bean;

/**
 * Same field set as ConversationList, but the class is not Serializable.
 */
public class GetNickAvatarInfo {
	public int id;
	public int pid; //finacing项目id
	public int type; //0：发起方，1：接收方
	public String hxusername;
	public String hxpassword;
	public String hx2username;
	public String hx2password;
	
	public int talked_count; //被沟通数
	public int talk_count; //被关注数
	public String weixin;
	public int focused_count; //关注用户数
	public int focus_count; //关注人数
	public double longitude; //经度
	public double latitude;  //纬度
	
	public String project_info;
	public String realname;
	public String memberportrait; //会话人的会话图像
	public String city;
	public String city_name; 
	public String industry;
	public String industry_name;
	public String organization;
	public String job;
	public String invest_stage;
	public String ins_name;
	public String mobile; //电话
	public String name;
}
