/*
 * Wraps a list of queryClassArray entries; the getter returns the stored reference, which is null
 * until setArray runs.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryClassData extends HttpEntity{
	
	private List<queryClassArray> array;

	public List<queryClassArray> getArray() {
		return array;
	}

	public void setArray(List<queryClassArray> array) {
		this.array = array;
	}
	

}
