/*
 * Declares a paged screen: a ListView plus a page label and back and next labels.
 */
package com.example.zngkdt.mvp.aftersaleservice.biz;

import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface AfterSaleServicePlanView extends BaseInteface{
        ListView getListView();
        TextView getPage();
        TextView getBackPage();
        TextView getNextPage();
}
