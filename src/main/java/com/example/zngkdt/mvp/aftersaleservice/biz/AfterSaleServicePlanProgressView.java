/*
 * Declares a progress screen whose only member returns its XRecyclerView.
 */
package com.example.zngkdt.mvp.aftersaleservice.biz;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface AfterSaleServicePlanProgressView extends BaseInteface{
      XRecyclerView  getReListView();
}
