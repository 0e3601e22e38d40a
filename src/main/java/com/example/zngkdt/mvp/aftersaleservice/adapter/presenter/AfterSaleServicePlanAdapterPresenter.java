/*
 * Handles the per-row actions of an after-sale list: opening an item's progress screen, shipping
 * goods back, confirming receipt and cancelling the request. Each action except opening progress
 * first shows a dialog, and only on confirm shows a loading dialog and calls managerEngine with
 * the logged-in user's ID and header, passing mHandler. Replies return through callBackMessage,
 * keyed by msg.what.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServicePlanProgressATY;
import com.example.zngkdt.mvp.aftersaleservice.adapter.biz.AfterSaleServicePlanAdapterView;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListArray;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;

import java.util.List;

public class AfterSaleServicePlanAdapterPresenter  extends BasePresenter
{

    private AfterSaleServicePlanAdapterView mAfterSaleServicePlanAdapterView;
    /**
     * Number of the item chosen by the latest deliverGoods call; the delivery dialog's confirm
     * callback reads it when pressed, so a later deliverGoods call replaces the number that
     * confirm sends.
     */
    private String afterSalesNO;
    public AfterSaleServicePlanAdapterPresenter(AC ac, AfterSaleServicePlanAdapterView mAfterSaleServicePlanAdapterView)
    {
        super(ac, false);
        this.mAfterSaleServicePlanAdapterView=mAfterSaleServicePlanAdapterView;
        // Keeps the host activity's launch intent in the inherited mIntent field.
        mIntent= ac.getActivity().getIntent();
    }

    /**
     * Passes the tapped item as a Serializable extra under the key queryAfterSalesListArray and
     * opens AfterSaleServicePlanProgressATY; position must be a valid index into list.
     */
    public void goProgress(List<queryAfterSalesListArray> list, int position) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("queryAfterSalesListArray",list.get(position));
        setIntent(AfterSaleServicePlanProgressATY.class,bundle);
    }

    //发货
    public void deliverGoods(final List<queryAfterSalesListArray> list, final int position)
    {
        // Stored in a field here, whereas the other two actions read the number inside their
        // callbacks.
        afterSalesNO = list.get(position).getAfterSalesNO();

        // The dialog gets the business address, name and phone to display, and hands back the
        // logistics name and tracking number the user entered.
        DialogUtil.getInstanse(). showDeliverGoodsDialog(ac, new DialogUtil.onDeliverGoods() {
            @Override
            public void onConfirmSure(String logisticsName, String logisticsNumber)
            {
                showDialog("取消中...");
                // Tracking number goes before logistics name, the reverse of the callback's
                // parameter order; the reply arrives as MessageWhat.sendProduct.
                managerEngine.sendProduct(constact.mloginJson.getData().getUserID(), constact.mloginJson.getData().getHeader(), afterSalesNO, logisticsNumber, logisticsName, mHandler);
            }
        }, list.get(position).getBusinessAddress(), list.get(position).getBusinessName(), list.get(position).getBusinessPhone());

    }

    //收货
    public void TakeGoods(final List<queryAfterSalesListArray> list, final int position)
    {

        DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure()
            {
                showDialog("取消中...");
                // The item is looked up when confirm is pressed, so if list changes while the
                // dialog is open, whichever item then sits at position is sent.
                managerEngine.confirmGet(constact.mloginJson.getData().getUserID(), constact.mloginJson.getData().getHeader(), list.get(position).getAfterSalesNO(), mHandler);

            }

            @Override
            public void onClickCancel()
            {

            }
        }, "是否确认收货?");

    }

    //取消售后
    public void CancleGoods(final List<queryAfterSalesListArray> list, final int position)
    {
        DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {

                showDialog("取消中...");
                // Here the after-sales number comes first, before user ID and header, unlike the
                // other two requests.
                managerEngine.cancelAfterSalesList(list.get(position).getAfterSalesNO(), constact.mloginJson.getData().getUserID(), constact.mloginJson.getData().getHeader(), mHandler);
            }

            @Override
            public void onClickCancel() {

            }
        }, "是否取消售后?");
    }

    @Override
    public void callBackMessage(Message msg)
    {
        // A null msg.obj is reported as a network failure and returns early; otherwise the server
        // message is always shown before the code picks a follow-up.
        switch (msg.what){
            case MessageWhat.cancelAfterSalesList:
                if (msg.obj==null)
                {
                    showMessage("网络异常");
                    return;
                }

                AllJson mAllJson=(AllJson)msg.obj;
                showMessage(mAllJson.getMessage());
                // is200 sends the single.refresh.aftersale event, is20000 shows the server message
                // in a warning exit dialog, is601 calls ExitUtils.tokenHistory, and any other code
                // stops after the message.
                if (mAllJson.getCode().equals(constact.code.is200))
                {
                    RefreshViewManager.getInstance().sendEvent("single.refresh.aftersale");
                }else if(mAllJson.getCode().equals(constact.code.is20000)){
                    ExitUtils.exitUpdate(ac, mAllJson.getMessage(), "警告");
                }else if(mAllJson.getCode().equals(constact.code.is601)){
                    ExitUtils.tokenHistory(ac);
                }
                break;

            // Reply to deliverGoods; handled exactly as the cancel reply.
            case MessageWhat.sendProduct:
                if (msg.obj==null)
                {
                    showMessage("网络异常");
                    return;
                }

                AllJson mAllJson1=(AllJson)msg.obj;
                showMessage(mAllJson1.getMessage());
                if (mAllJson1.getCode().equals(constact.code.is200))
                {
                    RefreshViewManager.getInstance().sendEvent("single.refresh.aftersale");
                }else if(mAllJson1.getCode().equals(constact.code.is20000)){
                    ExitUtils.exitUpdate(ac, mAllJson1.getMessage(), "警告");
                }else  if(mAllJson1.getCode().equals(constact.code.is601)){
                    ExitUtils.tokenHistory(ac);
                }
                break;
            // Reply to TakeGoods; handled the same way.
            case MessageWhat.confirmGet:

                if (msg.obj==null)
                {
                    showMessage("网络异常");
                    return;
                }

                AllJson mAllJson2=(AllJson)msg.obj;
                showMessage(mAllJson2.getMessage());
                if (mAllJson2.getCode().equals(constact.code.is200))
                {
                    RefreshViewManager.getInstance().sendEvent("single.refresh.aftersale");
                }else if(mAllJson2.getCode().equals(constact.code.is20000)){
                    ExitUtils.exitUpdate(ac, mAllJson2.getMessage(), "警告");
                }else if(mAllJson2.getCode().equals(constact.code.is601)){
                    ExitUtils.tokenHistory(ac);
                }
                break;
        }
    }
}
