/*
 * Handles the two push events the receiver forwards. A registration ID is saved to preferences
 * under PUSHNAME_MARK. A tapped notification opens StartAppATY, with the notification's alert text
 * passed in the bundle under "dialog". The inherited intent fields and helpers carry this out, so
 * the incoming intent is stored before the launch is built.
 */
package com.example.zngkdt.framework.tools.push.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.push.biz.PushView;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesParent;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.start.StartAppATY;

public class PushPresenter extends BasePresenter{
	private PushView mPushView;

	public PushPresenter(AC ac,PushView pushView) {
		super(ac);
		this.mPushView=pushView;
	}
	/**
	 * 当极光推送发来CID时触发
	 * @param intent
	 */
	public void actionid(Intent intent) {
		String CID= intent.getExtras().getString(JPushInterface.EXTRA_REGISTRATION_ID);
		// A null or empty ID skips the write, so any ID saved earlier is kept.
		if(!StringUtil.isNullOrEmpty(CID)){
			ToolsPreferencesImpl.getInstanse(ac).setPreferences(ToolsPreferencesParent.PUSHNAME_MARK, CID);
		}
	}
	
	/**
	 * 当状态栏被点击时触发
	 * @param intent
	 */
	public void actionopen(Intent intent) {
		this.mIntent=intent;
		resetIntent();
		Bundle bundle=new Bundle();
		// The same alert extra is read again for the log line below.
		bundle.putString("dialog", intent.getExtras().getString(JPushInterface.EXTRA_ALERT));
		LogUtil.log("消息被点击了===="+ intent.getExtras().getString(JPushInterface.EXTRA_ALERT));
		setIntent(StartAppATY.class,bundle);
	}
	
	@Override
	public void callBackMessage(Message msg) {
		
	}

}
