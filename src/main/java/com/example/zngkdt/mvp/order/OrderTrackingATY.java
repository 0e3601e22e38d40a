/*
 * Screen titled "order tracking" that shows a single XRecyclerView whose content comes from
 * OrderTrackingPresenter. setContentLayout creates the view, the AC wrapper, the injected field
 * and the presenter. dealLogicBeforeInitView sets the title, initView asks the presenter to load
 * data, and the back icon is the only click handled. The presenter reaches the list through
 * getXRecyclerView.
 */
package com.example.zngkdt.mvp.order;

import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.order.biz.OrderTrackingView;
import com.example.zngkdt.mvp.order.presenter.OrderTrackingPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class OrderTrackingATY extends BaseActivity implements OrderTrackingView {

	private OrderTrackingPresenter mOrderTrackingPresenter;

	@ViewInject(R.id.order_tracking_layout_rlv)
	private XRecyclerView order_tracking_layout_rlv;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(
				R.layout.order_tracking_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		// Injection follows setContentView, so order_tracking_layout_rlv resolves against the
		// inflated layout set as content.
		ViewUtils.inject(this);
		Autil.addAfterCarActivity(this);
		TAG = this.getClass().getSimpleName();
		// Created after ac exists, because the presenter is built from it together with this view.
		mOrderTrackingPresenter = new OrderTrackingPresenter(ac, this);
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
				.setTitle02("订单跟踪", getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {
		mOrderTrackingPresenter.loadData();
	}

	@Override
	public void dealLogicAfterInitView() {
		// The back icon comes from TitleManager's static getter, which depends on the title set up
		// in dealLogicBeforeInitView.
		TitleManager.getLeft_Image().setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View view) {
		// Only the back icon is handled. It finishes the page through Autil without an animation
		// argument, and other ids fall through unhandled.
		switch (view.getId()) {
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;
		}

	}

	@Override
	public XRecyclerView getXRecyclerView() {
		return order_tracking_layout_rlv;
	}
}
