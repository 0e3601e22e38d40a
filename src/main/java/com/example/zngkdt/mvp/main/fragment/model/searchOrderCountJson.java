/*
 * Wraps the order count reply. The shared response fields come from AllJson, and the count payload
 * sits in data.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.AllJson;

public class searchOrderCountJson extends AllJson {
	private searchOrderCountData data;

	public searchOrderCountData getData() {
		return data;
	}

	public void setData(searchOrderCountData data) {
		this.data = data;
	}
}
