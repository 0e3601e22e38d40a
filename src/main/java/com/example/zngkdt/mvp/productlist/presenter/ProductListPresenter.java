/*
 * Runs a paged, sortable and filterable product list screen. It reads class, brand, name and type
 * IDs from the launching intent, then builds each query from the sort order, the filter selections
 * and the page number, and sends it through managerEngine with mHandler. Responses arrive in
 * callBackMessage. Goods responses replace the list for page 1 and append to it for later pages.
 * Attribute responses become the contents of the filter drawer, with brands added as the first
 * group. initUI must run before setListListener, which registers on the drawer fragment that
 * initUI creates.
 */
package com.example.zngkdt.mvp.productlist.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.hotword.HotWordATY;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.adapter.ProductListAdapter;
import com.example.zngkdt.mvp.productlist.biz.ProductListView;
import com.example.zngkdt.mvp.productlist.fragment.ScreenPager1Fragment;
import com.example.zngkdt.mvp.productlist.model.SelectAttJson;
import com.example.zngkdt.mvp.productlist.model.queryAttributeAttrValueNames;
import com.example.zngkdt.mvp.productlist.model.queryAttributeAttribute;
import com.example.zngkdt.mvp.productlist.model.queryAttributeJson;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.productlist.model.queryGoodsJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListPresenter extends BasePresenter implements OnItemClickListener{

    /**
     * Created on the first page-1 response that has code is200 or is402, then reused through
     * setItem.
     */
    private ProductListAdapter adapter;
    /**
     * Goods from every page loaded so far; a page-1 response replaces it and later pages append to
     * it.
     */
    private List<queryGoodsArray> array;
    /**
     * Last attribute response; tab4 opens the drawer only while this is non-null with code is200.
     */
    private queryAttributeJson mqueryAttributeJson;
    /**
     * The same map instance is handed to the drawer fragment in setAttribute; screeningConditions
     * reads its values to build brandID and attributes.
     */
    private Map<String, SelectAttJson> selectResult;
    private ProductListView mProductListView;

    /**
     * One-based page number; it is raised before a load-more request and lowered again when that
     * request fails.
     */
    private int num = 1;
    private String ClassID = "";
    private String typeID = "";
    private String name = "";
    /**
     * Index of the active tab: 0 to 2 for the sort tabs, 3 for the filter tab.
     */
    private int currStatus = 0;
    /**
     * tab1 sets 0, tab2 alternates between 1 and 2, and tab3 alternates between 4 and 3.
     */
    private String orders = "1";//排序类型：4、3：按价格
    private String brandID = "";
    private String attributes = "";//所选属性值ID，逗号分隔

    /**
     * Direction toggles: true means the next press picks the first value, 1 for tab2 and 4 for
     * tab3.
     */
    boolean tab2 = true;
    boolean tab3 = true;

    private ScreenPager1Fragment mScreenPager1Fragment;

    public ProductListPresenter(AC ac, ProductListView mProductListView) {
        super(ac);
        this.mProductListView = mProductListView;
        mIntent = ac.getActivity().getIntent();
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        ClassID = mIntent.getExtras().getString("classID");
        brandID = mIntent.getExtras().getString("brandID");
        name = mIntent.getExtras().getString("name");
        typeID = mIntent.getExtras().getString("typeID");
        selectResult = new HashMap<>();
    }

    public void initUI() {
        // Concatenating with "" shows the text "null" when no name extra was passed, instead of
        // throwing.
        mProductListView.getEditText().setText("" + name);
        mScreenPager1Fragment = new ScreenPager1Fragment();
        // The fragment goes into the right drawer container; setListListener later attaches its
        // callback to this instance.
        mProductListView.getFM().beginTransaction().add(R.id.product_list_drawerLayout_right, mScreenPager1Fragment).commit();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProductListView.getListView().setLayoutManager(layoutManager);
        mProductListView.getListView().setRefreshProgressStyle(22);
        mProductListView.getListView().setLoadingMoreProgressStyle(7);
    }

    public void setListListener() {
        mScreenPager1Fragment.setOnEssue(new ScreenPager1Fragment.OnEssue() {
            @Override
            public void onEssue() {
                // When the drawer fragment signals, the filters are rebuilt and page 1 is
                // requested.
                screeningConditions();
            }
        });
        mProductListView.getListView().setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                monRefresh();
            }

            @Override
            public void onLoadMore() {

                monLoadMore();
            }
        });
        showDialog("");
        // The first load goes through tab3: with tab3 still true it picks orders "4" and the
        // up-arrow icon, so the list opens sorted by price.
        tab3();
    }

    public void setDrawableListener() {

        mProductListView.getDrawer().setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open and locked closed after closing, so the drawer cannot be
                // swiped open; tab4 opens it in code.
                mProductListView.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                mProductListView.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

    }

    public int getCurrStatus() {
        return currStatus;
    }

    public void tab1() {
        ChangeTextColor(0);
        orders = "0";
        showDialog("");
        monRefresh();
    }

    /**
     * Example: the first press sends orders 1, the second sends 2 and the third sends 1 again.
     */
    public void tab2() {
        ChangeTextColor(1);
        if (tab2) {
            orders = "1";
            tab2 = false;
        }else{
            orders = "2";
            tab2 = true;
        }
        showDialog("");
        monRefresh();
    }

    public void tab3() {
        ChangeTextColor(2);
        // tab3 already ran once during setListListener, so the user's first tap lands here with
        // tab3 false, giving orders "3" and the down icon.
        if (tab3) {
            orders = "4";
            tab3 = false;
            // ChangeTextColor has just set the neutral price icon; this line replaces it with the
            // arrow for the chosen direction.
            mProductListView.getImageViewThree().setImageResource(R.mipmap.product_list_money_up);
        }else{
            orders = "3";
            tab3 = true;
            mProductListView.getImageViewThree().setImageResource(R.mipmap.product_list_money_down);
        }
        showDialog("");
        monRefresh();
    }

    public void tab4() {
        // When attributes are not loaded yet, they are requested; the response fills the fragment
        // but does not open the drawer, so the user taps again.
        if (mqueryAttributeJson != null && mqueryAttributeJson.getCode().equals(constact.code.is200)) {
            mProductListView.getDrawer().openDrawer(mProductListView.getDrawerContent());
        }else{
            showMessage("请稍后...");
            managerEngine.queryAttribute(ClassID, mHandler);
        }
    }

    private void clearAdapter() {
        // Empties the shared list in place and hands it to the adapter, so the view stays blank
        // until the next response.
        if (array != null && adapter != null) {
            array.clear();
            adapter.setItem(array);
        }
    }

    //改变TextView的颜色
    private void ChangeTextColor(int index) {
        currStatus = index;
        clearAdapter();
        // The filter tab skips recoloring and the icon reset, so the sort tabs keep their colors
        // and the price arrow keeps its direction.
        if (index != 3) {//筛选不变样式
            for (int i = 0; i < mProductListView.getListTextView().size(); i++) {
                if (i == index) {
                    ((TextView) mProductListView.getListTextView().get(i)).setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
                } else {
                    ((TextView) mProductListView.getListTextView().get(i)).setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));
                }
            }
            resetStatusImageView();
        }
    }

    //重置价格图标
    private void resetStatusImageView(){
        mProductListView.getImageViewThree().setImageResource(R.mipmap.product_list_money_undefined);
    }

    public void screen(String num) {
        // The page size comes from constact.pagerSize, and the operator center ID comes from login
        // data, which must already be loaded in constact.mloginJson.
        managerEngine.queryAttributeResult(num,  "" + constact.pagerSize, ClassID,brandID, orders,  constact.mloginJson.getData().getOperCenterID(), typeID, attributes, mHandler);
    }

    private void screeningConditions(){
        // Both fields are cleared before the rebuild, so an empty selection also drops the brandID
        // taken from the intent.
        brandID = "";
        attributes = "";
        num = 1;
        if (selectResult.size() > 0) {
            StringBuffer strB = new StringBuffer();
            ChangeTextColor(3);
            ((TextView) mProductListView.getListTextView().get(3)).setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
            for (Map.Entry<String, SelectAttJson> map : selectResult.entrySet()) {
                // Only one brandID is kept; if several entries are brands, the one iterated last
                // in HashMap order wins.
                if (map.getValue().isBrand()) {
                    brandID = map.getValue().getId();
                }else{
                    strB.append(map.getValue().getId() + ",");
                }
            }
            if (strB.length() > 0) {
                // Drops the trailing comma: IDs 12 and 15 give "12,15," and then "12,15", in
                // HashMap iteration order.
                strB.deleteCharAt(strB.length() - 1);
            }
            attributes = strB.toString();
        }else{
            // With no selection the list is cleared and the filter tab returns to the neutral
            // color before page 1 is reloaded without filters.
            clearAdapter();
            ((TextView) mProductListView.getListTextView().get(3)).setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));
        }
        screen("" + num);
    }

    /**
     * 下拉刷新
     */
    public void monRefresh() {
        num = 1;
        // The list is not cleared here; a page-1 response replaces it.
        if (array == null) {
            array = new ArrayList<>();
        }
        screen("" + num);
    }

    /**
     * 上拉加载更多
     */
    public void monLoadMore() {
        num++;
        screen("" + num);
    }

    /**
     * 回调接口
     *
     * @param msg
     */
    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.queryAttribute:
                // A null payload means the request failed, and the stored attribute response is
                // left unchanged.
                if (msg.obj == null) {
                    showMessage("网络异常");
                    return;
                }
                mqueryAttributeJson = (queryAttributeJson) msg.obj;
                if (mqueryAttributeJson.getCode().equals(constact.code.is200)) {
                    // Brands become a synthetic attribute group at index 0, with each brand ID
                    // used as the value ID, so the fragment shows brands first.
                    if (mqueryAttributeJson.getData().getBrands() != null && mqueryAttributeJson.getData().getBrands().size() > 0) {
                        queryAttributeAttribute mqueryAttributeAttribute = new queryAttributeAttribute();
                        mqueryAttributeAttribute.setAttrValueName("品牌");
                        List<queryAttributeAttrValueNames> attrValueNames = new ArrayList<>();
                        for (int i = 0; i < mqueryAttributeJson.getData().getBrands().size(); i++) {
                            queryAttributeAttrValueNames mqueryAttributeAttrValueNames = new queryAttributeAttrValueNames();
                            mqueryAttributeAttrValueNames.setAttrValueName(mqueryAttributeJson.getData().getBrands().get(i).getBrandName());
                            mqueryAttributeAttrValueNames.setAttrValueNameID(mqueryAttributeJson.getData().getBrands().get(i).getBrandID());
                            attrValueNames.add(mqueryAttributeAttrValueNames);
                        }
                        mqueryAttributeAttribute.setAttrValueNames(attrValueNames);
                        mqueryAttributeJson.getData().getAttribute().add(0, mqueryAttributeAttribute);
                    }
                    mScreenPager1Fragment.setAttribute(mqueryAttributeJson, selectResult);

                } else {
                    showMessage(mqueryAttributeJson.getMessage());
                    // Code is20000 shows the exit-and-update dialog, and is601 goes to
                    // ExitUtils.tokenHistory.
                    if (mqueryAttributeJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mqueryAttributeJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    }
                }
                break;
            case MessageWhat.queryAttributeResult:
                if (msg.obj == null) {
                    // The page number is stepped back so the next load-more asks for the same page
                    // again; page 1 stays at 1.
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mProductListView.getListView());
                    showMessage("网络异常");
                    return;
                }
                queryGoodsJson mqueryGoodsJson = (queryGoodsJson) msg.obj;
                if (mqueryGoodsJson.getCode().equals(constact.code.is200)) {
                    // A fresh list on page 1 discards goods from earlier pages and from earlier
                    // sort or filter settings.
                    if (num == 1) {
                        array = new ArrayList<>();
                    }
                    array.addAll(mqueryGoodsJson.getData().getArray());
                    if (num == 1) {
                        // This presenter becomes the item click listener when the adapter is
                        // created.
                        if (adapter == null) {
                            adapter = new ProductListAdapter(array, ac);
                            mProductListView.getListView().setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.setItem(array);
                        }
                        refreshOk(mProductListView.getListView());
                    } else {
                        // Later pages give the adapter the grown list; loadOk ends the footer
                        // loading state.
                        adapter.setItem(array);
                        loadOk(mProductListView.getListView());
                    }
                } else if (mqueryGoodsJson.getCode().equals(constact.code.is402)) {
                    if (num == 1) {
                        array = new ArrayList<>();
                        if (adapter == null) {
                            adapter = new ProductListAdapter(array, ac);
                            mProductListView.getListView().setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.setItem(array);
                        }
                        refreshOk(mProductListView.getListView());
                        showMessage(mqueryGoodsJson.getMessage());
                    } else {
                        if (array.size() != 0)
                            noMoreLoad(mProductListView.getListView());
                    }
                } else {
                    // Any other code steps the page back as on a network failure, and may trigger
                    // the update or token handling.
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mProductListView.getListView());
                    if (mqueryGoodsJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mqueryGoodsJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is used as one-based: position 1 maps to array index 0, and the check allows
        // positions up to array.size().
        if (array != null && array.size() != 0 && array.size() >= position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("queryGoodsArray", array.get(position - 1));
            setIntent(ProductDetailATY.class, bundle);
        }
    }

    public void goHotWord() {
        // This screen is finished before the hot-word screen starts.
        finishPager(null);
        setIntent(HotWordATY.class, null);
    }
}
