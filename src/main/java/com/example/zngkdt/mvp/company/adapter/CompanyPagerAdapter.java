/*
 * Adds no behaviour of its own. The fragment manager and the list of name strings go straight to
 * AdGuiderPagerAdapter, which does all the work.
 */
package com.example.zngkdt.mvp.company.adapter;

import android.support.v4.app.FragmentManager;

import com.example.zngkdt.mvp.guider.adapter.AdGuiderPagerAdapter;

import java.util.ArrayList;

/**
 * 公司页面的Fragment适配器，按类名创建Fragment
 */
public class CompanyPagerAdapter extends AdGuiderPagerAdapter {

	public CompanyPagerAdapter(FragmentManager fm, ArrayList<String> mFragmentList) {
		super(fm, mFragmentList);
	}
}
