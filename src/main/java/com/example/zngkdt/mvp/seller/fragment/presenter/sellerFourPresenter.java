/*
 * Presenter for a shop's category page with three linked lists: classes on top, brands on the left
 * and types on the right. All three are filled from one queryClassAndTypeAndBrandShop reply for
 * the shop ID in the launching intent. A successful reply shows the first class, its first brand
 * and that brand's types. Clicks on the top and left lists then walk down the stored reply and
 * track the chosen class and brand IDs. A click on a type opens the product list with the class,
 * brand, type and shop IDs. Adapters are created once and later given new items.
 */
package com.example.zngkdt.mvp.seller.fragment.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.main.fragment.adapter.mainSecondLeftAdapter;
import com.example.zngkdt.mvp.main.fragment.adapter.mainSecondRightAdapter;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandArray;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandBrands;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandTypes;
import com.example.zngkdt.mvp.productlist.ProductSellerListATY;
import com.example.zngkdt.mvp.seller.fragment.adapter.sellerFourFragmentAdapter;
import com.example.zngkdt.mvp.seller.fragment.biz.sellerFourView;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.ClassShopSearchATY;

import java.util.List;

public class sellerFourPresenter extends BasePresenter {
    private sellerFourView msellerFourView;
    /**
     * Top-list adapter; its select index is how left-list clicks find the current class.
     */
    private sellerFourFragmentAdapter Topadapter;
    /**
     * Types currently given to the right list; right-list clicks index into it by position.
     */
    private List<queryClassAndTypeAndBrandTypes> types;
    private mainSecondLeftAdapter Leftadapter;
    private mainSecondRightAdapter RightAdapter;
    private String shopID;
    /**
     * Stays "0" until a reply or a click selects a class; sent as classID when a type is opened.
     */
    private String currclassID = "0";
    /**
     * Stays "0" until a brand is selected; sent as brandID when a type is opened.
     */
    private String currbrandID = "0";
    /**
     * Last reply received; all three click listeners read from it at click time.
     */
    private queryClassAndTypeAndBrandJson mqueryClassAndTypeAndBrandJson;

    public sellerFourPresenter(AC ac, sellerFourView msellerFourView) {
        super(ac);
        this.msellerFourView = msellerFourView;
        mIntent = ac.getActivity().getIntent();
        // Shop ID from the "data" extra, as on the shop's front page.
        shopID = mIntent.getExtras().getString("data");
    }

    // 加载品牌数据
    public void loadCacheData() {
        // Simply runs loadBrandList.
        loadBrandList();
    }


    /**
     * 加载品牌数据
     */
    public void loadBrandList() {
        // Sends shop type and operations-center ID from login data together with the shop ID; the
        // reply reaches callBackMessage through mHandler.
        managerEngine.queryClassAndTypeAndBrandShop(constact.mloginJson.getData().getShopType(), shopID, constact.mloginJson.getData().getOperCenterID(), mHandler);
    }


