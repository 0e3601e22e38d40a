/*
 * Final screen of registration: it shows one button, and both that button and the back key hand
 * control to RegistCompletePresenter.statusToFinishPager, which decides how the flow ends.
 * setContentLayout must run before the other hooks, because it inflates the layout, builds the
 * shared AC holder and injects the button. initView must run before any click or back press,
 * because that is where the presenter is created.
 */
package com.example.zngkdt.mvp.login;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.login.presenter.RegistCompletePresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RegistCompleteATY extends BaseActivity {

	private RegistCompletePresenter registCompletePresenter;
	
	@ViewInject(R.id.register_finish_layout_b)
	private Button register_finish_layout_b;
	
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(
				R.layout.register_finish_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		mIntent =  getIntent();
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
	}

	@Override
	public void dealLogicBeforeInitView() {
		register_finish_layout_b.setOnClickListener(this);
	}

	@Override
	public void initView() {
		registCompletePresenter = new RegistCompletePresenter(ac);
	}

	@Override
	public void dealLogicAfterInitView() {
		
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.register_finish_layout_b:
			registCompletePresenter.statusToFinishPager();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			registCompletePresenter.statusToFinishPager();
			// Returns false without calling super, so the default back handling is skipped and
			// leaving the screen is left to the presenter.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
