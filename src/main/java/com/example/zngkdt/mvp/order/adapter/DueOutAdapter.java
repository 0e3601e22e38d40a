/*
 * Renders order records in a RecyclerView, one shared row layout per order, with a nested
 * RecyclerView listing the order's items through an InnerAdapter created on each bind. Binding
 * fills in the shop name, log and amount, hides all optional buttons, then reveals those allowed
 * by the status, payStatus and paymentType codes. Each visible button calls
 * AllOrderAdapterPresenter with either the single order or the list and index. Row clicks and
 * inner-item clicks both end in ViewHolder.onClick, which reports the row position to the listener
 * set through setOnItemClickListener. setItem installs a new list and refreshes all rows.
 */
package com.example.zngkdt.mvp.order.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.timer.OrderProductTimer;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.order.adapter.biz.AllOrderAdapterView;
import com.example.zngkdt.mvp.order.adapter.presenter.AllOrderAdapterPresenter;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;

import java.util.List;

public class DueOutAdapter extends RecyclerView.Adapter<DueOutAdapter.ViewHolder> implements AllOrderAdapterView{

    /**
     * Backing list read by getItemCount, every bind and every click handler, so it must be
     * non-null. setItem replaces it.
     */
    private  List<searchOrderListArray> list;
    /**
     * Only the most recently bound row's InnerAdapter is kept here; the next bind overwrites it.
     */
    private  InnerAdapter mInnerAdapter;
    private  AllOrderAdapterPresenter mAllOrderAdapterPresenter;
    /**
     * Being static, one AC is shared by every instance and overwritten by each constructor call.
     * Inflation and the nested layout manager both take their context from it.
     */
    private static AC ac;
    /**
     * Remains null until setOnItemClickListener runs; ViewHolder.onClick skips the call while it
     * is null.
     */
    private OnItemClickListener onItemClickListener;


    /**
     * The list and AC are stored first, then the presenter is created with this adapter as its
     * view.
     */
    public DueOutAdapter(List<searchOrderListArray> list, AC ac) {
        this.list = list;
        this.ac = ac;
        mAllOrderAdapterPresenter=new AllOrderAdapterPresenter(ac,this);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // One layout serves all rows; viewType is ignored.
        View convertView= LayoutInflater.from(ac.getContext()).inflate(R.layout.item_order_layout,null);
        ViewHolder vh=new ViewHolder(convertView);
        return vh;
    }
    /**
     * Binds by index: the listeners created here keep this position and fetch the order from list
     * only when clicked. A new InnerAdapter is built from the order's getItemJson on every bind.
     */
    @Override
    public void onBindViewHolder( final ViewHolder holder, final int position) {
        //设置内层数据适配器
        mInnerAdapter=new InnerAdapter(ac,list.get(position).getItemJson());
        //内层列表设置适配器
        holder.item_order_layout_lv.setAdapter(mInnerAdapter);
        mInnerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // Drops the inner click when the kept index is out of range; for example, index 4
                // after the list shrinks to 2 orders.
                if (position>=0&&position<list.size()){
                    // Inner-item clicks reuse the row handler, so the outer listener sees the row
                    // position, not the index of the tapped item.
                    holder.onClick(view);
                }
            }
        });
        //        订单跟踪
        holder.item_order_layout_ordertracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tracking passes the order record alone, while pay, cancel, rebuy and receive
                // pass the list and the index.
                mAllOrderAdapterPresenter.goLogist(list.get(position));
            }
        });

        holder.item_order_layout_company_name.setText(list.get(position).getShopName());
        holder.item_order_layout_ordertracking_text.setText(list.get(position).getLog());

        // The yen sign is prepended to the raw getPayableAmount value without formatting.
        holder.item_order_layout_money.setText("￥"+list.get(position).getPayableAmount());

