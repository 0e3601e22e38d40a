/*
 * Shows the progress of an after-sale request in an XRecyclerView, with a back arrow in the title
 * bar. setContentLayout inflates the layout, injects the list field and builds the presenter.
 * initView asks the presenter to load the data, and the presenter fills the list through
 * getReListView. The activity keeps no list data of its own.
 */
package com.example.zngkdt.mvp.aftersaleservice;

import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServicePlanProgressView;
import com.example.zngkdt.mvp.aftersaleservice.presenter.AfterSaleServicePlanProgresspresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AfterSaleServicePlanProgressATY extends BaseActivity implements AfterSaleServicePlanProgressView {

	@ViewInject(R.id.after_sale_service_plan_progress_layout_rlv )
	private XRecyclerView after_sale_service_plan_progress_layout_rlv ;
	
	private AfterSaleServicePlanProgresspresenter mAfterSaleServicePlanProgresspresenter ;
	
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this)
				.inflate(R.layout.after_sale_service_plan_progress_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		// Created after injection so the presenter can reach the injected list through
		// getReListView.
		mAfterSaleServicePlanProgresspresenter = new AfterSaleServicePlanProgresspresenter(ac, this) ; 
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager
				.getInstanse(ac)
				.setTitle04(R.drawable.back)
				.setTitle02("进度查询",
						getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {
		// Takes no page argument; what gets loaded is left entirely to the presenter.
		mAfterSaleServicePlanProgresspresenter.loadData();
	}

	@Override
	public void dealLogicAfterInitView() {
		// Only the back arrow is wired; no click on the list reaches onClickEvent.
		TitleManager.getLeft_Image().setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;
		}
	}

	/**
	 * Returns the injected list, which is null until ViewUtils.inject has run in setContentLayout.
	 */
	@Override
	public XRecyclerView getReListView() {
		return after_sale_service_plan_progress_layout_rlv;
	}
}
