/*
 * Runs a paged shop search screen. It reads the search term from the launching intent's "data"
 * extra, shows it as the title, wires pull-to-refresh and load-more on the XRecyclerView, and
 * requests the first page from the constructor. Both refresh and loadMore set the page counter num
 * and call queryShop, whose reply comes back through mHandler to callBackMessage. On page 1 that
 * callback starts the shared list afresh, on later pages it appends, and then it creates or
 * updates the adapter. Failed requests step num back, so the next load-more asks for the same page
 * again.
 */
package com.example.zngkdt.mvp.supplier.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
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
import com.example.zngkdt.mvp.seller.sellerContainer;
import com.example.zngkdt.mvp.supplier.adapter.SupplierListAdapter;
import com.example.zngkdt.mvp.supplier.biz.SupplierListView;
import com.example.zngkdt.mvp.supplier.model.queryShopArray;
import com.example.zngkdt.mvp.supplier.model.queryShopJson;

import java.util.ArrayList;
import java.util.List;

public class SupplierListPresenter extends BasePresenter implements OnItemClickListener {

    private queryShopJson mqueryShopJson;
    private SupplierListView mSupplierListView;
    private SupplierListAdapter adapter;
    private List<queryShopArray> list;
    /**
     * One-based number of the page being requested: refresh resets it, loadMore raises it before
     * sending, and failures lower it.
     */
    private int num = 1;
    private String searchWord;

    public SupplierListPresenter(AC ac, SupplierListView mSupplierListView) {
        super(ac);
        this.mSupplierListView = mSupplierListView;
        this.mIntent = ac.getActivity().getIntent();
        // The launching intent must carry extras, since getExtras is dereferenced without a check.
        searchWord = mIntent.getExtras().getString("data");
        setTitle();
        setXRecyclerViewListener();
    }


    private void setTitle() {
        TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
                .setTitle02(searchWord, ac.getContext().getResources().getColor(R.color.title));
    }

    private void setXRecyclerViewListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSupplierListView.getXRecyclerView().setLayoutManager(layoutManager);
        mSupplierListView.getXRecyclerView().setRefreshProgressStyle(22);
        mSupplierListView.getXRecyclerView().setLoadingMoreProgressStyle(7);
        mSupplierListView.getXRecyclerView().setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        // Shows a loading dialog, then requests page 1 straight away.
        showDialog("载入中...");
        refresh();
    }


    private void loadNetData() {
        // Page number and page size are sent as strings. The login data in constact.mloginJson
        // must already be filled, because its shop type and operation center ID are read here.
        managerEngine.queryShop("" + num,
                "" + constact.pagerSizeTen,
                searchWord,
                constact.mloginJson.getData().getShopType(),
                constact.mloginJson.getData().getOperCenterID(), mHandler);
    }


    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.queryShop:
                // A null payload means the request brought no reply. Stepping num back on
                // load-more means a retry asks for the same page, while page 1 stays at 1.
                if (msg.obj == null) {
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mSupplierListView.getXRecyclerView());
                    showMessage("网络异常");
                    return;
                }
                mqueryShopJson = (queryShopJson) msg.obj;
                // On code 200, page 1 replaces the list and later pages append to it. For example,
                // a refresh of 10 rows followed by a load-more of 10 leaves 20 rows in the same
                // list.
                if (mqueryShopJson.getCode().equals(constact.code.is200)) {
                    if (num == 1) {
                        list = new ArrayList<>();
                    }
                    list.addAll(mqueryShopJson.getData().getArray());
                    if (num == 1) {
                        // The adapter is created on the first successful page 1 and gets this
                        // presenter as its click listener. Later refreshes only hand it the new
                        // list.
                        if (adapter == null) {
                            adapter = new SupplierListAdapter(ac, searchWord, list);
                            mSupplierListView.getXRecyclerView().setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.setItem(list);
                        }
                        refreshOk(mSupplierListView.getXRecyclerView());
                    } else {
                        adapter.setItem(list);
                        loadOk(mSupplierListView.getXRecyclerView());
                    }
                } else if (mqueryShopJson.getCode().equals(constact.code.is402)) {
                    if (num == 1) {
                        list = new ArrayList<>();
                        if (adapter == null) {
                            adapter = new SupplierListAdapter(ac, searchWord, list);
                            mSupplierListView.getXRecyclerView().setAdapter(adapter);
                            adapter.setOnItemClickListener(this);
                        } else {
                            adapter.setItem(list);
                        }
                        refreshOk(mSupplierListView.getXRecyclerView());
                        showMessage(mqueryShopJson.getMessage());
                    } else {
                        if (list.size() != 0) {
                            noMoreLoad(mSupplierListView.getXRecyclerView());
                        }
                    }
                } else {
                    // Other codes roll back num and stop the refresh or loading animation. Code
                    // 601 goes to token-expiry handling, and code 20000 shows a warning asking the
                    // user to exit and update.
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mSupplierListView.getXRecyclerView());
                    if (mqueryShopJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                        return;
                    }
                    if (mqueryShopJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        return;
                    }
                }
                break;
        }
    }

    public void refresh() {
        // Resets to page 1. The list is created here if missing, so the 402 branch can read its
        // size before any reply has arrived.
        num = 1;
        if (list == null) {
            list = new ArrayList<queryShopArray>();
        }
        loadNetData();
    }

    public void loadMore() {
        // Raised before the request. callBackMessage lowers it again if the request fails.
        num++;
        loadNetData();
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position is shifted down by one to index the list, so position 3 reads list.get(2).
        // Status "1" opens the seller screen with the shop ID under "data", "0" and "2" show a
        // resting or suspended message, and other statuses do nothing.
        if(list.get(position -1).getShopStatus().equals("1")){
            Bundle bundle = new Bundle();
            bundle.putString("data",list.get(position -1).getShopID());
            setIntent(sellerContainer.class,bundle);
        }else if(list.get(position -1).getShopStatus().equals("0")){
            showMessage("抱歉," + list.get(position -1).getShopName() + " 目前处于休息状态");
        }
        if(list.get(position -1).getShopStatus().equals("2")){
            showMessage("抱歉," + list.get(position -1).getShopName() + " 目前处于停运状态");
        }
    }
}
