/*
 * Shows the entry page with two text views, one for registering and one for logging in, and
 * forwards each click to a RegistAndLoginPresenter. The back key calls the presenter's exitApp
 * instead of closing only this page. The JPush lifecycle calls in onResume and onPause bracket the
 * time this page is in the foreground.
 */
package com.example.zngkdt.mvp.login;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.login.biz.RegistAndLoginView;
import com.example.zngkdt.mvp.login.presenter.RegistAndLoginPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RegistAndLoginATY extends BaseActivity implements RegistAndLoginView {

	@ViewInject(R.id.regist_and_login_layout_login)
	private TextView regist_and_login_layout_login;
	@ViewInject(R.id.regist_and_login_layout_regist)
	private TextView regist_and_login_layout_regist;
	private RegistAndLoginPresenter mRegistAndLoginPresenter;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(R.layout.regist_and_login_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		// The page registers with Autil like the other pre-login pages before its presenter is
		// created.
		Autil.addToBeforeLoginActivity(activity);
		// 初始化注册/登录界面Presenter
		mRegistAndLoginPresenter = new RegistAndLoginPresenter(ac, this);
		// 设置不检查更新
		isCheckUpdate = false;
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {

	}

	@Override
	public void dealLogicAfterInitView() {
		// These listeners are attached here, in dealLogicAfterInitView, because initView is left
		// empty on this page.
		regist_and_login_layout_regist.setOnClickListener(this);
		regist_and_login_layout_login.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.regist_and_login_layout_regist:
			mRegistAndLoginPresenter.goRegist();
			break;
		case R.id.regist_and_login_layout_login:
			mRegistAndLoginPresenter.goLogin();
			break;
		}
	}

	@Override
	public TextView getRegistTextView() {
		return regist_and_login_layout_regist;
	}

	@Override
	public TextView getLoginTextView() {
		return regist_and_login_layout_login;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back from this entry page leaves the app through the presenter; returning false
			// without calling super skips the default back handling.
			mRegistAndLoginPresenter.exitApp();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The JPush SDK expects onResume and onPause to be called in pairs from the activity
		// lifecycle, and onPause below makes the matching call.
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

}
