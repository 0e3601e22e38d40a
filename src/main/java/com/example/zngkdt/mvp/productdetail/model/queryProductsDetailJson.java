/*
 * Bean whose only own state is the queryProductsDetailData payload; any other fields come from
 * AllJson.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 商品规格及同型号商品
 */
public class queryProductsDetailJson extends AllJson {
	private queryProductsDetailData data;

	public queryProductsDetailData getData() {
		return data;
	}

	public void setData(queryProductsDetailData data) {
		this.data = data;
	}
}
