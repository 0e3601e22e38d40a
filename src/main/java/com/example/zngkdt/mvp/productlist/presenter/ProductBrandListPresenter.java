/*
 * Shows a paged product list for one brand, with three sort tabs that each pick the order code
 * sent with the query. The brand id and display name come from the launching intent's extras.
 * initUI prepares the list view, and initData hooks up pull-to-refresh and load-more, then runs
 * tab3 so the first load uses the third tab's order. Each tab click clears the list, restyles the
 * tabs, sets orders and calls monRefresh; screen sends the query for the current page, and
 * callBackMessage builds or updates the adapter from the reply and tells the list how the refresh
 * or load ended.
 */
package com.example.zngkdt.mvp.productlist.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.example.zngkdt.mvp.productlist.biz.ProductBrandListView;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.productlist.model.queryGoodsJson;

import java.util.ArrayList;
import java.util.List;

public class ProductBrandListPresenter extends BasePresenter implements OnItemClickListener {
    private ProductListAdapter adapter;
    private ProductBrandListView mProductBrandListView;
    private List<queryGoodsArray> array;
    /**
     * Page number to request; 1 means a fresh load. Only monLoadMore raises it, and
     * callBackMessage rolls it back when a later page fails.
     */
    private int num = 1;
    /**
     * ClassID and typeID are never assigned in this class, so screen sends them as empty strings.
     */
    private String ClassID = "";
    /**
     * Holds the index (0 to 2) of the selected tab, set by ChangeTextColor and read through
     * getCurrStatus.
     */
    private int currStatus = 0;//列表应该显示的状态
    /**
     * Sort code sent with each query: tab1 sets "0", tab2 alternates "1" and "2", and tab3
     * alternates "4" and "3".
     */
    private String orders = "1";
    private String brandID = "";
    private String name = "";
    private String typeID = "";

    /**
     * getExtras() is used directly, so the launching intent must carry extras; a missing key
     * leaves brandID or name null.
     */
    public ProductBrandListPresenter(AC ac, ProductBrandListView mProductBrandListView) {
        super(ac);
        this.mProductBrandListView = mProductBrandListView;
        mIntent = ac.getActivity().getIntent();
        brandID = mIntent.getExtras().getString("brandID");
        name = mIntent.getExtras().getString("name");
    }

