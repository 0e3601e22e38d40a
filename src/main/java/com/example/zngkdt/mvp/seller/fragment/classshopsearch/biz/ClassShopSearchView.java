package com.example.zngkdt.mvp.seller.fragment.classshopsearch.biz;

import android.widget.ListView;

import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * 店铺内搜索页面
 */
public interface ClassShopSearchView extends BaseInteface {

	// 搜索历史
	ListView getHistoryLv();
}
