/*
 * Shows a paged list of the signed-in buyer's orders, requested with the status filter "4".
 * loadData wires the XRecyclerView's pull-to-refresh and load-more gestures to monRefresh and
 * monloadMore. Those methods set the page counter num and call query. callBackMessage reads the
 * server reply and, by result code, replaces or extends the shared list array and binds it to the
 * adapter, shows the empty layout, or rolls num back. Order events delivered through
 * RefreshViewManager patch single rows of array in callBackJson. The constructor registers for
 * those events and onDestroy unregisters.
 */
package com.example.zngkdt.mvp.order.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragmentATY;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.order.adapter.CollectOrderAdapter;
import com.example.zngkdt.mvp.order.biz.OrderView;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;
import com.example.zngkdt.mvp.order.model.searchOrderListJson;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.order.refresh.biz.OnRefreshListener;
import com.example.zngkdt.mvp.orderdetail.OrderDetailATY;

import java.util.ArrayList;
import java.util.List;

public class CollectOrderPresenter extends BasePresenter implements OnRefreshListener {

    private OrderView mObligationView;

    /**
     * Page number sent with each request. It starts at 1, is reset by monRefresh and raised by
     * monloadMore, and is lowered again when a later page fails so the next load-more retries the
     * same page.
     */
    private int num = 1;

    /**
     * Rows the adapter shows. callBackMessage replaces it on a page-1 reply and appends to it for
     * later pages, and callBackJson edits its rows in place by index.
     */
    private List<searchOrderListArray> array;

    private CollectOrderAdapter adapter;

    public CollectOrderPresenter(AC ac, OrderView mObligationView) {
        super(ac);
        this.mObligationView = mObligationView;
        mIntent = ac.getActivity().getIntent();
        // Registers this presenter so the OnRefreshListener callbacks below receive events;
        // onDestroy removes the registration.
        RefreshViewManager.getInstance().registenerEventListener(ac, this);
    }

    public void go() {
        Autil.finishToMain();
        BaseFragmentATY.curTab = 0;
    }

