/*
 * Loads the brand list, groups brands into first-letter sections and binds them to the view's
 * ListView and SideBar. getData shows a dialog and asks managerEngine.Pinpai to post its result to
 * mHandler. callBackMessage then receives the PinpaiJson, and on the is200 code filledData builds
 * the sections, creates the adapter and calls setListener. The adapter field stays null until
 * filledData runs, so setListener must only run after it. Tapping a brand opens
 * ProductBrandListATY with that brand's ID and name.
 */
package com.example.zngkdt.mvp.brandindex.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.sidebar.CharacterParser;
import com.example.zngkdt.framework.tools.weight.sidebar.PinyinComparator;
import com.example.zngkdt.framework.tools.weight.sidebar.SideBar;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.brandindex.adapter.PurchaseIndexListAdapter;
import com.example.zngkdt.mvp.brandindex.adapter.listener.OnItemClickListener;
import com.example.zngkdt.mvp.brandindex.biz.PurchaseIndexListView;
import com.example.zngkdt.mvp.brandindex.model.PinpaiJson;
import com.example.zngkdt.mvp.brandindex.model.SortModel;
import com.example.zngkdt.mvp.brandindex.model.SortModelArray;
import com.example.zngkdt.mvp.productlist.ProductBrandListATY;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 品牌directory presenter
 */
public class PurchaseIndexListPresenter extends BasePresenter {

    private PurchaseIndexListAdapter adapter;
    private PurchaseIndexListView mPurchaseIndexListView;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private PinpaiJson mPinpaiJson;
    /**
     * Sorted, distinct section letters, passed to the SideBar as its index entries.
     */
    private Object[] bSilderBar;

    public PurchaseIndexListPresenter(AC ac,
                                      PurchaseIndexListView mPurchaseIndexListView) {
        super(ac);
        this.mPurchaseIndexListView = mPurchaseIndexListView;
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        mIntent = ac.getActivity().getIntent();
    }

    /**
     * The result arrives later through callBackMessage, not as a return value.
     */
    public void getData() {
        showDialog("\u6570\u636e\u8bf7\u6c42\u4e2d...");
        managerEngine.Pinpai(mHandler);
    }

    private void setListener(){
        mPurchaseIndexListView.getSB().setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched entry is looked up; -1 means no section
                // matches that letter, so the list keeps its position.
                int position = adapter.getPositionForSection(s.charAt(0)); //获得letter在adapter中的位置
                if(position!=-1){
                    mPurchaseIndexListView.getLV().setSelection(position);
                }
            }
        });
        // Registered on the adapter built by the latest filledData call, so each new adapter gets
        // its own listener.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String brandID, String name) {
                Bundle bundle = new Bundle();
                bundle.putString("brandID", brandID);
                bundle.putString("name", name);
                setIntent(ProductBrandListATY.class, bundle);
            }
        });
    }
    @Override
    public void callBackMessage(Message msg) {
        // A null payload is reported as a network failure; any non-null payload is cast to
        // PinpaiJson.
        if (msg.obj != null) {
            mPinpaiJson = (PinpaiJson) msg.obj;
            if (mPinpaiJson.getCode().equals(constact.code.is200)) {
                filledData(mPinpaiJson);
            } else {
                showMessage(mPinpaiJson.getMessage());
                // The server message is always shown first; is601 and is20000 then get extra
                // ExitUtils handling, and other codes only show the message.
                if (mPinpaiJson.getCode().equals(constact.code.is601)) {
                    ExitUtils.tokenHistory(ac);
                } else if (mPinpaiJson.getCode().equals(constact.code.is20000)) {
                    ExitUtils.exitUpdate(ac, "\u8bf7\u9000\u51fa\u66f4\u65b0\u5e94\u7528", "\u8b66\u544a");
                }
            }
        } else {
            showMessage("\u7f51\u7edc\u5f02\u5e38");
        }
    }

    /**
     * 对服务器端的数据转化为首字母显示
     *
     * @param date
     */
    private void filledData(PinpaiJson date) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        for (int i = 0; i < date.getData().getArray().size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.getData().getArray().get(i).getName());
            sortModel.setBrandID(date.getData().getArray().get(i).getId());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.getData().getArray().get(i).getName());
            // Uses the first pinyin character, uppercased. For example, pinyin starting with "b"
            // gives "B", while anything outside A-Z and 0-9 falls into the "#" section.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母或数字
            if (sortString.matches("[A-Z0-9]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }

        // 根据a-z进行排序源数据，
        Collections.sort(mSortList, pinyinComparator);
        // The set removes duplicate letters, and sorting the list then fixes section order by
        // String ordering. For example, {"B","#","A"} becomes "#","A","B", since '#' sorts before
        // digits and letters.
        Set<String> mSet = new HashSet<String>();
        for (int i = 0; i < mSortList.size(); i++) {
            mSet.add(mSortList.get(i).getSortLetters());
        }
        List<String> list = new ArrayList<String>();
        for (String mMode : mSet) {
            list.add(mMode);
        }
        Collections.sort(list);
        List<SortModel> mSortListTemp = new ArrayList<SortModel>();
        // Each letter rescans every brand, so the cost is letters × brands. Because mSortList is
        // already pinyin-sorted, brands keep that order inside their section.
        for (int i = 0; i < list.size(); i++) {
            SortModel sortModel = new SortModel();
            List<SortModelArray> listS = new ArrayList<SortModelArray>();
            for (int j = 0; j < mSortList.size(); j++) {
                if (list.get(i).equals(mSortList.get(j).getSortLetters())) {
                    SortModelArray array = new SortModelArray();
                    array.setName(mSortList.get(j).getName());
                    array.setBrandID(mSortList.get(j).getBrandID());
                    // Every letter in list came from at least one brand, so each section gets its
                    // letter and a non-empty array.
                    sortModel.setSortLetters(list.get(i));
                    listS.add(array);
                }
            }
            sortModel.setArray(listS);
            mSortListTemp.add(sortModel);
        }
        bSilderBar = list.toArray();
        mPurchaseIndexListView.getSB().setStringB(bSilderBar);
        // The index bar appears only with more than ten sections. For example, 8 letters hides it
        // and 11 shows it.
        if(bSilderBar.length <=10) {
            mPurchaseIndexListView.getSB().setVisibility(View.GONE);
        }else{
            mPurchaseIndexListView.getSB().setVisibility(View.VISIBLE);
        }
        // Each successful response replaces the previous adapter and its data.
        adapter = new PurchaseIndexListAdapter(ac, mSortListTemp);
        mPurchaseIndexListView.getLV().setAdapter(adapter);
        setListener();
        

    }
}