    /**
     * 分类,品牌,型号监听点击事件
     */
    public void listenerLeftAndRightListView() {
        // The listeners read the stored reply and the adapters when a click happens, not when they
        // are set.
        msellerFourView.getTopLv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlights the tapped class, which also becomes the select index the left-list
                // listener reads.
                Topadapter.setSelectColor(position);
                currclassID = mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getClassID();
                // A class with brands shows them, with adapterLeft making the first brand current,
                // and then that brand's types. For example, tapping position 1 with brands [A, B]
                // sets currbrandID to A's ID and shows A's types. A class with no brands clears
                // both side lists.
                if (mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands() != null && mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().size() != 0) { //判断是否没有品牌
                    adapterLeft(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands());
                    if (mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().get(0).getTypes() != null && mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().get(0).getTypes().size() != 0) { // 判断是否有型号
                        adapterRight(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().get(0).getTypes());
                    } else {
                        showMessage("抱歉,暂无在销型号");
                        // Null checks are needed because each side adapter exists only after some
                        // list first showed items.
                        if (RightAdapter != null) {
                            RightAdapter.resetAdapter();
                        }
                    }
                } else { //清除左,右,适配器
                    showMessage("抱歉,暂无品牌");
                    if (Leftadapter != null) {
                        Leftadapter.resetAdapter();
                    }
                    if (RightAdapter != null) {
                        RightAdapter.resetAdapter();
                    }
                }
            }
        });

        msellerFourView.getLeftLv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The brand is looked up inside the class highlighted in the top list, using
                // Topadapter's select index.
                currbrandID = mqueryClassAndTypeAndBrandJson.getData().getArray().get(Topadapter.getSelectIndex()).getBrands().get(position).getBrandID();
                // Scrolls the tapped brand to the top of the list over 300 ms.
                msellerFourView.getLeftLv().smoothScrollToPositionFromTop(position, 0, 300);
                Leftadapter.setSelectColor(position);
                if (mqueryClassAndTypeAndBrandJson.getData().getArray().get(Topadapter.getSelectIndex()).getBrands().get(position).getTypes() != null && mqueryClassAndTypeAndBrandJson.getData().getArray().get(Topadapter.getSelectIndex()).getBrands().get(position).getTypes().size() != 0) {
                    adapterRight(mqueryClassAndTypeAndBrandJson.getData().getArray().get(Topadapter.getSelectIndex()).getBrands().get(position).getTypes());
                } else {
                    showMessage("抱歉,暂无在销型号");
                    if (RightAdapter != null) {
                        RightAdapter.resetAdapter();
                    }
                }
            }
        });

        msellerFourView.getRightLv().setOnItemClickListener(new AdapterView.OnItemClickListener() { // 跳转商品列表界面
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("classID", currclassID); // 分类标识
                bundle.putString("brandID", currbrandID); // 品牌标识
                // types holds the list last given to adapterRight, so position maps onto the row
                // the user tapped.
                bundle.putString("typeID", types.get(position).getTypeID()); // 型号标识
                bundle.putString("businessID", shopID); // 商铺标识
                bundle.putString("name", types.get(position).getTypeName());
                setIntent(ProductSellerListATY.class, bundle);
            }
        });
    }


    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.queryClassAndTypeAndBrandShop:
                // No reply object is reported as a network error.
                if (msg.obj == null) {
                    showMessage("网络异常");
                    break;
                }
                mqueryClassAndTypeAndBrandJson = (queryClassAndTypeAndBrandJson) msg.obj;
                // On is200 with a non-empty class array, the first class, its first brand and that
                // brand's types are shown in turn, each level only if the one above has items; an
                // empty or missing array leaves the lists unchanged.
                if (mqueryClassAndTypeAndBrandJson.getCode().equals(constact.code.is200)) {
                    if (mqueryClassAndTypeAndBrandJson.getData() != null && mqueryClassAndTypeAndBrandJson.getData().getArray() != null && mqueryClassAndTypeAndBrandJson.getData().getArray().size() != 0) {
                        adapterTop();
                        if (mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands() != null && mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands().size() > 0) {
                            adapterLeft(mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands());
                            if (mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands().get(0).getTypes() != null && mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands().get(0).getTypes().size() > 0) {
                                adapterRight(mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getBrands().get(0).getTypes());
                            }
                        }
                    }
                    break;
                }
                // Any other code shows the server's message, and is20000 also asks the user to
                // quit and update.
                showMessage(mqueryClassAndTypeAndBrandJson.getMessage());
                if (mqueryClassAndTypeAndBrandJson.getCode().equals(constact.code.is20000)) {
                    ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    break;
                }
                break;
        }
    }


    /**
     * 设置顶部分类适配器
     */
    private void adapterTop() {
        // The first class becomes current whether the adapter is new or reused.
        currclassID = mqueryClassAndTypeAndBrandJson.getData().getArray().get(0).getClassID();
        LogUtil.log("currclassID======" + currclassID);
        // The first reply creates and attaches the adapter; later replies swap its items and move
        // the highlight back to row 0.
        if (Topadapter == null) {
            Topadapter = new sellerFourFragmentAdapter(ac, mqueryClassAndTypeAndBrandJson.getData().getArray());
            msellerFourView.getTopLv().setAdapter(Topadapter);
        } else {
            Topadapter.setItem(mqueryClassAndTypeAndBrandJson.getData().getArray());
            Topadapter.setSelectColor(0);
        }
    }


    /**
     * 设置左边品牌适配器
     */
    private void adapterLeft(List<queryClassAndTypeAndBrandBrands> mqueryClassAndTypeAndBrandBrands) {
        // Callers pass only non-empty lists; get(0) makes the first brand current.
        currbrandID = mqueryClassAndTypeAndBrandBrands.get(0).getBrandID();
        if (Leftadapter == null) {
            Leftadapter = new mainSecondLeftAdapter(ac, mqueryClassAndTypeAndBrandBrands);
            msellerFourView.getLeftLv().setAdapter(Leftadapter);
        } else {
            // A reused adapter gets new items, scrolls back to the top and highlights row 0,
            // matching currbrandID.
            Leftadapter.setItem(mqueryClassAndTypeAndBrandBrands);
            msellerFourView.getLeftLv().smoothScrollToPositionFromTop(0, 0, 300);
            Leftadapter.setSelectColor(0);
        }
    }


    /**
     * 设置右边型号适配器
     */
    private void adapterRight(List<queryClassAndTypeAndBrandTypes> mqueryClassAndTypeAndBrandTypes) {
        // Stored so right-list clicks index into the same list the adapter shows.
        types = mqueryClassAndTypeAndBrandTypes;
        if (RightAdapter == null) {
            RightAdapter = new mainSecondRightAdapter(ac, mqueryClassAndTypeAndBrandTypes);
            msellerFourView.getRightLv().setAdapter(RightAdapter);
        } else {
            RightAdapter.setItem(mqueryClassAndTypeAndBrandTypes);
        }
    }


    /**
     * 跳转商铺分类界面
     */
    public void goClassShopResult() {
        // The shop search screen is opened with no extras.
        setIntent(ClassShopSearchATY.class, null);
    }

}
