/*
 * View contract exposing only the refreshable list widget for a product dimension list screen.
 */
package com.example.zngkdt.mvp.productlist.biz;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface ProductDimensionListView extends BaseInteface {
    XRecyclerView getXRecyclerView();
}
