/*
 * One hot brand: its ID, the category it belongs to and a logo, all kept as strings.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryHotBrandArray extends HttpEntity {
	private String id;//品牌ID
	private String classID;
	/**
	 * The logo value is kept as the server sends it; nothing in this class loads it.
	 */
	private String logo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getClassID() {
		return classID;
	}

	public void setClassID(String classID) {
		this.classID = classID;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
}
