/*
 * Shows a seller's shop profile: logo, company and shop names, address, opening hours,
 * introduction, a grid, a horizontal list, a phone row and a share button. The fragment holds no
 * data of its own; it builds sellerSecondPresenter in onCreateView, asks it to load data in
 * dealLogicBeforeInitView, and hands out each widget through the sellerSecondView getters so the
 * presenter can fill them. Taps on the phone row and the share text are sent to the presenter's
 * phone and shareShop.
 */
package com.example.zngkdt.mvp.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.framework.tools.weight.imageview.CircleImageView;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.seller.fragment.biz.sellerSecondView;
import com.example.zngkdt.mvp.seller.fragment.presenter.sellerSecondPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class sellerSecondFragment extends BaseFragment implements sellerSecondView {
	/**
	 * Created in onCreateView, so it already exists when getData, phone or shareShop are called.
	 */
	private sellerSecondPresenter msellerSecondPresenter;
	@ViewInject(R.id.seller_container_second_layout_company_logo)
	private CircleImageView seller_container_second_layout_company_logo;// logo
	@ViewInject(R.id.seller_container_second_layout_company_name)
	private TextView seller_container_second_layout_company_name;// 名字
	@ViewInject(R.id.seller_container_second_layout_company_address)
	private TextView seller_container_second_layout_company_address;// 地址
	@ViewInject(R.id.seller_container_second_layout_time)
	private TextView seller_container_second_layout_time;// 营业时间
	@ViewInject(R.id.seller_container_second_layout_company_introduction)
	private TextView seller_container_second_layout_company_introduction;// 简介
	@ViewInject(R.id.seller_container_second_layout_rgv)
	private ReGridView seller_container_second_layout_rgv;
	@ViewInject(R.id.seller_container_second_layout_hlv)
	private HorizontalListView seller_container_second_layout_hlv;
	/**
	 * The row container is what receives clicks; the number itself lives in the separate TextView
	 * below it.
	 */
	@ViewInject(R.id.seller_container_second_layout_ll_phone)
	private LinearLayout seller_container_second_layout_ll_phone;//电话
	@ViewInject(R.id.seller_container_second_layout_phone)
	private TextView seller_container_second_layout_phone;//电话
	@ViewInject(R.id.seller_container_second_layout_company_shopName)
	private TextView seller_container_second_layout_company_shopName;
	@ViewInject(R.id.seller_container_second_layout_share)
	private TextView seller_container_second_layout_share;//分享

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.seller_container_second_layout, container, false);
		// Fills the @ViewInject fields from the freshly inflated view; the getters below return
		// null before this runs.
		ViewUtils.inject(this, view);
		context = getActivity();
		activity = getActivity();
		// ac bundles context, activity and root view into the single object the presenter
		// receives.
		ac = new AC(context, activity, view);
		TAG = getClass().getSimpleName();
		msellerSecondPresenter = new sellerSecondPresenter(ac, this);
		return view;
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Starts the load; nothing is written to the widgets here, the presenter does that through
		// the getters below.
		msellerSecondPresenter.getData();
	}

	@Override
	public void initView() {

	}

	@Override
	public void dealLogicAfterInitView() {
		//点击拨打电话
		seller_container_second_layout_ll_phone.setOnClickListener(this);
		//分享店铺
		seller_container_second_layout_share.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View v) {
		// Only the phone row and share ids are handled; other ids are ignored.
		switch (v.getId()) {
		//点击拨打电话
		case R.id.seller_container_second_layout_ll_phone:
			msellerSecondPresenter.phone();
			break;
		//分享店铺
		case R.id.seller_container_second_layout_share:
			msellerSecondPresenter.shareShop();
			break;
		}

	}

	/**
	 * Each getter returns the injected widget itself, so what the presenter sets shows on screen
	 * directly; before injection it returns null, the field default.
	 */
	@Override
	public CircleImageView getLogo() {
		return seller_container_second_layout_company_logo;
	}

	@Override
	public TextView getCompanyName() {
		return seller_container_second_layout_company_name;
	}

	@Override
	public TextView getCompanyAddress() {
		return seller_container_second_layout_company_address;
	}

	@Override
	public TextView getTime() {
		return seller_container_second_layout_time;
	}

	@Override
	public TextView getCompanyIntroduction() {
		return seller_container_second_layout_company_introduction;
	}

	/**
	 * Returns the shopName TextView, which is a different widget from the company-name view that
	 * getCompanyName returns.
	 */
	@Override
	public TextView getShowName() {
		return seller_container_second_layout_company_shopName;
	}

	@Override
	public HorizontalListView getHorizontalListView() {
		return seller_container_second_layout_hlv;
	}

	@Override
	public ReGridView getReGridView() {
		return seller_container_second_layout_rgv;
	}

	/**
	 * The whole phone row is handed out apart from getPhoneTextView, so the presenter can work on
	 * the row and the number text separately.
	 */
	@Override
	public LinearLayout getPhoneLinearLayout() {
		return seller_container_second_layout_ll_phone;
	}

	@Override
	public TextView getPhoneTextView() {
		return seller_container_second_layout_phone;
	}
}
