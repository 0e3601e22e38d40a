/*
 * Wraps the recommend reply. The shared response fields come from AllJson, and the slot payload
 * sits in data.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryRecommendJson extends AllJson {
	private queryRecommendData data;

	public queryRecommendData getData() {
		return data;
	}

	public void setData(queryRecommendData data) {
		this.data = data;
	}
}
