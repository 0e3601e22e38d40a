/*
 * Base activity for the app's screens. onCreate hides the title bar, locks portrait orientation
 * and registers the activity with Autil before calling super.onCreate. Subclasses supply initView
 * and onClickEvent; onClick forwards every click to onClickEvent. The back key either returns to
 * tab 0 through the backTaskView hook or runs a two-press exit, using the static isExit flag that
 * mHandler clears. The fields context, ac and mIntent are not assigned in this class.
 */
package com.example.zngkdt.mvp.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.toast.PromptManager;
import com.example.zngkdt.framework.tools.updateapp.UpdateUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 所有ATY继承该类
 * **/
public abstract class BaseFragmentATY extends FragmentActivity implements View.OnClickListener{

	public FragmentManager fm;
	/**
	 * Static, so it is shared by every instance; any value other than 0 makes the back key reset
	 * it instead of exiting.
	 */
	public static int curTab=0;
	
	public Context context;
	public Activity activity;
	public AC ac;
	public Intent mIntent = null;
	public View view;
	
	protected void onCreate(Bundle savedInstanceState){
		// A window feature must be requested before content is set, so this runs before
		// super.onCreate and before any subclass setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		/**
		 *  设置屏幕竖屏，不改变用户的个人设置。
		 */
		setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Autil.addActivity(this); 
		super.onCreate(savedInstanceState);
	}
	
	
	/**
	 * 初始化控件
	 */
	protected abstract void initView();
	

	protected void openActivity(Class<?> pClass) {
		openActivity(pClass, null);
	}

	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	/**
	 * Static, so a first back press in one activity counts toward exiting from another.
	 */
	static private boolean isExit = false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key never reaches super, so the default finish is skipped; only other keys fall
		// through.
		boolean isCloose=false;
    	if (keyCode == KeyEvent.KEYCODE_BACK ) {
    		if(curTab!=0){
    			curTab=0;
    			backTaskView();
    		}else{
    			exit();
    		}
    	}else {
    		isCloose=super.onKeyDown(keyCode, event);
    	}
    	return isCloose;
	}

	private void exit() {
		if (!isExit) {
			isExit = true;
			PromptManager.showToast(context, "再按一次退出");
			// After 2000 ms mHandler resets isExit, so the second press must come within two
			// seconds.
			mHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			MobclickAgent.onKillProcess(context);
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * 用户点击返回按钮
	 */
	protected void backTaskView(){
		return;
	}
	
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}
	};

	protected void openActivity(String pAction) {
		openActivity(pAction, null);
	}

	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}


	/**
	 * 集成Umeng统计
	 * **/
	protected HashMap<String,String> getUmengMap(int paramsId,String paramsValue){
		HashMap<String,String> map=new HashMap<>();
		// The key is the string resource for paramsId, and the single entry maps it to
		// paramsValue.
		map.put(getResources().getString(paramsId), paramsValue);
		return map;
	}

	public void receiverPushMessage(){
		// mIntent must be assigned by a subclass before this runs.
		Bundle bundle=mIntent.getExtras();
		if(bundle!=null){
			String message=bundle.getString("dialog");
			if(!StringUtil.isNullOrEmpty(message)){

				// Both callbacks are empty, so the dialog only displays the pushed message.
				DialogUtil.getInstanse().showOneDialog(ac,new DialogUtil.onChange() {
							@Override
							public void onClickSure() {

							}
							@Override
							public void onClickCancel() {

							}
				}, message, null, "消息内容");
			}
		}

		return;
	}

	public void guideView(){
		return;
	}



	@Override
	public void onClick(View v) {
		onClickEvent(v);
	}

	/**
	 * 点击事件
	 * @param v
	 */
	public abstract void onClickEvent(View v);

	@Override
	protected void onResume() {
		super.onResume();
		// The update check is skipped while ac is null.
		if(ac!=null) {
			UpdateUtil.UpdateCheck(ac); //更新接口
		}
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}





	
}
