/*
 * View contract that adds access to the screen's XRecyclerView on top of the base interface.
 */
package com.example.zngkdt.mvp.supplier.biz;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface SupplierListView extends BaseInteface{
    XRecyclerView getXRecyclerView();
}
