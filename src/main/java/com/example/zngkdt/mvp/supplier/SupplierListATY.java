/*
 * Hosts a supplier list screen. It inflates the layout, binds the XRecyclerView field through
 * xUtils injection, and builds a SupplierListPresenter from the shared AC and this activity as its
 * view. The title bar's left image closes the page through Autil. getXRecyclerView hands the
 * injected list to anyone holding the SupplierListView interface.
 */
package com.example.zngkdt.mvp.supplier;

import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.supplier.biz.SupplierListView;
import com.example.zngkdt.mvp.supplier.presenter.SupplierListPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SupplierListATY extends BaseActivity implements SupplierListView {

    @ViewInject(R.id.supplier_list_layout_lv)
    private XRecyclerView supplier_list_layout_lv;

    private SupplierListPresenter mSupplierListPresenter;

    @Override
    public void setContentLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.supplier_list_layout, null);
        setContentView(view);
        context = this;
        activity = this;
        TAG = getClass().getSimpleName();
        ac = new AC(this, this, view);
        // Must run after setContentView, because xUtils resolves the @ViewInject ids against the
        // content just set; otherwise supplier_list_layout_lv stays null.
        ViewUtils.inject(this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Passes the ac built in setContentLayout, so that method has to have run first.
        mSupplierListPresenter = new SupplierListPresenter(ac, this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void dealLogicAfterInitView() {
        TitleManager.getLeft_Image().setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            // Only the left title image is handled; other clicks do nothing.
            case R.id.title_leftImage:
                Autil.finishPager(this);
                break;
        }
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return supplier_list_layout_lv;
    }


}
