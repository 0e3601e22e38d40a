/*
 * Keeps a single shared instance that turns app events into broadcasts. Each
 * registenerEventListener overload wraps one listener in a BroadCase, subscribes it to a fixed set
 * of actions, and records the receiver and its context at the same index of two lists. sendEvent
 * broadcasts an action, optionally with a "param" string, to this app's package through the
 * context of the latest registration. unRegistenerEventListener removes the most recent pair, so
 * unregister calls undo registrations in reverse order.
 */
package com.example.zngkdt.mvp.order.refresh;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.order.refresh.biz.OnBackToTopListener;
import com.example.zngkdt.mvp.order.refresh.biz.OnMainSecondPagerListener;
import com.example.zngkdt.mvp.order.refresh.biz.OnRefreshListener;
import com.example.zngkdt.mvp.order.refresh.biz.OnShopLoadListener;
import com.example.zngkdt.mvp.order.refresh.biz.OnSingleRefreshListener;
import com.example.zngkdt.mvp.order.refresh.broadcase.BroadCase;

/**
 * 广播管理者
 */
public class RefreshViewManager {

	private static  RefreshViewManager refreshViewManager;
	
	/**
	 * Replaced by every registration; sendEvent uses whichever AC registered last.
	 */
	private AC ac;
	
	/**
	 * Latest receiver, passed to registerReceiver right after an overload builds it.
	 */
	private BroadCase broadCase;

	/**
	 * Parallel to contexts: entries at the same index belong to one registration.
	 */
	private final List<BroadCase> broadCases = new ArrayList<BroadCase>();

	private final List<Context> contexts = new ArrayList<Context>();
	
	/**
	 * Created on the first call; later calls return the same instance.
	 */
	public static RefreshViewManager getInstance() {
		if(refreshViewManager == null) {
			refreshViewManager = new RefreshViewManager();
			return refreshViewManager;
		}
		return refreshViewManager;
	}
	
	/**
	 * 刷新视图
	 */
	public void registenerEventListener(AC ac,OnRefreshListener mOnRefreshListener) {
      this.ac = ac;
      // Subscribes one listener to all five order actions, for example the
      // "order.refresh.applybackmoney" event sent after a refund application.
      broadCase = new BroadCase(mOnRefreshListener);
      IntentFilter intf = new IntentFilter();
      intf.addAction("order.refresh.cancel");
      intf.addAction("order.refresh.pay");
      intf.addAction("order.refresh.applybackmoney");
      intf.addAction("order.refresh.getgood");
      intf.addAction("order.refresh.getmoney");
      registerReceiver(intf);
	}
	
	public void registenerEventListener(AC ac,OnShopLoadListener mOnShopLoadListener) {
		this.ac = ac;
		broadCase = new BroadCase(mOnShopLoadListener);
		IntentFilter intf = new IntentFilter();
		intf.addAction("shop.info.load");
		registerReceiver(intf);
	}
	
	public void registenerEventListener(AC ac,OnBackToTopListener mOnBackToTopListener) {
		this.ac = ac;
		broadCase = new BroadCase(mOnBackToTopListener);
		IntentFilter intf = new IntentFilter();
		intf.addAction("back.to.top");
		registerReceiver(intf);
	}
	
	public void registenerEventListener(AC ac,OnSingleRefreshListener mOnSingleRefreshListener) {
		this.ac = ac;
		broadCase = new BroadCase(mOnSingleRefreshListener);
		IntentFilter intf = new IntentFilter();
		intf.addAction("single.refresh.aftersale");
		registerReceiver(intf);
	}

	public void registenerEventListener(AC ac,OnMainSecondPagerListener mOnMainSecondPagerListener){
		this.ac =ac;
		broadCase = new BroadCase(mOnMainSecondPagerListener);
		IntentFilter intf = new IntentFilter();
		intf.addAction("main.second.pager");
		registerReceiver(intf);
	}

	private void registerReceiver(IntentFilter intf) {
		// From API 33 the flag form is used; RECEIVER_NOT_EXPORTED stops other apps from
		// delivering these actions to the receiver.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ac.getContext().registerReceiver(broadCase, intf, Context.RECEIVER_NOT_EXPORTED);
		}else {
			ac.getContext().registerReceiver(broadCase, intf);
		}
		// Both lists grow together so that unregistering can pop matching entries.
		broadCases.add(broadCase);
		contexts.add(ac.getContext());
	}
	/**
	 * 发送广播
	 */
	public void sendEvent(String refreshType,String param) {
		// Before any registration there is no context, and the event is silently dropped.
		if(ac!= null) {
			final Intent mIntent = new Intent();
			mIntent.putExtra("param", param); 
			mIntent.setAction(refreshType);
			// Restricting the Intent to this app's package keeps the broadcast inside the app.
			mIntent.setPackage(ac.getContext().getPackageName());
			ac.getContext().sendBroadcast(mIntent);
		}
	}
	
	public void sendEvent(String refreshType) {
		if(ac!= null) {
			final Intent mIntent = new Intent();
			mIntent.setAction(refreshType);
			mIntent.setPackage(ac.getContext().getPackageName());
			ac.getContext().sendBroadcast(mIntent);
		}
	}
	
	/**
	 * 删除监听者事件
	 */
	public void unRegistenerEventListener() {
		try {
			if(!contexts.isEmpty()) {
				// Pops the last context and last receiver together; with empty lists nothing
				// happens. Any exception from unregistering is swallowed, but both entries have
				// already been removed.
				contexts.remove(contexts.size() - 1).unregisterReceiver(broadCases.remove(broadCases.size() - 1));
			}
		}catch (Exception e) {
		}
		
	}

	
}
