/*
 * Wraps a list of queryGoodsArray entries taken from the productlist model package, so these
 * results share that package's goods type; the accessors store and return the reference as is.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import java.util.List;

public class queryHotProductData extends HttpEntity{
	
	
	private List<queryGoodsArray> array;

	public List<queryGoodsArray> getArray() {
		return array;
	}

	public void setArray(List<queryGoodsArray> array) {
		this.array = array;
	}
	

}
