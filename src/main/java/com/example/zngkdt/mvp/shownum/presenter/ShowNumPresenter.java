/*
 * Shows the cart item count on a navigation child and five order-status counts on text views,
 * using two requests whose replies come back through the inherited handler into callBackMessage.
 * Each load method first stores its target views in a field and then sends a request with the
 * logged-in user's ID, so the matching reply branch can update those views later. The last replies
 * are kept in fields, which getCarOldNum and showOrderNumber read afterwards.
 */
package com.example.zngkdt.mvp.shownum.presenter;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.weight.NavigationChild;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.main.fragment.model.searchOrderCountJson;
import com.example.zngkdt.mvp.shownum.biz.ShowNumView;
import com.example.zngkdt.mvp.shownum.model.searchProductCountJson;

import java.util.Arrays;
import java.util.List;

public class ShowNumPresenter extends BasePresenter {

    private ShowNumView showNumView;

    /**
     * Last cart-count reply; stays null until a searchProductCount reply carrying an object
     * arrives.
     */
    private searchProductCountJson msearchProductCountJson;
    private searchOrderCountJson msearchOrderCountJson;
    private List<TextView> textviews;
    private NavigationChild navigationChild;

    public ShowNumPresenter(ShowNumView showNumView) {
        this.showNumView = showNumView;
    }

    /**
     * 加载网络购物车数据
     */
    public void loadNetCarNum(NavigationChild view) {
        // Stored before the request so the reply branch in callBackMessage has a target;
        // constact.mloginJson must already be set, because its user ID is read here.
        navigationChild = view;
        managerEngine.searchProductCount(constact.mloginJson.getData().getUserID(), mHandler);
    }

    /**
     * 解析购物车商品总数
     *
     * @return
     */
    public int getCarOldNum() {
        // Returns 0 both before any reply has arrived and when the last reply's code is not the
        // success code; otherwise the total string is converted to an int.
        if (msearchProductCountJson != null) {
            if (msearchProductCountJson.getCode().equals(constact.code.is200))
                return StringConvertUtil.parseStringToInteger(msearchProductCountJson.getData().getTotal());
            else
                return 0;
        } else
            return 0;
    }
    /**
     * 加载网络订单数据
     */
    public void loadNetOrderNum(TextView... textViews) {
        // Only the first five views are kept, so callers must pass at least five, in the order
        // showOrderNumber uses: pending payment, pending shipment, pending receipt, all,
        // after-sales.
        textviews = Arrays.asList(textViews[0], textViews[1], textViews[2], textViews[3], textViews[4]);
        managerEngine.searchOrderCount(constact.mloginJson.getData().getUserID(), mHandler);
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            // A missing reply object or a non-success code both show "0"; on success the total
            // string is passed to the view unchanged.
            case MessageWhat.searchProductCount:
                if (msg.obj != null) {
                    msearchProductCountJson = (searchProductCountJson) msg.obj;
                    if (msearchProductCountJson.getCode().equals(constact.code.is200)) {
                        navigationChild.setNum(msearchProductCountJson.getData().getTotal());
                    } else {
                        navigationChild.setNum("0");
                    }
                } else {
                    navigationChild.setNum("0");
                }
                break;

            case MessageWhat.searchOrderCount:
                if (msg.obj != null) {
                    msearchOrderCountJson = (searchOrderCountJson) msg.obj;
                    // Every outcome ends in showOrderNumber, which checks the stored reply and its
                    // code itself; a null message object leaves the previous reply in place.
                    if (msearchOrderCountJson.getCode().equals(constact.code.is200))
                        showOrderNumber();
                    else
                        showOrderNumber();
                } else
                    showOrderNumber();
                break;
        }
    }

    /**
     * Needs textviews from loadNetOrderNum. Each count equal to "0" hides its view, and any other
     * string is shown as the view's text, so a waitPay of "3" makes view 0 visible with "3".
     */
    public void showOrderNumber() {
        if (msearchOrderCountJson != null && msearchOrderCountJson.getCode().equals(constact.code.is200)) {
            if (!msearchOrderCountJson.getData().getWaitPay().equals("0")) {
                textviews.get(0).setVisibility(View.VISIBLE);
                textviews.get(0).setText(msearchOrderCountJson.getData().getWaitPay());
            } else
                textviews.get(0).setVisibility(View.GONE);
            if (!msearchOrderCountJson.getData().getWaitSend().equals("0")) {
                textviews.get(1).setVisibility(View.VISIBLE);
                textviews.get(1).setText(msearchOrderCountJson.getData().getWaitSend());
            } else
                textviews.get(1).setVisibility(View.GONE);
            if (!msearchOrderCountJson.getData().getWaitReceive().equals("0")) {
                textviews.get(2).setVisibility(View.VISIBLE);
                textviews.get(2).setText(msearchOrderCountJson.getData().getWaitReceive());
            } else
                textviews.get(2).setVisibility(View.GONE);

            if (!msearchOrderCountJson.getData().getAll().equals("0")) {
                textviews.get(3).setVisibility(View.VISIBLE);
                textviews.get(3).setText(msearchOrderCountJson.getData().getAll());
            } else
                textviews.get(3).setVisibility(View.GONE);

            if (!msearchOrderCountJson.getData().getAfter().equals("0")) {
                textviews.get(4).setVisibility(View.VISIBLE);
                textviews.get(4).setText(msearchOrderCountJson.getData().getAfter());
            } else
                textviews.get(4).setVisibility(View.GONE);
        } else {
            // With no reply yet or a non-success code, every view is hidden.
            for (int i = 0; i < textviews.size(); i++)
                textviews.get(i).setVisibility(View.GONE);
        }
    }
}
