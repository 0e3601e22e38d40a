/*
 * Shows one order's details and hands all order logic to an OrderDetailPresenter. setContentLayout
 * inflates the layout, lets xUtils fill every @ViewInject field, builds the AC bundle of context,
 * activity and root view, and only then creates the presenter with this activity as its
 * OrderDetailView. The presenter reaches the screen through the getters, which return the injected
 * views so it can fill the texts, the product ReListView, the timer and the button bars. Button
 * clicks come back through onClickEvent and go to matching presenter calls, and onResume and
 * onDestroy are passed on to the presenter after the base class has run.
 */
package com.example.zngkdt.mvp.orderdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.framework.tools.weight.timer.OrderProductTimer;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.orderdetail.biz.OrderDetailView;
import com.example.zngkdt.mvp.orderdetail.presenter.OrderDetailPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class OrderDetailATY extends BaseActivity implements OrderDetailView {

	@ViewInject(R.id.order_detail_layout_order_number)
	private TextView order_detail_layout_order_number;
	@ViewInject(R.id.order_detail_layout_order_status)
	private TextView order_detail_layout_order_status;
	@ViewInject(R.id.order_detail_layout_logistics_details)
	private LinearLayout order_detail_layout_logistics_details;
	@ViewInject(R.id.order_detail_layout_logistics_details_text)
	private TextView order_detail_layout_logistics_details_text;
	@ViewInject(R.id.order_detail_layout_company)
	private TextView order_detail_layout_company;
	@ViewInject(R.id.order_detail_layout_name)
	private TextView order_detail_layout_name;
	@ViewInject(R.id.order_detail_layout_phone)
	private TextView order_detail_layout_phone;
	@ViewInject(R.id.order_detail_layout_address)
	private TextView order_detail_layout_address;
	@ViewInject(R.id.order_detail_layout_company_name)
	private TextView order_detail_layout_company_name;
	@ViewInject(R.id.order_detail_layout_rlv)
	private ReListView order_detail_layout_rlv;
	/** 支付方式 **/
	@ViewInject(R.id.order_detail_layout_logistics_payment_method)
	private TextView order_detail_layout_logistics_payment_method;
	@ViewInject(R.id.order_detail_layout_logistics_company)
	private TextView order_detail_layout_logistics_company;
	@ViewInject(R.id.order_detail_layout_logistics_delivery_date)
	private TextView order_detail_layout_logistics_delivery_date;
	@ViewInject(R.id.order_detail_layout_bill_message)
	private LinearLayout order_detail_layout_bill_message;
	@ViewInject(R.id.order_detail_layout_bill)
	private TextView order_detail_layout_bill;
	@ViewInject(R.id.order_detail_layout_bill_title)
	private TextView order_detail_layout_bill_title;
	@ViewInject(R.id.order_detail_layout_bill_content)
	private TextView order_detail_layout_bill_content;
	@ViewInject(R.id.order_detail_layout_total_price)
	private TextView order_detail_layout_total_price;
	@ViewInject(R.id.order_detail_layout_freight)
	private TextView order_detail_layout_freight;
	@ViewInject(R.id.order_detail_layout_actual_payment)
	private TextView order_detail_layout_actual_payment;
	@ViewInject(R.id.order_detail_layout_inlinePay)
	private TextView order_detail_layout_inlinePay;
	@ViewInject(R.id.order_detail_layout_getMoney)
	private TextView order_detail_layout_getMoney;
	@ViewInject(R.id.order_detail_layout_order_time)
	private TextView order_detail_layout_order_time;
	/**
	 * Injected as an OrderProductTimer rather than a plain TextView, so getSurplusTime hands out
	 * the timer widget itself.
	 */
	@ViewInject(R.id.order_detail_layout_surplus_time)
	private OrderProductTimer order_detail_layout_surplus_time;
	//取消订单
	@ViewInject(R.id.order_detail_layout_cancel)
	private TextView order_detail_layout_cancel;
	/**
	 * Bar holding the bottom buttons; getLinearLayout returns this one, and
	 * getLogisticsLinearLayout returns the logistics block below.
	 */
	@ViewInject(R.id.order_detail_layout_bottom_ll)
	private LinearLayout order_detail_layout_bottom_ll;

	@ViewInject(R.id.order_detail_layout_logistics_ll)
	private LinearLayout order_detail_layout_logistics_ll;

	// 底部按钮
	// 支付并确认按钮
	@ViewInject(R.id.order_detail_layout_pay_confirm)
	private TextView order_detail_layout_pay_confirm;
	// 再次购买按钮
	@ViewInject(R.id.order_detail_layout_buyAgain)
	private TextView order_detail_layout_buyAgain;
	// 申请退货
	@ViewInject(R.id.order_detail_layout_applybackmoney)
	private TextView order_detail_layout_applybackmoney;
	// 确认收货
	@ViewInject(R.id.order_detail_layout_getGood)
	private TextView order_detail_layout_getGood;
	/**
	 * Stays null until the end of setContentLayout; every click case and both lifecycle forwards
	 * use it.
	 */
	private OrderDetailPresenter mOrderDetailPresenter;

	@Override
	public void setContentLayout() {
		// Inflated with no parent and kept in the inherited view field, which AC below is built
		// from.
		view = LayoutInflater.from(this).inflate(R.layout.order_detail_layout,
				null);
		// setContentView must come before ViewUtils.inject, because injecting an activity looks
		// the ids up in its content view; in the other order the annotated fields would stay null.
		setContentView(view);
		this.context = this;
		this.activity = this;
		// AC must be built after view is assigned, or it would carry a null root view.
		ac = new AC(this.context, this.activity, view);
		ViewUtils.inject(this);
		// Registers this activity with Autil; the back click later closes it through
		// Autil.finishPager.
		Autil.addAfterCarActivity(activity);
		TAG = this.getClass().getSimpleName();
		// Created last, after injection, so the views it can read through the getters are already
		// set.
		mOrderDetailPresenter = new OrderDetailPresenter(ac, this);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Title bar is set through TitleManager on ac: the back drawable on the left and the
		// heading in the title color.
		TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
				.setTitle02("订单详情", getResources().getColor(R.color.title));
	}

	/**
	 * Nothing to do here, since all views are injected in setContentLayout.
	 */
	@Override
	public void initView() {
	}

	@Override
	public void dealLogicAfterInitView() {
		// Sends clicks on the left title image, set up as the back arrow above, to onClickEvent.
		TitleManager.getLeft_Image().setOnClickListener(this);
		// 设置底部按钮的点击事件
		order_detail_layout_pay_confirm.setOnClickListener(this);
		order_detail_layout_buyAgain.setOnClickListener(this);
		order_detail_layout_applybackmoney.setOnClickListener(this);
		order_detail_layout_getGood.setOnClickListener(this);
		order_detail_layout_cancel.setOnClickListener(this);
		//立即支付
		order_detail_layout_inlinePay.setOnClickListener(this);
		//立即收款
		order_detail_layout_getMoney.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View v) {
		// Each button id maps to one presenter call and nothing else runs here; any id without a
		// case falls to default and is ignored.
		switch (v.getId()) {
		// 根据按钮ID进入不同的监听事件，调用Presenter里面的不同方法；
		case R.id.order_detail_layout_pay_confirm:
			// 去支付
			mOrderDetailPresenter.goPay();
			break;
		case R.id.order_detail_layout_buyAgain:
			// 再次购买
			mOrderDetailPresenter.againBuy();
			break;
		case R.id.order_detail_layout_applybackmoney:
			// 申请退货，进入退货申请页面
			mOrderDetailPresenter.goRefundApply();
			break;
		case R.id.order_detail_layout_getGood:
			// 收到货
			mOrderDetailPresenter.getGood();
			break;
		case R.id.order_detail_layout_inlinePay:
			//立即支付
			mOrderDetailPresenter.onLinePay();
			break;
		case R.id.order_detail_layout_cancel:
			//取消订单
			mOrderDetailPresenter.cancelOrder();
			break;
		// The back image closes this page through Autil instead of calling finish directly.
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;
		default:
			break;
		}
	}

	/**
	 * The getters below give callers of OrderDetailView, such as the presenter, the injected view
	 * instances themselves; each returns the same object every time and null before injection in
	 * setContentLayout.
	 */
	@Override
	public TextView getOrderNumber() {
		return order_detail_layout_order_number;
	}

	@Override
	public TextView getOrderStatus() {
		return order_detail_layout_order_status;
	}

	@Override
	public LinearLayout getLogisticsDetails() {
		return order_detail_layout_logistics_details;
	}

	@Override
	public TextView getLogisticsDetailsText() {
		return order_detail_layout_logistics_details_text;
	}

	@Override
	public TextView getCompany() {
		return order_detail_layout_company;
	}

	@Override
	public TextView getName() {
		return order_detail_layout_name;
	}

	@Override
	public TextView getPhone() {
		return order_detail_layout_phone;
	}

	@Override
	public TextView getAddress() {
		return order_detail_layout_address;
	}

	@Override
	public TextView getCompanyName() {
		return order_detail_layout_company_name;
	}

	@Override
	public ReListView getReListView() {
		return order_detail_layout_rlv;
	}

	@Override
	public TextView getPaymentMethod() {
		return order_detail_layout_logistics_payment_method;
	}

	@Override
	public TextView getLogisticsCompany() {
		return order_detail_layout_logistics_company;
	}

	@Override
	public TextView getLogisticsDeliveryDate() {
		return order_detail_layout_logistics_delivery_date;
	}

	@Override
	public LinearLayout getBillMessage() {
		return order_detail_layout_bill_message;
	}

	@Override
	public TextView getBill() {
		return order_detail_layout_bill;
	}

	@Override
	public TextView getBillTitle() {
		return order_detail_layout_bill_title;
	}

	@Override
	public TextView getBillContent() {
		return order_detail_layout_bill_content;
	}

	@Override
	public TextView getTotalPrice() {
		return order_detail_layout_total_price;
	}

	@Override
	public TextView getFreight() {
		return order_detail_layout_freight;
	}

	@Override
	public TextView getActualPayment() {
		return order_detail_layout_actual_payment;
	}

	@Override
	public TextView getOnLinePay() {
		return order_detail_layout_inlinePay;
	}

	@Override
	public TextView getGetMoney() {
		return order_detail_layout_getMoney;
	}

	@Override
	public TextView getOrderTime() {
		return order_detail_layout_order_time;
	}

	@Override
	public OrderProductTimer getSurplusTime() {
		return order_detail_layout_surplus_time;
	}

	/**
	 * Returns the bar holding the bottom buttons.
	 */
	@Override
	public LinearLayout getLinearLayout() {
		return order_detail_layout_bottom_ll;
	}

	@Override
	public LinearLayout getLogisticsLinearLayout() {
		return order_detail_layout_logistics_ll;
	}

	@Override
	public TextView getCancel() {
		return order_detail_layout_cancel;
	}
	// 底部按钮的回调
	@Override
	public TextView getPayConfirm() {
		return order_detail_layout_pay_confirm;
	}

	@Override
	public TextView getBuyAgain() {

		return order_detail_layout_buyAgain;
	}

	@Override
	public TextView getApplyBackMoney() {

		return order_detail_layout_applybackmoney;
	}

	/**
	 * Returns the confirm-receipt button; unlike the presenter's getGood it performs no action and
	 * only hands back the view.
	 */
	@Override
	public TextView getGood() {
		return order_detail_layout_getGood;
	}
	// 生命周期
	@Override
	protected void onResume() {
		// super runs first, then the presenter's onResume, so base-class resume work is done
		// before the presenter acts.
		super.onResume();
		mOrderDetailPresenter.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The base class is torn down first, then the presenter gets its onDestroy.
		mOrderDetailPresenter.onDestroy();
	}
}
