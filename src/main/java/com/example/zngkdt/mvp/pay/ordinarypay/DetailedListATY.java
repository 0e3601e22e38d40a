/*
 * Read-only item list. The presenter is created during content setup and fills the ListView from
 * getListView when initView calls getData. The title's back arrow closes the page through Autil.
 * Unlike the delivery list, this page is not passed to Autil.addAfterCarActivity.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.DetailedListView;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.DetailedListPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 *  商品清单
 */
public class DetailedListATY extends BaseActivity implements DetailedListView{
	private DetailedListPresenter mDetailedListPresenter;
	
	
	@ViewInject(R.id.detailed_list_layout_lv)
	private ListView detailed_list_layout_lv;
	
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(DetailedListATY.this).inflate(R.layout.detailed_list_layout, null);
		setContentView(view);
		context = DetailedListATY.this;
		activity = DetailedListATY.this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		// Has to exist before initView, which calls getData on it straight away.
		mDetailedListPresenter = new DetailedListPresenter(ac, this);
		
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac)
		.setTitle04(R.drawable.back)
		.setTitle02("商品清单",
				getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {
	 mDetailedListPresenter.getData();
	}

	@Override
	public void dealLogicAfterInitView() {
		// The back arrow is wired after getData is called, and it is the only click source handled
		// in onClickEvent.
		TitleManager.getLeft_Image().setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.title_leftImage:
			Autil.finishPager(DetailedListATY.this);
			break;

		default:
			break;
		}
		
	}

	@Override
	public ListView getListView() {
		return detailed_list_layout_lv;
	}

	

}
