/*
 * Order-submitted page for the other payment methods. It has the same total-money, type, jian and
 * freight text views and list as the order-submitted page but no timer. It uses a titled back
 * arrow instead of a close icon. The presenter is built during content setup, and initView asks it
 * to fill the views and then search the bank list. The title arrow and the hardware back key both
 * call the presenter's close instead of Autil.finishPager.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.OrderSubmitSuccessOtherPayView;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.OrderSubmitSuccessOtherPayPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/****
 * 订单提交成功页面(其他支付方式)
 */
public class OrderSubmitSuccessOtherPayATY extends BaseActivity implements
OrderSubmitSuccessOtherPayView {
	
	private OrderSubmitSuccessOtherPayPresenter mOrderSubmitSuccessOtherPayPresenter;
	
	@ViewInject(R.id.order_submit_success_other_pay_layout_totalmoney)
	private TextView order_submit_success_other_pay_layout_totalmoney;
	
	@ViewInject(R.id.order_submit_success_other_pay_layout_type)
	private TextView order_submit_success_other_pay_layout_type;
	
	@ViewInject(R.id.order_submit_success_other_pay_layout_jian)
	private TextView order_submit_success_other_pay_layout_jian;
	
	@ViewInject(R.id.order_submit_success_other_pay_layout_freight)
	private TextView order_submit_success_other_pay_layout_freight;
	
	@ViewInject(R.id.order_submit_success_other_pay_lv)
	private ListView order_submit_success_other_pay_lv;
	
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(OrderSubmitSuccessOtherPayATY.this).inflate(
				R.layout.order_submit_success_other_pay_layout, null);
		setContentView(view);
		context = OrderSubmitSuccessOtherPayATY.this;
		activity = OrderSubmitSuccessOtherPayATY.this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		Autil.addAfterCarActivity(this);
		TAG = getClass().getSimpleName();
		// Has to exist before initView, which calls initView and searchBankList on it.
		mOrderSubmitSuccessOtherPayPresenter = new OrderSubmitSuccessOtherPayPresenter(ac, this);
		
	}
	
	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac)
		.setTitle04(R.drawable.back)
		.setTitle02("支付页面",
				getResources().getColor(R.color.title));
	}
	
	@Override
	public void initView() {
		mOrderSubmitSuccessOtherPayPresenter.initView();
		mOrderSubmitSuccessOtherPayPresenter.searchBankList();
	}
	
	@Override
	public void dealLogicAfterInitView() {
		// The arrow is wired after initView, and unlike most pages here it goes to the presenter's
		// close rather than straight to Autil.
		TitleManager.getLeft_Image().setOnClickListener(this);
	}
	
	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.title_leftImage:
			mOrderSubmitSuccessOtherPayPresenter.close();
			break;
		
		default:
			break;
		}
		
	}
	
	/**
	 * These getters are the presenter's path to the injected widgets, which is why injection must
	 * finish in setContentLayout first.
	 */
	@Override
	public TextView getTotalMoney() {
		return order_submit_success_other_pay_layout_totalmoney;
	}
	
	@Override
	public TextView getType() {
		return order_submit_success_other_pay_layout_type;
	}
	
	@Override
	public TextView getJian() {
		return order_submit_success_other_pay_layout_jian;
	}
	
	@Override
	public TextView getFreight() {
		return order_submit_success_other_pay_layout_freight;
	}
	
	@Override
	public ListView getListView() {
		return order_submit_success_other_pay_lv;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Mirrors the title arrow: both exits lead into close, and returning early skips
		// super.onKeyDown for this key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mOrderSubmitSuccessOtherPayPresenter.close();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
