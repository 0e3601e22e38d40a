/*
 * Collects three lists: queryProductsDetailClassRebate entries, SpeciArray groups (the same type
 * SpeciData uses), and queryProductsDetailArray items; each list starts null, is stored without
 * copying and is returned as the same instance.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryProductsDetailData extends HttpEntity{
	private List<queryProductsDetailClassRebate> classRebate;
	public List<queryProductsDetailClassRebate> getClassRebate() {
		return classRebate;
	}

	public void setClassRebate(List<queryProductsDetailClassRebate> classRebate) {
		this.classRebate = classRebate;
	}

	/**
	 * Reads a field declared further down; Java allows this, and the result is null until
	 * setSpeciArray runs.
	 */
	public List<SpeciArray> getSpeciArray() {
		return speciArray;
	}

	public void setSpeciArray(List<SpeciArray> speciArray) {
		this.speciArray = speciArray;
	}

	/**
	 * Declared after its accessors; placement has no effect on behaviour.
	 */
	private List<SpeciArray> speciArray;
	private List<queryProductsDetailArray> array;
	/**
	 * Returns the stored list itself, so changes made through it alter this object.
	 */
	public List<queryProductsDetailArray> getArray() {
		return array;
	}

	public void setArray(List<queryProductsDetailArray> array) {
		this.array = array;
	}
}
