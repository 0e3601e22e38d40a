package com.example.zngkdt.mvp.Base;

import android.os.Bundle;

/**
 * 带Fragment的界面继承该类：依次调用 setContentLayout、dealLogicBeforeInitView、initView、dealLogicAfterInitView
 */
public abstract class BaseActivityF extends BaseFragmentATY {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout();
		dealLogicBeforeInitView();
		initView();
		dealLogicAfterInitView();
	}

	/**
	 * 设置布局
	 */
	public abstract void setContentLayout();

	/**
	 * 初始化控件前的逻辑
	 */
	public abstract void dealLogicBeforeInitView();

	/**
	 * 初始化控件后的逻辑
	 */
	public abstract void dealLogicAfterInitView();
}
