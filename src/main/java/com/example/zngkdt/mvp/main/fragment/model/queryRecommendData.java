/*
 * Wraps a list of queryRecommendArray entries; setArray stores the given reference and getArray
 * returns it unchanged.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class queryRecommendData extends HttpEntity{

	
	private List<queryRecommendArray> array;

	public List<queryRecommendArray> getArray() {
		return array;
	}

	public void setArray(List<queryRecommendArray> array) {
		this.array = array;
	}
	
	
}
