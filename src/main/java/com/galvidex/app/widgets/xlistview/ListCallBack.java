/*
 * Generic callback for list requests: success delivers a typed list, failure delivers a text
 * description, and onFinished receives only the context.
 */
package com.galvidex.app.widgets.xlistview;

import android.content.Context;

import java.util.List;

/**
 * @功能:网络请求结果处理回调接口
 */
public interface ListCallBack<T>{

		public void onSuccessed(Context context, List<T> result);
		public void onFinished(Context context);
		public void onFailed(Context context, String desc);
		
}
