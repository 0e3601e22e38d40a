/*
 * Wraps the category, type and brand reply. The shared response fields come from AllJson, and the
 * payload sits in data.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryClassAndTypeAndBrandJson extends AllJson {
	private queryClassAndTypeAndBrandData data;

	public queryClassAndTypeAndBrandData getData() {
		return data;
	}

	public void setData(queryClassAndTypeAndBrandData data) {
		this.data = data;
	}
}
