/*
 * View contract for the shop profile page. It only hands out widgets (the logo, several text
 * fields, a horizontal list, a grid and the phone row) so that another class can fill them, and it
 * holds no logic of its own.
 */
package com.example.zngkdt.mvp.seller.fragment.biz;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.framework.tools.weight.imageview.CircleImageView;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * 店铺档案
 */
public interface sellerSecondView extends BaseInteface {

	CircleImageView getLogo();

	TextView getCompanyName();

	TextView getCompanyAddress();

	TextView getTime();

	TextView getCompanyIntroduction();

	TextView getShowName();

	HorizontalListView getHorizontalListView();

	ReGridView getReGridView();

	LinearLayout getPhoneLinearLayout();

	TextView getPhoneTextView();
}
