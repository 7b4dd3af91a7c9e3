/*
 * Message and call endpoints built like the other API classes: a fresh field map, a fixed endpoint
 * and the callback are handed to the inherited requestAsync. Nothing is kept between calls.
 */
package com.galvidex.mylibrary.api;

import com.galvidex.mylibrary.http.RequestBack;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能:推送消息接口
 */
public class MessageApi extends BpztApi {

	public static void getMessageList(int uid,int type, RequestBack back) {
		Map<String, Object> params = new HashMap<String, Object>();
		// type is always sent alongside uid, including 0.
		params.put("uid", uid);
		params.put("type", type);
		String url = "http://app.example/index.php/Home/Call/member_message_list";
		requestAsync(url, params, back);
	}

	public static void callLogList(int uid,RequestBack back) {
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		String url="http://app.example/index.php/Home/Call/call_list";
		requestAsync(url,params,back);
	}

	/**
	 * _id is sent under the key "message". The coordinates are boxed Doubles, so a null location
	 * goes into the map as null instead of failing at the call.
	 */
	public static void call(int uid,String _id,Double longitude,Double latitude,RequestBack back) {
		Map<String,Object> params=new HashMap<>();
		params.put("uid",uid);
		params.put("message",_id);
		params.put("longitude",longitude);
		params.put("latitude",latitude);
		String url="http://app.example/index.php/Home/Call/member_call";
		requestAsync(url,params,back);
	}

}
