/*
 * Wraps a list of queryClassAndTypeAndBrandArray entries with a plain getter and setter; nothing
 * here fills or checks the list, so it may be null.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryClassAndTypeAndBrandData extends HttpEntity {
	
	
	private List<queryClassAndTypeAndBrandArray> array;

	public List<queryClassAndTypeAndBrandArray> getArray() {
		return array;
	}

	public void setArray(List<queryClassAndTypeAndBrandArray> array) {
		this.array = array;
	}

	

	
	

}
