/*
 * Wraps the category reply. The shared response fields come from AllJson, and the payload sits in
 * data.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.AllJson;

public class queryClassJson extends AllJson {
	private queryClassData data;

	public queryClassData getData() {
		return data;
	}

	public void setData(queryClassData data) {
		this.data = data;
	}
}
