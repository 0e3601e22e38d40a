/*
 * Wraps a list of queryClassAndTypeTypes entries behind a getter and setter that store and return
 * the same reference.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryClassAndTypeData extends HttpEntity {

	private List<queryClassAndTypeTypes> types;

	public List<queryClassAndTypeTypes> getTypes() {
		return types;
	}

	public void setTypes(List<queryClassAndTypeTypes> types) {
		this.types = types;
	}
	




}
