/*
 * Shows the progress of one after-sale record: the record passed in the launching intent fills a
 * header above a pull-to-refresh list, and the flow history fetched for its number fills the list.
 * The constructor reads the record and then sets up the header and the list through initUI, so
 * loadData can be called afterwards to write the header texts and start the first fetch.
 * Pull-to-refresh and loadData both go through onRefreshData. The reply arrives in
 * callBackMessage, which sets the status, the optional close or reject reason and the list items,
 * then ends the list's refresh state.
 */
package com.example.zngkdt.mvp.aftersaleservice.presenter;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.aftersaleservice.adapter.AfterSaleServiceProgressAdapter;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServicePlanProgressView;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesFlowHistoryJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListArray;

/**
 * 售后进度条的处理
 */
public class AfterSaleServicePlanProgresspresenter extends BasePresenter {
    /**
     * Supplies the XRecyclerView that receives the header view, the adapter and the end-of-refresh
     * calls.
     */
    private AfterSaleServicePlanProgressView mAfterSaleServicePlanProgressView;
    /**
     * Record read from the intent; its number keys every flow history request and its fields fill
     * the header.
     */
    private queryAfterSalesListArray mqueryAfterSalesListArray;
    /**
     * These header views are found in the inflated header layout by initUI and written later by
     * loadData or by the flow history reply.
     */
    private TextView after_sale_service_plan_progress_layout_aftersalenum;
    private TextView after_sale_service_plan_progress_layout_time;
    private TextView after_sale_service_plan_progress_layout_name;
    private TextView after_sale_service_plan_progress_layout_type;
    private TextView after_sale_service_plan_progress_layout_number;
    /**
     * The status text comes from the flow history reply, not from the record in the intent, so it
     * shows the state returned by the latest fetch.
     */
    private TextView after_sale_service_plan_progress_layout_status;
    /**
     * The reason area is hidden at the start of each successful reply and shown only when that
     * reply carries a close or reject remark.
     */
    private LinearLayout after_sale_service_plan_progress_layout_cause_ll;
    private TextView after_sale_service_plan_progress_layout_cause_title;
    private TextView after_sale_service_plan_progress_layout_cause;
    /**
     * 适配器
     */
    private AfterSaleServiceProgressAdapter mAfterSaleServiceProgressAdapter;

    /**
     * The launching intent must carry extras holding a serializable record under the key
     * queryAfterSalesListArray; getExtras() returns null when there are none, and the constructor
     * would then throw. initUI runs here so the views exist before loadData writes into them.
     */
    public AfterSaleServicePlanProgresspresenter(AC ac, AfterSaleServicePlanProgressView mAfterSaleServicePlanProgressView) {
        super(ac);
        this.mAfterSaleServicePlanProgressView=mAfterSaleServicePlanProgressView;
        //获取intent
        mIntent=ac.getActivity().getIntent();
        //获取售后对象
        mqueryAfterSalesListArray= (queryAfterSalesListArray) mIntent.getExtras().getSerializable("queryAfterSalesListArray");
        //初始化UI
        initUI();

    }

