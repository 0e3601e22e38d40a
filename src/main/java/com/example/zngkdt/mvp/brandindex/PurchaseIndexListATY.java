/*
 * Hosts the "我要进货" list screen, a ListView with a SideBar beside it. The data work is handed to
 * PurchaseIndexListPresenter. setContentLayout inflates the layout, fills the shared view, context
 * and ac fields, injects the annotated views and builds the presenter. initView asks that
 * presenter to load data. The presenter reaches the two widgets back through getLV and getSB. The
 * title back image finishes the screen.
 */
package com.example.zngkdt.mvp.brandindex;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.sidebar.SideBar;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.brandindex.biz.PurchaseIndexListView;
import com.example.zngkdt.mvp.brandindex.presenter.PurchaseIndexListPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 我要进货页面
 */
public class PurchaseIndexListATY extends BaseActivity implements
		PurchaseIndexListView {
	@ViewInject(R.id.brand_purchase_index_list_layout_lv)
	private ListView brand_purchase_index_list_layout_lv;
	@ViewInject(R.id.brand_purchase_index_list_layout_sidebar)
	private SideBar brand_purchase_index_list_layout_sidebar;
	private PurchaseIndexListPresenter mPurchaseIndexListPresenter;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(
				R.layout.brand_purchase_index_list_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		// Fills the @ViewInject fields. It must run before the presenter calls getLV or getSB, or
		// those return null.
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		// Built last, because the presenter is handed the finished ac and this view.
		mPurchaseIndexListPresenter = new PurchaseIndexListPresenter(ac, this);
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac)
				.setTitle04(R.drawable.back)
				.setTitle02("我要进货",
						getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {
		// Depends on setContentLayout having created the presenter.
		mPurchaseIndexListPresenter.getData();
	}

	@Override
	public void dealLogicAfterInitView() {
		// Click handling for the back image goes through onClickEvent.
		TitleManager.getLeft_Image().setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.title_leftImage:
			// Closes this screen through Autil rather than a plain finish call.
			Autil.finishPager(this);
			break;
		}
	}

	@Override
	public ListView getLV() {
		// Gives the presenter the list so it can attach an adapter and data.
		return brand_purchase_index_list_layout_lv;
	}

	@Override
	public SideBar getSB() {
		return brand_purchase_index_list_layout_sidebar;
	}

}
