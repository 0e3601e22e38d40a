/*
 * Holds one group named by speciName together with its list of SpeciSpeciValue entries, stored and
 * returned as given.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class SpeciArray extends HttpEntity{
	private String speciName;
	private List<SpeciSpeciValue> speciValue;
	public String getSpeciName() {
		return speciName;
	}

	public void setSpeciName(String speciName) {
		this.speciName = speciName;
	}

	/**
	 * The getter hands back the stored list itself, not a copy, so adding or removing through it
	 * changes this object.
	 */
	public List<SpeciSpeciValue> getSpeciValue() {
		return speciValue;
	}

	public void setSpeciValue(List<SpeciSpeciValue> speciValue) {
		this.speciValue = speciValue;
	}


	
}
