/*
 * Shows a list of delivery products: the constructor parses them from the launching activity's
 * intent, and getData, which must run after construction, binds them through a DetailedListAdapter
 * to the view's list view.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Message;

import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.DetailedListAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.DeliveryDetailedListView;

import java.util.List;

public class DeliveryDetailedListPresenter extends BasePresenter {

	private DeliveryDetailedListView mDeliveryDetailedListView;
	private DetailedListAdapter adapter;

	private List<shoppingCartsearchProductListproductProductData> deliveryProducts;
	public DeliveryDetailedListPresenter(AC ac, DeliveryDetailedListView mDeliveryDetailedListView) {
		super(ac);
		this.mDeliveryDetailedListView = mDeliveryDetailedListView;
		mIntent = ac.getActivity().getIntent();
		// The extra is a string under the key "delieryProducts", parsed by Analyze into product
		// data; if the intent carries no extras, getExtras() returns null and this line throws.
		deliveryProducts = Analyze.analyDeliveryproducts(mIntent.getExtras().getString("delieryProducts"));
		
	}

	/**
	 * Builds a new adapter on each call, replacing any adapter set before.
	 */
	public void getData() {
		adapter = new DetailedListAdapter(ac, deliveryProducts);
		mDeliveryDetailedListView.getListView().setAdapter(adapter);
	}
	@Override
	public void callBackMessage(Message msg) {
		
	}

}
