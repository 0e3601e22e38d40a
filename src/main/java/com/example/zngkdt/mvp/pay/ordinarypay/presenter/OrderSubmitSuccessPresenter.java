/*
 * Shows the totals of a just-submitted order and loads the banks and the remaining payment time it
 * needs. The constructor reads the order from the launching intent, and initView, searchBankList
 * and the list adapter all read that shared order. searchBankList sends two requests on mHandler,
 * and callBackMessage handles each reply by msg.what, in whatever order they arrive. A bank reply
 * fills the list, and a timer reply starts the countdown. A null reply or an error code ends in
 * finishToCar, exitUpdate or tokenHistory.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Message;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.headview.StikkyHeaderBuilder;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.timer.OrderSubmitSuccessTimer;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.order.AllOrderATY;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.OrderSubmitSuccessAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.OrderSubmitSuccessView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListBanks;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchTimerByOrderNOsJson;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitSuccessPresenter extends BasePresenter {

    /**
     * Gets every bank from a successful searchBankList reply appended to it, and is the list
     * handed to the adapter.
     */
    private List<searchBankListBanks> array;

    private OrderSubmitSuccessAdapter adapter;

    private OrderSubmitSuccessView mOrderSubmitSuccessView;
    /**
     * Read once in the constructor. It supplies the totals, the order number for the timer
     * request, and the adapter's order data.
     */
    private saveOrderInfoJson msaveOrderInfoJson;

    public OrderSubmitSuccessPresenter(AC ac,
                                       OrderSubmitSuccessView mOrderSubmitSuccessView) {
        super(ac);
        this.mOrderSubmitSuccessView = mOrderSubmitSuccessView;
        mIntent = ac.getActivity().getIntent();
        // The launching intent must carry extras holding a saveOrderInfoJson under "data".
        // Bundle.getExtras returns null when there are none, and every later getData() call
        // depends on this value.
        msaveOrderInfoJson = (saveOrderInfoJson) mIntent.getExtras().getSerializable("data");
        array = new ArrayList<>();
    }

    /**
     * Fills the summary labels from the stored order. For example, type 3 and number 5 give "3种,"
     * and "5件".
     */
    public void initView() {
        mOrderSubmitSuccessView.getTotalMoney().setText(
                "￥" + msaveOrderInfoJson.getData().getTotalPrice());
        mOrderSubmitSuccessView.getType().setText(
                msaveOrderInfoJson.getData().getType() + "种,");
        mOrderSubmitSuccessView.getJian().setText(
                msaveOrderInfoJson.getData().getNumber() + "件");
        // The freight label is only set when the freight string is non-empty. Otherwise the label
        // keeps whatever text the layout gave it.
        if (!StringUtil.isNullOrEmpty(msaveOrderInfoJson.getData().getFreight())) {
            final double freight = StringConvertUtil.parseStringToFloat(msaveOrderInfoJson.getData().getFreight());
            // "12.5" parses to 12.5, which is above zero, so the text becomes "(含运费 ￥" plus
            // parseStringToTwoSpotString of that value plus ")". "0" takes the else branch
            // instead.
            if (freight > 0) {
                mOrderSubmitSuccessView.getFreight().setText(
                        "(含运费 ￥"
                                + StringConvertUtil.parseStringToTwoSpotString(freight
                                + "") + ")");
            } else {
                mOrderSubmitSuccessView.getFreight().setText("不含运费");
            }
        }
    }

    // ----------------------------------这里写网络请求----------------------------------

    // 银行信息
    public void searchBankList() {
        // Both requests share mHandler, so their replies reach callBackMessage separately and are
        // told apart by msg.what.
        showDialog("");
        managerEngine.searchBankList(mHandler);
        managerEngine.searchTimerByOrderNOs(msaveOrderInfoJson.getData().getOrderNO(), mHandler);
        // 动态设置listview的头view
        ViewTreeObserver vto2 = mOrderSubmitSuccessView.getorder_submit_success_timer_lin().getViewTreeObserver();
        // Waits for a layout pass because a view's getHeight() is 0 until it has been measured.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first because global layout fires again on later
                // layout passes, and the sticky header should be built only once.
                mOrderSubmitSuccessView.getorder_submit_success_timer_lin().getViewTreeObserver()
                        .removeGlobalOnLayoutListener(this);
                // Uses the measured height of the timer strip as the header's minimum height.
                StikkyHeaderBuilder.stickTo(mOrderSubmitSuccessView.getListView())
                        .setHeader(R.id.order_submit_success_head, (ViewGroup) ac.getView())
                        .minHeightHeader(mOrderSubmitSuccessView.getorder_submit_success_timer_lin().getHeight()).build();
            }
        });
    }

    // ----------------------------------点击事件处理-----------------------------------

    // 订单期限内不支付按钮
    public void close() {
        // leavebehind has an empty body, so only leavebeafter does anything.
        DialogUtil.getInstanse().showOrderSuccessClose(ac,
                new DialogUtil.OrderSubmitSuccessClose() {
                    @Override
                    public void leavebehind() {

                    }

                    @Override
                    public void leavebeafter() {
                        // The countdown is stopped before leaving. Its expiry callback also calls
                        // finishToCar and shows a message, so it must not keep running after the
                        // jump to AllOrderATY.
                        mOrderSubmitSuccessView.getTimer().stop();
                        Autil.finishToCar();
                        // 跳转至我的订单
                        setIntent(AllOrderATY.class, null);
                    }
                });
    }

    // -------------------------------网络请求业务覆写----------------------------------

    @Override
    public void callBackMessage(Message msg) {
        // Both cases follow one pattern. A null obj means a network error and calls finishToCar.
        // Code is200 is success. Any other code shows the server message, then is20000 calls
        // exitUpdate, is601 calls tokenHistory, and any other code calls finishToCar.
        switch (msg.what) {
            // 银行信息
            case MessageWhat.searchBankList:
                if (msg.obj == null) {
                    showMessage("网络异常");
                    Autil.finishToCar();
                } else {
                    searchBankListJson msearchBankListJson = (searchBankListJson) msg.obj;
                    if (msearchBankListJson.getCode().equals(constact.code.is200)) {
                        // Copies each bank into the shared list, then builds a new adapter over it
                        // and sets it on the list view.
                        for (int i = 0; i < msearchBankListJson.getData().getBanks().size(); i++) {
                            array.add(msearchBankListJson.getData().getBanks().get(i));
                        }
                        adapter = new OrderSubmitSuccessAdapter(ac, array, msaveOrderInfoJson);
                        mOrderSubmitSuccessView.getListView().setAdapter(adapter);
                    } else {
                        showMessage(msearchBankListJson.getMessage());
                        if (msearchBankListJson.getCode().equals(constact.code.is20000)) {
                            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        } else if (msearchBankListJson.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);
                        } else {
                            Autil.finishToCar();
                        }
                    }
                }
                break;
            // 订单剩余支付时间
            case MessageWhat.searchTimerByOrderNOs:
                if (msg.obj == null) {
                    showMessage("网络异常");
                    Autil.finishToCar();
                } else {
                    searchTimerByOrderNOsJson msearchTimerByOrderNOsJson = (searchTimerByOrderNOsJson) msg.obj;
                    if (msearchTimerByOrderNOsJson.getCode().equals(constact.code.is200)) {
                        // The timer string is parsed to a long for setTimer. When the countdown
                        // ends, NoTiF shows a message and calls finishToCar.
                        mOrderSubmitSuccessView.getTimer().setTimer(StringConvertUtil.parseStringToLong(msearchTimerByOrderNOsJson.getData().getTimer()), new OrderSubmitSuccessTimer.TimerOver() {
                            @Override
                            public void NoTiF() {
                                showMessage("订单取消");
                                Autil.finishToCar();
                            }
                        });
                    } else {
                        showMessage(msearchTimerByOrderNOsJson.getMessage());
                        if (msearchTimerByOrderNOsJson.getCode().equals(constact.code.is20000)) {
                            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        } else if (msearchTimerByOrderNOsJson.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);
                        } else {
                            Autil.finishToCar();
                        }
                    }
                }
                break;
        }
    }
}
