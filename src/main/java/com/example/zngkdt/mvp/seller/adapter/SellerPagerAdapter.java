/*
 * Adds nothing to AdGuiderPagerAdapter: the constructor hands the FragmentManager and the string
 * list straight to it, so all paging behaviour is that class's.
 */
package com.example.zngkdt.mvp.seller.adapter;

import android.support.v4.app.FragmentManager;

import com.example.zngkdt.mvp.guider.adapter.AdGuiderPagerAdapter;

import java.util.ArrayList;

/**
 * 店铺页面的Fragment适配器，按类名创建Fragment
 */
public class SellerPagerAdapter extends AdGuiderPagerAdapter {

	public SellerPagerAdapter(FragmentManager fm, ArrayList<String> mFragmentList) {
		super(fm, mFragmentList);
	}
}
