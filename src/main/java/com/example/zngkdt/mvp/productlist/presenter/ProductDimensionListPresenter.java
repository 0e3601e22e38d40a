/*
 * Shows a paged product list for a class id, filtered by a JSON string; the filter, class id and
 * title name are read from the launching intent's extras. initUI sets up the title bar and list
 * layout, and initData hooks up pull-to-refresh and load-more and then loads page 1. monRefresh
 * and monLoadMore set the page number and call screen. callBackMessage handles the reply: it
 * creates or updates the adapter and reports refresh, load, no-more or failure to the list. There
 * is no sort choice here, and item clicks open the product detail page.
 */
package com.example.zngkdt.mvp.productlist.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.adapter.ProductListAdapter;
import com.example.zngkdt.mvp.productlist.biz.ProductDimensionListView;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.productlist.model.queryGoodsJson;

import java.util.ArrayList;
import java.util.List;

public class ProductDimensionListPresenter extends BasePresenter implements OnItemClickListener {
    private ProductDimensionListView mProductDimensionListView;
    /**
     * Raw string from the "jsonArrData" extra, passed unchanged into every query.
     */
    private String jsonArrData;
    private String classID;
    private String name;
    private ProductListAdapter adapter;
    private List<queryGoodsArray> array;
    /**
     * Page number to request; 1 means a fresh load that replaces the list, and a failed later page
     * is rolled back.
     */
    private int num = 1;

    /**
     * getExtras() is used directly, so the launching intent must carry extras; a missing key
     * leaves the field null.
     */
    public ProductDimensionListPresenter(AC ac, ProductDimensionListView mProductDimensionListView) {
        super(ac);
        this.mProductDimensionListView = mProductDimensionListView;
        mIntent = ac.getActivity().getIntent();
        jsonArrData = mIntent.getExtras().getString("jsonArrData");
        classID = mIntent.getExtras().getString("classID");
        name = mIntent.getExtras().getString("name");
    }


    public void initUI() {
        TitleManager.getInstanse(ac)
                .setTitle04(R.drawable.back)
                .setTitle02("" + name, ac.getContext().getResources().getColor(R.color.title));
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        // 设置布局管理器
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mProductDimensionListView.getXRecyclerView().setLayoutManager(layoutManager);
        mProductDimensionListView.getXRecyclerView().setRefreshProgressStyle(22);//设置刷新样式
        mProductDimensionListView.getXRecyclerView().setLoadingMoreProgressStyle(7);//设置加载更多样式
    }

    public void initData() {
        mProductDimensionListView.getXRecyclerView().setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                monRefresh();
            }

            @Override
            public void onLoadMore() {
                monLoadMore();
            }
        });
        showDialog("载入中...");
        // The first load takes the same path as pull-to-refresh, starting at page 1.
        monRefresh();
    }

    public void monRefresh() {
        // Resetting num to 1 makes callBackMessage build a new list instead of appending.
        num = 1;
        if (array == null) {
            array = new ArrayList<>();
        }
        screen("" + num);
    }

    public void monLoadMore() {
        // num is raised before the request and lowered again if the reply fails, so a failed page
        // 3 leaves num at 2 and is requested again next time.
        num++;
        screen("" + num);
    }

    public void screen(String num) {
        // Along with the page number and constact.pagerSize, each query sends the filter JSON, the
        // class id, fixed empty and "1" values, and the operating-centre id from the stored login
        // data; the reply comes back through mHandler.
        managerEngine.queryAttributeResult(num, "" + constact.pagerSize, jsonArrData, classID, "", "1",
                constact.mloginJson.getData().getOperCenterID(), "", mHandler);
    }


    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.queryAttributeResult:
                // No parsed reply: the list is told the request failed, and a later page is rolled
                // back so it is retried.
                if (msg.obj == null) {
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mProductDimensionListView.getXRecyclerView());
                    showMessage("网络异常");
                    return;
                }
                queryGoodsJson mqueryGoodsJson = (queryGoodsJson) msg.obj;
                if (mqueryGoodsJson.getCode().equals(constact.code.is200)) {
                    // A first page replaces the list and later pages append to it, so setItem
                    // always receives the full accumulated list.
                    if (num == 1) {
                        array = new ArrayList<>();
                    }
                    array.addAll(mqueryGoodsJson.getData().getArray());
                    if (num == 1) {
                        refreshOk(mProductDimensionListView.getXRecyclerView());
                        // The adapter is created once and registers this presenter for item
                        // clicks; later first pages only swap in the new list.
                        if (adapter == null) {
                            adapter = new ProductListAdapter(array, ac);
                            mProductDimensionListView.getXRecyclerView().setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.setItem(array);
                        }
                    } else {
                        adapter.setItem(array);
                        loadOk(mProductDimensionListView.getXRecyclerView());
                    }
                } else if (mqueryGoodsJson.getCode().equals(constact.code.is402)) {
                    // For the is402 code on page 1, the list is emptied and the server message
                    // shown; on a later page, the no-more state is set only if items are already
                    // shown.
                    if (num == 1) {
                        array = new ArrayList<>();
                        if (adapter == null) {
                            adapter = new ProductListAdapter(array, ac);
                            mProductDimensionListView.getXRecyclerView().setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.setItem(array);
                        }
                        refreshOk(mProductDimensionListView.getXRecyclerView());
                        showMessage(mqueryGoodsJson.getMessage());
                    } else {
                        if (array.size() != 0) {
                            noMoreLoad(mProductDimensionListView.getXRecyclerView());
                        }

                    }
                } else {
                    // Any other code rolls back a later page; is20000 and is601 additionally hand
                    // control to ExitUtils.
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mProductDimensionListView.getXRecyclerView());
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


}
