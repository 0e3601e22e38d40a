/*
 * Holds one specification pair for an order line item, the specification name and the chosen
 * value's name, both kept as plain strings.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class searchOrderListItemSpeci extends HttpEntity {
	private String speciName;
	private String speciValueName;

	public String getSpeciValueName() {
		return speciValueName;
	}

	public void setSpeciValueName(String speciValueName) {
		this.speciValueName = speciValueName;
	}

	public String getSpeciName() {
		return speciName;
	}

	public void setSpeciName(String speciName) {
		this.speciName = speciName;
	}

}
