/*
 * Declares what the main after-sale screen exposes: an XRecyclerView, a plan label, and a search
 * area made of a layout, a label and an input.
 */
package com.example.zngkdt.mvp.aftersaleservice.biz;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface AfterSaleServiceView extends BaseInteface{
       XRecyclerView  getXRecyclerView();
       TextView getAfterSalePlan();
       TextView getSearchTextView();
       LinearLayout getSearchLin();
       EditText getEditText();
}
