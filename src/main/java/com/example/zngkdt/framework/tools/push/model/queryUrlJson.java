/*
 * Response wrapper for the broadcast-push URL query: the shared AllJson fields plus one
 * queryUrlData payload, null until set.
 */
package com.example.zngkdt.framework.tools.push.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 全体推送 打开的URL
 */
public class queryUrlJson extends AllJson {
	private queryUrlData data;

	public queryUrlData getData() {
		return data;
	}

	public void setData(queryUrlData data) {
		this.data = data;
	}
}
