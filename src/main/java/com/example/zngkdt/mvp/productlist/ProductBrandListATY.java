/*
 * Activity for a brand's product list, with a search bar, a list and three sort tabs. The logic
 * lives in ProductBrandListPresenter, which reaches the widgets through the ProductBrandListView
 * getters. setContentLayout inflates the layout and injects the views, and dealLogicBeforeInitView
 * builds the presenter and registers the tab rows. initView lets the presenter set up the UI and
 * load data, and dealLogicAfterInitView wires the back image and the search box. Clicks on all of
 * these come back to onClickEvent, which picks the presenter call by view id.
 */
package com.example.zngkdt.mvp.productlist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivityF;
import com.example.zngkdt.mvp.productlist.biz.ProductBrandListView;
import com.example.zngkdt.mvp.productlist.presenter.ProductBrandListPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ProductBrandListATY extends BaseActivityF implements
        ProductBrandListView {

    /*************************************************************************************
     * private
     *************************************************************************************/
    private ProductBrandListPresenter mProductBrandListPresenter;

    /*************************************************************************************
     * @ViewInject(R.id.XXXXXXXXXXXXX)
     *************************************************************************************/
    // 其他部分
    @ViewInject(R.id.product_brand_list_drawerLayout_search_left_image)
    private ImageView product_brand_list_drawerLayout_search_left_image;
    /**
     * The search box doesn't take typing here; a tap on it is routed to the presenter's goHotWord.
     */
    @ViewInject(R.id.product_brand_list_drawerLayout_search_editText)
    private EditText product_brand_list_drawerLayout_search_editText;

    @ViewInject(R.id.product_brand_list_lv)
    private XRecyclerView product_brand_list_lv;

    @ViewInject(R.id.product_brand_list_text1)
    private TextView product_brand_list_text1;
    @ViewInject(R.id.product_brand_list_text1_re)
    private RelativeLayout product_brand_list_text1_re;
    @ViewInject(R.id.product_brand_list_text2)
    private TextView product_brand_list_text2;
    @ViewInject(R.id.product_brand_list_text2_re)
    private LinearLayout product_brand_list_text2_re;
    @ViewInject(R.id.product_brand_list_text3)
    private TextView product_brand_list_text3;
    @ViewInject(R.id.product_brand_list_text3_status_image)
    private ImageView product_brand_list_text3_status_image;
    @ViewInject(R.id.product_brand_list_text3_re)
    private RelativeLayout product_brand_list_text3_re;

    /**
     * Tab labels in tab order, index 0 to 2 for tabs one to three; the presenter reads this same
     * list.
     */
    private List<TextView> listTextView = new ArrayList<>();

    @Override
    public void setContentLayout() {
        // Inflated without a parent and then set as content, so view is the activity's root and
        // the base of ac.
        view = LayoutInflater.from(this).inflate(
                R.layout.product_brand_list_layout, null);
        setContentView(view);

        context = this;
        activity = this;
        ac = new AC(context, activity, view);
        // xUtils fills every @ViewInject field by id. It needs the content view set above, and
        // every later step uses these fields.
        ViewUtils.inject(this);
        Autil.addToMainActivity(activity);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Needs ac from setContentLayout, so this must run after it.
        mProductBrandListPresenter = new ProductBrandListPresenter(ac, this);

        initTextViewToList();
    }

    private void initTextViewToList() {
        // Clearing first keeps exactly three entries if this runs again.
        listTextView.clear();
        listTextView.add(product_brand_list_text1);
        listTextView.add(product_brand_list_text2);
        listTextView.add(product_brand_list_text3);

        // The tab rows receive the clicks, not the text views, so the whole row area is tappable
        // and onClickEvent matches on the row ids.
        product_brand_list_text1_re.setOnClickListener(this);
        product_brand_list_text2_re.setOnClickListener(this);
        product_brand_list_text3_re.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mProductBrandListPresenter.initUI();
        mProductBrandListPresenter.initData();
    }

    @Override
    public void dealLogicAfterInitView() {
        product_brand_list_drawerLayout_search_left_image
                .setOnClickListener(this);
        product_brand_list_drawerLayout_search_editText.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.product_brand_list_drawerLayout_search_left_image:
                Autil.finishPager(this);
                break;
            case R.id.product_brand_list_drawerLayout_search_editText:
                mProductBrandListPresenter.goHotWord();
                break;
            case R.id.product_brand_list_text1_re:
                // Tab one is only applied again when the presenter's status isn't 0, so tapping it
                // while the status is 0 does nothing. Tabs two and three always call through.
                if (mProductBrandListPresenter.getCurrStatus() != 0) {
                    mProductBrandListPresenter.tab1();
                }
                break;
            case R.id.product_brand_list_text2_re:
                mProductBrandListPresenter.tab2();
                break;
            case R.id.product_brand_list_text3_re:
                mProductBrandListPresenter.tab3();
                break;
        }
    }

    /*************************************************************************************
     *
     * getXXXXXXX()
     *
     *************************************************************************************/
    @Override
    public XRecyclerView getListView() {
        return product_brand_list_lv;
    }

    @Override
    public TextView getTextViewOne() {
        return product_brand_list_text1;
    }

    @Override
    public TextView getTextViewTwo() {
        return product_brand_list_text2;
    }

    @Override
    public TextView getTextViewThree() {
        return product_brand_list_text3;
    }

    @Override
    public ImageView getImageViewThree() {
        return product_brand_list_text3_status_image;
    }

    /**
     * Returns the live list, not a copy.
     */
    @Override
    public List<TextView> getListTextView() {
        return listTextView;
    }

    @Override
    public ImageView getBack() {
        return product_brand_list_drawerLayout_search_left_image;
    }

    @Override
    public EditText getEditText() {
        return product_brand_list_drawerLayout_search_editText;
    }

}
