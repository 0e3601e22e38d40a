/*
 * Shows one page at a time of the user's after-sale service requests, with previous, next and
 * page-number controls under a list. setContentLayout inflates the layout, fills the annotated
 * view fields and builds the presenter, which initView, the click handlers and onDestroy all use.
 * The presenter tracks the current page and fills the list, reaching the widgets through the view
 * getters at the end of the class. Each paging click only computes a page number from the
 * presenter's current page and asks it to load that page.
 */
package com.example.zngkdt.mvp.aftersaleservice;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServicePlanView;
import com.example.zngkdt.mvp.aftersaleservice.presenter.AfterSaleServicePlanPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AfterSaleServicePlanATY extends BaseActivity implements AfterSaleServicePlanView {

	@ViewInject(R.id.after_sale_service_plan_layout_lv)
	private ListView after_sale_service_plan_layout_lv;
	@ViewInject(R.id.after_sale_service_plan_layout_backpage)
	private TextView after_sale_service_plan_layout_backpage; // 上一页
	@ViewInject(R.id.after_sale_service_plan_layout_page)
	private TextView after_sale_service_plan_layout_page; // 页码
	@ViewInject(R.id.after_sale_service_plan_layout_nextpage)
	private TextView after_sale_service_plan_layout_nextpage; // 下一页

	private AfterSaleServicePlanPresenter mAfterSaleServicePlanPresenter;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this)
				.inflate(R.layout.after_sale_service_plan_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		// Fills every @ViewInject field from the inflated layout; it has to follow setContentView,
		// or the lookups find no views.
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		// Built last so the AC and the injected views it reaches through the getters already
		// exist.
		mAfterSaleServicePlanPresenter = new AfterSaleServicePlanPresenter(ac,
				this);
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
		// The first load uses whatever page the presenter starts on rather than a fixed number.
		mAfterSaleServicePlanPresenter.loadData(mAfterSaleServicePlanPresenter
				.getCurrPager());
	}

	@Override
	public void dealLogicAfterInitView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		after_sale_service_plan_layout_backpage.setOnClickListener(this);
		after_sale_service_plan_layout_nextpage.setOnClickListener(this);
		after_sale_service_plan_layout_page.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;
		case R.id.after_sale_service_plan_layout_backpage:
			// The previous page is the current page minus one; from page 3 this requests page 2.
			mAfterSaleServicePlanPresenter
					.loadData(mAfterSaleServicePlanPresenter.getCurrPager() - 1);
			break;
		case R.id.after_sale_service_plan_layout_nextpage:
			// The next page is the current page plus one; from page 3 this requests page 4.
			mAfterSaleServicePlanPresenter
					.loadData(mAfterSaleServicePlanPresenter.getCurrPager() + 1);
			break;
		case R.id.after_sale_service_plan_layout_page:
			// Tapping the page label does not load anything here; it hands off to the presenter's
			// page chooser.
			mAfterSaleServicePlanPresenter.showChoosePager();
			break;
		}
	}

	/**
	 * These getters let the presenter fill the list and update the three paging labels through the
	 * view interface.
	 */
	@Override
	public ListView getListView() {
		return after_sale_service_plan_layout_lv;
	}

	@Override
	public TextView getBackPage() {
		return after_sale_service_plan_layout_backpage;
	}

	@Override
	public TextView getPage() {
		return after_sale_service_plan_layout_page;
	}

	@Override
	public TextView getNextPage() {
		return after_sale_service_plan_layout_nextpage;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the presenter release its own resources once the activity is torn down.
		mAfterSaleServicePlanPresenter.onDestroy();
	}

}
