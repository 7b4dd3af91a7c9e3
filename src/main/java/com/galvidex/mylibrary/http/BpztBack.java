/*
 * Holds one server reply as public fields that fastjson fills from JSON text by matching key
 * names. parse returns null when parsing throws, and toString serialises the current field values
 * back to JSON.
 */
package com.galvidex.mylibrary.http;

import com.alibaba.fastjson.JSON;

/**
 * 
 * 服务器端和客户端数据的包装类，服务器端返回的数据最终被封装到这个类。
 * 
 * "status": "1",
    "is_talk": "1",
    "is_show_dot": "1",
    "message": "密码错误",
    "data": 成功才需要data，返回内容为json
 * 
 *
 */
public class BpztBack {
	
	/**
	 * 错误代码，默认为0
	 */
	public int errorCode = 0;
	public String status;
	public int is_talk;
	public int is_show_dot;
	public String message;
	public String data;
	public boolean success;
	
	/**
	 * 把string专成BpztBack对象，解析失败时返回null
	 * @param result
	 * @return
	 */
	public static BpztBack parse(String result){
		BpztBack  back = null;
		try {
			 back = JSON.parseObject(result, BpztBack.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A null result here means parsing threw, so callers must check it before reading any
		// field.
		return back;
	}
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

}
