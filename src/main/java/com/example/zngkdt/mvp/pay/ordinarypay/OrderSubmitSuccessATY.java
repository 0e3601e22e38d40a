/*
 * Order-submitted page. It injects the total-money, type, jian and freight text views, a timer
 * view, the timer's container and a list. It hands these to OrderSubmitSuccessPresenter through
 * the view getters. initView asks the presenter to fill the views and then to search the bank
 * list. The close icon and the hardware back key both go to the presenter's close, and the timer
 * is stopped when the page is destroyed.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.timer.OrderSubmitSuccessTimer;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.OrderSubmitSuccessView;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.OrderSubmitSuccessPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/****
 * 订单提交成功页面
 */
public class OrderSubmitSuccessATY extends BaseActivity implements
		OrderSubmitSuccessView {

	private OrderSubmitSuccessPresenter mOrderSubmitSuccessPresenter;

	@ViewInject(R.id.order_submit_success_layout_close)
	private ImageView order_submit_success_layout_close;

	@ViewInject(R.id.order_submit_success_layout_totalmoney)
	private TextView order_submit_success_layout_totalmoney;

	@ViewInject(R.id.order_submit_success_layout_type)
	private TextView order_submit_success_layout_type;

	@ViewInject(R.id.order_submit_success_layout_jian)
	private TextView order_submit_success_layout_jian;

	@ViewInject(R.id.order_submit_success_layout_freight)
	private TextView order_submit_success_layout_freight;

	@ViewInject(R.id.order_submit_success_timer)
	private OrderSubmitSuccessTimer order_submit_success_timer;

	@ViewInject(R.id.order_submit_success_lv)
	private ListView order_submit_success_lv;
	
	@ViewInject(R.id.order_submit_success_timer_lin)
	private LinearLayout order_submit_success_timer_lin;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(OrderSubmitSuccessATY.this).inflate(
				R.layout.order_submit_success_layout, null);
		setContentView(view);
		context = OrderSubmitSuccessATY.this;
		activity = OrderSubmitSuccessATY.this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		Autil.addAfterCarActivity(this);
		TAG = getClass().getSimpleName();
		// Created during content setup so that the close listener and initView can already call
		// into it.
		mOrderSubmitSuccessPresenter = new OrderSubmitSuccessPresenter(ac, this);

	}

	@Override
	public void dealLogicBeforeInitView() {
		// Unlike the other pages, no TitleManager title is built here; the close icon is the
		// on-screen exit.
		order_submit_success_layout_close.setOnClickListener(this);
	}

	@Override
	public void initView() {
		mOrderSubmitSuccessPresenter.initView();
		mOrderSubmitSuccessPresenter.searchBankList();
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.order_submit_success_layout_close:
			mOrderSubmitSuccessPresenter.close();
			break;

		default:
			break;
		}

	}

	@Override
	public TextView getTotalMoney() {
		return order_submit_success_layout_totalmoney;
	}

	@Override
	public TextView getType() {
		return order_submit_success_layout_type;
	}

	@Override
	public TextView getJian() {
		return order_submit_success_layout_jian;
	}

	@Override
	public TextView getFreight() {
		return order_submit_success_layout_freight;
	}

	@Override
	public OrderSubmitSuccessTimer getTimer() {
		return order_submit_success_timer;
	}

	@Override
	public ListView getListView() {
		return order_submit_success_lv;
	}

	/**
	 * Back is routed to the presenter's close, the same handler as the close icon, and returning
	 * before super.onKeyDown keeps the superclass handling out of it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mOrderSubmitSuccessPresenter.close();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy; the timer view is told to stop so it is not left running
		// once the page is gone.
		order_submit_success_timer.stop();
	}

	/**
	 * Exposes the container around the timer, in addition to the timer itself from getTimer.
	 */
	@Override
	public LinearLayout getorder_submit_success_timer_lin() {
		return order_submit_success_timer_lin;
	}

}
