/*
 * Shows the enterprise information screen: it inflates the page layout, fills the shared context,
 * activity, view and AC fields, and sets up a title bar with a back image and the "企业信息" caption.
 * A tap on that back image closes the page.
 */
package com.example.zngkdt.mvp.enterprise;

import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.lidroid.xutils.ViewUtils;

/**
 * 企业信息页面
 */
public class EnterPriseInfoATY extends BaseActivity{



	@Override
	public void setContentLayout() {
		// The layout is inflated with no parent, so the root view's own layout parameters are
		// dropped. setContentView then attaches it to the window.
		view = LayoutInflater.from(this).inflate(R.layout.prise_info_layout, null);
		setContentView(view);

		context = this;
		activity = this;

		// AC bundles context, activity and root view, so it must be built after all three fields
		// are assigned.
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
	}


	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
						.setTitle02("企业信息",getResources().getColor(R.color.title));
	}

	
	@Override
	public void initView() {
		// The activity itself is the listener, so taps on the title's left image are handled by
		// onClickEvent.
		TitleManager.getLeft_Image().setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
						
	}


	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;
		// Any other view id is ignored.
		default:
			break;
		}		
	}
}
