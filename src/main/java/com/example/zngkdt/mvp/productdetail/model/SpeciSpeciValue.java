/*
 * Describes one selectable value by its name, an enable flag and a checked state, with plain
 * accessors and no validation.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class SpeciSpeciValue extends HttpEntity {
	private boolean isEnable;//是否操作禁用
	private String speciValueName;
	/**
	 * Checked state is a String, not a boolean, and starts as "0", so a new value reads "0" until
	 * setIsChecked runs; isEnable starts false.
	 */
	private String isChecked="0";

	public boolean isEnable() {
		return isEnable;
	}

	public void setEnable(boolean isEnable) {
		this.isEnable = isEnable;
	}

	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}

	public String getSpeciValueName() {
		return speciValueName;
	}

	public void setSpeciValueName(String speciValueName) {
		this.speciValueName = speciValueName;
	}

}
