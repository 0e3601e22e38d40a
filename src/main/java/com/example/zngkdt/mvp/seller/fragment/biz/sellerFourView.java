package com.example.zngkdt.mvp.seller.fragment.biz;

import android.widget.ListView;

import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * 店铺分类
 */
public interface sellerFourView extends BaseInteface {

	// 左侧品牌
	ListView getLeftLv();

	// 右侧型号
	ListView getRightLv();

	// 顶部分类
	HorizontalListView getTopLv();
}
