/*
 * Shows the tracking log of one order whose number and carrier details arrive as extras in the
 * launching intent. The constructor reads the extras, inflates a header showing them and sends the
 * first tracking request at once. loadData then sets up the list with pull-to-refresh only. Each
 * refresh calls viewOrderTrackInfo, and callBackMessage either sets a new adapter built from the
 * returned log or handles the error codes.
 */
package com.example.zngkdt.mvp.order.presenter;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.order.adapter.OrderTrackingAdapter;
import com.example.zngkdt.mvp.order.biz.OrderTrackingView;
import com.example.zngkdt.mvp.order.model.viewOrderTrackInfoJson;
import com.umeng.analytics.MobclickAgent;

public class OrderTrackingPresenter extends BasePresenter {

    private OrderTrackingView mOrderTrackingView;
    private OrderTrackingAdapter adapter;
    private View topView;
    private TextView order_tracking_layout_order_number;
    private TextView order_tracking_layout_logisticsName, order_tracking_layout_logisticsNO;
    private String orderNO, logisticsName, logisticsNO;

    public OrderTrackingPresenter(AC ac, OrderTrackingView mOrderTrackingView) {
        super(ac);
        this.mOrderTrackingView = mOrderTrackingView;
        this.mIntent = ac.getActivity().getIntent();
        // The extras must hold these keys; orderNO appears in the header and is sent with every
        // request.
        orderNO = mIntent.getExtras().getString("orderNO");
        logisticsName = mIntent.getExtras().getString("logisticsName");
        logisticsNO = mIntent.getExtras().getString("logisticsNO");
        initTopView();
    }

    private void initTopView() {
        topView = LayoutInflater.from(ac.getContext()).inflate(R.layout.order_tracking_top_layout, null);
        order_tracking_layout_order_number = (TextView) topView.findViewById(R.id.order_tracking_layout_order_number);
        order_tracking_layout_logisticsName = (TextView) topView.findViewById(R.id.order_tracking_layout_logisticsName);
        order_tracking_layout_logisticsNO = (TextView) topView.findViewById(R.id.order_tracking_layout_logisticsNO);
        mOrderTrackingView.getXRecyclerView().addHeaderView(topView);
        order_tracking_layout_order_number.setText("订单编号 : " + orderNO);
        // The carrier rows are made visible only when their value is non-empty; otherwise they
        // keep the visibility set in the layout.
        if (!StringUtil.isNullOrEmpty(logisticsName)) {
            order_tracking_layout_logisticsName.setVisibility(View.VISIBLE);
            order_tracking_layout_logisticsName.setText("物流公司 : " + logisticsName);
        }
        if (!StringUtil.isNullOrEmpty(logisticsNO)) {
            order_tracking_layout_logisticsNO.setVisibility(View.VISIBLE);
            order_tracking_layout_logisticsNO.setText("运单编号 : " + logisticsNO);
        }
        // The first request is sent from the constructor, so loadData only configures the list and
        // requests nothing.
        onRefreshData();

    }

    public void loadData() {
        //设置列表模式
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        mOrderTrackingView.getXRecyclerView().setLayoutManager(layoutManager);
        mOrderTrackingView.getXRecyclerView().setRefreshProgressStyle(22);
        mOrderTrackingView.getXRecyclerView().setLoadingMoreProgressStyle(7);
        // Paging is off, which is why onLoadMore below does nothing.
        mOrderTrackingView.getXRecyclerView().setLoadingMoreEnabled(false);
        mOrderTrackingView.getXRecyclerView().setPullRefreshEnabled(true);
        mOrderTrackingView.getXRecyclerView().setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                onRefreshData();
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    /**
     * 刷新数据
     */
    private void onRefreshData() {
        showDialog("");
        managerEngine.viewOrderTrackInfo(orderNO, mHandler);
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.viewOrderTrackInfo:
                if (msg.obj == null) {
                    // 无网络
                    netWrong(mOrderTrackingView.getXRecyclerView());
                    showMessage("网络异常");
                } else {
                    viewOrderTrackInfoJson mviewOrderTrackInfoJson = (viewOrderTrackInfoJson) msg.obj;
                    if (mviewOrderTrackInfoJson.getCode().equals(constact.code.is200)) {
                        refreshOk(mOrderTrackingView.getXRecyclerView());
                        // Each successful refresh sets a newly built adapter holding the returned
                        // log instead of updating the old one.
                        adapter = new OrderTrackingAdapter(ac, mviewOrderTrackInfoJson.getData().getLog());
                        mOrderTrackingView.getXRecyclerView().setAdapter(adapter);
                    } else {
                        netWrong(mOrderTrackingView.getXRecyclerView());
                        // Code 20000 opens a dialog whose confirm button reports process exit to
                        // MobclickAgent and then kills the app's own process; cancel does nothing.
                        if (mviewOrderTrackInfoJson.getCode().equals(constact.code.is20000)) {
                            //更新应用
                            DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
                                @Override
                                public void onClickSure() {
                                    MobclickAgent.onKillProcess(ac.getContext());
                                    int pid = android.os.Process.myPid();
                                    android.os.Process.killProcess(pid);
                                }

                                @Override
                                public void onClickCancel() {

                                }
                            }, "请退出更新应用", null, "警告");

                        } else if (mviewOrderTrackInfoJson.getCode().equals(constact.code.is601)) {
                            // Code 601 is passed to ExitUtils.tokenHistory.
                            ExitUtils.tokenHistory(ac);
                        }
                    }
                }
                break;

        }

    }
}
