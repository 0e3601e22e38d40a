/*
 * Groups a list of SpeciArray entries with a list of SpeciArrayProduct entries; both lists start
 * null and are replaced or returned as given.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class SpeciData extends HttpEntity{
	private List<SpeciArray> array;
	private List<SpeciArrayProduct> arrayProduct;
	/**
	 * Callers must handle a null result here, because nothing in this class fills the list.
	 */
	public List<SpeciArrayProduct> getArrayProduct() {
		return arrayProduct;
	}

	public void setArrayProduct(List<SpeciArrayProduct> arrayProduct) {
		this.arrayProduct = arrayProduct;
	}

	public List<SpeciArray> getArray() {
		return array;
	}

	public void setArray(List<SpeciArray> array) {
		this.array = array;
	}
	
}
