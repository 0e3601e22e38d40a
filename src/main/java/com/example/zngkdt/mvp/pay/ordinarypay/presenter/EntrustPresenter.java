/*
 * Presenter for the entrust screen whose one action, lookBigImage, asks the inherited setIntent
 * for EntrustLookBigImageATY with the UP animation type.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Message;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.pay.ordinarypay.EntrustLookBigImageATY;

public class EntrustPresenter extends BasePresenter {

	public EntrustPresenter(AC ac) {
		super(ac);
		this.mIntent = ac.getActivity().getIntent();
	}

	@Override
	public void callBackMessage(Message msg) {

	}

	/**
	 * 查看大图授权
	 */
	public void lookBigImage(){
		setIntent(EntrustLookBigImageATY.class, null, AnimaType.UP);
	}
}
