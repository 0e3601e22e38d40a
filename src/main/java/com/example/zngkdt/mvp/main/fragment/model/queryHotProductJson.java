/*
 * Wraps the hot product reply. The shared response fields come from AllJson, and the product
 * payload sits in data.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryHotProductJson extends AllJson {
	private queryHotProductData data;

	public queryHotProductData getData() {
		return data;
	}

	public void setData(queryHotProductData data) {
		this.data = data;
	}
}
