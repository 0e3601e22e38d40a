/*
 * Hosts the search-result product list screen and hands its work to
 * ProductSearchResultListPresenter, which reaches the list, back image and search field through
 * the getters of ProductSearchResultListView. setContentLayout inflates the layout and injects the
 * views. dealLogicBeforeInitView creates the presenter, and initView asks it to build the UI and
 * load data. dealLogicAfterInitView wires the two clicks. The presenter is set only in
 * dealLogicBeforeInitView, so initView and the click handler need that step to have run first.
 */
package com.example.zngkdt.mvp.productlist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivityF;
import com.example.zngkdt.mvp.productlist.biz.ProductSearchResultListView;
import com.example.zngkdt.mvp.productlist.presenter.ProductSearchResultListPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ProductSearchResultATY extends BaseActivityF implements ProductSearchResultListView {

    @ViewInject(R.id.product_search_result_list_Layout_search_editText)
    private EditText product_search_result_list_Layout_search_editText;

    @ViewInject(R.id.product_search_result_list_Layout_search_left_image)
    private ImageView product_search_result_list_Layout_search_left_image;

    @ViewInject(R.id.product_search_result_list_lv)
    private XRecyclerView product_search_result_list_lv;

    private ProductSearchResultListPresenter mProductSearchResultListPresenter;//总的Presenter

    @Override
    public void setContentLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.product_search_result_list_layout, null);
        setContentView(view);
        context = this;
        activity = this;
        ac = new AC(context, activity, view);
        // xUtils fills the @ViewInject fields by looking them up in the content view, so this must
        // come after setContentView; until then every view field is null.
        ViewUtils.inject(this);
        Autil.addToMainActivity(activity);//添加到堆栈
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Passes this activity as the view interface so the presenter can pull the injected
        // widgets through the getters below.
        mProductSearchResultListPresenter = new ProductSearchResultListPresenter(ac, this);
    }

    @Override
    public void initView() {//初始化View
        mProductSearchResultListPresenter.initUI();
        mProductSearchResultListPresenter.initData();
    }

    @Override
    public void dealLogicAfterInitView() {
        product_search_result_list_Layout_search_left_image.setOnClickListener(this);
        // The activity is registered as listener for both views, so their taps arrive in
        // onClickEvent and are told apart by view id.
        product_search_result_list_Layout_search_editText.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.product_search_result_list_Layout_search_left_image:
                Autil.finishPager(this);
                break;
            // A tap on the search field is handled as a click and passed to the presenter's
            // goHotWord.
            case R.id.product_search_result_list_Layout_search_editText:
                mProductSearchResultListPresenter.goHotWord();
                break;
            default:
                break;
        }
    }

    /**
     * These getters implement ProductSearchResultListView and return the injected fields
     * themselves, which are null before injection.
     */
    @Override
    public XRecyclerView getXRecyclerView() {
        return product_search_result_list_lv;
    }

    @Override
    public ImageView getBack() {
        return product_search_result_list_Layout_search_left_image;
    }

    @Override
    public EditText getEditText() {
        return product_search_result_list_Layout_search_editText;
    }
}
