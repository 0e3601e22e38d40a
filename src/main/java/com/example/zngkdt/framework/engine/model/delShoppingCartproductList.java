/*
 * Wraps a single product number for the delete list carried by delShoppingCartJson.
 */
package com.example.zngkdt.framework.engine.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class delShoppingCartproductList extends HttpEntity{
	private String productNO;

	public String getProductNO() {
		return productNO;
	}

	public void setProductNO(String productNO) {
		this.productNO = productNO;
	}

}
