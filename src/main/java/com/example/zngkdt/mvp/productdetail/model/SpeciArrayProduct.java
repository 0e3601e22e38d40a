/*
 * Pairs a productNO string with a productSpecis string; both are stored exactly as given, with no
 * parsing or checks, and stay null until set.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class SpeciArrayProduct extends HttpEntity{
	
	private String productNO;
	private String productSpecis;
	public String getProductSpecis() {
		return productSpecis;
	}

	public void setProductSpecis(String productSpecis) {
		this.productSpecis = productSpecis;
	}

	public String getProductNO() {
		return productNO;
	}

	public void setProductNO(String productNO) {
		this.productNO = productNO;
	}

}
