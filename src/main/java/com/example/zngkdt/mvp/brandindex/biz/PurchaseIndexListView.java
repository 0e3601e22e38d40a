package com.example.zngkdt.mvp.brandindex.biz;

import android.widget.ListView;

import com.example.zngkdt.framework.tools.weight.sidebar.SideBar;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * 品牌directory页面
 *
 */
public interface PurchaseIndexListView extends BaseInteface {

    /**
     *
     * @return 获取sidebar
     */
    SideBar getSB();

    /**
     *
     * @return listview
     */
    ListView getLV();
}