    /**
     * 初始化UI
     */
    private void initUI() {
        //加载头布局
        View view = LayoutInflater.from(ac.getContext()).inflate(R.layout.after_sale_service_plan_progress_top_layout,null);
        //服务单号
        after_sale_service_plan_progress_layout_aftersalenum= (TextView) view.findViewById(R.id.after_sale_service_plan_progress_layout_aftersalenum);
        //申请时间
        after_sale_service_plan_progress_layout_time= (TextView) view.findViewById(R.id.after_sale_service_plan_progress_layout_time);
        //售后产品名称
        after_sale_service_plan_progress_layout_name= (TextView) view.findViewById(R.id.after_sale_service_plan_progress_layout_name);
        //类型
        after_sale_service_plan_progress_layout_type= (TextView) view.findViewById(R.id.after_sale_service_plan_progress_layout_type);
        //数量
        after_sale_service_plan_progress_layout_number= (TextView) view.findViewById(R.id.after_sale_service_plan_progress_layout_number);
        //状态
        after_sale_service_plan_progress_layout_status= (TextView) view.findViewById(R.id.after_sale_service_plan_progress_layout_status);
        //原因区域
        after_sale_service_plan_progress_layout_cause_ll= (LinearLayout) view.findViewById(R.id.after_sale_service_plan_progress_layout_cause_ll);
        //原因标题
        after_sale_service_plan_progress_layout_cause_title= (TextView) view.findViewById(R.id.after_sale_service_plan_progress_layout_cause_title);
        //原因
        after_sale_service_plan_progress_layout_cause= (TextView) view.findViewById(R.id.after_sale_service_plan_progress_layout_cause);
        //加载头布局
        mAfterSaleServicePlanProgressView.getReListView().addHeaderView(view);
        //设置列表加载方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        //设置布局管理器
        mAfterSaleServicePlanProgressView.getReListView().setLayoutManager(layoutManager);
        //设置头部加载的style
        mAfterSaleServicePlanProgressView.getReListView().setRefreshProgressStyle(22);
        //设置底部加载的style
        mAfterSaleServicePlanProgressView.getReListView().setLoadingMoreProgressStyle(7);
        //设置加载更多
        mAfterSaleServicePlanProgressView.getReListView().setLoadingMoreEnabled(false);
        //下拉刷新
        mAfterSaleServicePlanProgressView.getReListView().setPullRefreshEnabled(true);
        //设置监听事件
        mAfterSaleServicePlanProgressView.getReListView().setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-down refresh asks again for the flow history of the same record number.
            @Override
            public void onRefresh() {
                //刷新数据
                onRefreshData();
            }

            // Left empty; loading more is switched off in initUI.
            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * 展示数据
     */
    public void loadData() {
        //服务单号
        after_sale_service_plan_progress_layout_aftersalenum.setText("服务单号 : "+mqueryAfterSalesListArray.getAfterSalesNO());
        //时间设置
        after_sale_service_plan_progress_layout_time.setText("申请时间 : "+mqueryAfterSalesListArray.getCreateTime());
        //商品名字
        after_sale_service_plan_progress_layout_name.setText(mqueryAfterSalesListArray.getProductName());
        //类型
        after_sale_service_plan_progress_layout_type.setText("类型 : "+mqueryAfterSalesListArray.getTypeDesc());
        //数量
        after_sale_service_plan_progress_layout_number.setText("数量 : "+mqueryAfterSalesListArray.getAmount());
        //加载数据
        onRefreshData();
    }

    /**
     * 刷新数据
     */
    private void onRefreshData() {
        // The progress dialog opens for both the first load and each pull-to-refresh.
        showDialog("");
        //售后流程表
        managerEngine.queryAfterSalesFlowHistory(mqueryAfterSalesListArray.getAfterSalesNO(),mHandler);

    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what){
            case MessageWhat.queryAfterSalesFlowHistory:
                // Each reply path ends the list's refresh state: netWrong on a null reply or a
                // non-200 code, refreshOk on success.
                if (msg.obj==null){
                    netWrong(mAfterSaleServicePlanProgressView.getReListView());
                    showMessage("网络异常");
                }else {
                    queryAfterSalesFlowHistoryJson mqueryAfterSalesFlowHistoryJson= (queryAfterSalesFlowHistoryJson) msg.obj;
                    if (mqueryAfterSalesFlowHistoryJson.getCode().equals(constact.code.is200)){
                        //状态
                        after_sale_service_plan_progress_layout_status.setText(mqueryAfterSalesFlowHistoryJson.getData().getStatusDesc());
                        //关闭隐藏的
                        after_sale_service_plan_progress_layout_cause_ll.setVisibility(View.GONE);
                        // The area was just hidden, so a reason shown for an earlier reply
                        // disappears when this reply has none.
                        if (!StringUtil.isNullOrEmpty(mqueryAfterSalesFlowHistoryJson.getData().getCloseRemark())){
                            //需要显示关闭原因的
                            after_sale_service_plan_progress_layout_cause_ll.setVisibility(View.VISIBLE);
                            //标题设置为关闭原因
                            after_sale_service_plan_progress_layout_cause_title.setText("关闭原因");
                            //原因设置为后台关闭原因
                            after_sale_service_plan_progress_layout_cause.setText(mqueryAfterSalesFlowHistoryJson.getData().getCloseRemark());
                        }
                        // This check runs after the close remark, so when both remarks are present
                        // the reject title and text overwrite the close ones.
                        if (!StringUtil.isNullOrEmpty(mqueryAfterSalesFlowHistoryJson.getData().getRejectRemark())){
                            //需要显示驳回原因的
                            after_sale_service_plan_progress_layout_cause_ll.setVisibility(View.VISIBLE);
                            //标题设置为驳回原因
                            after_sale_service_plan_progress_layout_cause_title.setText("驳回原因");
                            //原因设置为后台驳回原因
                            after_sale_service_plan_progress_layout_cause.setText(mqueryAfterSalesFlowHistoryJson.getData().getRejectRemark());
                        }
                        // The adapter is created and set on the first successful reply; refreshes
                        // replace its items through setItem.
                        if (mAfterSaleServiceProgressAdapter==null){
                            mAfterSaleServiceProgressAdapter=new AfterSaleServiceProgressAdapter(ac,mqueryAfterSalesFlowHistoryJson.getData().getArray());
                            mAfterSaleServicePlanProgressView.getReListView().setAdapter(mAfterSaleServiceProgressAdapter);
                        }else {
                            mAfterSaleServiceProgressAdapter.setItem(mqueryAfterSalesFlowHistoryJson.getData().getArray());
                        }
                        refreshOk(mAfterSaleServicePlanProgressView.getReListView());
                    }else {
                        // For any non-200 code, 20000 asks the user to exit and update, 601 goes
                        // to ExitUtils.tokenHistory, and other codes leave the screen as it was
                        // with no message.
                        netWrong(mAfterSaleServicePlanProgressView.getReListView());
                        if (mqueryAfterSalesFlowHistoryJson.getCode().equals(constact.code.is20000)){
                            //需要跟新应用
                            ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                        }else if(mqueryAfterSalesFlowHistoryJson.getCode().equals(constact.code.is601)){
                            ExitUtils.tokenHistory(ac);
                        }
                    }
                }
                break;
        }
    }
}