    public void loadData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mObligationView.getListView().setLayoutManager(layoutManager);
        mObligationView.getListView().setRefreshProgressStyle(22);
        mObligationView.getListView().setLoadingMoreProgressStyle(7);
        mObligationView.getListView().setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                monRefresh();
            }

            @Override
            public void onLoadMore() {
                monloadMore();
            }
        });
        // Shows a progress dialog, then loads page 1 through the same path as a pull-to-refresh.
        showDialog("");
        monRefresh();
    }

    public void query(String index) {
        // Asks for page index with constact.pagerSize rows for the logged-in user's ID and status
        // filter "4", passing mHandler to receive the reply.
        managerEngine.searchOrderListByBuyerID(index, "" + constact.pagerSize, constact.mloginJson.getData().getUserID(), "4", mHandler);
    }

    public void setListener() {
        // Only callable once adapter exists, so callBackMessage calls it right after it first
        // creates the adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Each lookup uses position - 1, so a click at position 3 opens the order at array
                // index 2, and that index is also passed as "position".
                Bundle bundle = new Bundle();
                bundle.putString("orderNO", array.get(position - 1).getOrderNO());
                bundle.putString("logisticsName", array.get(position - 1).getLogisticsName());
                bundle.putString("logisticsNO", array.get(position - 1).getLogisticsNO());
                bundle.putString("buyID", array.get(position - 1).getBuyerID());
                bundle.putString("log", array.get(position - 1).getLog());
                bundle.putInt("position", position - 1);
                setIntent(OrderDetailATY.class, bundle);
            }
        });
    }

    public void monRefresh() {
        // Setting the counter to 1 makes callBackMessage replace array instead of appending when
        // the reply arrives.
        num = 1;
        // Old rows stay in place until the page-1 reply replaces them; this only guarantees array
        // is non-null.
        if (array == null) {
            array = new ArrayList<>();
        }
        query(num + "");
    }

    public void monloadMore() {
        LogUtil.log("加载中....");
        // Advances the page before the request; a failed reply makes callBackMessage decrement it
        // back.
        num++;
        query(num + "");
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.searchOrderListByBuyerID:
                // A null reply counts as a network failure: the empty layout replaces the list, a
                // message is shown, and a load-more page is rolled back.
                if (msg.obj == null) {
                    mObligationView.getLinearLayout().setVisibility(View.VISIBLE);
                    mObligationView.getListView().setVisibility(View.GONE);
                    showMessage("网络异常");
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mObligationView.getListView());
                    return;
                }
                searchOrderListJson msearchOrderListJson = (searchOrderListJson) msg.obj;
                if (msearchOrderListJson.getCode().equals(constact.code.is200)) {
                    mObligationView.getLinearLayout().setVisibility(View.GONE);
                    mObligationView.getListView().setVisibility(View.VISIBLE);
                    // A page-1 reply gets a fresh list, later pages append; for example, two
                    // replies of 10 rows each leave 20 rows in array.
                    if (num == 1) {
                        array = new ArrayList<>();
                    }
                    array.addAll(msearchOrderListJson.getData().getArray());
                    if (num == 1) {
                        // The first time, this creates the adapter and its click listener. Later
                        // refreshes must pass the new list to setItem, because array now points to
                        // a different object than the adapter holds.
                        if (adapter == null) {
                            adapter = new CollectOrderAdapter(array, ac);
                            mObligationView.getListView().setAdapter(adapter);
                            setListener();
                        } else {
                            adapter.setItem(array);
                        }
                        refreshOk(mObligationView.getListView());
                    } else {
                        adapter.setItem(array);
                        loadOk(mObligationView.getListView());
                    }
                } else if (msearchOrderListJson.getCode().equals(constact.code.is402)) {
                    if (num == 1) {
                        array = new ArrayList<>();
                        mObligationView.getLinearLayout().setVisibility(View.VISIBLE);
                        mObligationView.getListView().setVisibility(View.GONE);
                        if (adapter == null) {
                            adapter = new CollectOrderAdapter(array, ac);
                            mObligationView.getListView().setAdapter(adapter);
                            setListener();
                        } else {
                            adapter.setItem(array);
                        }
                        refreshOk(mObligationView.getListView());
                        showMessage(msearchOrderListJson.getMessage());
                    } else {//加载时候数据为空
                        if (array.size() != 0) {
                            noMoreLoad(mObligationView.getListView());
                        }
                    }
                } else {
                    // Any other code rolls back the page and reports failure. Code 20000 opens an
                    // exit-and-update prompt. Code 601 shows the empty layout and calls
                    // ExitUtils.tokenHistory.
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mObligationView.getListView());
                    if (msearchOrderListJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        return;
                    }
                    if (msearchOrderListJson.getCode().equals(constact.code.is601)) {
                        mObligationView.getLinearLayout().setVisibility(View.VISIBLE);
                        mObligationView.getListView().setVisibility(View.GONE);
                        ExitUtils.tokenHistory(ac);
                        return;
                    }
                }
                return;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RefreshViewManager.getInstance().unRegistenerEventListener();
    }

    @Override
    public void onCancel(String data) {
        callBackJson(data);
    }

    @Override
    public void onPay() {
        // The inherited isIng flag blocks a second refresh from starting while it is set.
        if (!isIng) {
            isIng = true;
            showDialog("");
            monRefresh();
        }
    }

    @Override
    public void onApplyBackMoney(String data) {
        callBackJson(data);
    }

    @Override
    public void onGetGood(String data) {
        callBackJson(data);
    }

    @Override
    public void onGetMoney(String data) {
        callBackJson(data);
    }

    /**
     * Parses the event JSON into OrderBackJson and converts its position string to an array index.
     * At that row it sets the log only when the log is non-empty, then always sets status and pay
     * status, and finally redraws the whole list.
     */
    private void callBackJson(String data) {
        OrderBackJson mOrderBackJson = Analyze.analyzeJson(data, OrderBackJson.class);
        if (!StringUtil.isNullOrEmpty(mOrderBackJson.getData().getLog())) {
            array.get(StringConvertUtil.parseStringToInteger(mOrderBackJson.getData().getPosition())).setLog(mOrderBackJson.getData().getLog());
        }
        array.get(StringConvertUtil.parseStringToInteger(mOrderBackJson.getData().getPosition())).setStatus(mOrderBackJson.getData().getStatus());
        array.get(StringConvertUtil.parseStringToInteger(mOrderBackJson.getData().getPosition())).setPayStatus(mOrderBackJson.getData().getPayStatus());
        adapter.notifyDataSetChanged();
    }
}