//     GONE
        holder.item_order_layout_order_product_timer.setVisibility(View.GONE);
        // Holders are reused, so each optional view is reset to hidden before the checks below.
        // Skipping this would leave buttons from a previous order visible. The timer and getMoney
        // views stay hidden, since no later step here shows them.
        holder.item_order_layout_order_surplusDay.setVisibility(View.GONE);
        holder.item_order_layout_applybackmoney.setVisibility(View.GONE);
        holder.item_order_layout_pay.setVisibility(View.GONE);
        holder.item_order_layout_confirm.setVisibility(View.GONE);
        holder.item_order_layout_buyAgain.setVisibility(View.GONE);
        holder.item_order_layout_getGood.setVisibility(View.GONE);
        holder.item_order_layout_getMoney.setVisibility(View.GONE);
        holder.item_order_layout_onlinePay.setVisibility(View.GONE);

        //        1待付款2确定中3正在出货，4等待收货，6完成,0为已取消
        if (list.get(position).getStatus().equals("1")){
            // The label follows the status code. equals is called on getStatus, getPayStatus and
            // getPaymentType results throughout, so none may be null.
            holder.item_order_layout_status.setText("待付款");
        }else if (list.get(position).getStatus().equals("2")){
            holder.item_order_layout_status.setText("付款确认中");
        }else if (list.get(position).getStatus().equals("3")){
            holder.item_order_layout_status.setText("正在出库");
        }else if (list.get(position).getStatus().equals("4")){
            holder.item_order_layout_status.setText("等待收货");
        }else if (list.get(position).getStatus().equals("6")){
            holder.item_order_layout_status.setText("完成");
        }else if (list.get(position).getStatus().equals("0")){
            holder.item_order_layout_status.setText("已取消");
        }
//        1未付款，2 已付款，4退款中
        if (list.get(position).getPayStatus().equals("4")){
            // Checked after the status labels, so payStatus 4 overwrites whichever label was set;
            // status 4 with payStatus 4 ends with the refund-in-progress text.
            holder.item_order_layout_status.setText("退款中");
        }

//       1待付款，2已付款,4转账(线下转账单)
        if ((list.get(position).getStatus().equals("1")||list.get(position).getStatus().equals("3"))&&!(list.get(position).getPayStatus().equals("2"))){
            // Cancel appears for status 1 or 3 when payStatus is anything but 2; for example,
            // status 1 with payStatus 4 shows it.
            holder.item_order_layout_confirm.setVisibility(View.VISIBLE);
        }
        // Pay requires payStatus 1, paymentType 2 or 4, and a status other than 0. For example,
        // status 3, payStatus 1 and paymentType 2 shows cancel and pay, but no remaining-days
        // line.
        if (list.get(position).getPayStatus().equals("1")&&(list.get(position).getPaymentType().equals("2")||list.get(position).getPaymentType().equals("4"))&&!(list.get(position).getStatus().equals("0"))){
            holder.item_order_layout_pay.setVisibility(View.VISIBLE);
            if (list.get(position).getPaymentType().equals("4")){
                // The deadline line is added only for paymentType 4; a getSurplusDay of 7 produces
                // text ending in "7天".
                holder.item_order_layout_order_surplusDay.setVisibility(View.VISIBLE);
                holder.item_order_layout_order_surplusDay.setText("距付款截止日剩余: "+list.get(position).getSurplusDay()+"天");
            }

        }

//        3线上转账
        if (list.get(position).getPayStatus().equals("1")&&list.get(position).getPaymentType().equals("3")&&!(list.get(position).getStatus().equals("0"))){
            // Requires payStatus 1 and paymentType 3 on a non-zero status. The pay button needs
            // type 2 or 4, so only one of the two payment buttons can appear.
            holder.item_order_layout_onlinePay.setVisibility(View.VISIBLE);
        }

//       1未付款，2 已付款，3申请退款,4 转账     /0为已取消 已付款,
        if (list.get(position).getStatus().equals("0")&&list.get(position).getPayStatus().equals("3")){
            // Refund-apply needs status 0 together with payStatus 3; such a row also qualifies for
            // rebuy below.
            holder.item_order_layout_applybackmoney.setVisibility(View.VISIBLE);
        }

//        4等待收货
        if (list.get(position).getStatus().equals("4")){
            holder.item_order_layout_getGood.setVisibility(View.VISIBLE);
        }

//      6完成,0为已取消
        if (list.get(position).getStatus().equals("0")||list.get(position).getStatus().equals("6")){
            // Rebuy is driven by status alone: code 0 or 6.
            holder.item_order_layout_buyAgain.setVisibility(View.VISIBLE);
        }


//        申请退款点击事件(退款完成)
        holder.item_order_layout_applybackmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refund call receives the order and its index.
                mAllOrderAdapterPresenter.goRefundApply(list.get(position),position);
            }
        });

//        1待付款到付款，2现金付款，3线上转账，4应收账款(催款)
        holder.item_order_layout_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every bind replaces these listeners, so a recycled holder never keeps handlers
                // from its former row.
                mAllOrderAdapterPresenter.goPay(list,position);
            }
        });
        holder.item_order_layout_onlinePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The online-transfer call carries no order or index.
                mAllOrderAdapterPresenter.onLinePay();
            }
        });
