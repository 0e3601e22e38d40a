package com.example.zngkdt.mvp.productdetail.biz;

import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailArray;

/**
 * 规格选择弹窗的回调
 */
public interface OnChoiceProduct {

	/**
	 * 选中了有效的商品
	 */
	void onChoiceProduct(queryProductsDetailArray detailArray);

	/**
	 * 加入购物车
	 * @param joinNum 购买数量
	 */
	void onJoinCar(String joinNum);
}
