/*
 * Activity showing a product list in an XRecyclerView; loading the data and setting up the list
 * are left to ProductDimensionListPresenter. setContentLayout inflates the layout and injects the
 * list, and dealLogicBeforeInitView builds the presenter. initView asks the presenter to set up
 * the UI and then load data, and a tap on the title bar's left image finishes the page.
 */
package com.example.zngkdt.mvp.productlist;

import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivityF;
import com.example.zngkdt.mvp.productlist.biz.ProductDimensionListView;
import com.example.zngkdt.mvp.productlist.presenter.ProductDimensionListPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ProductDimensionListATY extends BaseActivityF implements ProductDimensionListView {

    /*************************************************************************************
     * private
     *************************************************************************************/
    private ProductDimensionListPresenter productDimensionListPresenter;

    /*************************************************************************************
     * @ViewInject(R.id.XXXXXXXXXXXXX)
     *************************************************************************************/
    @ViewInject(R.id.product_dimension_list_lv)
    private XRecyclerView product_dimension_list_lv;


    @Override
    public void setContentLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.product_dimension_list_layout, null);
        setContentView(view);

        context = this;
        activity = this;
        ac = new AC(context, activity, view);
        // Injection needs the content view set just above; the presenter later reads the list
        // through getXRecyclerView.
        ViewUtils.inject(this);
        Autil.addToMainActivity(activity);
    }


    @Override
    public void dealLogicBeforeInitView() {
        // Needs ac from setContentLayout, so it must run after it.
        productDimensionListPresenter = new ProductDimensionListPresenter(ac, this);
    }

    @Override
    public void initView() {
        productDimensionListPresenter.initUI();
        productDimensionListPresenter.initData();
    }

    @Override
    public void dealLogicAfterInitView() {
        // The left image comes from TitleManager, not from this layout's injected fields. Its
        // clicks reach onClickEvent with the id title_leftImage.
        TitleManager.getLeft_Image().setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            // Only the title's left image is handled; any other id falls through with no action.
            case R.id.title_leftImage:
                Autil.finishPager(this);
                break;
        }
    }


    /*************************************************************************************
     *
     * getXXXXXXX()
     *
     *************************************************************************************/
    @Override
    public XRecyclerView getXRecyclerView() {
        return product_dimension_list_lv;
    }
}
