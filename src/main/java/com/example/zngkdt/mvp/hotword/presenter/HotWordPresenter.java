/*
 * Drives the search page. Hot words come over the network, and history comes from one of two local
 * word tables chosen by the goods/supplier toggle. A clicked or typed word turns into a search.
 * managerEngine fetches hot words and callBackMessage receives them, filling hotList and the grid.
 * History is reread after every toggle or clear. search records the word in the active table
 * before opening the goods or supplier result page.
 */
package com.example.zngkdt.mvp.hotword.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.dbdao.HistroyWordDbDao;
import com.example.zngkdt.framework.dbdao.HistroyWordSupplierDbDao;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.activity.model.HotPinpaiJson;
import com.example.zngkdt.mvp.hotword.biz.HotWordView;
import com.example.zngkdt.mvp.productlist.ProductSearchResultATY;
import com.example.zngkdt.mvp.supplier.SupplierListATY;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面：热门搜索、搜索历史，搜索商品或供应商
 */
public class HotWordPresenter extends BasePresenter {

	// 最多保存的历史记录条数
	private final int HISTORY_NUM = 8;
	private HotWordView mHotWordView;
	private HistroyWordDbDao db;
	private HistroyWordSupplierDbDao supplierDb;
	// 是否搜索供应商
	private boolean isSupplier = false;
	/**
	 * Kept as fields because the listeners set in initListener index them at click time, so a
	 * replaced or refilled list is still the one read.
	 */
	private List<String> hotList = new ArrayList<>();
	private List<String> historyList = new ArrayList<>();

	public HotWordPresenter(AC ac, HotWordView mHotWordView) {
		super(ac);
		this.mHotWordView = mHotWordView;
		mIntent = new Intent();
		db = new HistroyWordDbDao(ac.getContext());
		supplierDb = new HistroyWordSupplierDbDao(ac.getContext());
	}

	public void initListener() {
		mHotWordView.getHotGv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				search(hotList.get(position));
			}
		});
		mHotWordView.getHistoryLv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				search(historyList.get(position));
			}
		});
	}

	// 热门搜索
	public void loadHotWord() {
		managerEngine.hotPinpai(mHandler);
	}

	// 搜索历史
	public void loadHistory() {
		// Replaces the list object. The history click listener reads the field, so it picks up the
		// new list.
		historyList = isSupplier ? supplierDb.select() : db.select();
		mHotWordView.getHistoryLv().setAdapter(new ArrayAdapter<String>(ac.getContext(),
				R.layout.history_textview_layout, R.id.histroy_textview_layout_text, historyList));
	}

	// 切换搜索类型
	public void changeType() {
		isSupplier = !isSupplier;
		mHotWordView.getTypeText().setText(isSupplier ? "供应商" : "商品");
		// Only history is reloaded; the hot words stay as they were.
		loadHistory();
	}

	public void clearHistory() {
		if (isSupplier) {
			supplierDb.deleteAll();
		} else {
			db.deleteAll();
		}
		loadHistory();
	}

	public void search(String word) {
		if (StringUtil.isNullOrEmpty(word)) {
			showMessage("请输入搜索内容");
			return;
		}
		// Saved before the page is finished and the result page is opened.
		saveHistory(word);
		Bundle bundle = new Bundle();
		bundle.putString("data", word);
		finishPager(null);
		if (isSupplier) {
			setIntent(SupplierListATY.class, bundle);
		} else {
			// A goods search also passes an empty businessID.
			bundle.putString("businessID", "");
			setIntent(ProductSearchResultATY.class, bundle);
		}
	}

	// 保存搜索词，超出条数时删除最早的一条
	private void saveHistory(String word) {
		List<String> list = isSupplier ? supplierDb.select() : db.select();
		// Room is made only for a new word. With eight stored entries, a ninth distinct word first
		// deletes the last entry select returned and is then inserted. A word already stored
		// deletes nothing.
		if (!list.contains(word) && list.size() >= HISTORY_NUM) {
			if (isSupplier) {
				supplierDb.deleteById(list.get(list.size() - 1));
			} else {
				db.deleteById(list.get(list.size() - 1));
			}
		}
		if (isSupplier) {
			supplierDb.insert(word);
		} else {
			db.insert(word);
		}
	}

	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {
		case MessageWhat.hotPinpai:
			// A null payload is treated as a network failure.
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			HotPinpaiJson mHotPinpaiJson = (HotPinpaiJson) msg.obj;
			if (mHotPinpaiJson.getCode().equals(constact.code.is200)) {
				hotList.clear();
				// The list is cleared and refilled in place, so the grid's click listener, which
				// indexes hotList, sees the same positions as the new adapter.
				for (int i = 0; i < mHotPinpaiJson.getData().getArray().size(); i++) {
					hotList.add(mHotPinpaiJson.getData().getArray().get(i).getName());
				}
				mHotWordView.getHotGv().setAdapter(new ArrayAdapter<String>(ac.getContext(),
						R.layout.history_textview_layout, R.id.histroy_textview_layout_text, hotList));
			} else {
				showMessage(mHotPinpaiJson.getMessage());
				// Besides showing the server message, codes 601 and 20000 trigger further handling
				// through ExitUtils.
				if (mHotPinpaiJson.getCode().equals(constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				} else if (mHotPinpaiJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both DAOs are closed here, so no history calls may follow onDestroy.
		db.closeDB();
		supplierDb.closeDB();
	}
}
