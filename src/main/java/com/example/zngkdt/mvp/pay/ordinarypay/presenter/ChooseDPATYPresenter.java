/*
 * Lets the user pick a logistics company from a list grouped by initial letter. The constructor
 * reads the "pay" and "classID" extras. loadData requests the companies for that class, and
 * callBackMessage turns a code 200 reply into SortModel rows through filledData. filledData sorts
 * the rows with PinyinComparator, feeds the distinct initials to the side bar and wires the list
 * and side bar listeners. Tapping a row either shakes its warning text or returns the row to the
 * caller with result code 6.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.anima.AnimationUtil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.sidebar.CharacterParser;
import com.example.zngkdt.framework.tools.weight.sidebar.PinyinComparator;
import com.example.zngkdt.framework.tools.weight.sidebar.SideBar.OnTouchingLetterChangedListener;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.brandindex.model.SortModel;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.ChooseDPATYadapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.ChooseDPATYView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryLogistiCompanyJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ChooseDPATYPresenter extends BasePresenter {

	private ChooseDPATYView chooseDPATYView;
	private ChooseDPATYadapter adapter;
	/**
	 * Payment type from the launching intent; the item click compares it with
	 * constact.CASH_ON_DELIVERY to decide whether non-delivering companies may be chosen.
	 */
	private String pay;
	private String classID;
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	/**
	 * Sorted rows in the same order the adapter shows them, so list positions from click callbacks
	 * index straight into this list.
	 */
	private List<SortModel> SourceDateList;
	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;
	/** 侧边栏字母 */
	private Object[] bSilderBar;
	/**
	 * Last successful reply, kept so filledData can read its logistics entries.
	 */
	private queryLogistiCompanyJson mqueryLogistiCompanyJson;
	public ChooseDPATYPresenter(AC ac, ChooseDPATYView chooseDPATYView) {
		super(ac, true);
		this.chooseDPATYView = chooseDPATYView;
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		// The same intent object is later filled with the chosen row and handed back through
		// setResult.
		mIntent = ac.getActivity().getIntent();
		pay = mIntent.getExtras().getString("pay");
		classID = mIntent.getExtras().getString("classID");
	}

	/**
	 * The reply arrives through mHandler at callBackMessage under
	 * MessageWhat.queryLogistiCompanyByClass.
	 */
	public void loadData() {
		showDialog("");
		managerEngine.queryLogistiCompanyByClass(constact.mloginJson.getData().getOperCenterID(),classID, mHandler);
	}

	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {
		case MessageWhat.queryLogistiCompanyByClass:
			// A null obj is treated as a network failure; code 601 goes to ExitUtils.tokenHistory,
			// 20000 to exitUpdate, and any other non-200 code only shows the server message.
			if(msg.obj == null){
				showMessage("网络异常");
				return;
			}
			mqueryLogistiCompanyJson = (queryLogistiCompanyJson) msg.obj;
			if(mqueryLogistiCompanyJson.getCode().equals(constact.code.is200)){
				filledData();
			}else{
				showMessage(mqueryLogistiCompanyJson.getMessage());
				if(mqueryLogistiCompanyJson.getCode().equals(constact.code.is601)){
					ExitUtils.tokenHistory(ac);
				}else if(mqueryLogistiCompanyJson.getCode().equals(constact.code.is20000)){
					ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
				}
			}
			break;
		}
	}

	/**
	 * 给listView填充数据
	 */
	private void filledData() {
		List<SortModel> mSortList = new ArrayList<SortModel>();
		for (int i = 0; i < mqueryLogistiCompanyJson.getData().getLogistics().size(); i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(mqueryLogistiCompanyJson.getData().getLogistics().get(i).getLogisticsName());
			sortModel.setBrandID(mqueryLogistiCompanyJson.getData().getLogistics().get(i).getId());
			sortModel.setIsDelivery(mqueryLogistiCompanyJson.getData().getLogistics().get(i).getIsDelivery());
			// 汉字转换成拼音
			String pinyin = characterParser.getSelling(mqueryLogistiCompanyJson.getData().getLogistics().get(i).getLogisticsName());
			// 正则表达式，判断首字母是否是英文字母或数字
			String sortString = pinyin.substring(0, 1).toUpperCase();
			// The first pinyin character decides the group: a name spelled "kuaidi" lands under
			// "K", and anything not A-Z or 0-9 goes under "#".
			if (sortString.matches("[A-Z0-9]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}
		// Each reply replaces the whole list, so rows from an earlier reply never linger.
		SourceDateList = mSortList;
		// 根据a-z进行排序源数据
		Collections.sort(SourceDateList, pinyinComparator);

		// The HashSet drops repeated initials, but its iteration order is unspecified, hence the
		// sort below; initials S, Y, S, # become ["#", "S", "Y"], since '#' sorts before digits
		// and letters.
		Set<String> mSet = new HashSet<String>();
		for (int i = 0; i < SourceDateList.size(); i++) {
			mSet.add(SourceDateList.get(i).getSortLetters());
		}
		ArrayList<String> list = new ArrayList<String>();
		Iterator<String> it = mSet.iterator();
		while (it.hasNext()) {
			String s = it.next();
			list.add(s);
		}
		Collections.sort(list);
		bSilderBar = list.toArray();
		
		chooseDPATYView.getSB().setStringB(bSilderBar);
		
		// With 10 or fewer distinct initials the side bar is hidden; 11 or more shows it.
		if(bSilderBar.length<=10){
			chooseDPATYView.getSB().setVisibility(View.GONE);
		}else{
			chooseDPATYView.getSB().setVisibility(View.VISIBLE);
		}
		adapter = new ChooseDPATYadapter(ac, SourceDateList,pay);
		chooseDPATYView.getLV().setAdapter(adapter);
		chooseDPATYView.getSB().setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// -1 means no row starts with the touched letter, so the list is not scrolled.
				if (position != -1) {
					chooseDPATYView.getLV().setSelection(position);
				}
			}
		});
		chooseDPATYView.getLV().setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A company marked DELIVERY_NO cannot be picked when paying cash on delivery; the
				// row shakes instead of returning.
				if(SourceDateList.get(position).getIsDelivery().equals(constact.DELIVERY_NO)&&pay.equals(constact.CASH_ON_DELIVERY)){//不可选的物流条目，抖动提示
					try{
						Animation animation = AnimationUtil.shakeAnimation(10,0,10,0,0);
						// getChildAt counts only rows currently on screen, so the adapter position
						// is shifted by the first visible position; any exception from this lookup
						// is ignored and the click does nothing.
						chooseDPATYView.getLV().getChildAt(position - chooseDPATYView.getLV().getFirstVisiblePosition()).findViewById(R.id.item_choose_dp_layout_index_list_layout_wraming_text).startAnimation(animation);
					}catch(Exception e){
						
					}
				}else{
					Bundle bundle = new Bundle();
					bundle.putSerializable("SortModel", SourceDateList.get(position));
					mIntent.putExtra("bundle", bundle);
					// The caller reads the row back from the "bundle" extra under the key
					// "SortModel".
					ac.getActivity().setResult(6, mIntent);
					ac.getActivity().finish();
				}
			}
		});
	}

}