    public void initUI() {
        // String concatenation turns a null name into the text "null" instead of throwing.
        mProductBrandListView.getEditText().setText("" + name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        // 设置布局管理器
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mProductBrandListView.getListView().setLayoutManager(layoutManager);
        mProductBrandListView.getListView().setRefreshProgressStyle(22);//设置刷新样式
        mProductBrandListView.getListView().setLoadingMoreProgressStyle(7);//设置加载更多样式

    }

    /**
     * Direction toggles for the second and third tabs: true means the next click picks the first
     * code of the pair, and then the flag flips. Example: tab3 starts true, so the call from
     * initData sends "4" with the up icon and sets it to false; the next click sends "3" with the
     * down icon.
     */
    boolean tab2 = true;
    boolean tab3 = true;

    public void initData() {
        mProductBrandListView.getListView().setLoadingListener(new XRecyclerView.LoadingListener() {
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
        // tab3 both styles the third tab and starts the first query through monRefresh, so no
        // separate initial load is needed.
        tab3();
    }

    public int getCurrStatus() {
        return currStatus;
    }

    /**
     * 点击第一个按钮
     */
    public void tab1() {
        // ChangeTextColor runs first because it clears the old items and resets the third icon
        // before the new query.
        ChangeTextColor(0);
        orders = "0";
        showDialog("");
        monRefresh();
    }

    /**
     * 点击第二个按钮
     */
    public void tab2() {
        ChangeTextColor(1);
        if (tab2) {
            orders = "1";
            tab2 = false;
        } else {
            orders = "2";
            tab2 = true;
        }
        showDialog("");
        monRefresh();
    }

    /**
     * 点击第三个按钮
     */
    public void tab3() {
        // ChangeTextColor resets the third icon to its neutral image, so the up or down image
        // below must be set after it, or it would be overwritten.
        ChangeTextColor(2);
        if (tab3) {
            orders = "4";
            tab3 = false;
            mProductBrandListView.getImageViewThree().setImageResource(R.mipmap.product_list_money_up);
        } else {
            orders = "3";
            tab3 = true;
            mProductBrandListView.getImageViewThree().setImageResource(R.mipmap.product_list_money_down);
        }
        showDialog("");
        monRefresh();
    }

    /**
     * 清理掉Adapter
     */
    private void clearAdapter() {
        // Before the first successful reply the adapter is null, so nothing is cleared. After
        // that, the shared list is emptied and handed back, so no rows show while the new sort
        // loads.
        if (array != null && adapter != null) {
            array.clear();
            adapter.setItem(array);
        }
    }


    /**
     * 设置图片和文件颜色变化
     */
    private void ChangeTextColor(int index) {
        currStatus = index;
        clearAdapter();
        // Colors the tab at index red and every other tab in the left-label color; this relies on
        // getListTextView returning TextViews in tab order.
        for (int i = 0; i < mProductBrandListView.getListTextView().size(); i++) {
            if (i == index) {
                ((TextView) mProductBrandListView.getListTextView().get(i)).setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
            } else {
                ((TextView) mProductBrandListView.getListTextView().get(i)).setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));
            }
        }
        resetStatusImageView();
    }

    /**
     * 重制第三个图片恢复状态
     */
    private void resetStatusImageView() {
        mProductBrandListView.getImageViewThree().setImageResource(R.mipmap.product_list_money_undefined);
    }

    /**
     * 筛选操作
     */
    public void screen(String num) {
        // The reply arrives through mHandler and is handled in callBackMessage under
        // MessageWhat.queryAttributeResult; the page size comes from constact.pagerSize.
        managerEngine.queryAttributeResult(num, "" + constact.pagerSize,
                ClassID, brandID, orders, constact.mloginJson.getData().getOperCenterID(), typeID, "", mHandler);
    }

    /**
     * 下拉刷新
     */
    public void monRefresh() {
        // Resetting num to 1 makes callBackMessage replace the list instead of appending to it.
        num = 1;
        if (array == null) {
            array = new ArrayList<>();
        }
        screen("" + num);
    }

    /**
     * 上拉加载
     */
    public void monLoadMore() {
        // num is raised before the request, and a failed reply lowers it again so the same page is
        // requested next time; for example, a failed page 3 leaves num at 2.
        num++;
        screen("" + num);
    }


    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.queryAttributeResult:
                // A null obj means no parsed reply arrived; on page 1, num simply stays at 1.
                if (msg.obj == null) {
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mProductBrandListView.getListView());
                    showMessage("网络异常");
                    return;
                }
                queryGoodsJson mqueryGoodsJson = (queryGoodsJson) msg.obj;
                if (mqueryGoodsJson.getCode().equals(constact.code.is200)) {
                    // A first page starts a new list and later pages are appended, so the adapter
                    // always gets the whole accumulated list.
                    if (num == 1) {
                        array = new ArrayList<>();
                    }
                    array.addAll(mqueryGoodsJson.getData().getArray());
                    if (num == 1) {
                        // The adapter is created once, on the first successful first-page reply,
                        // and registers this presenter for item clicks; later first pages only
                        // swap in the new list.
                        if (adapter == null) {
                            adapter = new ProductListAdapter(array, ac);
                            mProductBrandListView.getListView().setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.setItem(array);
                        }
                        refreshOk(mProductBrandListView.getListView());
                    } else {
                        adapter.setItem(array);
                        loadOk(mProductBrandListView.getListView());
                    }
                } else if (mqueryGoodsJson.getCode().equals(constact.code.is402)) {
                    // For the is402 code on page 1, the list is emptied and the server message is
                    // shown; on a later page, the list is marked as having nothing more to load,
                    // but only if items are already shown.
                    if (num == 1) {
                        array = new ArrayList<>();
                        if (adapter == null) {
                            adapter = new ProductListAdapter(array, ac);
                            mProductBrandListView.getListView().setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.setItem(array);
                        }
                        refreshOk(mProductBrandListView.getListView());
                        showMessage(mqueryGoodsJson.getMessage());
                    } else {
                        if (array.size() != 0) {
                            noMoreLoad(mProductBrandListView.getListView());
                        }

                    }
                } else {
                    // Any other code also rolls back the page; is20000 and is601 additionally hand
                    // control to ExitUtils.
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mProductBrandListView.getListView());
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
        // position is treated as one-based: position 1 maps to array index 0, and the size check
        // keeps position at most the item count.
        if (array != null && array.size() != 0 && array.size() >= position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("queryGoodsArray", array.get(position - 1));
            setIntent(ProductDetailATY.class, bundle);
        }
    }

    /**
     * 跳转到热词页面
     */
    public void goHotWord() {
        // The current page is finished before the hot word page is opened.
        finishPager(null);
        setIntent(HotWordATY.class, null);
    }


}
