/*
 * Fragment pager adapter for the product detail screen; it adds nothing and passes the fragment
 * manager and fragment list to MainPagerAdapter.
 */
package com.example.zngkdt.mvp.productdetail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.example.zngkdt.mvp.main.fragment.adapter.MainPagerAdapter;

import java.util.ArrayList;

/**
 * 商品详情的Fragment适配器
 */
public class ProductPagerAdapter extends MainPagerAdapter {

	public ProductPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragmentList) {
		super(fm, mFragmentList);
	}
}
