/*
 * Request body for changing one cart line's quantity for a buyer. All three fields are supplied at
 * construction and can be changed later through the setters.
 */
package com.example.zngkdt.framework.engine.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class updateShoppingCartJson extends HttpEntity{
	private String productNO;
	private String quantity;
	private String buyerID;

	/**
	 * Declaring this constructor removes Java's implicit no-argument one, so every instance must
	 * be built with productNO, quantity and buyerID in that order.
	 */
	public  updateShoppingCartJson(String productNO,String quantity,String buyerID){
		this.productNO = productNO;
		this.quantity = quantity;
		this.buyerID = buyerID;
	}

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

	public String getBuyerID() {
		return buyerID;
	}

	public void setBuyerID(String buyerID) {
		this.buyerID = buyerID;
	}

}
