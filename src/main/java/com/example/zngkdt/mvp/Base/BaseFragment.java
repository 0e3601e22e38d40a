/*
 * Template base for fragments. The three setup hooks run in order from onActivityCreated, after
 * onCreateView has built the view, and clicks on views registered with this fragment go to
 * onClickEvent.
 */
package com.example.zngkdt.mvp.Base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.example.zngkdt.framework.tools.model.AC;

/**
 * 所有Fragment继承该类：onCreateView之后依次调用 dealLogicBeforeInitView、initView、dealLogicAfterInitView
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	/**
	 * None of these public fields is assigned here; subclasses must set them before the hooks or
	 * click handling use them.
	 */
	public Context context;
	public Activity activity;
	public AC ac;
	public View view;
	public String TAG;
	public FragmentManager fm;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dealLogicBeforeInitView();
		initView();
		dealLogicAfterInitView();
	}

	/**
	 * 初始化控件前的逻辑
	 */
	public abstract void dealLogicBeforeInitView();

	/**
	 * 初始化控件
	 */
	public abstract void initView();

	/**
	 * 初始化控件后的逻辑
	 */
	public abstract void dealLogicAfterInitView();

	/**
	 * 点击事件
	 */
	public abstract void onClickEvent(View v);

	@Override
	public void onClick(View v) {
		onClickEvent(v);
	}
}
