/*
 * Receives push broadcasts and sends them on by action to a presenter that is created the first
 * time it is needed. Registration-ID broadcasts go to actionid and notification-opened broadcasts
 * go to actionopen. Any other action is ignored.
 */
package com.example.zngkdt.framework.tools.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.push.biz.PushView;
import com.example.zngkdt.framework.tools.push.presenter.PushPresenter;

public class PushBroatCaseReceiver extends BroadcastReceiver implements PushView{
	
	private PushPresenter mPushPresenter;
	private AC ac;
	@Override
	public void onReceive(Context context, Intent intent) {
		// The AC is built from the broadcast context only, with no activity or view, and is kept
		// for later broadcasts on this receiver.
		if(ac==null){
			ac=new AC(context, null, null);
		}
		if(mPushPresenter==null){
			mPushPresenter=new PushPresenter(ac,this);
		}
		if(JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())){
			mPushPresenter.actionid(intent);
		}else if(JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())){
			mPushPresenter.actionopen(intent);
		}
	}
}
