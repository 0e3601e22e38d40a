package com.example.zngkdt.mvp.hotword.biz;

import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * 搜索页面（热词、搜索历史）
 */
public interface HotWordView extends BaseInteface {

	// 搜索类型：商品/供应商
	TextView getTypeText();

	// 热门搜索
	ReGridView getHotGv();

	// 搜索历史
	ListView getHistoryLv();
}
