/*
 * Hosts the first seller page: a list view, a back image and a search box that acts as a button,
 * with the work handed to sellerFirstPresenter through the sellerFirstView interface. onCreateView
 * inflates and injects the layout, fills the inherited context, activity, ac and TAG fields, and
 * builds the presenter, so it exists for every hook that runs later. The presenter gets the AC
 * bundle and this fragment, and fetches the list back through getXListView. Taps on the two
 * registered widgets come back to onClickEvent, and onDestroy passes teardown on to the presenter.
 */
package com.example.zngkdt.mvp.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.seller.fragment.biz.sellerFirstView;
import com.example.zngkdt.mvp.seller.fragment.presenter.sellerFirstPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class sellerFirstFragment extends BaseFragment implements sellerFirstView {
	/**
	 * Built in onCreateView and never null-checked here, so every method below relies on
	 * onCreateView having run first.
	 */
	private sellerFirstPresenter msellerFirstPresenter;
	@ViewInject(R.id.seller_container_first_layout_lv)
	private XRecyclerView seller_container_first_layout_lv;
	@ViewInject(R.id.seller_container_first_layout_search_left_image)
	private ImageView seller_container_first_layout_search_left_image;// 返回按钮
	@ViewInject(R.id.seller_container_first_layout_search_editText)
	private EditText seller_container_first_layout_search_editText;// 搜索框(伪)

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.seller_container_first_layout, container, false);
		// Must come after inflate: it fills the @ViewInject fields from this view, and calling it
		// earlier would leave them null.
		ViewUtils.inject(this, view);
		context = getActivity();
		activity = getActivity();
		// ac carries context, activity and root view together and is the only handle the presenter
		// gets to this screen.
		ac = new AC(context, activity, view);
		TAG = getClass().getSimpleName();
		msellerFirstPresenter = new sellerFirstPresenter(ac, this);
		return view;
	}

	@Override
	public void dealLogicBeforeInitView() {
		// 初始化ListView
		msellerFirstPresenter.initListView();
	}

	@Override
	public void initView() {

	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		// Ids without a case match nothing in the switch and are ignored.
		switch (v.getId()) {
		// 返回按钮
		case R.id.seller_container_first_layout_search_left_image:
			// Two steps in this order: finish the pager tied to this fragment's activity, then
			// call finishToSellerPager.
			Autil.finishPager(ac.getActivity());
			Autil.finishToSellerPager();
			break;
		// 模拟搜索框
		case R.id.seller_container_first_layout_search_editText:
			// A tap on the box goes straight to the presenter's goHotWord; no text handling
			// happens in this class.
			msellerFirstPresenter.goHotWord();
			break;
		}

	}

	@Override
	public XRecyclerView getXListView() {
		return seller_container_first_layout_lv;
	}

	@Override
	public void setListener() {
		// Registers this fragment as listener for exactly the two ids that onClickEvent switches
		// on.
		seller_container_first_layout_search_left_image.setOnClickListener(this);
		seller_container_first_layout_search_editText.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		// super runs first, then the presenter's own onDestroy.
		super.onDestroy();
		msellerFirstPresenter.onDestroy();
	}
}
