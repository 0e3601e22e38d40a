/*
 * Broadcast receiver that maps action strings to calls on one held listener. Order actions forward
 * the "param" string extra unchanged. Shop and pager actions first turn that extra into a string
 * list with Analyze. Actions whose listener was not supplied are ignored through null checks.
 */
package com.example.zngkdt.mvp.order.refresh.broadcase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.mvp.order.refresh.biz.OnBackToTopListener;
import com.example.zngkdt.mvp.order.refresh.biz.OnMainSecondPagerListener;
import com.example.zngkdt.mvp.order.refresh.biz.OnRefreshListener;
import com.example.zngkdt.mvp.order.refresh.biz.OnShopLoadListener;
import com.example.zngkdt.mvp.order.refresh.biz.OnSingleRefreshListener;

import java.util.List;

/**
 * 广播动作向上传递
 */
public class BroadCase extends BroadcastReceiver {

	
	private OnRefreshListener onRefreshListener;
	
	private OnShopLoadListener onShopLoadListener;
	
	private OnBackToTopListener onBackToTopListener;	
	
	private OnSingleRefreshListener onSingleRefreshListener;

	private OnMainSecondPagerListener onMainSecondPagerListener;
	/**
	 * Each constructor sets exactly one listener field and leaves the other four null, so one
	 * instance serves only one listener type.
	 */
	public BroadCase(OnRefreshListener mOnRefreshListener) {
		this.onRefreshListener = mOnRefreshListener;
	}
	
	public BroadCase(OnShopLoadListener mOnShopLoadListener) {
		this.onShopLoadListener = mOnShopLoadListener;
	}
	
	public BroadCase(OnBackToTopListener mOnBackToTopListener) {
		this.onBackToTopListener = mOnBackToTopListener;
	}
	
	public BroadCase(OnSingleRefreshListener mOnSingleRefreshListener) {
		this.onSingleRefreshListener = mOnSingleRefreshListener;
	}
	public BroadCase(OnMainSecondPagerListener mOnMainSecondPagerListener){
		this.onMainSecondPagerListener = mOnMainSecondPagerListener;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// A null action would make the String switch throw NullPointerException, so every
		// delivered intent needs an action.
		final String action = intent.getAction();
		switch (action) {
		// The param extra is passed as is and is null if the sender did not put one.
		case "order.refresh.cancel":
			if(onRefreshListener != null) {
			    onRefreshListener.onCancel(intent.getStringExtra("param"));
			}
			break;
		case "order.refresh.applybackmoney":
			if(onRefreshListener != null) {
				onRefreshListener.onApplyBackMoney(intent.getStringExtra("param"));
			}
			break;
		case "order.refresh.getgood":
			if(onRefreshListener != null) {
				onRefreshListener.onGetGood(intent.getStringExtra("param"));
			}
			break;
		case "order.refresh.getmoney":
			if(onRefreshListener != null) {
				onRefreshListener.onGetMoney(intent.getStringExtra("param"));
			}
			break;
		// Pay carries no param; any extra on the intent is ignored.
		case "order.refresh.pay":
			if(onRefreshListener != null) {
			    onRefreshListener.onPay();
			}
			break;
		case "shop.info.load":
			if(onShopLoadListener != null) {
				// The extra becomes a list of strings, for example [a, b], which leads to
				// onComplete(a, b).
				final List<String> dataList = Analyze.analyListStringJson(intent.getStringExtra("param"));
				// A null list, or one of any size other than two, is dropped without calling the
				// listener.
				if(dataList != null && dataList.size() == 2) {
					onShopLoadListener.onComplete(dataList.get(0),dataList.get(1));
				}
			}
			break;
		case "back.to.top":
			if(onBackToTopListener != null) {
			    onBackToTopListener.onBackToTop();
			}
			break;
		case "single.refresh.aftersale":
			if(onSingleRefreshListener != null) {
				onSingleRefreshListener.onRefresh();
			}
			break;
		case "main.second.pager":
			if(onMainSecondPagerListener != null){
				// This case has no null or size check, so the parsed list must hold at least two
				// elements; index 0 becomes position, index 1 becomes url, and any further
				// elements are ignored.
				List<String> list  = Analyze.analyListStringJson(intent.getStringExtra("param"));
				onMainSecondPagerListener.onPagerDataChange(list.get(0),list.get(1));
			}
			break;
		// Unrecognised actions do nothing.
		default:
			break;
		}
	}

	

	/**
	 * Each getter returns the listener given at construction, or null when the instance was built
	 * with another listener type.
	 */
	public OnRefreshListener getOnRefreshListener() {
		return onRefreshListener;
	}	
	
	public OnShopLoadListener getOnShopLoadListener() {
		return onShopLoadListener;
	}
	
	public OnBackToTopListener getOnBackToTopListener() {
		return onBackToTopListener;
	}	
	
	public OnSingleRefreshListener getOnSingleRefreshListener() {
		return onSingleRefreshListener;
	}

}
