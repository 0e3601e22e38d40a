/*
 * Binds each order in a list to an order card that shows the shop name, tracking text and payable
 * amount, a status label, and only the action buttons that the order's status, pay status and
 * payment type allow. Every bind first hides all optional widgets and then turns on the ones whose
 * conditions match, so a recycled card never keeps another order's controls. Button clicks pass
 * the order, or the list plus its position, to an AllOrderAdapterPresenter built in the
 * constructor. Checkbox clicks and list replacement go through the ObligationPresenter instead.
 * Each card holds its own nested RecyclerView of the order's products.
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
import com.example.zngkdt.mvp.order.presenter.ObligationPresenter;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;

import java.util.List;

/**
 * Implements AllOrderAdapterView so that the presenter created in the constructor can report back
 * to this adapter.
 */
public class ObligationAdapter extends RecyclerView.Adapter<ObligationAdapter.ViewHolder> implements AllOrderAdapterView {

    private OnItemClickListener onItemClickListener;
    /**
     * Static, so every instance shares it and each construction overwrites it; the ViewHolder
     * constructor reads it for the Context of the nested layout manager.
     */
    private static AC ac;
    private List<searchOrderListArray> list;
    /**
     * Only refers to the inner adapter made by the most recent bind, because each card keeps its
     * own adapter through setAdapter.
     */
    private InnerAdapter mInnerAdapter;
    private ObligationPresenter mObligationPresenter;
    /**
     * Countdown-finished callback, replaced on every bind that starts a timer.
     */
    private OrderProductTimer.TimerOver timerOver;

    private AllOrderAdapterPresenter mAllOrderAdapterPresenter;

    public ObligationAdapter(List<searchOrderListArray> list, AC ac, ObligationPresenter mObligationPresenter) {
        this.list = list;
        this.ac = ac;
        this.mObligationPresenter = mObligationPresenter;
        // Hands this adapter to the presenter as the view it reports results to.
        this.mAllOrderAdapterPresenter = new AllOrderAdapterPresenter(ac,this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(ac.getContext()).inflate(R.layout.item_order_layout, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        //订单商品
        mInnerAdapter = new InnerAdapter(ac, list.get(i).getItemJson());
        // A fresh inner adapter is built from the order's item JSON list on every bind, so a
        // recycled card's product rows are replaced and not merged.
        viewHolder.item_order_layout_lv.setAdapter(mInnerAdapter);

        mInnerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position i is fixed at bind time, but list is the field as it is when the
                // click happens; after setItem swaps in a shorter list, a stale index is dropped
                // here instead of used.
                if (i < 0 || i >= list.size()) {
                    return;
                }
                // Routes a product-row tap through the card's own click handler, so the outer
                // listener receives the card position and not the product position.
                viewHolder.onClick(view);
            }
        });


