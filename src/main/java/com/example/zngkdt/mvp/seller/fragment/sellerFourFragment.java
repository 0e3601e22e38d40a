/*
 * Hosts a seller page made of a horizontal top list, a left and a right ListView, and a search box
 * used as a button. Unlike the first fragment, the presenter is built in dealLogicBeforeInitView,
 * not onCreateView, and initView then asks it to load cached data and to set up listening on the
 * left and right lists. The presenter reaches the widgets only through getLeftLv, getRightLv and
 * getTopLv, and a tap on the search box is passed to its goClassShopResult.
 */
package com.example.zngkdt.mvp.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.seller.fragment.biz.sellerFourView;
import com.example.zngkdt.mvp.seller.fragment.presenter.sellerFourPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class sellerFourFragment extends BaseFragment implements sellerFourView {
	/**
	 * Null until dealLogicBeforeInitView runs; initView and onClickEvent both call it without a
	 * check.
	 */
	private sellerFourPresenter msellerFourPresenter;
	@ViewInject(R.id.seller_container_four_layout_left_lv)
	private ListView seller_container_four_layout_left_lv;
	@ViewInject(R.id.seller_container_four_layout_right_lv)
	private ListView seller_container_four_layout_right_lv;
	@ViewInject(R.id.seller_container_four_layout_top_lv)
	private HorizontalListView seller_container_four_layout_top_lv;
	@ViewInject(R.id.seller_container_four_layout_search_editText)
	private EditText seller_container_four_layout_search_editText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.seller_container_four_layout, container, false);
		// Must follow inflate, since it fills the four @ViewInject fields from this view.
		ViewUtils.inject(this, view);
		context = getActivity();
		activity = getActivity();
		ac = new AC(context, activity, view);
		TAG = getClass().getSimpleName();
		return view;
	}

	@Override
	public void dealLogicBeforeInitView() {
		msellerFourPresenter = new sellerFourPresenter(ac, this);
	}

	@Override
	public void initView() {
		// Cache load first, then the left and right list listeners; both calls need the presenter
		// built in dealLogicBeforeInitView.
		msellerFourPresenter.loadCacheData();
		msellerFourPresenter.listenerLeftAndRightListView();
	}

	@Override
	public void dealLogicAfterInitView() {
		// Only the search box gets a listener here; the three lists are left to the presenter.
		seller_container_four_layout_search_editText.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View v) {
		// Only the search box id is handled; any other view id is ignored.
		switch (v.getId()) {
		case R.id.seller_container_four_layout_search_editText:
			msellerFourPresenter.goClassShopResult();
			break;
		}

	}

	@Override
	public ListView getLeftLv() {
		return seller_container_four_layout_left_lv;
	}

	@Override
	public ListView getRightLv() {
		return seller_container_four_layout_right_lv;
	}

	@Override
	public HorizontalListView getTopLv() {
		return seller_container_four_layout_top_lv;
	}
}