//        确认取消
        holder.item_order_layout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAllOrderAdapterPresenter.cancelOrder(list,position);
            }
        });
//        再次购买
        holder.item_order_layout_buyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAllOrderAdapterPresenter.againBuy(list,position);

            }
        });
//        确认收货
        holder.item_order_layout_getGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAllOrderAdapterPresenter.getGood(list,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Declared as an inner class so onClick can reach the adapter's onItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        private RecyclerView item_order_layout_lv;
        private OrderProductTimer item_order_layout_order_product_timer;//倒计时控件
        private TextView item_order_layout_order_surplusDay;//下单剩余天数
        private LinearLayout item_order_layout_ordertracking;//订单跟踪
        private TextView item_order_layout_company_name;//公司名称
        private TextView item_order_layout_status;//订单状态
        private TextView item_order_layout_money_type;//付款类型单独单位
        private TextView item_order_layout_money;//付款金额
        private TextView item_order_layout_pay;//去付款
        private TextView item_order_layout_applybackmoney;//申请退款
        private TextView item_order_layout_onlinePay;//线上转账
        private TextView item_order_layout_confirm;//确认取消
        private TextView item_order_layout_buyAgain;//再次购买
        private TextView item_order_layout_getGood;//确认收货
        private TextView item_order_layout_getMoney;//收款
        private TextView item_order_layout_ordertracking_text;//动态日志


        /**
         * All view lookups happen once here; binds only update text, visibility and listeners
         * afterwards.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            item_order_layout_lv                     = (RecyclerView) convertView.findViewById(R.id.item_order_layout_lv);
            item_order_layout_order_product_timer = (OrderProductTimer) convertView.findViewById(R.id.item_order_layout_order_product_timer);
            item_order_layout_ordertracking       = (LinearLayout) convertView.findViewById(R.id.item_order_layout_ordertracking);
            item_order_layout_order_surplusDay    = (TextView) convertView.findViewById(R.id.item_order_layout_order_surplusDay);
            item_order_layout_company_name        = (TextView) convertView.findViewById(R.id.item_order_layout_company_name);
            item_order_layout_status              = (TextView) convertView.findViewById(R.id.item_order_layout_status);
            item_order_layout_money_type          = (TextView) convertView.findViewById(R.id.item_order_layout_money_type);
            item_order_layout_money               = (TextView) convertView.findViewById(R.id.item_order_layout_money);

            item_order_layout_pay                 = (TextView) convertView.findViewById(R.id.item_order_layout_pay);
            item_order_layout_confirm             = (TextView) convertView.findViewById(R.id.item_order_layout_confirm);
            item_order_layout_buyAgain            = (TextView) convertView.findViewById(R.id.item_order_layout_buyAgain);

            item_order_layout_applybackmoney      = (TextView) convertView.findViewById(R.id.item_order_layout_applybackmoney);
            item_order_layout_getGood             = (TextView) convertView.findViewById(R.id.item_order_layout_getGood);
            item_order_layout_getMoney            = (TextView) convertView.findViewById(R.id.item_order_layout_getMoney);
            item_order_layout_ordertracking_text  = (TextView) convertView.findViewById(R.id.item_order_layout_ordertracking_text);
            item_order_layout_onlinePay           = (TextView) convertView.findViewById(R.id.item_order_layout_onlinePay);

            // The holder itself handles taps on the whole row.
            convertView.setOnClickListener(this);
            // The nested list's LinearLayoutManager uses the static AC context, so an adapter must
            // have been constructed before the first holder.
            item_order_layout_lv.setLayoutManager(new LinearLayoutManager(ac.getContext()));
        }
        @Override
        public void onClick(View v) {
            if (onItemClickListener!=null){
                // Passes the holder's adapter position, not an inner item's index.
                onItemClickListener.onItemClick(v,getPosition());
            }
        }
    }

    //    设置点击事件监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // May be called before or after binding, since handlers read the field at click time.
        this.onItemClickListener=onItemClickListener;
    }

    /*
              * 加载更多
              */
    public void setItem(List<searchOrderListArray> list){
        // Stores the given reference without copying and redraws all rows. Existing click handlers
        // then read this new list, since they access the field.
        this.list=list;
        notifyDataSetChanged();
    }
}
