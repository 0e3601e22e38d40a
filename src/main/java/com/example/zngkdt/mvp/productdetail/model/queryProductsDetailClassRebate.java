/*
 * Pairs a classRebate string with a type string; values are kept exactly as set, with no parsing,
 * checks or defaults, so both start null.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryProductsDetailClassRebate extends HttpEntity {
	private String classRebate;
	private String type;

	public String getClassRebate() {
		return classRebate;
	}

	public void setClassRebate(String classRebate) {
		this.classRebate = classRebate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