        //订单跟踪
        viewHolder.item_order_layout_ordertracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads list.get(i) when the click happens, so it uses whichever list setItem last
                // stored.
                mAllOrderAdapterPresenter.goLogist(list.get(i));
            }
        });

        //订单公司名
        viewHolder.item_order_layout_company_name.setText(list.get(i).getShopName());
        //订单跟踪内容
        viewHolder.item_order_layout_ordertracking_text.setText(list.get(i).getLog());
        //订单总价
        viewHolder.item_order_layout_money.setText("￥" + list.get(i).getPayableAmount());
        //初始全部不可见
        //订单的checkbox
        viewHolder.item_order_layout_checkbox.setVisibility(View.GONE);
        //计时器
        viewHolder.item_order_layout_order_product_timer.setVisibility(View.GONE);
        //距付款截止日剩余
        viewHolder.item_order_layout_order_surplusDay.setVisibility(View.GONE);
        //退款
        viewHolder.item_order_layout_applybackmoney.setVisibility(View.GONE);
        //付款
        viewHolder.item_order_layout_pay.setVisibility(View.GONE);
        //取消
        viewHolder.item_order_layout_confirm.setVisibility(View.GONE);
        //再买一次
        viewHolder.item_order_layout_buyAgain.setVisibility(View.GONE);
        //确认收货
        viewHolder.item_order_layout_getGood.setVisibility(View.GONE);
        // Hidden on every bind and never shown again anywhere in this adapter.
        viewHolder.item_order_layout_getMoney.setVisibility(View.GONE);
        //在线支付
        viewHolder.item_order_layout_onlinePay.setVisibility(View.GONE);

        //订单状态
        if (list.get(i).getStatus().equals("1")) {
            // A status code with no branch here, such as "5", leaves the text the view already
            // held.
            viewHolder.item_order_layout_status.setText("待付款");
        } else if (list.get(i).getStatus().equals("2")) {
            viewHolder.item_order_layout_status.setText("付款确认中");
        } else if (list.get(i).getStatus().equals("3")) {
            viewHolder.item_order_layout_status.setText("正在出库");
        } else if (list.get(i).getStatus().equals("4")) {
            viewHolder.item_order_layout_status.setText("等待收货");
        } else if (list.get(i).getStatus().equals("6")) {
            viewHolder.item_order_layout_status.setText("完成");
        } else if (list.get(i).getStatus().equals("0")) {
            viewHolder.item_order_layout_status.setText("已取消");
        }

        //退款中
        if (list.get(i).getPayStatus().equals("4")) {
            // Pay status "4" overrides the label set above; for example, status "3" with pay
            // status "4" shows 退款中 instead of 正在出库.
            viewHolder.item_order_layout_status.setText("退款中");
        }

        //待付款或正在出库，且支付状态不为2（可以取消订单）
        if ((list.get(i).getStatus().equals("1") || list.get(i).getStatus().equals("3")) && !list.get(i).getPayStatus().equals("2")) {
            // For example, status "1" with pay status "1" shows cancel, while status "3" with pay
            // status "2" does not.
            viewHolder.item_order_layout_confirm.setVisibility(View.VISIBLE);
        }

        //支付状态为1、付款方式为2或4，且订单未取消（可以付款）
        if (list.get(i).getPayStatus().equals("1") && (list.get(i).getPaymentType().equals("2") || list.get(i).getPaymentType().equals("4")) && !list.get(i).getStatus().equals("0")) {
            // The checkbox appears only together with the pay button. Its state comes from the
            // order's isCheck, so a recycled box shows this order's selection.
            viewHolder.item_order_layout_pay.setVisibility(View.VISIBLE);
            viewHolder.item_order_layout_checkbox.setVisibility(View.VISIBLE);
            viewHolder.item_order_layout_checkbox.setChecked(list.get(i).isCheck());

            if (list.get(i).getPaymentType().equals("2")) {
                // A timer value of "0" leaves the countdown hidden; any other value is parsed to a
                // long and starts it.
                if (!list.get(i).getTimer().equals("0")) {

                    // When the countdown ends, the "order.refresh.pay" event is broadcast through
                    // RefreshViewManager so that listeners can reload the list.
                    timerOver = new OrderProductTimer.TimerOver() {
                        @Override
                        public void NoTiF() {
                            RefreshViewManager.getInstance().sendEvent("order.refresh.pay");
                        }
                    };

                    //计时器
                    viewHolder.item_order_layout_order_product_timer.setVisibility(View.VISIBLE);
                    //数据
                    viewHolder.item_order_layout_order_product_timer.setTimer(StringConvertUtil.parseStringToLong(list.get(i).getTimer()), timerOver);

                }
            } else if (list.get(i).getPaymentType().equals("4")) {
                //距付款截止日剩余
                viewHolder.item_order_layout_order_surplusDay.setVisibility(View.VISIBLE);
                //数据
                viewHolder.item_order_layout_order_surplusDay.setText("距付款截止日剩余: " + list.get(i).getSurplusDay() + "天");
            }


        }

        //支付状态为1、付款方式为3，且订单未取消（可以在线支付）
        if (list.get(i).getPayStatus().equals("1") && list.get(i).getPaymentType().equals("3") && !list.get(i).getStatus().equals("0")) {
            // Payment type "3" gets only the online-pay button. The pay button and checkbox above
            // need type "2" or "4".
            viewHolder.item_order_layout_onlinePay.setVisibility(View.VISIBLE);
        }

        //已取消且支付状态为3（可以申请退款）
        if (list.get(i).getStatus().equals("0") && list.get(i).getPayStatus().equals("3")) {

            // For a cancelled order whose pay status is "3", this refund button shows together
            // with the buy-again button below.
            viewHolder.item_order_layout_applybackmoney.setVisibility(View.VISIBLE);
        }

        //等待收货（可以确认收货）
        if (list.get(i).getStatus().equals("4")) {
            viewHolder.item_order_layout_getGood.setVisibility(View.VISIBLE);
        }

        //已完成 已取消的 订单 （可以继续买）
        if (list.get(i).getStatus().equals("0") || list.get(i).getStatus().equals("6")) {
            // Shown for status "0" or "6", whatever the pay status.
            viewHolder.item_order_layout_buyAgain.setVisibility(View.VISIBLE);
        }


        //订单的check事件
        viewHolder.item_order_layout_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the position is passed on. The checked state shown after the next rebind
                // comes from the order's isCheck.
                mObligationPresenter.setCheckItem(i);
            }
        });

        //订单的申请退款事件
        viewHolder.item_order_layout_applybackmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAllOrderAdapterPresenter.goRefundApply(list.get(i), i);
            }
        });

        //付款
        viewHolder.item_order_layout_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter receives the whole list and the index, not a single order.
                mAllOrderAdapterPresenter.goPay(list, i);
            }
        });

        //在线支付
        viewHolder.item_order_layout_onlinePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No order or position is passed, unlike the other actions.
                mAllOrderAdapterPresenter.onLinePay();
            }
        });

        //取消
        viewHolder.item_order_layout_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offered only when the cancel rule above holds, so this runs for status "1" or
                // "3" without pay status "2".
                mAllOrderAdapterPresenter.cancelOrder(list, i);
            }
        });

        //再次购买
        viewHolder.item_order_layout_buyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mAllOrderAdapterPresenter.againBuy(list, i);
            }
        });

        //确认收货
        viewHolder.item_order_layout_getGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reachable only for status "4", the one case in which this button is shown.
                mAllOrderAdapterPresenter.getGood(list, i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up every card widget once, per holder. Taps on the card or on its product list go to
     * onItemClickListener with the holder's position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView item_order_layout_confirm;                 //取消订单按钮
        private RecyclerView item_order_layout_lv;                  //商品列表
        private LinearLayout item_order_layout_ordertracking;       //订单跟踪
        private TextView item_order_layout_company_name;            //公司名
        private TextView item_order_layout_status;                  //订单状态
        private TextView item_order_layout_money_type;
        private TextView item_order_layout_money;                   //订单金额
        private TextView item_order_layout_pay;                     //付款按钮，待付款的时候点击付款
        private TextView item_order_layout_getGood;                 //确认收货
        private TextView item_order_layout_getMoney;
        private TextView item_order_layout_ordertracking_text;      //订单跟踪内容
        private CheckBox item_order_layout_checkbox;               //选中


        private TextView item_order_layout_applybackmoney;
        private TextView item_order_layout_onlinePay;              //在线支付
        private TextView item_order_layout_buyAgain;                //再次购买
        private OrderProductTimer item_order_layout_order_product_timer;                //计时器
        private TextView item_order_layout_order_surplusDay;                //距付款截止日剩余


        public ViewHolder(View itemView) {
            super(itemView);

            // Every widget that onBindViewHolder touches must exist in item_order_layout, or these
            // lookups give null and the bind fails.
            item_order_layout_lv = (RecyclerView) itemView.findViewById(R.id.item_order_layout_lv);
            item_order_layout_order_product_timer = (OrderProductTimer) itemView.findViewById(R.id.item_order_layout_order_product_timer);
            item_order_layout_order_surplusDay = (TextView) itemView.findViewById(R.id.item_order_layout_order_surplusDay);
            item_order_layout_ordertracking = (LinearLayout) itemView.findViewById(R.id.item_order_layout_ordertracking);
            item_order_layout_company_name = (TextView) itemView.findViewById(R.id.item_order_layout_company_name);
            item_order_layout_status = (TextView) itemView.findViewById(R.id.item_order_layout_status);
            item_order_layout_money_type = (TextView) itemView.findViewById(R.id.item_order_layout_money_type);
            item_order_layout_money = (TextView) itemView.findViewById(R.id.item_order_layout_money);
            item_order_layout_pay = (TextView) itemView.findViewById(R.id.item_order_layout_pay);
            item_order_layout_confirm = (TextView) itemView.findViewById(R.id.item_order_layout_confirm);
            item_order_layout_buyAgain = (TextView) itemView.findViewById(R.id.item_order_layout_buyAgain);
            item_order_layout_applybackmoney = (TextView) itemView.findViewById(R.id.item_order_layout_applybackmoney);
            item_order_layout_getGood = (TextView) itemView.findViewById(R.id.item_order_layout_getGood);

            item_order_layout_getMoney = (TextView) itemView.findViewById(R.id.item_order_layout_getMoney);
            item_order_layout_onlinePay = (TextView) itemView.findViewById(R.id.item_order_layout_onlinePay);
            item_order_layout_ordertracking_text = (TextView) itemView.findViewById(R.id.item_order_layout_ordertracking_text);

            item_order_layout_checkbox = (CheckBox) itemView.findViewById(R.id.item_order_layout_checkbox);

            // Whole-card taps go to onClick below.
            itemView.setOnClickListener(this);

            // Relies on the static ac being set by the adapter constructor, which runs before any
            // holder is created.
            item_order_layout_lv.setLayoutManager(new LinearLayoutManager(ac.getContext()));
            // Gives taps on the product list area the same reporting as whole-card taps.
            item_order_layout_lv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getPosition());
                    }
                }
            });


        }


        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Taps made before setOnItemClickListener is called are dropped.
                onItemClickListener.onItemClick(v, getPosition());
            }
        }

    }


    /**
     * Because holders read this field when a tap happens, the listener can be set or replaced
     * after holders already exist.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Swaps the list reference and leaves the redraw to the ObligationPresenter. Click handlers
     * from earlier binds read the field, so they see the new list at once.
     */
    public void setItem(List<searchOrderListArray> list) {
        this.list = list;
        mObligationPresenter.notifiAdapter();
    }


}
