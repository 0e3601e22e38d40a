/*
 * Embeds a BaseCarATY view, titled for fragment use, into this tab's parent layout when the
 * presenter is built. It also passes onResume on to that view.
 */
package com.example.zngkdt.mvp.main.fragment.presenter;

import android.os.Message;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.car.BaseCarATY;
import com.example.zngkdt.mvp.car.status.Car;
import com.example.zngkdt.mvp.main.fragment.biz.mainThreeView;

public class mainThreePresenter extends BasePresenter {

	private mainThreeView mmainThreeView;
	private BaseCarATY baseCar;

	public mainThreePresenter(AC ac,mainThreeView mmainThreeView) {
		super(ac);
		this.mmainThreeView=mmainThreeView;
		
		// baseCar is created during construction, so onResume can use it without a null check.
		initView();
	}
	@Override
	public void callBackMessage(Message msg) {
		
	}
	public void initView() {
		baseCar=new BaseCarATY(ac);
		baseCar.setTitle(Car.FRAGMENT);
		mmainThreeView.getmain_container_three_layout_parent().addView(baseCar);
	}
	@Override
	public void onResume() {
		super.onResume();
		baseCar.onResume();
	}
}
