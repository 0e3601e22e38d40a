/*
 * Shows a product list with four sort and filter tabs and a right-hand drawer, delegating the
 * logic to ProductSellerListPresenter through the ProductListView getters. setContentLayout
 * inflates the layout, injects the views and stores the support FragmentManager.
 * dealLogicBeforeInitView collects the tab texts, creates the presenter and locks the drawer.
 * initView then lets the presenter build the UI and attach the list and drawer listeners, so it
 * must come after dealLogicBeforeInitView. Because the drawer is locked closed, swiping cannot
 * open it; closeDrawable and the back key are what close it here.
 */
package com.example.zngkdt.mvp.productlist;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivityF;
import com.example.zngkdt.mvp.productlist.biz.ProductListView;
import com.example.zngkdt.mvp.productlist.presenter.ProductSellerListPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ProductSellerListATY extends BaseActivityF implements ProductListView {

    @ViewInject(R.id.product_list_text1_re)
    private RelativeLayout product_list_text1_re;//综合的Re

    @ViewInject(R.id.product_list_text1)
    private TextView product_list_text1;//综合

    @ViewInject(R.id.product_list_text2_re)
    private LinearLayout product_list_text2_re;//品牌/分类的Re

    @ViewInject(R.id.product_list_text2)
    private TextView product_list_text2;//品牌/分类

    @ViewInject(R.id.product_list_text3_re)
    private RelativeLayout product_list_text3_re;//价格的Re

    @ViewInject(R.id.product_list_text3)
    private TextView product_list_text3;//价格

    @ViewInject(R.id.product_list_text3_status_image)
    private ImageView product_list_text3_status_image;//价格按钮状态

    @ViewInject(R.id.product_list_text4_re)
    private RelativeLayout product_list_text4_re;//筛选的Re

    @ViewInject(R.id.product_list_text4)
    private TextView product_list_text4;//筛选

    @ViewInject(R.id.product_list_lv)
    private XRecyclerView product_list_lv;//商品的列表

    @ViewInject(R.id.product_list_layout_tab_lin)
    private LinearLayout product_list_layout_tab_lin;//tab的线性布局

    @ViewInject(R.id.product_list_drawerLayout)
    private DrawerLayout product_list_drawerLayout;

    @ViewInject(R.id.product_list_drawerLayout_search_editText)
    private EditText product_list_drawerLayout_search_editText;//搜索栏EditText

    @ViewInject(R.id.product_list_drawerLayout_right)
    private FrameLayout product_list_drawerLayout_right;//右侧抽屉布局FrameLayout

    @ViewInject(R.id.product_list_drawerLayout_search_left_image)
    private ImageView product_list_drawerLayout_search_left_image;//搜索栏返回按钮

    /**
     * Holds the four tab TextViews in order, index 0 for composite through 3 for filter;
     * getListTextView returns this same list, not a copy.
     */
    private List<TextView> listTextView = new ArrayList<TextView>();//tab的集合

    private ProductSellerListPresenter mProductListPresenter;//总的Presenter

    @Override
    public void setContentLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.product_list_layout, null);
        setContentView(view);
        context = this;
        activity = this;
        ac = new AC(context, activity, view);
        ViewUtils.inject(this);
        Autil.addToMainActivity(activity);//添加到堆栈
        // Kept in fm so getFM and onBackPressed share the same manager; fm is null until this line
        // runs.
        fm = getSupportFragmentManager();//获取FragmentManager
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Needs the injected tab views, so setContentLayout must already have run; it also makes
        // this activity the click listener of the four tab containers.
        initTextViewToList();
        mProductListPresenter = new ProductSellerListPresenter(ac, this);
        // Locked closed, the right drawer cannot be opened by a swipe; closeDrawers still works on
        // it.
        product_list_drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//限制侧滑
    }

    @Override
    public void initView() {//初始化View
        mProductListPresenter.initUI();
        mProductListPresenter.setListListener();
        mProductListPresenter.setDrawableListener();
    }

    @Override
    public void dealLogicAfterInitView() {
        product_list_drawerLayout_search_left_image.setOnClickListener(this);
        product_list_drawerLayout_search_editText.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.product_list_drawerLayout_search_left_image:
                Autil.finishPager(this);
                break;
            case R.id.product_list_drawerLayout_search_editText://搜索栏
                mProductListPresenter.goHotWord();
                break;
            case R.id.product_list_text1_re://综合
                // Tapping composite while the status is already 0 does nothing, so tab1 does not
                // re-run; the other three tabs reach the presenter on every tap, even when already
                // selected.
                if (mProductListPresenter.getCurrStatus() != 0) {//综合的状态用0表示
                    mProductListPresenter.tab1();
                }
                break;
            case R.id.product_list_text2_re://品牌/分类
                mProductListPresenter.tab2();
                break;
            case R.id.product_list_text3_re://价格
                mProductListPresenter.tab3();
                break;
            case R.id.product_list_text4_re://筛选
                mProductListPresenter.tab4();
                // Ids not listed here fall out of the switch and are ignored.
                break;
        }
    }

    /**
     * 将四个Text添加到列表中
     */
    private void initTextViewToList() {
        // Cleared first so a second call cannot add the four views twice; the add order fixes the
        // indices the presenter sees.
        listTextView.clear();
        listTextView.add(product_list_text1);
        listTextView.add(product_list_text2);
        listTextView.add(product_list_text3);
        listTextView.add(product_list_text4);

//        为四个Text设置点击事件
        product_list_text1_re.setOnClickListener(this);
        product_list_text2_re.setOnClickListener(this);
        product_list_text3_re.setOnClickListener(this);
        product_list_text4_re.setOnClickListener(this);
    }

    /**
     * 关闭抽屉布局
     */
    public void closeDrawable() {
        // Public so code holding this activity can close the drawer; closeDrawers closes any open
        // drawer in the layout.
        product_list_drawerLayout.closeDrawers();
    }


    @Override
    public FragmentManager getFM() {
        return fm;
    }

    /**
     * These getters implement ProductListView and hand the injected widgets to the presenter; each
     * returns the field itself, which is null before injection.
     */
    @Override
    public XRecyclerView getListView() {
        return product_list_lv;
    }

    @Override
    public TextView getTextViewOne() {
        return product_list_text1;
    }

    @Override
    public TextView getTextViewTwo() {
        return product_list_text2;
    }

    @Override
    public TextView getTextViewThree() {
        return product_list_text3;
    }

    @Override
    public ImageView getImageViewThree() {
        return product_list_text3_status_image;
    }

    @Override
    public TextView getTextViewFour() {
        return product_list_text4;
    }

    @Override
    public List<TextView> getListTextView() {
        return listTextView;
    }

    @Override
    public DrawerLayout getDrawer() {
        return product_list_drawerLayout;
    }

    @Override
    public FrameLayout getDrawerContent() {
        return product_list_drawerLayout_right;
    }

    @Override
    public ImageView getBack() {
        return product_list_drawerLayout_search_left_image;
    }

    @Override
    public EditText getEditText() {
        return product_list_drawerLayout_search_editText;
    }

    @Override
    public void onBackPressed() {
        // The drawer is closed only when no fragment is on the back stack and the right drawer is
        // open. For example, count 0 with the drawer open closes it and stays on this screen.
        // Count 1 with the drawer open goes to super.onBackPressed, and the drawer stays open.
        int count = fm.getBackStackEntryCount();
        if (count == 0 && product_list_drawerLayout.isDrawerOpen(product_list_drawerLayout_right)) {
            product_list_drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
