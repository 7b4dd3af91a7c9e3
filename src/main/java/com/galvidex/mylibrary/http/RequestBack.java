package com.galvidex.mylibrary.http;

/**
 * 
 * 进度回调和服务器数据返回回调
 * 
 *
 */
public abstract class RequestBack {

	/**
	 * 请求完成时回调这个方法
	 * @param backInfo
	 */
	public abstract void onComplete(BpztBack backInfo);
	
	/**
	 * 进度回调，默认不做处理
	 * @param percent
	 */
	public void inProgress(float percent){
	} 
	
	/**
	 * 发生异常时回调这个方法
	 * @param ex
	 */
	public abstract void onBpztException(BpztException ex);

	
}
