/*
 * Binds a list of orders into RecyclerView rows, each with a nested RecyclerView of the order's
 * goods, a shop name, tracking text, amount, a status label and a set of action buttons. Which
 * buttons show is decided in onBindViewHolder from three string codes on each order: status,
 * payStatus and paymentType. Clicks on the action buttons go to AllOrderAdapterPresenter, checkbox
 * clicks go to AllOrderPresenter.setCheckItem, and row clicks go to the listener set through
 * setOnItemClickListener. When a payment countdown ends, the row posts "order.refresh.pay" to
 * RefreshViewManager, and setItem swaps the list and leaves the redraw to
 * AllOrderPresenter.notifiAdapter.
 */
package com.example.zngkdt.mvp.order.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.timer.OrderProductTimer;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.order.adapter.biz.AllOrderAdapterView;
import com.example.zngkdt.mvp.order.adapter.presenter.AllOrderAdapterPresenter;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;
import com.example.zngkdt.mvp.order.presenter.AllOrderPresenter;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;

import java.util.List;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.ViewHolder> implements AllOrderAdapterView {

    /**
     * Static, so constructing any new adapter replaces the context for every existing instance;
     * ViewHolder and onCreateViewHolder read it when they build views.
     */
    private static AC ac;
    private List<searchOrderListArray> list;
    private OnItemClickListener onItemClickListener;
    private AllOrderAdapterPresenter mAllOrderAdapterPresenter;
    private AllOrderPresenter mAllOrderPresenter;
    /**
     * Overwritten on every bind, so it only refers to the inner adapter of the row bound most
     * recently.
     */
    private InnerAdapter mInnerAdapter;
    /**
     * Also overwritten on every bind; each timer keeps its own callback reference, so this field
     * only holds the latest one.
     */
    private OrderProductTimer.TimerOver timerOver;

    public AllOrderAdapter(List<searchOrderListArray> list, AC ac, AllOrderPresenter mAllOrderPresenter) {
        this.list = list;
        AllOrderAdapter.ac = ac;
        this.mAllOrderPresenter = mAllOrderPresenter;
        // The presenter receives this adapter as its AllOrderAdapterView.
        mAllOrderAdapterPresenter = new AllOrderAdapterPresenter(ac, this);
    }

    /**
     * Declared as an inner (non-static) class so onClick can read the adapter's current
     * onItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RecyclerView item_order_layout_lv;
        private LinearLayout item_order_layout_ordertracking;
        private CheckBox item_order_layout_checkbox;
        private OrderProductTimer item_order_layout_order_product_timer;
        private TextView item_order_layout_order_surplusDay;
        private TextView item_order_layout_company_name;
        private TextView item_order_layout_status;
        private TextView item_order_layout_money_type;
        private TextView item_order_layout_money;
        private TextView item_order_layout_pay;
        private TextView item_order_layout_confirm;
        private TextView item_order_layout_buyAgain;
        private TextView item_order_layout_applybackmoney;
        private TextView item_order_layout_getGood;
        private TextView item_order_layout_getMoney;
        private TextView item_order_layout_onlinePay;
        private TextView item_order_layout_ordertracking_text;

        public ViewHolder(View convertView) {
            super(convertView);
            item_order_layout_lv = (RecyclerView) convertView.findViewById(R.id.item_order_layout_lv);
            item_order_layout_ordertracking = (LinearLayout) convertView.findViewById(R.id.item_order_layout_ordertracking);
            item_order_layout_order_product_timer = (OrderProductTimer) convertView.findViewById(R.id.item_order_layout_order_product_timer);
            item_order_layout_order_surplusDay = (TextView) convertView.findViewById(R.id.item_order_layout_order_surplusDay);
            item_order_layout_company_name = (TextView) convertView.findViewById(R.id.item_order_layout_company_name);
            item_order_layout_status = (TextView) convertView.findViewById(R.id.item_order_layout_status);
            item_order_layout_money_type = (TextView) convertView.findViewById(R.id.item_order_layout_money_type);
            item_order_layout_money = (TextView) convertView.findViewById(R.id.item_order_layout_money);
            item_order_layout_pay = (TextView) convertView.findViewById(R.id.item_order_layout_pay);
            item_order_layout_confirm = (TextView) convertView.findViewById(R.id.item_order_layout_confirm);
            item_order_layout_buyAgain = (TextView) convertView.findViewById(R.id.item_order_layout_buyAgain);
            item_order_layout_applybackmoney = (TextView) convertView.findViewById(R.id.item_order_layout_applybackmoney);
            item_order_layout_getGood = (TextView) convertView.findViewById(R.id.item_order_layout_getGood);
            item_order_layout_getMoney = (TextView) convertView.findViewById(R.id.item_order_layout_getMoney);
            item_order_layout_onlinePay = (TextView) convertView.findViewById(R.id.item_order_layout_onlinePay);
            item_order_layout_ordertracking_text = (TextView) convertView.findViewById(R.id.item_order_layout_ordertracking_text);
            item_order_layout_checkbox = (CheckBox) convertView.findViewById(R.id.item_order_layout_checkbox);
            // A tap anywhere on the row that no child consumes is routed to onClick below.
            convertView.setOnClickListener(this);
            // The nested goods list needs a layout manager before it can lay out items; this is
            // set once per holder, while its adapter is replaced on each bind.
            item_order_layout_lv.setLayoutManager(new LinearLayoutManager(ac.getContext()));

        }

        @Override
        public void onClick(View arg0) {
            // Clicks that arrive before setOnItemClickListener has been called are ignored.
            if (onItemClickListener != null) {
                // Reports the holder's position at click time, not the position captured when it
                // was bound.
                onItemClickListener.onItemClick(arg0, getPosition());
            }
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A fresh inner adapter is built from the order's getItemJson on each bind, so a recycled
        // holder never shows the previous order's goods.
        mInnerAdapter = new InnerAdapter(ac, list.get(position).getItemJson());
        holder.item_order_layout_lv.setAdapter(mInnerAdapter);
        // The inner index p is dropped; a tap on any goods line is reported as a tap on the whole
        // order row.
        mInnerAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int p) {
                // 内部列表的点击转交给外层条目
                if (position >= 0 && position < list.size()) {
                    // Passes the inner view, so the outer listener gets the tapped child view but
                    // the outer row's position.
                    holder.onClick(view);
                }
            }
        });

        holder.item_order_layout_ordertracking.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands the order at the position captured at bind time to the presenter to open
                // its logistics.
                mAllOrderAdapterPresenter.goLogist(list.get(position));
            }
        });
        // 设置公司名字
        holder.item_order_layout_company_name.setText(list.get(position).getShopName());
        // 设置物流详情
        holder.item_order_layout_ordertracking_text.setText(list.get(position).getLog());
        // 设置钱数
        holder.item_order_layout_money.setText("￥" + list.get(position).getPayableAmount());

        // 全部设置为不可见
        holder.item_order_layout_checkbox.setVisibility(View.GONE);
        // Holders are recycled, so every optional widget must be hidden first; without this,
        // buttons left visible by a previous order's state would stay on this row.
        holder.item_order_layout_order_product_timer.setVisibility(View.GONE);
        holder.item_order_layout_order_surplusDay.setVisibility(View.GONE);
        holder.item_order_layout_applybackmoney.setVisibility(View.GONE);
        holder.item_order_layout_pay.setVisibility(View.GONE);
        holder.item_order_layout_confirm.setVisibility(View.GONE);
        holder.item_order_layout_buyAgain.setVisibility(View.GONE);
        holder.item_order_layout_getGood.setVisibility(View.GONE);
        holder.item_order_layout_getMoney.setVisibility(View.GONE);
        holder.item_order_layout_onlinePay.setVisibility(View.GONE);

        // 全部页面设置订单状态
        // 1待付款 2付款确认中 3正在出库 4等待收货 6完成 0已取消 4退款中
        if (list.get(position).getStatus().equals("1")) {
            holder.item_order_layout_status.setText("待付款");
        } else if (list.get(position).getStatus().equals("2")) {
            holder.item_order_layout_status.setText("付款确认中");
        } else if (list.get(position).getStatus().equals("3")) {
            holder.item_order_layout_status.setText("正在出库");
        } else if (list.get(position).getStatus().equals("4")) {
            holder.item_order_layout_status.setText("等待收货");
        } else if (list.get(position).getStatus().equals("6")) {
            holder.item_order_layout_status.setText("完成");
        } else if (list.get(position).getStatus().equals("0")) {
            holder.item_order_layout_status.setText("已取消");
        }
        // 如果是正在退款中
        if (list.get(position).getPayStatus().equals("4")) {
            // payStatus "4" overrides the label set above for any status; for example status "4"
            // with payStatus "4" reads 退款中, and both the receive-goods button and the
            // confirm-receipt button end up visible.
            holder.item_order_layout_status.setText("退款中");
            holder.item_order_layout_getMoney.setVisibility(View.VISIBLE);
        }

        // ---------------------------------------------------//

        // 如果是待付款或者是正在出库中并且付款方式不是已支付则显示确认付款
        if ((list.get(position).getStatus().equals("1") || list.get(position).getStatus().equals("3")) && !list.get(position).getPayStatus().equals("2")) {
            // For example status "3" with payStatus "1" shows this button, while status "1" with
            // payStatus "2" hides it.
            holder.item_order_layout_confirm.setVisibility(View.VISIBLE);
        }

        // 如果是待付款并且是线下支付或者是到付则显示立即付款
        if ((list.get(position).getPayStatus().equals("1")) && (list.get(position).getPaymentType().equals("2") || list.get(position).getPaymentType().equals("4")) && !list.get(position).getStatus().equals("0")) {
            // Shown only when payStatus is "1", paymentType is "2" or "4", and the order is not
            // cancelled; the checkbox is shown only under the same conditions, so only these rows
            // can be selected.
            holder.item_order_layout_pay.setVisibility(View.VISIBLE);
            // 设置checkbox可见
            holder.item_order_layout_checkbox.setVisibility(View.VISIBLE);
            // The checked state comes from the model each time because a recycled CheckBox would
            // otherwise keep another order's tick.
            holder.item_order_layout_checkbox.setChecked(list.get(position).isCheck());
            // ---------------------------------------------------//

            // 如果是线下支付则
            if (list.get(position).getPaymentType().equals("2")) {
                // 不等于零才出现时间
                if (!list.get(position).getTimer().equals("0")) {

                    // 设置时间可见
                    holder.item_order_layout_order_product_timer.setVisibility(View.VISIBLE);
                    // 设置时间结束回调
                    timerOver = new OrderProductTimer.TimerOver() {

                        // Runs when this row's countdown finishes; any component registered with
                        // RefreshViewManager for "order.refresh.pay" is told to reload.
                        @Override
                        public void NoTiF() {
                            // 向刷新管理者发出通知
                            RefreshViewManager.getInstance().sendEvent("order.refresh.pay");
                        }
                    };

                    // The timer string is converted with StringConvertUtil.parseStringToLong and
                    // started with the callback above; a value of "0" never reaches this line, so
                    // no countdown is shown.
                    holder.item_order_layout_order_product_timer.setTimer(StringConvertUtil.parseStringToLong(list.get(position).getTimer()), timerOver);
                }

            } else if (list.get(position).getPaymentType().equals("4")) {
                // 如果是货到付款
                // 设置剩余天数可见
                holder.item_order_layout_order_surplusDay.setVisibility(View.VISIBLE);
                // For example, a getSurplusDay of 3 displays 距付款截止日剩余: 3天.
                holder.item_order_layout_order_surplusDay.setText("距付款截止日剩余: " + list.get(position).getSurplusDay() + "天");
            }

        }

        // 如果是待付款并且是线上支付并付款状态是未支付，则显示在线付款
        if (list.get(position).getPayStatus().equals("1") && list.get(position).getPaymentType().equals("3") && !list.get(position).getStatus().equals("0")) {
            // Also requires payStatus "1" and a non-cancelled status, but with paymentType "3";
            // its click handler passes no order or position to the presenter.
            holder.item_order_layout_onlinePay.setVisibility(View.VISIBLE);
        }

        // 如果是已取消交易并且是已支付，显示退款
        if (list.get(position).getStatus().equals("0") && list.get(position).getPayStatus().equals("3")) {
            // Only a cancelled order with payStatus "3" can request a refund.
            holder.item_order_layout_applybackmoney.setVisibility(View.VISIBLE);
        }

        // /如果是等等收货中
        if (list.get(position).getStatus().equals("4")) {
            // Status "4" always offers receive-goods, even when payStatus "4" changed the label.
            holder.item_order_layout_getGood.setVisibility(View.VISIBLE);
        }

        // 如果全部显示在取消与完成的状态也可以再次购买
        if (list.get(position).getStatus().equals("0") || list.get(position).getStatus().equals("6")) {
            // Cancelled ("0") and completed ("6") orders both offer buy-again.
            holder.item_order_layout_buyAgain.setVisibility(View.VISIBLE);
        }

        // 设置选择设置
        holder.item_order_layout_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model's check state is not changed here; the CheckBox toggles itself
                // visually, and AllOrderPresenter.setCheckItem is expected to update isCheck for
                // the next bind.
                mAllOrderPresenter.setCheckItem(position);
            }
        });

        // 设置申请退款
        holder.item_order_layout_applybackmoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the other actions, refund passes the single order plus its position
                // rather than the whole list.
                mAllOrderAdapterPresenter.goRefundApply(list.get(position), position);
            }
        });

        // 设置立即付款
        holder.item_order_layout_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list and the bound position are handed over, so the presenter can read
                // other orders as well as this one.
                mAllOrderAdapterPresenter.goPay(list, position);
            }
        });
        // 设置在线支付
        holder.item_order_layout_onlinePay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mAllOrderAdapterPresenter.onLinePay();
            }
        });

        // 设置付款确认按钮
        holder.item_order_layout_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button labelled for payment confirmation is wired to the presenter's
                // cancelOrder with the list and position.
                mAllOrderAdapterPresenter.cancelOrder(list, position);
            }
        });

        // 设置再次购买
        holder.item_order_layout_buyAgain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mAllOrderAdapterPresenter.againBuy(list, position);
            }
        });

        // 设置确认收款
        holder.item_order_layout_getMoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the list and position of an order whose payStatus is "4", the only case
                // where this button is made visible.
                mAllOrderAdapterPresenter.getMoney(list, position);
            }
        });

        // 设置确认收货
        holder.item_order_layout_getGood.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the list and position of an order whose status is "4", the only case
                // where this button is made visible.
                mAllOrderAdapterPresenter.getGood(list, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Follows whatever list reference setItem last installed.
        return list.size();
    }

    // 实现但击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Stored and read by ViewHolder.onClick at click time, so it can be set after holders
        // already exist.
        this.onItemClickListener = onItemClickListener;
    }

    public void setItem(List<searchOrderListArray> list) {
        // Only the reference is replaced; nothing is redrawn until notifiAdapter triggers it.
        this.list = list;
        // The adapter does not call notifyDataSetChanged itself; the redraw depends on
        // AllOrderPresenter.notifiAdapter doing so.
        mAllOrderPresenter.notifiAdapter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // 设置布局
        View convertView = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_order_layout, null);
        // The row was inflated with a null parent, so the layout_ attributes on the root of
        // item_order_layout are not applied to it.
        ViewHolder vh = new ViewHolder(convertView);
        return vh;
    }
}
