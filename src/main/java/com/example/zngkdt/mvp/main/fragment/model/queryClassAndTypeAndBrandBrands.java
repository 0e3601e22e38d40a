/*
 * Holds one brand entry: three string fields plus a nested list of queryClassAndTypeAndBrandTypes
 * entries. Every accessor passes its value through unchanged, so a list that was never set stays
 * null.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryClassAndTypeAndBrandBrands extends HttpEntity {
	
	private List<queryClassAndTypeAndBrandTypes> types;
	
	public List<queryClassAndTypeAndBrandTypes> getTypes() {
		return types;
	}

	public void setTypes(List<queryClassAndTypeAndBrandTypes> types) {
		this.types = types;
	}

	private String brandID;
	/**
	 * brandOrders is kept as text, and nothing here parses it into a number.
	 */
	private String brandOrders;
	private String brandName;
	public String getBrandID() {
		return brandID;
	}
	public void setBrandID(String brandID) {
		this.brandID = brandID;
	}
	public String getBrandOrders() {
		return brandOrders;
	}
	public void setBrandOrders(String brandOrders) {
		this.brandOrders = brandOrders;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	
	
	

}
