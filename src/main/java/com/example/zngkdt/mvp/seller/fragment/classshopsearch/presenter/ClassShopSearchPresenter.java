/*
 * Logic of the in-shop search screen. It reads the shop id from the launching intent and shows the
 * words saved in HistroyWordClassShopDbDao. A search saves the word, closes this screen and opens
 * ProductSearchResultATY with the word and the shop id. loadHistory and the item listener share
 * historyList, so a tap picks from the list last loaded.
 */
package com.example.zngkdt.mvp.seller.fragment.classshopsearch.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.dbdao.HistroyWordClassShopDbDao;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.productlist.ProductSearchResultATY;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.biz.ClassShopSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺内搜索：搜索历史，搜索本店商品
 */
public class ClassShopSearchPresenter extends BasePresenter {

	// 最多保存的历史记录条数
	private final int HISTORY_NUM = 8;
	private ClassShopSearchView mClassShopSearchView;
	private HistroyWordClassShopDbDao db;
	// 店铺标识
	private String businessID;
	private List<String> historyList = new ArrayList<>();

	public ClassShopSearchPresenter(AC ac, ClassShopSearchView mClassShopSearchView) {
		super(ac);
		this.mClassShopSearchView = mClassShopSearchView;
		// The launching intent must carry extras, since getExtras() gives null otherwise. A
		// missing "data" key only leaves businessID null.
		businessID = ac.getActivity().getIntent().getExtras().getString("data");
		mIntent = new Intent();
		db = new HistroyWordClassShopDbDao(ac.getContext());
	}

	public void initListener() {
		mClassShopSearchView.getHistoryLv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes historyList, the same list that loadHistory handed to the
				// adapter, so the tapped row and the searched word agree.
				search(historyList.get(position));
			}
		});
	}

	// 搜索历史
	public void loadHistory() {
		historyList = db.select();
		mClassShopSearchView.getHistoryLv().setAdapter(new ArrayAdapter<String>(ac.getContext(),
				R.layout.history_textview_layout, R.id.histroy_textview_layout_text, historyList));
	}

	public void clearHistory() {
		db.deleteAll();
		// Reloads after deleting, so that both the list view and historyList become the now empty
		// history.
		loadHistory();
	}

	public void search(String word) {
		if (StringUtil.isNullOrEmpty(word)) {
			showMessage("请输入搜索内容");
			return;
		}
		// 保存搜索词，超出条数时删除最早的一条
		List<String> list = db.select();
		// With HISTORY_NUM at 8 and eight words already saved, a new ninth word first deletes the
		// last entry that select() returns, leaving eight after the insert. A word that is already
		// saved skips the deletion.
		if (!list.contains(word) && list.size() >= HISTORY_NUM) {
			db.deleteById(list.get(list.size() - 1));
		}
		db.insert(word);
		Bundle bundle = new Bundle();
		bundle.putString("data", word);
		bundle.putString("businessID", businessID);
		finishPager(null);
		setIntent(ProductSearchResultATY.class, bundle);
	}

	@Override
	public void callBackMessage(Message msg) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes the DAO after the base teardown, so no history call may follow onDestroy.
		db.closeDB();
	}
}
