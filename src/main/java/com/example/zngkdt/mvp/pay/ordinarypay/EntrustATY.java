/*
 * Payment-confirmation page. The title gets a back arrow, and a text link opens a larger image
 * through EntrustPresenter.lookBigImage. Leaving by either the arrow or the hardware back key
 * finishes the page with a downward animation via Autil. The presenter is given only the AC
 * bundle, not a view interface.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.EntrustPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/****
 *  订单付款确认页面
 */
public class EntrustATY extends BaseActivity {
	private EntrustPresenter mEntrustPresenter;
	
	@ViewInject(R.id.pay_entrust_layout_click)
	private TextView pay_entrust_layout_click;
	
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(EntrustATY.this).inflate(R.layout.pay_entrust_layout, null);
		setContentView(view);
		context = EntrustATY.this;
		activity = EntrustATY.this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		// Built before initView wires the click listener, so the first tap on the link already
		// finds a presenter.
		mEntrustPresenter = new EntrustPresenter(ac);
		
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac)
		.setTitle04(R.drawable.back)
		.setTitle02("付款确认",
				getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		pay_entrust_layout_click.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.pay_entrust_layout_click:
			mEntrustPresenter.lookBigImage();
			break;
		case R.id.title_leftImage:
			Autil.finishPager(EntrustATY.this,BasePresenter.AnimaType.DOWN);
			break;

		default:
			break;
		}
		
	}
	

	/**
	 * Back is sent to the same DOWN-animated finish as the title arrow; returning early skips
	 * super.onKeyDown, so the superclass handling doesn't run for this key press.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if (keyCode == KeyEvent.KEYCODE_BACK) {
			 Autil.finishPager(EntrustATY.this,BasePresenter.AnimaType.DOWN);
			    return false;
			}
		return super.onKeyDown(keyCode, event);
	}

}
