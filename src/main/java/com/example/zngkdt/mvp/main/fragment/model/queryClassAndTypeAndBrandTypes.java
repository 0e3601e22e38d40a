/*
 * One type entry, with a string ID and the name shown as a row text in the right-hand category
 * list.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryClassAndTypeAndBrandTypes extends HttpEntity {
	private String typeID;
	private String typeName;

	public String getTypeID() {
		return typeID;
	}

	public void setTypeID(String typeID) {
		this.typeID = typeID;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
