/*
 * One product line in an order: product number, name, title, picture, quantity, unit price and a
 * list of spec entries. Quantity and price stay as strings. getSpeci flattens the spec list into a
 * single display string instead of returning the list.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

/**
 * 订单中的商品
 */
public class searchOrderListItemJson extends HttpEntity {
	private String productNO;
	private String productName;
	private String title;
	private String picture;
	/**
	 * Stored as text, so it has to be parsed before it can be multiplied by the unit price.
	 */
	private String quantity;// 购买数量
	private String unitPrice;// 单价
	private List<searchOrderListItemSpeci> speci;// 规格

	public String getProductNO() {
		return productNO;
	}

	public void setProductNO(String productNO) {
		this.productNO = productNO;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * 将规格拼接为 "名称: 值 " 形式的字符串
	 */
	public String getSpeci() {
		// Starts as an empty string, so a null or empty spec list yields an empty string.
		String tempString = "";
		if (speci != null && speci.size() > 0) {
			for (int i = 0; i < speci.size(); i++) {
				// Each spec adds its name, a colon, its value and a trailing space. For example,
				// colour/red and size/L give "colour: red size: L " with a final space.
				tempString += speci.get(i).getSpeciName() + ": " + speci.get(i).getSpeciValueName() + " ";
			}
		}
		return tempString;
	}

	/**
	 * Stores the list as given; the getter never hands the list back, only the joined string.
	 */
	public void setSpeci(List<searchOrderListItemSpeci> speci) {
		this.speci = speci;
	}
}
