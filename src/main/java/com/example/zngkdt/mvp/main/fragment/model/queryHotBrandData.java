/*
 * Wraps a list of queryHotBrandArray entries; the getter returns the stored reference, which is
 * null until setArray runs.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryHotBrandData extends HttpEntity{
	
	private List<queryHotBrandArray> array;

	public List<queryHotBrandArray> getArray() {
		return array;
	}

	public void setArray(List<queryHotBrandArray> array) {
		this.array = array;
	}
	

}
