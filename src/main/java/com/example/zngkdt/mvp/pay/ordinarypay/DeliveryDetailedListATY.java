/*
 * Item list for a delivery method. The presenter is created while the content is set up, and
 * initView asks it to getData into the list exposed by getListView. dealLogicAfterInitView wires
 * three exits. Back-to-car calls Autil.finishToCar, while back-to-delivery-way and the title's
 * back arrow both close only this page through Autil.finishPager.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.DeliveryDetailedListView;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.DeliveryDetailedListPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 *  配送方式商品列表
 */
public class DeliveryDetailedListATY extends BaseActivity implements DeliveryDetailedListView{
	private DeliveryDetailedListPresenter mDetailedListPresenter;
	
	
	@ViewInject(R.id.delivery_detailed_list_layout_lv)
	private ListView delivery_detailed_list_layout_lv;
	
	@ViewInject(R.id.delivery_detailed_list_layout_back_to_car)
	private TextView delivery_detailed_list_layout_back_to_car;
	
	@ViewInject(R.id.delivery_detailed_list_layout_back_to_deliery_way)
	private TextView delivery_detailed_list_layout_back_to_deliery_way;
	
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(DeliveryDetailedListATY.this).inflate(R.layout.delivery_detailed_list_layout, null);
		setContentView(view);
		context = DeliveryDetailedListATY.this;
		activity = DeliveryDetailedListATY.this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		Autil.addAfterCarActivity(this);
		TAG = getClass().getSimpleName();
		// Created here rather than later because initView calls getData on it, so setContentLayout
		// has to run before initView.
		mDetailedListPresenter = new DeliveryDetailedListPresenter(ac, this);
		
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
	 // Loads items into the ListView returned by getListView; the injection in setContentLayout
	 // must already have filled that field.
	 mDetailedListPresenter.getData();
	}

	@Override
	public void dealLogicAfterInitView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		delivery_detailed_list_layout_back_to_car.setOnClickListener(this);
		delivery_detailed_list_layout_back_to_deliery_way.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.delivery_detailed_list_layout_back_to_car:
			// Takes no page argument, unlike the two exits below that finish this page by passing
			// it in.
			Autil.finishToCar();
			break;
		// The second button and the title arrow take the same path, so both have the same effect.
		case R.id.delivery_detailed_list_layout_back_to_deliery_way:
			Autil.finishPager(DeliveryDetailedListATY.this);
			break;
		case R.id.title_leftImage:
			Autil.finishPager(DeliveryDetailedListATY.this);
			break;

		default:
			break;
		}
		
	}

	@Override
	public ListView getListView() {
		return delivery_detailed_list_layout_lv;
	}

	

}
