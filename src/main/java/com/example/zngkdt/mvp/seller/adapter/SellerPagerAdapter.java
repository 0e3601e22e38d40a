package com.example.zngkdt.mvp.seller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.zngkdt.framework.tools.LogUtil;

import java.util.ArrayList;

/**
 * 店铺页面的Fragment适配器，按类名创建Fragment
 */
public class SellerPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<String> mFragmentList;

	public SellerPagerAdapter(FragmentManager fm, ArrayList<String> mFragmentList) {
		super(fm);
		this.mFragmentList = mFragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		try {
			fragment = (Fragment) Class.forName(mFragmentList.get(position)).newInstance();
		} catch (Exception e) {
			LogUtil.log("Fragment创建失败：" + mFragmentList.get(position));
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}
}
