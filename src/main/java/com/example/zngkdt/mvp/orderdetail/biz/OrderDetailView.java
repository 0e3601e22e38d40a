/*
 * Declares getters that expose the order detail screen's widgets (status, action buttons, address,
 * logistics, prices, order and invoice fields) so code holding only this interface can fill them
 * in; it adds only these accessors to BaseInteface.
 */
package com.example.zngkdt.mvp.orderdetail.biz;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.framework.tools.weight.timer.OrderProductTimer;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface OrderDetailView extends BaseInteface  {
        
        TextView getOrderStatus();

 

        LinearLayout getLinearLayout();

        /*
         * 剩余时  支付，取消订 ,再次购买
         */

        TextView getOnLinePay();
        TextView getCancel();
        TextView getBuyAgain();
        TextView getPayConfirm();
        TextView getGetMoney();
        TextView getApplyBackMoney();
        TextView getGood();

        TextView getCompany() ;
        TextView getName();
        TextView getPhone();
        TextView getAddress();

        /**
         * Unlike its neighbours, this returns an OrderProductTimer rather than a TextView, so
         * callers work with that widget type directly.
         */
        OrderProductTimer getSurplusTime();

        /**
         * The logistics group mixes LinearLayout containers with TextViews, so callers can hide
         * whole sections as well as set text.
         */
        LinearLayout getLogisticsLinearLayout() ;
        LinearLayout getLogisticsDetails() ;
        TextView getLogisticsDeliveryDate();
        TextView getLogisticsDetailsText() ;
        TextView getLogisticsCompany() ;

        TextView getCompanyName() ;
        TextView getTotalPrice() ;
        TextView getFreight() ;
        TextView getActualPayment() ;

        TextView getOrderNumber() ;
        TextView getOrderTime() ;
        TextView getPaymentMethod() ;

        TextView getBillTitle() ;
        TextView getBillContent() ;

        ReListView getReListView() ;
        LinearLayout getBillMessage() ;
        TextView getBill() ;
}
