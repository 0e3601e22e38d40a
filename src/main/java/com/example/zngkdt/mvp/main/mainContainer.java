/*
 * Hosts four fragments in a NoFlingViewPager under four NavigationChild tabs and keeps the tab
 * icons in step with the page shown. A tab click calls setCurrentItem, the pager reports the new
 * page to onPageSelected, and navigationChanged stores it in curTab and swaps the icons. onResume
 * and backTaskView re-select curTab. onCreate inflates and injects the views before initView, then
 * runs the guide and push handling; onDestroy stops push.
 */
package com.example.zngkdt.mvp.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.NavigationChild;
import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import com.example.zngkdt.mvp.Base.BaseFragmentATY;
import com.example.zngkdt.mvp.main.fragment.adapter.MainPagerAdapter;
import com.example.zngkdt.mvp.main.fragment.mainFirstFragment;
import com.example.zngkdt.mvp.main.fragment.mainFourFragment;
import com.example.zngkdt.mvp.main.fragment.mainSecondFragment;
import com.example.zngkdt.mvp.main.fragment.mainThreeFragment;
import com.example.zngkdt.mvp.main.presenter.mainContainerPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class mainContainer extends BaseFragmentATY implements ViewPager.OnPageChangeListener, mainContainerView
{

	@ViewInject(R.id.tab_zero)
	private NavigationChild tab_zero;

	@ViewInject(R.id.tab_first)
	private NavigationChild tab_first;

	@ViewInject(R.id.tab_second)
	private NavigationChild tab_second;

	@ViewInject(R.id.tab_third)
	private NavigationChild tab_third;

	@ViewInject(R.id.fragment_viewpager)
	private NoFlingViewPager fragment_viewpager;

	/**
	 * Page order is tab order: indexes 0 to 3 match tab_zero to tab_third.
	 */
	private ArrayList<Fragment> mFragmentList = new ArrayList<>();

	private MainPagerAdapter mFragmentPagerAdapter = null;

	/** 是否平滑切换到对应的pager界面 */
	private boolean isSwitchPagerTime = false;

	/**
	 * Static, so each initView replaces the one presenter shared by all instances, which is
	 * reachable without an activity reference.
	 */
	public static mainContainerPresenter iMainContainerPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		view = LayoutInflater.from(this).inflate(R.layout.main_container_layout, null);
		setContentView(view);
		activity = this;
		context = this;
		mIntent = getIntent();
		// Injection must run before initView, which uses the injected tab and pager fields.
		ViewUtils.inject(this);
		ac = new AC(context, activity, view);
		initView();
		guideView();
		receiverPushMessage();
		LogUtil.log(JPushInterface.getRegistrationID(context));
	}

	@Override
	protected void initView()
	{
		iMainContainerPresenter = new mainContainerPresenter(ac, this);

		// Page 0 starts selected, so tab_zero gets the selected home icon and the others their
		// plain icons, matching what navigationChanged(0) would set.
		tab_zero.setTabImage(R.mipmap.home);
		tab_zero.setClickEvent(this);

		tab_first.setTabImage(R.mipmap.main_dial_5);
		tab_first.setClickEvent(this);

		tab_second.setTabImage(R.mipmap.main_cart_9);
		tab_second.setClickEvent(this);

		tab_third.setTabImage(R.mipmap.main_my_undefined);
		tab_third.setClickEvent(this);

		// 设置viewpager
		fragment_viewpager.setFlingEnable(false);

		// 设置Fragment偏移量
		mFragmentList.add(new mainFirstFragment());
		mFragmentList.add(new mainSecondFragment());
		mFragmentList.add(new mainThreeFragment());
		mFragmentList.add(new mainFourFragment());

		// The limit equals the page count (4), more than the 3 other pages, so all four fragments
		// stay alive when switching.
		fragment_viewpager.setOffscreenPageLimit(mFragmentList.size());
		mFragmentPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mFragmentList);
		fragment_viewpager.setAdapter(mFragmentPagerAdapter);
		// Selection is reported through onPageSelected, which drives the tab icons.
		fragment_viewpager.setOnPageChangeListener(this);
	}

	private void noSelectView()
	{
		// Resets every tab to its unselected icon before navigationChanged marks one.
		tab_zero.setTabImage(R.mipmap.main_home_1);

		tab_first.setTabImage(R.mipmap.main_dial_5);

		tab_second.setTabImage(R.mipmap.main_cart_9);

		tab_third.setTabImage(R.mipmap.main_my_undefined);
	}

	protected void navigationChanged(int flag)
	{
		// Fragment跳转逻辑
		curTab = flag;

		// 没点击的状态
		noSelectView();

		// Values outside 0..3 leave all tabs unselected.
		switch (flag)
		{
			// 首页
			case 0:
				tab_zero.setTabImage(R.mipmap.home);
				break;

			// 拨号
			case 1:
				tab_first.setTabImage(R.mipmap.main_dial);
				break;

			// 购物车
			case 2:
				tab_second.setTabImage(R.mipmap.main_cart);
				break;

			// 我的
			case 3:
				tab_third.setTabImage(R.mipmap.main_my);
				break;
		}
	}

	@Override
	protected void backTaskView()
	{
		// Re-selects the stored page; with isSwitchPagerTime false the pager jumps instead of
		// scrolling smoothly.
		fragment_viewpager.setCurrentItem(curTab, isSwitchPagerTime);
	}

	@Override
	public void onClickEvent(View view)
	{
		switch (view.getId())
		{
			case R.id.tab_zero:

				// Clicking the tab already shown does nothing, so the page is not re-selected.
				if (curTab != 0)
				{
					fragment_viewpager.setCurrentItem(0, isSwitchPagerTime);
				}
				break;

			case R.id.tab_first:

				if (curTab != 1)
				{
					fragment_viewpager.setCurrentItem(1, isSwitchPagerTime);
				}
				break;

			case R.id.tab_second:

				if (curTab != 2)
				{
					fragment_viewpager.setCurrentItem(2, isSwitchPagerTime);
				}
				break;

			case R.id.tab_third:

				if (curTab != 3)
				{
					fragment_viewpager.setCurrentItem(3, isSwitchPagerTime);
				}
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		navigationChanged(position);
	}

	@Override
	public void mBackTaskView()
	{
		backTaskView();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Both the icons and the page are reapplied from curTab.
		navigationChanged(curTab);
		fragment_viewpager.setCurrentItem(curTab, isSwitchPagerTime);
	}

	@Override
	public NavigationChild getThirdView()
	{
		// tab_second is the tab for page 2, the third in order.
		return tab_second;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Exceptions from stopPush are swallowed so destruction continues.
		try
		{
			JPushInterface.stopPush(ac.getContext());// 注销推送
		}
		catch (Exception e)
		{
		}
		
	}
}
