/*
 * Shows a seller's product list with a row of four tabs above it, and sets the page title through
 * TitleManager. dealLogicBeforeInitView sets the title; initView gathers the four tab TextViews
 * into listTextView and only then builds sellerThreePresenter. The presenter reads the list
 * widget, the tab texts and the price arrow through the sellerThreeView getters. Taps on the
 * second and third tab containers are passed to its tab2 and tab3.
 */
package com.example.zngkdt.mvp.seller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.seller.fragment.biz.sellerThreeView;
import com.example.zngkdt.mvp.seller.fragment.presenter.sellerThreePresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class sellerThreeFragment extends BaseFragment implements sellerThreeView {
	/**
	 * Set at the end of initView, not in onCreateView; onClickEvent calls it unchecked, which
	 * holds only once initView has finished.
	 */
	private sellerThreePresenter msellerThreePresenter;
	@ViewInject(R.id.seller_container_three_layout_lv)
	private XRecyclerView seller_container_three_layout_lv;
	@ViewInject(R.id.seller_three_text1_re)
	private RelativeLayout seller_three_text1_re;
	@ViewInject(R.id.seller_three_text2_re)
	private LinearLayout seller_three_text2_re;
	@ViewInject(R.id.seller_three_text3_re)
	private RelativeLayout seller_three_text3_re;
	@ViewInject(R.id.seller_three_text4_re)
	private RelativeLayout seller_three_text4_re;

	@ViewInject(R.id.seller_three_text1)
	private TextView seller_three_text1;
	@ViewInject(R.id.seller_three_text2)
	private TextView seller_three_text2;
	@ViewInject(R.id.seller_three_text3)
	private TextView seller_three_text3;
	@ViewInject(R.id.seller_three_text3_status_image)
	private ImageView seller_three_text3_status_image;//上下箭头
	@ViewInject(R.id.seller_three_text4)
	private TextView seller_three_text4;

	/**
	 * Holds the tab TextViews in display order, index 0 to 3 for text1 to text4;
	 * getTopListTextView returns this same list object, not a copy.
	 */
	private List<TextView> listTextView = new ArrayList<TextView>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.seller_container_three_layout, container, false);
		ViewUtils.inject(this, view);
		context = getActivity();
		activity = getActivity();
		ac = new AC(context, activity, view);
		TAG = getClass().getSimpleName();
		return view;
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Title text and colour are pushed through the TitleManager instance obtained for ac.
		TitleManager.getInstanse(ac).setTitle02("商品列表", getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {
		initTextViewToList();
		// Built after the list is filled, so the presenter sees all four tabs through
		// getTopListTextView from its constructor on.
		msellerThreePresenter = new sellerThreePresenter(ac, this);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		// Only the second and third tab containers are handled; any other id is ignored.
		switch (v.getId()) {
		case R.id.seller_three_text2_re:
			msellerThreePresenter.tab2();
			break;
		//点击价格
		case R.id.seller_three_text3_re:
			msellerThreePresenter.tab3();
			break;
		}

	}

	/**
	 * 1.添加到集合内
	 * 2.设置点击监听
	 */
	private void initTextViewToList() {
		// Clearing first keeps the list at four entries: without it, a second initView would add
		// the same views again and give eight.
		listTextView.clear();
		listTextView.add(seller_three_text1);
		listTextView.add(seller_three_text2);
		listTextView.add(seller_three_text3);
		listTextView.add(seller_three_text4);

		// Only tabs two and three are made clickable; the first and fourth containers get no
		// listener in this class.
		seller_three_text2_re.setOnClickListener(this);
		seller_three_text3_re.setOnClickListener(this);
	}

	@Override
	public XRecyclerView getXListView() {
		return seller_container_three_layout_lv;
	}

	@Override
	public List<TextView> getTopListTextView() {
		return listTextView;
	}

	@Override
	public ImageView getTopPriceImageView() {
		// The up and down arrow next to the price tab is returned on its own, separately from that
		// tab's TextView.
		return seller_three_text3_status_image;
	}
}
