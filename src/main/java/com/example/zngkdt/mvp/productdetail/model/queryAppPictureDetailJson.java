/*
 * Response wrapper for a product's picture-and-text detail and specification parameters, held as a
 * queryAppPictureDetailData in data.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * 商品图文详情和规格参数
 */
public class queryAppPictureDetailJson extends AllJson {
	private queryAppPictureDetailData data;

	public queryAppPictureDetailData getData() {
		return data;
	}

	public void setData(queryAppPictureDetailData data) {
		this.data = data;
	}
}
