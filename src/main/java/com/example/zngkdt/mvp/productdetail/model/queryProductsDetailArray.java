/*
 * One purchasable product variant from the product detail response: identifiers, names and titles,
 * price and sales figures, its specification names and values, status, up to five pictures, and
 * service and freight texts. Every field is a String as sent. The specification popup uses
 * speciValue for its "selected" label, defPicture for its image and productPrice for its price.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryProductsDetailArray extends HttpEntity {
	private String productNO;
	private String businessID;
	private String typeID;
	private String productName;
	private String title;
	private String viceTitle;
	/**
	 * The popup prefixes this value with the ￥ sign itself when displaying it.
	 */
	private String productPrice;
	private String salesAmount;
	/**
	 * Both speciKey and speciValue are comma-separated lists, e.g. keys "color,size" and values
	 * "red,L"; the popup shows the whole speciValue string after its "已选：" prefix.
	 */
	private String speciKey;// 规格名，逗号分隔
	private String speciValue;// 规格值，逗号分隔
	/**
	 * Only emptiness matters: any non-empty status means the product is off the shelves, whatever
	 * its text.
	 */
	private String status;// 不为空表示已下架
	/**
	 * defPicture is the main image; picture2 to picture5 hold further images and stay null when
	 * not set.
	 */
	private String defPicture;
	private String picture2;
	private String picture3;
	private String picture4;
	private String picture5;
	/**
	 * Service, freight and free shipping texts, kept as strings; freight is not parsed here.
	 */
	private String serverfor;
	private String freight;
	private String freeShipping;

	public String getProductNO() {
		return productNO;
	}

	public void setProductNO(String productNO) {
		this.productNO = productNO;
	}

	public String getBusinessID() {
		return businessID;
	}

	public void setBusinessID(String businessID) {
		this.businessID = businessID;
	}

	public String getTypeID() {
		return typeID;
	}

	public void setTypeID(String typeID) {
		this.typeID = typeID;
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

	public String getViceTitle() {
		return viceTitle;
	}

	public void setViceTitle(String viceTitle) {
		this.viceTitle = viceTitle;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getSalesAmount() {
		return salesAmount;
	}

	public void setSalesAmount(String salesAmount) {
		this.salesAmount = salesAmount;
	}

	public String getSpeciKey() {
		return speciKey;
	}

	public void setSpeciKey(String speciKey) {
		this.speciKey = speciKey;
	}

	public String getSpeciValue() {
		return speciValue;
	}

	public void setSpeciValue(String speciValue) {
		this.speciValue = speciValue;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDefPicture() {
		return defPicture;
	}

	public void setDefPicture(String defPicture) {
		this.defPicture = defPicture;
	}

	public String getPicture2() {
		return picture2;
	}

	public void setPicture2(String picture2) {
		this.picture2 = picture2;
	}

	public String getPicture3() {
		return picture3;
	}

	public void setPicture3(String picture3) {
		this.picture3 = picture3;
	}

	public String getPicture4() {
		return picture4;
	}

	public void setPicture4(String picture4) {
		this.picture4 = picture4;
	}

	public String getPicture5() {
		return picture5;
	}

	public void setPicture5(String picture5) {
		this.picture5 = picture5;
	}

	public String getServerfor() {
		return serverfor;
	}

	public void setServerfor(String serverfor) {
		this.serverfor = serverfor;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getFreeShipping() {
		return freeShipping;
	}

	public void setFreeShipping(String freeShipping) {
		this.freeShipping = freeShipping;
	}
}
