/*
 * Drives a paged list of the buyer's orders in which the user ticks orders, sees a running total
 * and opens a payment screen. loadData sets up the list and calls monRefresh, which resets the
 * page counter num to 1 and calls query; the response is handled in callBackMessage, which
 * replaces or extends array, creates or updates the adapter, and then calls notifiAdapter to
 * recompute the bottom bar. checkAll and setCheckItem only flip the selection flags and rely on
 * notifiAdapter for totals, while goPay sums the same selected orders again into a
 * saveOrderInfoJson for the payment screen. The presenter registers itself with RefreshViewManager
 * in the constructor and unregisters in onDestroy; the listener callbacks either patch one order
 * from JSON or start a full refresh.
 */
package com.example.zngkdt.mvp.order.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.zngkdt.R;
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
import com.example.zngkdt.mvp.order.adapter.ObligationAdapter;
import com.example.zngkdt.mvp.order.biz.OrderView;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;
import com.example.zngkdt.mvp.order.model.searchOrderListJson;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.order.refresh.biz.OnRefreshListener;
import com.example.zngkdt.mvp.orderdetail.OrderDetailATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessOtherPayATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoData;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ObligationPresenter extends BasePresenter implements OnRefreshListener {

    private OrderView mObligationView;
    private List<searchOrderListArray> array;
    private ObligationAdapter adapter;
    /**
     * 1-based page index sent by query: monRefresh resets it to 1, monloadMore raises it, and
     * failed loads lower it again so the next load-more asks for the same page.
     */
    private int num = 1;
    /**
     * Payable total of the counted selected orders, rebuilt by every notifiAdapter call; goPay
     * compares its own BigDecimal sum against it.
     */
    private double totalprice = 0.00;

    public ObligationPresenter(AC ac, OrderView mObligationView) {
        super(ac);
        this.mObligationView = mObligationView;
        this.mIntent = ac.getActivity().getIntent();
        // Registration here is undone by unRegistenerEventListener in onDestroy.
        RefreshViewManager.getInstance().registenerEventListener(ac, this);
    }

    public void go() {
        Autil.finishToMain();
        BaseFragmentATY.curTab = 0;
    }

    public void loadData() {
        //设置列表模式
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mObligationView.getListView().setLayoutManager(layoutManager);
        mObligationView.getListView().setRefreshProgressStyle(22);
        mObligationView.getListView().setLoadingMoreProgressStyle(7);
        // Pull-to-refresh reloads from page 1 and load-more fetches the next page; both go through
        // query.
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
        showDialog("");
        monRefresh();
    }

    /**
     * 查询订单列表
     *
     * @param cutPageIndex 当前页
     */
    public void query(String cutPageIndex) {
        // The page number and page size are sent as strings, and the user ID comes from the stored
        // login data; the reply reaches callBackMessage through mHandler.
        managerEngine.searchOrderListByBuyerID(cutPageIndex, "" + constact.pagerSize, constact.mloginJson.getData().getUserID(), "1", mHandler);

    }

    public void checkAll() {
        // With no orders or no adapter yet, the select-all box is forced off because there is
        // nothing to select.
        if (array == null || array.size() == 0 || adapter == null) {
            mObligationView.getOrderCheckBox().setChecked(false);
        } else {
            // Copying the box state into every order and then calling notifiAdapter keeps the
            // total and the pay button in step with the new selection.
            for (int i = 0; i < array.size(); i++) {// 将所有item设为全选框的状态
                array.get(i).setCheck(mObligationView.getOrderCheckBox().isChecked());
            }
            notifiAdapter();

        }
    }

    public void setCheckItem(int position) {
        // An index outside array is ignored.
        if (position < array.size()) {

            array.get(position).setCheck(!array.get(position).isCheck());
            notifiAdapter();
            // The first unchecked order turns select-all off and returns early; select-all is set
            // on only when every order is checked.
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).isCheck() == false) {
                    mObligationView.getOrderCheckBox().setChecked(false);
                    return;
                }
            }
            mObligationView.getOrderCheckBox().setChecked(true);
        }
    }

    public void notifiAdapter() {
        adapter.notifyDataSetChanged();
        totalprice = 0.00;
        // This local count shadows the page-index field, so counting items here never changes
        // paging.
        int num = 0;
        int orderNum = 0;
        for (int i = 0; i < array.size(); i++) {
            // An order counts only if it is checked, payStatus is "1", paymentType is "2" or "4",
            // and status is not "0"; goPay uses the same test, so both must change together.
            // Example: two counted orders with payable amounts 10.5 and 20 and item quantities 1+2
            // and 3 give totalprice 30.5, orderNum 2 and num 6.
            if (array.get(i).isCheck() && array.get(i).getPayStatus().equals("1")
                    && (array.get(i).getPaymentType().equals("2") || array.get(i).getPaymentType().equals("4"))
                    && !array.get(i).getStatus().equals("0")) {

                for (int j = 0; j < array.get(i).getItemJson().size(); j++) {
                    num += StringConvertUtil.parseStringToInteger(array.get(i).getItemJson().get(j).getQuantity());
                }
                totalprice += StringConvertUtil.parseStringToFloat(array.get(i).getPayableAmount());
                orderNum++;
            }

        }
        mObligationView.getorder_layout_bottom_price().setText("￥" + StringConvertUtil.parseStringToTwoSpotString(totalprice + ""));
        mObligationView.getorder_layout_bottom_num().setText(orderNum + "个订单 " + num + "件商品");
        // The pay button is enabled and styled as active only when at least one order is counted.
        if (orderNum != 0) {
            mObligationView.getorder_layout_gopay().setEnabled(true);
            mObligationView.getorder_layout_gopay().setBackgroundResource(R.drawable.button_create_order);
        } else {
            mObligationView.getorder_layout_gopay().setEnabled(false);
            mObligationView.getorder_layout_gopay().setBackgroundResource(R.drawable.button_create_order_lose_event_view);
        }
    }

    public void goPay() {
        if (array != null && array.size() != 0) {
            BigDecimal price = BigDecimal.ZERO;
            int type = 0;
            int num = 0;
            BigDecimal feight = BigDecimal.ZERO;
            // Stays true only if every counted order has paymentType "4"; a single "2" clears it.
            boolean isAllSuppPay = true;
            StringBuffer strB = new StringBuffer();
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).isCheck() && array.get(i).getPayStatus().equals("1")
                        && (array.get(i).getPaymentType().equals("2") || array.get(i).getPaymentType().equals("4"))
                        && !array.get(i).getStatus().equals("0")) {

                    if (array.get(i).getPaymentType().equals("2")) {
                        isAllSuppPay = false;
                    }
                    for (int j = 0; j < array.get(i).getItemJson().size(); j++) {
                        // type counts item entries, while num adds up their quantities. Example:
                        // an order with items of quantity 1 and 2 plus an order with one item of
                        // quantity 3 gives type 3 and num 6.
                        type++;
                        num += StringConvertUtil.parseStringToInteger(array.get(i).getItemJson().get(j).getQuantity());
                    }
                    // Each amount is parsed, turned into its decimal string and added as a
                    // BigDecimal, so the sum does not pile up double rounding as totalprice does.
                    price = price.add(new BigDecimal(String.valueOf(StringConvertUtil.parseStringToFloat(array.get(i).getPayableAmount()))));
                    feight = feight.add(new BigDecimal(String.valueOf(StringConvertUtil.parseStringToFloat(array.get(i).getFreight()))));
                    strB.append(array.get(i).getOrderNO() + ",");
                }
            }
            // Drops the trailing comma, so orders A and B give "A,B".
            if (strB.length() > 0) {
                strB.deleteCharAt(strB.length() - 1);
            }
            // A zero BigDecimal sum while the shown total is non-zero means the two sums disagree,
            // so an error message is shown instead of opening a payment screen.
            if (price.signum() == 0 && totalprice != 0.00) {
                showMessage("数据选取异常");
            } else {
                saveOrderInfoJson msaveOrderInfoJson = new saveOrderInfoJson();
                saveOrderInfoData msaveOrderInfoData = new saveOrderInfoData();
                msaveOrderInfoData.setOrderNO(strB.toString());
                msaveOrderInfoData.setOrderType("1");
                msaveOrderInfoData.setTotalPrice(price.toPlainString());
                msaveOrderInfoData.setType(type + "");
                msaveOrderInfoData.setNumber(num + "");
                msaveOrderInfoData.setFreight(feight.toPlainString());
                msaveOrderInfoJson.setData(msaveOrderInfoData);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", msaveOrderInfoJson);
                if (!isAllSuppPay) {
                    //选中的订单中有付款方式为2的，走普通支付页
                    setIntent(OrderSubmitSuccessATY.class, bundle);
                } else {
                    setIntent(OrderSubmitSuccessOtherPayATY.class, bundle);
                }
            }
        } else {
            showMessage("请确认数据");
        }
    }

    public void setListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Click positions are one higher than the array index, so position 1 is the first
                // order; the same shifted index is passed on as "position".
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

    /**
     * 下拉刷新
     */
    public void monRefresh() {
        num = 1;
        // array is created only if missing here; a successful page-1 reply replaces it in
        // callBackMessage.
        if (array == null) {
            array = new ArrayList<>();
        }
        query("" + num);
    }

    /**
     * 加载更多
     */
    public void monloadMore() {
        LogUtil.log("加载中....");
        // The page is raised before the request, and failure paths in callBackMessage lower it
        // again.
        num++;
        query("" + num);
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.searchOrderListByBuyerID:
                // A null result shows the empty layout, hides the list and rolls back a load-more
                // page.
                if (msg.obj == null) {
                    // 无网络
                    mObligationView.getLinearLayout().setVisibility(View.VISIBLE);
                    mObligationView.getListView().setVisibility(View.GONE);
                    showMessage("网络异常");
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mObligationView.getListView());
                } else {
                    searchOrderListJson msearchOrderListJson = (searchOrderListJson) msg.obj;
                    if (msearchOrderListJson.getCode().equals(constact.code.is200)) {
                        mObligationView.getLinearLayout().setVisibility(View.GONE);
                        mObligationView.getListView().setVisibility(View.VISIBLE);
                        // Page 1 starts a fresh list and later pages append to it.
                        if (num == 1) {
                            array = new ArrayList<>();
                        }
                        for (int i = 0; i < msearchOrderListJson.getData().getArray().size(); i++) {
                            msearchOrderListJson.getData().getArray().get(i).setCheck(mObligationView.getOrderCheckBox().isChecked()); //默认全选或不选
                            // Each new order is given the current select-all state and starts its
                            // own timer before being added.
                            msearchOrderListJson.getData().getArray().get(i).startNativeTimer();
                            array.add(msearchOrderListJson.getData().getArray().get(i));
                        }
                        if (num == 1) {
                            // The adapter and its click listener are created once, on the first
                            // page-1 reply, and later replies only hand it the new list.
                            if (adapter == null) {
                                adapter = new ObligationAdapter(array, ac, this);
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
                        notifiAdapter();
                    } else if (msearchOrderListJson.getCode().equals(constact.code.is402)) {
                        // On page 1 this code means there are no orders, so the empty layout is
                        // shown with the server message.
                        if (num == 1) {
                            //无订单时显示的布局
                            array = new ArrayList<>();
                            mObligationView.getLinearLayout().setVisibility(View.VISIBLE);
                            mObligationView.getListView().setVisibility(View.GONE);
                            if (adapter == null) {
                                adapter = new ObligationAdapter(array, ac, this);
                                mObligationView.getListView().setAdapter(adapter);
                                setListener();
                            } else {
                                adapter.setItem(array);
                            }
                            refreshOk(mObligationView.getListView());
                            showMessage(msearchOrderListJson.getMessage());
                        } else {
                            // On later pages it means no more data; the no-more footer is set only
                            // when the list already has orders.
                            if (array.size() != 0) {
                                noMoreLoad(mObligationView.getListView());
                            }
                        }
                        notifiAdapter();
                    } else {
                        // Any other code rolls back the page; 20000 also prompts the user to exit
                        // and update, and 601 hides the list and calls ExitUtils.tokenHistory.
                        showMessage(msearchOrderListJson.getMessage());
                        if (num > 1) {
                            num--;
                        }
                        netWrong(mObligationView.getListView());
                        if (msearchOrderListJson.getCode().equals(constact.code.is20000)) {
                            //更新应用
                            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        } else if (msearchOrderListJson.getCode().equals(constact.code.is601)) {
                            mObligationView.getLinearLayout().setVisibility(View.VISIBLE);
                            mObligationView.getListView().setVisibility(View.GONE);
                            ExitUtils.tokenHistory(ac);
                        }
                    }
                }
                break;

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RefreshViewManager.getInstance().unRegistenerEventListener();
    }

    @Override
    public void onCancel(String json) {
        callBackJson(json);

    }

    @Override
    public void onPay() {
        // The refresh starts only when isIng is false and then sets it, so further calls are
        // ignored while it stays set.
        if (!isIng) {
            isIng = true;
            showDialog("");
            monRefresh();
        }


    }

    @Override
    public void onApplyBackMoney(String json) {
        callBackJson(json);

    }

    @Override
    public void onGetGood(String json) {
        callBackJson(json);

    }

    @Override
    public void onGetMoney(String json) {
        callBackJson(json);

    }

    private void callBackJson(String json) {
        // The reply carries an index into array plus new status values for that order.
        OrderBackJson mOrderBackJson = Analyze.analyzeJson(json, OrderBackJson.class);
        // The log is replaced only when non-empty, but status and payStatus are always
        // overwritten; notifiAdapter then drops the order from the total if it no longer
        // qualifies, for example when payStatus leaves "1".
        if (!StringUtil.isNullOrEmpty(mOrderBackJson.getData().getLog())) {
            array.get(StringConvertUtil.parseStringToInteger(mOrderBackJson.getData().getPosition())).setLog(mOrderBackJson.getData().getLog());
        }
        array.get(StringConvertUtil.parseStringToInteger(mOrderBackJson.getData().getPosition())).setStatus(mOrderBackJson.getData().getStatus());
        array.get(StringConvertUtil.parseStringToInteger(mOrderBackJson.getData().getPosition())).setPayStatus(mOrderBackJson.getData().getPayStatus());
        notifiAdapter();
    }
}
