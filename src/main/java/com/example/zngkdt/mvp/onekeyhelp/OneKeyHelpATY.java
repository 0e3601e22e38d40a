/*
 * Full-screen help page with two actions: tapping the image starts a phone call to a fixed number,
 * and tapping the close icon dismisses the page. Both actions finish the activity through Autil
 * with the DOWN animation. The two image fields are filled by xUtils injection in
 * setContentLayout. dealLogicBeforeInitView then attaches listeners to them, so it relies on that
 * injection having already run.
 */
package com.example.zngkdt.mvp.onekeyhelp;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class OneKeyHelpATY extends BaseActivity {

	@ViewInject(R.id.one_key_help_image)
    private ImageView one_key_help_image;
    @ViewInject(R.id.one_key_help_layout_close)
    private ImageView one_key_help_layout_close;
	
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(R.layout.one_key_help_layout,
				null);
		setContentView(R.layout.one_key_help_layout);
		// Injection runs after setContentView, so the @ViewInject fields resolve against the
		// displayed layout.
		ViewUtils.inject(this);
		activity = this;
		context = this;
		ac = new AC(context, activity, view);
	}

	@Override
	public void dealLogicBeforeInitView() {
		one_key_help_image.setOnClickListener(this);
		one_key_help_layout_close.setOnClickListener(this);
	}

	@Override
	public void initView() {
	}

	@Override
	public void dealLogicAfterInitView() {
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.one_key_help_layout_close:
			Autil.finishPager(this, BasePresenter.AnimaType.DOWN);
			break;
		case R.id.one_key_help_image://打电话
			// The CALL action places the call directly instead of opening the dialer. The page
			// then closes right after handing off the call.
			mIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "4000000000")); 
			context.startActivity(mIntent);
			Autil.finishPager(this, BasePresenter.AnimaType.DOWN);
			break;
		}
		
	}
}
