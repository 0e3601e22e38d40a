/*
 * Wraps the hot brand reply. The shared response fields come from AllJson, and the payload sits in
 * data.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryHotBrandJson extends AllJson {
	private queryHotBrandData data;

	public queryHotBrandData getData() {
		return data;
	}

	public void setData(queryHotBrandData data) {
		this.data = data;
	}
}
