/*
 * Shows a static disclaimer page with a titled header whose back image closes the page through
 * Autil.finishPager. setContentLayout must run before the title setup, because it inflates the
 * layout and builds the ac object that TitleManager.getInstanse receives.
 */
package com.example.zngkdt.mvp.login;

import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.IntentUtil;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.lidroid.xutils.ViewUtils;

public class DisClaimerATY extends BaseActivity {
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(R.layout.main_disclaimer_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		mIntent = getIntent();
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac).setTitle02("免责声明", getResources().getColor(R.color.title)).setTitle04(R.drawable.back);
	}

	@Override
	public void initView() {
		// The left title image is the only view given this listener, so onClickEvent only needs to
		// handle title_leftImage.
		TitleManager.getLeft_Image().setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;
		}
	}

	/**
	 * Reuses the intent this page was started with, points it at the given class, starts it
	 * through IntentUtil and then finishes this page so it leaves the back stack.
	 */
	private void setIntent(Class cla) {
		mIntent.setClass(context, cla);
		IntentUtil.startATY(mIntent, ac);
		finish();
	}
}
