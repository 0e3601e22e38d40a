/*
 * Fragment-hosting variant of the template. After BaseFragmentATY's onCreate it runs the setup
 * hooks in order, and every back-key press is routed to onBackPressed.
 */
package com.example.zngkdt.mvp.Base;

import android.os.Bundle;
import android.view.KeyEvent;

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

	/**
	 * 返回键：关闭打开的侧面栏，否则关闭页面（再按一次退出只在主页）
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the key, so the default Activity key handling does not also
			// run.
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
