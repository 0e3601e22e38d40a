package com.example.zngkdt.mvp.productdetail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 商品详情的Fragment适配器
 */
public class ProductPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> mFragmentList;

	public ProductPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragmentList) {
		super(fm);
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
