package com.galvidex.app.bean;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so field changes break older serialized copies.
 */
public class ProjectInfo implements Serializable{
	public int id;
	public int uid;
	public int is_recommend; //0：正常，1：被推荐
	public String name; //项目名
	public String city;
	/**
	 * Stage codes are Strings such as "2", so compare them with equals, not against the int 2.
	 */
	public String pinveststage; //融资阶段，1：种子轮，2：天使轮，3：成长轮，4：未融资，5：B轮，6：C轮 7：其他
	public String finance_total; //融资额度：
	public String pindustry;
	public String stock_rate; //出让股权 %
	public String oneword; //一句话
	public String pspot;
	public String answer1; //长处
	public String answer2; //待改进
	public String answer3; //想要帮助
	
	public int talk_count; //被联系数
	public int focus_count; //被关注数 
	
	public int status;
	public String add_time; //时间
	public String user_info;   //用户信息
	
	
	//传递数据要用
	public String city_name; //地域
	public String pindustry_name;
	public String pinveststage_name;
	public String pspot_name;
}
