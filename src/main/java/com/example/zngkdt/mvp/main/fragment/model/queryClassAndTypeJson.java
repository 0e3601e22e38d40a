/*
 * Wraps the category and type reply. The shared response fields come from AllJson, and the payload
 * sits in data.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryClassAndTypeJson extends AllJson {
	private queryClassAndTypeData data;

	public queryClassAndTypeData getData() {
		return data;
	}

	public void setData(queryClassAndTypeData data) {
		this.data = data;
	}
}
