/*
 * One category with its ID, name and sort value, plus the list of brand entries under it.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryClassAndTypeAndBrandArray extends HttpEntity {
	private String classID;
	private String className;
	/**
	 * The sort key is a string, so sorting it as text would put "10" before "9"; it has to be
	 * parsed to sort numerically.
	 */
	private String orders;//排序
	/**
	 * No empty default is set, so this stays null until it is assigned.
	 */
	private List<queryClassAndTypeAndBrandBrands> brands;

	public String getClassID() {
		return classID;
	}

	public void setClassID(String classID) {
		this.classID = classID;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getOrders() {
		return orders;
	}

	public void setOrders(String orders) {
		this.orders = orders;
	}

	public List<queryClassAndTypeAndBrandBrands> getBrands() {
		return brands;
	}

	public void setBrands(List<queryClassAndTypeAndBrandBrands> brands) {
		this.brands = brands;
	}
}
