/*
 * Shows a detailed list read from the launching intent: the constructor takes a serialized
 * DetailedListJson, and getData binds its getData() contents to the view's list view through a
 * DetailedListAdapter.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Message;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.DetailedListAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.DetailedListView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.DetailedListJson;

public class DetailedListPresenter extends BasePresenter {

	private DetailedListView mDetailedListView;
	private DetailedListAdapter adapter;
	private DetailedListJson detailedListJson;
	public DetailedListPresenter(AC ac, DetailedListView mDetailedListView) {
		super(ac);
		this.mDetailedListView = mDetailedListView;
		mIntent = ac.getActivity().getIntent();
		// The "data" extra must be a DetailedListJson or the cast throws; a missing key leaves the
		// field null, and getData then throws.
		detailedListJson = (DetailedListJson) mIntent.getExtras().getSerializable("data");
		
	}

	public void getData() {
		adapter = new DetailedListAdapter(ac, detailedListJson.getData());
		mDetailedListView.getListView().setAdapter(adapter);
	}
	@Override
	public void callBackMessage(Message msg) {
		
	}

}
