/*
 * Financing record for a company: stage, industry and status as int codes, with their names and
 * amounts as strings.
 */
package com.galvidex.app.bean;

public class Financial {
	public int id;
	public int admin;
	public int industry;
	public int invest_stage; //融资阶段
	public int status;
	public String company_name; //公司名
	public String financing_count; //融资频次
	public String financing_time; //融资时间
	public String evaluation_count; //估值
	public String investment; //投资机构
	public String industry_name;
	public String invest_stage_name;
	public String add_time;
}
