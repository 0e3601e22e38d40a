/*
 * Product detail screen that inflates its layout, injects the annotated view fields, and sends
 * clicks, page changes and resume to a ProductDetailPresenter, which reads the widgets back
 * through the getters. The presenter is created in dealLogicBeforeInitView and used by initView,
 * so that method must run first. The four tabs form two pairs: tab1 and tab2 switch fragment
 * pages, while tab3 and tab4 call changeWebView. setTop and setBottom share the isTopStart flag so
 * the upward animation starts only once until setBottom resets it.
 */
package com.example.zngkdt.mvp.productdetail;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.NavigationChild;
import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import com.example.zngkdt.mvp.Base.BaseActivityF;
import com.example.zngkdt.mvp.productdetail.biz.ProductDetailView;
import com.example.zngkdt.mvp.productdetail.presenter.ProductDetailPresenter;
import com.example.zngkdt.mvp.productdetail.view.SwitchView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ProductDetailATY extends BaseActivityF implements ProductDetailView, ViewPager.OnPageChangeListener {

    @ViewInject(R.id.product_detail_container_layout_title_image)
    private ImageView product_detail_container_layout_title_image;

    @ViewInject(R.id.product_detail_container_layout_shop)
    private NavigationChild product_detail_container_layout_shop;

    @ViewInject(R.id.product_detail_container_layout_car)
    private NavigationChild product_detail_container_layout_car;

    @ViewInject(R.id.product_detail_container_layout_join)
    private TextView product_detail_container_layout_join;

    @ViewInject(R.id.product_detail_container_layout_tab1)
    private SwitchView product_detail_container_layout_tab1;

    @ViewInject(R.id.product_detail_container_layout_tab2)
    private SwitchView product_detail_container_layout_tab2;

    @ViewInject(R.id.product_detail_container_layout_tab3)
    private SwitchView product_detail_container_layout_tab3;

    @ViewInject(R.id.product_detail_container_layout_tab4)
    private SwitchView product_detail_container_layout_tab4;

    @ViewInject(R.id.product_detail_container_layout_viewpager)
    private NoFlingViewPager product_detail_container_layout_viewpager;

    @ViewInject(R.id.product_detail_container_layout_tab1_5)
    private LinearLayout product_detail_container_layout_tab1_5;

    @ViewInject(R.id.product_detail_container_layout_tab3_5)
    private LinearLayout product_detail_container_layout_tab3_5;

    /**
     * Null until dealLogicBeforeInitView runs, so initView, onResume, onPageSelected, setTop and
     * any click handled before that would throw a NullPointerException.
     */
    public ProductDetailPresenter mProductDetailPresenter;

    @Override
    public void setContentLayout() {
        // Inflated with no parent and kept in the base class's view field. ViewUtils.inject must
        // come after setContentView so the @ViewInject ids can be found in the content tree.
        view = LayoutInflater.from(this).inflate(
                R.layout.product_detail_container_layout, null);
        setContentView(view);
        this.context = this;
        this.activity = this;
        // AC bundles this activity, as both context and activity, with the root view and is handed
        // to the presenter.
        ac = new AC(this, this, view);
        ViewUtils.inject(this);
        // Registers this activity in two Autil groups. The title image and back key later close it
        // through Autil.finishPager and finishToProductDetailPager.
        Autil.addToMainActivity(activity);
        Autil.addToProductDetailtActivity(activity);
        fm = getSupportFragmentManager();
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Text and visibility for every tab are set here in code. tab1 and tab3 start visible at
        // size 16, tab2 and tab4 start invisible, and tab4 keeps its default text size.
        product_detail_container_layout_shop.setTabImage(R.mipmap.the_store);
        product_detail_container_layout_car.setTabImage(R.mipmap.main_cart_9);
        product_detail_container_layout_tab1.setVis(View.VISIBLE);
        product_detail_container_layout_tab1.setTextSize(16);
        product_detail_container_layout_tab1.setText("商品");
        product_detail_container_layout_tab2.setVis(View.INVISIBLE);
        product_detail_container_layout_tab2.setTextSize(15);
        product_detail_container_layout_tab2.setText("详情");
        product_detail_container_layout_tab3.setVis(View.VISIBLE);
        product_detail_container_layout_tab3.setTextSize(16);
        product_detail_container_layout_tab3.setText("商品介绍");
        product_detail_container_layout_tab4.setVis(View.INVISIBLE);
        product_detail_container_layout_tab4.setText("参数规格");
        product_detail_container_layout_join.setOnClickListener(this);
        product_detail_container_layout_shop.setOnClickListener(this);
        product_detail_container_layout_car.setOnClickListener(this);
        // Built between the listener calls but before initView, which is the first method to use
        // it.
        mProductDetailPresenter = new ProductDetailPresenter(ac, this);
        product_detail_container_layout_title_image.setOnClickListener(this);
        product_detail_container_layout_tab1.setOnClickListener(this);
        product_detail_container_layout_tab2.setOnClickListener(this);
        product_detail_container_layout_tab3.setOnClickListener(this);
        product_detail_container_layout_tab4.setOnClickListener(this);
        // Every page change, whether from a tab click or from paging, reaches onPageSelected and
        // then presenter.changeStatus.
        product_detail_container_layout_viewpager.setOnPageChangeListener(this);
    }

    @Override
    public void initView() {
        mProductDetailPresenter.initFragment();
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View view) {
        // Ids with no case are ignored. Fragment tabs pass page indexes 0 and 1, while web tabs
        // pass 1 and 2 to changeWebView, so the two index ranges are separate. Join always adds
        // with the string "1".
        switch (view.getId()) {
            case R.id.product_detail_container_layout_title_image:
                // Same two calls as the back-key path in onKeyDown, so the title image acts like
                // the back key.
                Autil.finishPager(this);
                Autil.finishToProductDetailPager();
                break;
            case R.id.product_detail_container_layout_tab1:
                mProductDetailPresenter.changeFragmentView(0);
                break;
            case R.id.product_detail_container_layout_tab2:
                mProductDetailPresenter.changeFragmentView(1);
                break;
            case R.id.product_detail_container_layout_tab3:
                mProductDetailPresenter.changeWebView(1);
                break;
            case R.id.product_detail_container_layout_tab4:
                mProductDetailPresenter.changeWebView(2);
                break;
            case R.id.product_detail_container_layout_shop:
                mProductDetailPresenter.goShop();
                break;
            case R.id.product_detail_container_layout_car:
                mProductDetailPresenter.goCar();
                break;
            case R.id.product_detail_container_layout_join:
                mProductDetailPresenter.joinMyCar("1");
                break;
        }
    }

    @Override
    public ImageView getLeftImage() {
        return product_detail_container_layout_title_image;
    }

    @Override
    public SwitchView getTab1() {
        return product_detail_container_layout_tab1;
    }

    @Override
    public SwitchView getTab2() {
        return product_detail_container_layout_tab2;
    }

    @Override
    public SwitchView getTab3() {
        return product_detail_container_layout_tab3;
    }

    @Override
    public SwitchView getTab4() {
        return product_detail_container_layout_tab4;
    }

    @Override
    public NoFlingViewPager getViewPager() {
        return product_detail_container_layout_viewpager;
    }

    @Override
    public FragmentManager getFM() {
        return fm;
    }

    /**
     * Guards setTop so repeated calls, for example during scrolling, do not restart the upward
     * animation. Only setBottom clears it.
     */
    boolean isTopStart = false;

    @Override
    public void setTop() {
        if (!isTopStart) {
            // Animates both half-tab layouts upward with the same 300 duration argument that
            // setBottom uses.
            mProductDetailPresenter
                    .viewToTopAnima(product_detail_container_layout_tab1_5,
                            product_detail_container_layout_tab3_5, 300);
            isTopStart = true;
        }
    }

    @Override
    public void setBottom() {
        // Runs on every call with no guard and then clears the flag, so the next setTop animates
        // again.
        mProductDetailPresenter
                .viewToBottomAnima(product_detail_container_layout_tab1_5,
                        product_detail_container_layout_tab3_5, 300);
        isTopStart = false;
    }

    @Override
    public NavigationChild getCar() {
        return product_detail_container_layout_car;
    }

    /**
     * Scroll progress is not used; only the settled page in onPageSelected matters.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Passes the new page index so the presenter can update the tab state to match the pager.
        mProductDetailPresenter.changeStatus(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after super.onResume, so the presenter refreshes each time the activity comes back
        // to the foreground.
        mProductDetailPresenter.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any other key falls through to the default Activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Autil.finishPager(this);
            Autil.finishToProductDetailPager();
            // super.onKeyDown is skipped for the back key, so the default back handling does not
            // run. Closing is done only by the two Autil calls above.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
