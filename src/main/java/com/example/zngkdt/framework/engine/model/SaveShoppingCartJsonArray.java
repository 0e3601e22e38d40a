/*
 * One cart line for SaveShoppingCartJson: a product number and its quantity, both held as strings.
 */
package com.example.zngkdt.framework.engine.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class SaveShoppingCartJsonArray extends HttpEntity{
	private String productNO;
	/**
	 * Quantity stays a string, and this class does no numeric check on it.
	 */
	private String quantity;

	public String getProductNO() {
		return productNO;
	}

	public void setProductNO(String productNO) {
		this.productNO = productNO;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

}
