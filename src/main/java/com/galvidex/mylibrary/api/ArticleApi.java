/*
 * Article endpoints. Each method packs its arguments into a fresh map keyed by the server's field
 * names, then passes that map, a fixed endpoint and the callback to the inherited requestAsync.
 */
package com.galvidex.mylibrary.api;

import com.galvidex.mylibrary.http.RequestBack;

import java.util.HashMap;
import java.util.Map;

/**
 * @功能:资讯/文章接口
 */
public class ArticleApi extends BpztApi{

	
	/**
	 * All four values are always sent, including zeros, unlike the optional num and page in
	 * CommonApi.getBannerList.
	 */
	public static void ArticalList(int uid,int class_id,int num,int page,RequestBack back) {
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("uid", uid);
		params.put("class_id", class_id);
		params.put("num", num);
		params.put("page", page);
		String url="http://app.example/index.php/Home/Article/article_list";
		requestAsync(url, params, back);
	}

	public static void ArticalDetail(int uid,int article_id,RequestBack back) {
		Map<String,Object> params=new HashMap<String,Object>();
		params.put("uid", uid);
		params.put("article_id", article_id);
		String url="http://app.example/index.php/Home/Article/article_detail";
		requestAsync(url, params, back);
	}
}
