/*
 * Drives a paged list of after-sale records for the logged-in user. loadData checks the requested
 * page against the known page count, updates the page label and asks the manager engine for that
 * page of records, plus the total count while no count reply has been stored yet. Replies come
 * back through callBackMessage, keyed by msg.what: the count reply sets the page count, and the
 * list reply fills or refills the list adapter. The page picker popup and the shared refresh
 * manager both route back into loadData. The refresh listener registered in the constructor is
 * removed again in onDestroy.
 */
package com.example.zngkdt.mvp.aftersaleservice.presenter;

import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.popchoice.biz.ChangeData;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.aftersaleservice.adapter.AfterSaleServicePlanAdapter;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServicePlanView;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesCountJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListJson;
import com.example.zngkdt.mvp.aftersaleservice.view.ChoosePagerView;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.order.refresh.biz.OnSingleRefreshListener;

public class AfterSaleServicePlanPresenter extends BasePresenter implements OnSingleRefreshListener {

    /**
     * View that supplies the page label and the list widget; it is set once in the constructor and
     * used by every later call.
     */
    private AfterSaleServicePlanView mAfterSaleServicePlanView;
    /**
     * 页面数量
     */
    private int pager = 1;
    /**
     * 选择页数布局
     */
    private ChoosePagerView mChoosePagerView;
    /**
     * 当前页数
     */
    private int currPager = 1;
    /**
     * 适配器
     */
    private AfterSaleServicePlanAdapter adapter;
    /**
     * 售后总数对象
     */
    private queryAfterSalesCountJson mqueryAfterSalesCountJson;

    public AfterSaleServicePlanPresenter(AC ac,AfterSaleServicePlanView mAfterSaleServicePlanView) {
        super(ac);
        this.mAfterSaleServicePlanView=mAfterSaleServicePlanView;
        //注册刷新
        RefreshViewManager.getInstance().registenerEventListener(ac,this);
    }

    /**
     * 获取售后计划表
     * @param Index 页数
     */
    public void loadData(int Index) {
        // The range check uses pager, which stays 1 until the count reply arrives, so only page 1
        // passes before then.
        if (Index<=0){
            showMessage("已经为第一页");
        }else if (Index>pager){
            showMessage("已经为最后一页");
        }else {
            // currPager is updated before the request is sent, so a later refresh reloads this
            // page even if the list reply fails.
            currPager=Index;
            //界面底部数字
            setBottomIndex(Index);
            //加载共有数量
            showDialog("");
            // The count is requested only while no count reply is stored; the callback stores
            // every non-null count reply whatever its code, so later page loads reuse the page
            // count already computed.
            if (mqueryAfterSalesCountJson==null){
                managerEngine.queryAfterSalesCount(constact.mloginJson.getData().getUserID(),mHandler);
            }
            //加载售后列表
            managerEngine.queryAfterSalesList(""+Index,""+ constact.pagerSizeTen,constact.mloginJson.getData().getUserID(),mHandler);
        }
    }

    /**
     * 显示选择页数界面
     */
    public void showChoosePager() {
        // The popup is built once, with the page count known at that first call.
        if (mChoosePagerView==null){
            mChoosePagerView=new ChoosePagerView(ac,pager);
        }
        if (pager!=0){
            mChoosePagerView.showAtLocation((View) ac.getActivity().findViewById(R.id.after_sale_service_plan_layout_top_lin), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            mChoosePagerView.setOnChangeData(new ChangeData() {
                @Override
                public void onChange(Object... args) {
                    // The picked value arrives as args[0] and is turned into an int through its
                    // string form; loadData then rejects any value outside 1..pager.
                    loadData(StringConvertUtil.parseStringToInteger(""+args[0]));
                }
            });
        }

    }

    /**
     * 设置页面底部
     * @param Index 页数
     */
    private void setBottomIndex(int Index) {
        // Shows the current page over the total, e.g. 2/5 for page 2 of 5.
        mAfterSaleServicePlanView.getPage().setText(Index+"/"+pager);
    }


    /**
     * 获取当前页数
     */
    public int getCurrPager() {
        return currPager;
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what){
            case MessageWhat.queryAfterSalesList:
                // A null reply object is treated as a network failure.
                if (msg.obj==null){
                    showMessage("网络异常");
                }else {
                    queryAfterSalesListJson mqueryAfterSalesListJson= (queryAfterSalesListJson) msg.obj;
                    if (mqueryAfterSalesListJson.getCode().equals(constact.code.is200)){
                        // The adapter is created and attached on the first successful page; later
                        // pages replace its items through setItem instead of building a new
                        // adapter.
                        if (adapter==null){
                            adapter=new AfterSaleServicePlanAdapter(ac,mqueryAfterSalesListJson.getData().getArray());
                            mAfterSaleServicePlanView.getListView().setAdapter(adapter);
                        }else {
                            adapter.setItem(mqueryAfterSalesListJson.getData().getArray());
                        }
                    }else {
                        // Codes other than 200, 20000 and 601 fall through here with no message.
                        if (mqueryAfterSalesListJson.getCode().equals(constact.code.is20000)){
                            //需要跟新应用
                            ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                        }else if(mqueryAfterSalesListJson.getCode().equals(constact.code.is601)){
                            ExitUtils.tokenHistory(ac);
                        }
                    }
                }
                break;
            case MessageWhat.queryAfterSalesCount:
                if (msg.obj==null){
                    showMessage("网络异常");
                }else {
                    mqueryAfterSalesCountJson= (queryAfterSalesCountJson) msg.obj;
                    if (mqueryAfterSalesCountJson.getCode().equals(constact.code.is200)){
                        //计算页数
                        pager=StringConvertUtil.parseStringToInteger(mqueryAfterSalesCountJson.getData().getTotal())/constact.pagerSizeTen;
                        // Rounds the division up to whole pages, with a floor of one. With a page
                        // size of 10, a total of 23 gives 2 and then 3, a total of 20 stays at 2,
                        // and a total of 0 becomes 1.
                        pager=StringConvertUtil.parseStringToInteger(mqueryAfterSalesCountJson.getData().getTotal())%constact.pagerSizeTen>0?pager+1:Math.max(pager,1);
                        //第一页
                        setBottomIndex(1);
                    }else {
                        // Unlike the list branch, any non-200 count reply shows the server
                        // message, and codes other than 20000 and 601 close the activity.
                        showMessage(mqueryAfterSalesCountJson.getMessage());
                        if (mqueryAfterSalesCountJson.getCode().equals(constact.code.is20000)){
                            //需要跟新应用
                            ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                        }else if(mqueryAfterSalesCountJson.getCode().equals(constact.code.is601)){
                            ExitUtils.tokenHistory(ac);
                        }else {
                            Autil.finishPager(ac.getActivity());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        //刷新数据
        hideDialog();
        // Reloads the page last accepted by loadData; hideDialog first clears any open progress
        // dialog before loadData opens a new one.
        loadData(currPager);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration made in the constructor.
        super.onDestroy();
        //注销刷新监听
        RefreshViewManager.getInstance().unRegistenerEventListener();
    }
}
