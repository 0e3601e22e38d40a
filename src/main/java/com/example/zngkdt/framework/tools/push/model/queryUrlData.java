/*
 * HTTP entity wrapping a single queryUrlObject payload behind a plain getter and setter.
 */
package com.example.zngkdt.framework.tools.push.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryUrlData extends HttpEntity {

	private queryUrlObject object;

	public queryUrlObject getObject() {
		return object;
	}

	public void setObject(queryUrlObject object) {
		this.object = object;
	}
}
