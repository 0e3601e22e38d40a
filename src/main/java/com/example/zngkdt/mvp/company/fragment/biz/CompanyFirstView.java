/*
 * View contract a company fragment gives its presenter: a refreshable XRecyclerView list and a
 * button.
 */
package com.example.zngkdt.mvp.company.fragment.biz;

import android.widget.Button;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface CompanyFirstView extends BaseInteface {

    public XRecyclerView getXListView();
    public Button getButton();

}
