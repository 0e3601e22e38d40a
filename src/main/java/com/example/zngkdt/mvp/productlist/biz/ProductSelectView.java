/*
 * View contract exposing a single plain ListView for a product selection screen.
 */
package com.example.zngkdt.mvp.productlist.biz;

import android.widget.ListView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface ProductSelectView extends BaseInteface {
    ListView getListView();
}
