/*
 * Request body for saving a shopping cart: the buyer's ID plus a list of product and quantity
 * entries, each a SaveShoppingCartJsonArray.
 */
package com.example.zngkdt.framework.engine.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class SaveShoppingCartJson extends HttpEntity{
	private String buyerID;
	/**
	 * Cart lines to save; the field stays null until setJsonArray is called.
	 */
	private List<SaveShoppingCartJsonArray> jsonArray;

	public String getBuyerID() {
		return buyerID;
	}

	public void setBuyerID(String buyerID) {
		this.buyerID = buyerID;
	}

	public List<SaveShoppingCartJsonArray> getJsonArray() {
		return jsonArray;
	}

	public void setJsonArray(List<SaveShoppingCartJsonArray> jsonArray) {
		this.jsonArray = jsonArray;
	}
}
