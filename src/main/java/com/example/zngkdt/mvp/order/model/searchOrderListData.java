/*
 * Order list payload that holds the order entries in array. The field has no initial value, so it
 * is null until it is set.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.HttpEntity;

import java.util.List;

public class searchOrderListData extends HttpEntity {
	private List<searchOrderListArray> array;

	public List<searchOrderListArray> getArray() {
		return array;
	}

	public void setArray(List<searchOrderListArray> array) {
		this.array = array;
	}
}
