package com.galvidex.app.bean;

import java.io.Serializable;

//独角兽
public class UnicornInfo implements Serializable{
	/**
	 * The class declares no serialVersionUID, so changing fields breaks older serialized copies.
	 * Unlike ProjectInfo, it has no status or is_recommend.
	 */
	public int id;
	public int uid;
	public String name; //项目名
	public String city;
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
	
	public String add_time; //时间
	public String user_info;   //用户信息
	public int project_count; //项目数
}
