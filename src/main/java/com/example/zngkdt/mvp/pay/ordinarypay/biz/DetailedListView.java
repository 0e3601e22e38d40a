/*
 * Exposes the ListView of the product list screen to its presenter.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.ListView;

import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * MVP---商品数量Aty------交互接口
 */

public interface DetailedListView extends BaseInteface {
    ListView getListView();
}
