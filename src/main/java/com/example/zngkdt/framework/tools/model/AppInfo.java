/*
 * Holds the screen size, OS version string, an OS code and a package name as an HTTP entity, and
 * works out scale ratios against a 720 by 1280 reference screen.
 */
package com.example.zngkdt.framework.tools.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class AppInfo extends HttpEntity {
	

	private float width;// 屏幕宽度
	private float height; // 屏幕高度
	private String osVersion;// 客户终端操作系统版本
	private int osCode;
	private String packname;
	
	
	public AppInfo(float width,float height,String version,int osCode,String packname){
		this.width=width;
		this.height=height;
		this.osVersion=version;
		this.osCode=osCode;
		this.packname=packname;
		
	}
	

	public int getOsCode() {
		return osCode;
	}


	public void setOsCode(int osCode) {
		this.osCode = osCode;
	}


	public String getPackname() {
		return packname;
	}


	public void setPackname(String packname) {
		this.packname = packname;
	}


	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public float getScreenRat() {
		// Square root of the area ratio, so 1080 by 1920 gives 2073600 / 921600 = 2.25, and the
		// ratio is 1.5; the product is a float, so the division is not an integer one.
		return (float) Math.sqrt((width*height)/(1280*720));
	}

	public float getWidthRat() {
		// Square root of the width ratio alone, so a 1440 width gives about 1.414 rather than 2.
		return (float) Math.sqrt((width)/720);
	}
}
