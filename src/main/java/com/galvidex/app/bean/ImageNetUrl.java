/*
 * Maps an original file name to its image path on the network.
 */
package com.galvidex.app.bean;

public class ImageNetUrl {
	public String name; // 原文件名
	public String pic_url; // 网络图片路径
}
