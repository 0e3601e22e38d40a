/*
 * Full-screen image viewer. It injects a PhotoView, shows a fixed drawable in it, sets no title
 * and does nothing in onClickEvent. The hardware back key finishes the page with a downward
 * animation through Autil.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import uk.co.senab.photoview.PhotoView;

/**
 * 订单付款确认页面大图展示
 */
public class EntrustLookBigImageATY extends BaseActivity{
	@ViewInject(R.id.pay_entrust_look_big_image_layout_pv)
	private PhotoView pay_entrust_look_big_image_layout_pv;
	
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(EntrustLookBigImageATY.this).inflate(R.layout.pay_entrust_look_big_image_layout, null);
		setContentView(view);
		context = EntrustLookBigImageATY.this;
		activity = EntrustLookBigImageATY.this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		
	}

	@Override
	public void dealLogicBeforeInitView() {
		// The image is a fixed resource, and nothing here reads data passed in with the intent;
		// the PhotoView must already be injected in setContentLayout.
		pay_entrust_look_big_image_layout_pv.setImageResource(R.mipmap.sp_pic);
	}

	@Override
	public void initView() {
		
	}

	@Override
	public void dealLogicAfterInitView() {
		
	}

	@Override
	public void onClickEvent(View view) {
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Returns before super.onKeyDown, so the back key only triggers this finish with its DOWN
		 // animation.
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 Autil.finishPager(EntrustLookBigImageATY.this,BasePresenter.AnimaType.DOWN);
			    return false;
			}
		return super.onKeyDown(keyCode, event);
	}

}
