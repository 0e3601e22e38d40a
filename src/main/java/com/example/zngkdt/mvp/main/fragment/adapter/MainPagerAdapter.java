/*
 * Serves a fixed list of ready-made fragments to the home pager. Both getItem and getCount read
 * straight from that list by position.
 */
package com.example.zngkdt.mvp.main.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 首页的Fragment适配器
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> mFragmentList;

	public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragmentList) {
		super(fm);
		// The list is kept by reference, so changes made to it later show up through getItem and
		// getCount.
		this.mFragmentList = mFragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragmentList.get(position);
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}
}
