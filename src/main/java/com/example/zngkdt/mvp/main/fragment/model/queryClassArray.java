/*
 * One category entry carrying only its display name, kept as a string.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryClassArray extends HttpEntity {
	private String className;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
