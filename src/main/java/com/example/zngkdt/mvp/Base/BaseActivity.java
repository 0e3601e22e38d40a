/*
 * Template base for activities. onCreate sets a title-less portrait window, registers the activity
 * with Autil, then runs the four setup hooks in order. Clicks on views using this activity as
 * listener go to onClickEvent, and onResume/onPause drive the update check and the analytics
 * agent.
 */
package com.example.zngkdt.mvp.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 普通界面继承该类：依次调用 setContentLayout、dealLogicBeforeInitView、initView、dealLogicAfterInitView
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

	public Context context;
	public Activity activity;
	public AC ac;
	public View view;
	public Intent mIntent;
	public String TAG;
	// 是否检查更新
	public boolean isCheckUpdate = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content view is set, which is why it comes
		// before super.onCreate and setContentLayout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置屏幕竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		Autil.addActivity(this);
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

	@Override
	protected void onResume() {
		super.onResume();
		// ac is never assigned here, so the update check runs only after a subclass sets it. It
		// then repeats on every resume while isCheckUpdate stays true.
		if (isCheckUpdate && ac != null) {
			UpdateUtil.UpdateCheck(ac); //更新接口
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
