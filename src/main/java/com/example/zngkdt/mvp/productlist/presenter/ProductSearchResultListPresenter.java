/*
 * Drives a search-results list. It takes a search word and an optional businessID from the
 * launching intent, pages through goods with managerEngine.queryProductCategory, and shows them in
 * an XRecyclerView through a ProductListAdapter. initUI prepares the search box and list. initData
 * registers refresh and load-more, both of which call screen with the page counter num, and then
 * triggers the first load. callBackMessage replaces array on page 1, appends on later pages, and
 * sets num back when a page fails. goHotWord leads either to the hot-word screen or to a shop
 * search, depending on businessID.
 */
package com.example.zngkdt.mvp.productlist.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.hotword.HotWordATY;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.adapter.ProductListAdapter;
import com.example.zngkdt.mvp.productlist.biz.ProductSearchResultListView;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.productlist.model.queryGoodsJson;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.ClassShopSearchATY;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchResultListPresenter extends BasePresenter implements OnItemClickListener{

    private ProductListAdapter adapter;
    /**
     * Goods shown in the list. A page-1 success replaces this list and later pages append to it.
     */
    private List<queryGoodsArray> array;
    private ProductSearchResultListView mProductSearchResultListView;

    /**
     * Current 1-based page, shared by screen and callBackMessage.
     */
    private int num = 1;
    private String searchWord;
    /**
     * Sent with each query, and it decides where goHotWord leads.
     */
    private String businessID;

    /**
     * Reads data and businessID from the intent extras, so the launching intent must carry an
     * extras bundle.
     */
    public ProductSearchResultListPresenter(AC ac, ProductSearchResultListView mProductSearchResultListView) {
        super(ac);
        this.mProductSearchResultListView = mProductSearchResultListView;
        mIntent = ac.getActivity().getIntent();
        searchWord = mIntent.getExtras().getString("data");
        businessID = mIntent.getExtras().getString("businessID");
    }

    public void initUI() {
        // The concatenation turns a null search word into the literal text null.
        mProductSearchResultListView.getEditText().setText("" + searchWord);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mProductSearchResultListView.getXRecyclerView().setLayoutManager(layoutManager);
        mProductSearchResultListView.getXRecyclerView().setRefreshProgressStyle(22);
        mProductSearchResultListView.getXRecyclerView().setLoadingMoreProgressStyle(7);
    }

    public void initData() {
        // Registers the list callbacks, then shows the loading dialog and requests page 1.
        mProductSearchResultListView.getXRecyclerView().setLoadingListener(new XRecyclerView.LoadingListener() {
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
        monRefresh();
    }



    public void screen(String num) {
        // Every request uses page size pagerSizeTen plus the shop type and operations center ID
        // from constact.mloginJson, so login data must be present. The reply comes back as
        // queryProductCategory.
        managerEngine.queryProductCategory(num,  "" + constact.pagerSizeTen, constact.mloginJson.getData().getShopType(), searchWord,  constact.mloginJson.getData().getOperCenterID(), businessID, mHandler);
    }

    /**
     * 下拉刷新
     */
    public void monRefresh() {
        // Refresh restarts at page 1, so the reply replaces the list.
        num = 1;
        if (array == null) {
            array = new ArrayList<>();
        }
        screen("" + num);
    }

    /**
     * 上拉加载更多
     */
    public void monLoadMore() {
        // Advances first; a failed reply sets num back.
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
            case MessageWhat.queryProductCategory:
                if (msg.obj == null) {
                    // Example: a failed page 2 sets num back to 1, so the next load-more requests
                    // page 2 again.
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mProductSearchResultListView.getXRecyclerView());
                    showMessage("网络异常");
                    return;
                }
                queryGoodsJson mqueryGoodsJson = (queryGoodsJson) msg.obj;
                if (mqueryGoodsJson.getCode().equals(constact.code.is200)) {
                    // Page 1 starts a fresh list and later pages append. The adapter is created
                    // and attached once, then only its items are replaced.
                    if (num == 1) {
                        array = new ArrayList<>();
                    }
                    array.addAll(mqueryGoodsJson.getData().getArray());
                    if (num == 1) {
                        refreshOk(mProductSearchResultListView.getXRecyclerView());
                        if (adapter == null) {
                            adapter = new ProductListAdapter(array, ac);
                            mProductSearchResultListView.getXRecyclerView().setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.setItem(array);
                        }
                    } else {
                        adapter.setItem(array);
                        loadOk(mProductSearchResultListView.getXRecyclerView());
                    }
                } else if (mqueryGoodsJson.getCode().equals(constact.code.is402)) {
                    // A 402 on page 1 clears the list and shows the server message. On later pages
                    // it stops further loading when items are already shown.
                    if (num == 1) {
                        array = new ArrayList<>();
                        if (adapter == null) {
                            adapter = new ProductListAdapter(array, ac);
                            mProductSearchResultListView.getXRecyclerView().setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.setItem(array);
                        }
                        refreshOk(mProductSearchResultListView.getXRecyclerView());
                        showMessage(mqueryGoodsJson.getMessage());
                    } else {
                        if (array.size() != 0)
                            noMoreLoad(mProductSearchResultListView.getXRecyclerView());
                    }
                } else {
                    // Other codes undo the page advance. Code 20000 asks the user to exit and
                    // update, and 601 goes to tokenHistory.
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mProductSearchResultListView.getXRecyclerView());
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
        // Positions count from 1: position 1 sends array.get(0) to the detail screen under the key
        // queryGoodsArray.
        if (array != null && array.size() != 0 && array.size() >= position) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("queryGoodsArray", array.get(position - 1));
            setIntent(ProductDetailATY.class, bundle);
        }
    }

    public void goHotWord() {
        // Closes this screen first. When StringUtil.isNullOrEmptyNotTrim(businessID) is true the
        // hot-word screen opens; otherwise the shop search opens with businessID passed as data.
        finishPager(null);
        if(StringUtil.isNullOrEmptyNotTrim(businessID)){
            setIntent(HotWordATY.class, null);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("data", businessID);
            setIntent(ClassShopSearchATY.class, bundle);
        }

    }

}
