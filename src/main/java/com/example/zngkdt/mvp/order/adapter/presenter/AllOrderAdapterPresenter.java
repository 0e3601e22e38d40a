/*
 * Handles the action buttons of an order list. Most public methods take the order list and a row
 * position, then either start another screen with a Bundle built from that order, or, usually
 * after a yes/no dialog, send a request through managerEngine with mHandler as the reply target.
 * Replies come back into callBackMessage, keyed by msg.what. It shows the server message and, on
 * success, either opens the cart screen or tags the returned data with the stored row position and
 * broadcasts it as JSON through RefreshViewManager. The index field links the two halves: it is
 * written when a request is confirmed and read back when its reply arrives. In all four reply
 * cases, failure codes is20000 and is601 go to ExitUtils.
 */
package com.example.zngkdt.mvp.order.adapter.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJson;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJsonArray;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.car.CarATY;
import com.example.zngkdt.mvp.order.OrderTrackingATY;
import com.example.zngkdt.mvp.order.RefundApplyATY;
import com.example.zngkdt.mvp.order.adapter.biz.AllOrderAdapterView;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;
import com.example.zngkdt.mvp.order.model.searchOrderListItemJson;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessOtherPayATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoData;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.shownum.model.searchProductCountJson;

import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapterPresenter extends BasePresenter {

    /**
     * View passed in at construction; it is stored here but not read by any method in this class.
     */
    private AllOrderAdapterView mAllOrderAdapterView;

    /**
     * Keeps the launching activity's intent in mIntent, read from the AC wrapper at construction
     * time.
     */
    public AllOrderAdapterPresenter(AC ac, AllOrderAdapterView view) {
        super(ac, false);
        this.mAllOrderAdapterView = view;
        mIntent = ac.getActivity().getIntent();
    }


    //退款
    public void goRefundApply(searchOrderListArray msearchOrderListArray, int position) {
        // The whole order goes under "data", and the row position under "position", so the refund
        // screen can identify which row it came from.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", msearchOrderListArray);
        bundle.putInt("position", position);
        setIntent(RefundApplyATY.class, bundle);
    }


    /**
     * Builds the payment summary from one order row, then opens one of two pay screens. type
     * counts the line items and num sums their parsed quantities. For example, items with
     * quantities "2" and "3" give type 2 and num 5.
     */
    public void goPay(List<searchOrderListArray> list, int position) {
        int type = 0;
        int num = 0;
        for (int j = 0; j < list.get(position).getItemJson().size(); j++) {
            type += 1;
            num += StringConvertUtil.parseStringToInteger(list.get(position).getItemJson().get(j).getQuantity());
        }

        saveOrderInfoJson msaveOrderInfoJson = new saveOrderInfoJson();
        saveOrderInfoData msaveOrderInfoData = new saveOrderInfoData();
        msaveOrderInfoData.setOrderNO(list.get(position).getOrderNO());
        msaveOrderInfoData.setOrderType("1");
        msaveOrderInfoData.setTimer(list.get(position).getTimer());
        // The total is parsed to a float and turned back into text, so a price of "12" is passed
        // on as "12.0".
        msaveOrderInfoData.setTotalPrice(""
                + StringConvertUtil.parseStringToFloat(list.get(position).getTotalPrice()));
        msaveOrderInfoData.setType("" + type);
        msaveOrderInfoData.setNumber("" + num);
        msaveOrderInfoData.setFreight(list.get(position).getFreight() + "");
        msaveOrderInfoJson.setData(msaveOrderInfoData);


        //传递数据去支付页面
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", msaveOrderInfoJson);

        // Only a payment type of exactly "2" opens OrderSubmitSuccessATY; any other value opens
        // OrderSubmitSuccessOtherPayATY.
        if (list.get(position).getPaymentType().equals("2")) {
            setIntent(OrderSubmitSuccessATY.class, bundle);
        } else
            setIntent(OrderSubmitSuccessOtherPayATY.class, bundle);

    }


    //提示到支付地址去支付
    public void onLinePay() {
        // Information only. Both dialog callbacks are empty, and the message embeds the address
        // that ApiFactory returns for the "payonline" key.
        DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {
            }

            @Override
            public void onClickCancel() {
            }
        }, "请到" + ApiFactory.getAPI
                ("payonline") +
                "去支付", "", "提示");
    }

    //物流跟踪
    public void goLogist(searchOrderListArray msearchOrderListArray) {
        // Passes only the three order strings, not the whole order object, to the tracking screen.
        Bundle bundle = new Bundle();
        bundle.putString("orderNO", msearchOrderListArray.getOrderNO());
        bundle.putString("logisticsName", msearchOrderListArray.getLogisticsName());
        bundle.putString("logisticsNO", msearchOrderListArray.getLogisticsNO());

        setIntent(OrderTrackingATY.class, bundle);
    }


    /**
     * Row position of the most recently confirmed request. The reply handler stamps it onto the
     * returned data, so it always reflects the last request sent.
     */
    private int index = 0;

    //确认收货
    public void getGood(final List<searchOrderListArray> list, final int position) {
        // Nothing is sent until the user presses sure; cancel leaves all state unchanged. index is
        // set before the request so it is ready when the reply is handled.
        DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {
                showDialog("确认中...");
                index = position;
                managerEngine.confirmArrival(list.get(position).getOrderNO(),
                        constact.mloginJson.getData().getUserID()
                        , mHandler);
            }

            @Override
            public void onClickCancel() {
            }
        }, "是否确认收货?");
    }

    //确认收款
    public void getMoney(final List<searchOrderListArray> list, final int position) {
        // Same confirm-then-send pattern as getGood, but it calls refundConfirm with the fixed
        // first argument "1" and the order number, without the user ID.
        DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {
                showDialog("确认中...");
                index = position;
                managerEngine.refundConfirm("1",
                        list.get(position).getOrderNO(), mHandler);
            }

            @Override
            public void onClickCancel() {
            }
        }, "确认收款?");
    }

    //再次购买
    public void againBuy(final List<searchOrderListArray> list, final int position) {
        // Runs with no confirmation dialog and does not touch index, because the success path only
        // opens the cart. Each line item is copied as product number plus quantity into a cart
        // request for the logged-in user.
        showDialog("加入购物车中...");
        SaveShoppingCartJson mSaveShopCartJson = new SaveShoppingCartJson();
        mSaveShopCartJson.setBuyerID(constact.mloginJson.getData().getUserID());
        List<SaveShoppingCartJsonArray> listArray = new ArrayList<SaveShoppingCartJsonArray>();
        for (int i = 0; i < list.get(position).getItemJson().size(); i++) {
            SaveShoppingCartJsonArray jsonArray = new SaveShoppingCartJsonArray();
            jsonArray.setProductNO(list.get(position).getItemJson().get(i).getProductNO());
            jsonArray.setQuantity(list.get(position).getItemJson().get(i).getQuantity());
            listArray.add(jsonArray);
        }
        mSaveShopCartJson.setJsonArray(listArray);
        managerEngine.saveShoppingCart(mSaveShopCartJson, mHandler);
    }


    //取消订单
    public void cancelOrder(final List<searchOrderListArray> list, final int position) {
        // Same confirm-then-send pattern, calling cancelOrder with the order number and the
        // logged-in user ID.
        DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {
                showDialog("取消中...");
                index = position;
                managerEngine.cancelOrder(list.get(position).getOrderNO(),
                        constact.mloginJson.getData().getUserID(), mHandler);
            }

            @Override
            public void onClickCancel() {
            }
        }, "是否取消订单?");
    }


    /**
     * Dispatches replies by msg.what. A null msg.obj is treated as a network failure and only
     * shows a message.
     */
    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            // 加入购物车
            case MessageWhat.saveShoppingCart:
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    // The cart reply is cast to searchProductCountJson, and its server message is
                    // shown before the code is checked.
                    searchProductCountJson mJson = (searchProductCountJson) msg.obj;
                    showMessage(mJson.getMessage());
                    if (mJson.getCode().equals(constact.code.is200)) {
                        // A success code opens the cart screen with no extras.
                        setIntent(CarATY.class, null);
                    } else {
                        showMessage(mJson.getMessage());
                        if (mJson.getCode().equals(constact.code.is20000)) {
                            // is20000 prompts the user to exit and update, and is601 goes to the
                            // expired-token handling; any other failure code only shows the
                            // message.
                            ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                        } else if (mJson.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);//默认token失效
                        }
                    }
                }
                break;
            // 取消订单
            case MessageWhat.cancelOrder:
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    OrderBackJson mOrderBackJson = (OrderBackJson) msg.obj;
                    showMessage(mOrderBackJson.getMessage());
                    if (mOrderBackJson.getCode().equals(constact.code.is200)) {
                        // Writes the stored row position into the reply data as text, so whoever
                        // receives the event can locate the affected row.
                        mOrderBackJson.getData().setPosition(index+"");
                        // The event key "order.refresh.cancel" separates this broadcast from the
                        // get-money and get-good ones, which share the same handling shape.
                        RefreshViewManager.getInstance().sendEvent("order.refresh.cancel",
                                Analyze.analyzeToJson(mOrderBackJson));
                    } else
                    if (mOrderBackJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                    } else if (mOrderBackJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);//默认token失效
                    }
                }
                break;
            // 确认收款
            case MessageWhat.refundConfirm:
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    OrderBackJson mOrderBackJson = (OrderBackJson) msg.obj;
                    showMessage(mOrderBackJson.getMessage());
                    if (mOrderBackJson.getCode().equals(constact.code.is200)) {
                        // Same stamping as the cancel case, broadcast under
                        // "order.refresh.getmoney".
                        mOrderBackJson.getData().setPosition(index+"");
                        RefreshViewManager.getInstance().sendEvent("order.refresh.getmoney",
                                Analyze.analyzeToJson(mOrderBackJson));
                    } else
                    if (mOrderBackJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                    } else if (mOrderBackJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);//默认token失效
                    }
                }
                break;
            // 确认收货
            case MessageWhat.confirmArrival:
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    OrderBackJson mOrderBackJson = (OrderBackJson) msg.obj;
                    showMessage(mOrderBackJson.getMessage());
                    if (mOrderBackJson.getCode().equals(constact.code.is200)) {
                        // Same stamping again, broadcast under "order.refresh.getgood" for the
                        // confirm-arrival reply.
                        mOrderBackJson.getData().setPosition(index+"");
                        RefreshViewManager.getInstance().sendEvent("order.refresh.getgood",
                                Analyze.analyzeToJson(mOrderBackJson));
                    } else
                    if (mOrderBackJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                    } else if (mOrderBackJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);//默认token失效
                    }
                }
                break;
        }
    }
}
