/*
 * Activity for the main product list: a search bar, a list, four sort tabs and a right-hand drawer
 * over them. The logic lives in ProductListPresenter, which reaches the widgets through the
 * ProductListView getters. setContentLayout inflates the layout, injects the views and keeps the
 * support FragmentManager. dealLogicBeforeInitView registers the tabs, builds the presenter and
 * locks the drawer closed, and initView has the presenter set up the UI, the list listeners and
 * the drawer listeners. The back key closes an open drawer before leaving, but only while the
 * fragment back stack is empty.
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
import com.example.zngkdt.mvp.productlist.presenter.ProductListPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ProductListATY extends BaseActivityF implements ProductListView {

    /*************************************************************************************
     * private
     *************************************************************************************/
    private ProductListPresenter mProductListPresenter;

    /*************************************************************************************
     * @ViewInject(R.id.XXXXXXXXXXXXX)
     *************************************************************************************/
    @ViewInject(R.id.product_list_drawerLayout)
    private DrawerLayout product_list_drawerLayout;// 滑动菜单层
    /**
     * The drawer child that onBackPressed checks to decide whether the drawer is open;
     * getDrawerContent hands it out.
     */
    @ViewInject(R.id.product_list_drawerLayout_right)
    private FrameLayout product_list_drawerLayout_right;// 滑动菜单内容层

    // 其他部分
    @ViewInject(R.id.product_list_drawerLayout_search_left_image)
    private ImageView product_list_drawerLayout_search_left_image;
    @ViewInject(R.id.product_list_drawerLayout_search_editText)
    private EditText product_list_drawerLayout_search_editText;

    @ViewInject(R.id.product_list_lv)
    private XRecyclerView product_list_lv;

    @ViewInject(R.id.product_list_text1)
    private TextView product_list_text1;
    @ViewInject(R.id.product_list_text1_re)
    private RelativeLayout product_list_text1_re;
    @ViewInject(R.id.product_list_text2)
    private TextView product_list_text2;
    @ViewInject(R.id.product_list_text2_re)
    private LinearLayout product_list_text2_re;
    @ViewInject(R.id.product_list_text3)
    private TextView product_list_text3;
    @ViewInject(R.id.product_list_text3_status_image)
    private ImageView product_list_text3_status_image;
    @ViewInject(R.id.product_list_text3_re)
    private RelativeLayout product_list_text3_re;
    @ViewInject(R.id.product_list_text4)
    private TextView product_list_text4;
    @ViewInject(R.id.product_list_text4_re)
    private RelativeLayout product_list_text4_re;

    /**
     * Tab labels in tab order, index 0 to 3 for tabs one to four; the presenter reads this same
     * list.
     */
    private List<TextView> listTextView = new ArrayList<>();

    @Override
    public void setContentLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.product_list_layout, null);
        setContentView(view);

        context = this;
        activity = this;
        ac = new AC(context, activity, view);
        // xUtils fills the @ViewInject fields by id once the content view is set, and every later
        // step uses them.
        ViewUtils.inject(this);
        Autil.addToMainActivity(activity);

        // Stored in the inherited fm, which getFM hands out and onBackPressed reads.
        fm = getSupportFragmentManager();
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Runs before the presenter is created, so the list of tab labels is already full when the
        // presenter is built.
        initTextViewToList();

        mProductListPresenter = new ProductListPresenter(ac, this);
        // While locked closed, the drawer can't be opened by a swipe from the edge; only code
        // changes it, for example closeDrawable.
        product_list_drawerLayout
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void initView() {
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
            case R.id.product_list_drawerLayout_search_editText:
                mProductListPresenter.goHotWord();
                break;
            case R.id.product_list_text1_re:
                // Tab one is only applied again when the presenter's status isn't 0, while tabs
                // two to four always call through.
                if (mProductListPresenter.getCurrStatus() != 0) {
                    mProductListPresenter.tab1();
                }
                break;
            case R.id.product_list_text2_re:
                mProductListPresenter.tab2();
                break;
            case R.id.product_list_text3_re:
                mProductListPresenter.tab3();
                break;
            case R.id.product_list_text4_re:
                mProductListPresenter.tab4();
                break;
        }
    }

    private void initTextViewToList() {
        // Clearing first keeps exactly four entries if this runs again.
        listTextView.clear();
        listTextView.add(product_list_text1);
        listTextView.add(product_list_text2);
        listTextView.add(product_list_text3);
        listTextView.add(product_list_text4);

        // The tab rows take the clicks, so the whole row is tappable and onClickEvent matches on
        // the row ids.
        product_list_text1_re.setOnClickListener(this);
        product_list_text2_re.setOnClickListener(this);
        product_list_text3_re.setOnClickListener(this);
        product_list_text4_re.setOnClickListener(this);
    }

    /**
     * 关闭侧面栏
     */
    public void closeDrawable() {
        // Closes every open drawer in the layout, the right-hand one included.
        product_list_drawerLayout.closeDrawers();
    }

    /*************************************************************************************
     *
     * getXXXXXXX()
     *
     *************************************************************************************/
    @Override
    public FragmentManager getFM() {
        return fm;
    }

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

    /**
     * Returns the live list, not a copy.
     */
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

    /**
     * 回退栈为空且侧面栏打开时，先关闭侧面栏
     */
    @Override
    public void onBackPressed() {
        // Example: with no fragments on the back stack and the drawer open, back only closes the
        // drawer. With one fragment pushed, back goes to the default handling even if the drawer
        // is open.
        int count = fm.getBackStackEntryCount();
        if (count == 0 && product_list_drawerLayout.isDrawerOpen(product_list_drawerLayout_right)) {
            product_list_drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
