package com.example.zngkdt.mvp.seller.fragment.biz;

/**
 * 店铺收藏状态变化回调
 */
public interface OnStatusChange {

	/**
	 * 收藏成功
	 */
	void onCollectioned();

	/**
	 * 取消收藏成功
	 */
	void onUnCollectioned();

	/**
	 * 收藏或取消收藏失败
	 */
	void onFailCollection();
}
