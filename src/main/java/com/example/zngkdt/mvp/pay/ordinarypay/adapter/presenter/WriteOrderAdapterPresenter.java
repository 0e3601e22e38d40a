/*
 * Presenter behind the order-writing list adapter. It keeps the adapter's view interface and the
 * hosting activity's launch intent. Its one action wraps the selected cart products in a
 * DetailedListJson and starts DetailedListATY with that object in a bundle under the key "data".
 */
package com.example.zngkdt.mvp.pay.ordinarypay.adapter.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.pay.ordinarypay.DetailedListATY;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.biz.WriteOrderAdapterView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.DetailedListJson;

import java.util.List;

/**
 * Mvp---写订单模块的适配器，逻辑层
 */

public class WriteOrderAdapterPresenter extends BasePresenter {
    private WriteOrderAdapterView mWriteOrderAdapterView;

    public WriteOrderAdapterPresenter(AC ac, WriteOrderAdapterView mWriteOrderAdapterView) {
        super(ac);
        this.mWriteOrderAdapterView = mWriteOrderAdapterView;
        // Stores the hosting activity's launch intent in the field inherited from BasePresenter.
        this.mIntent = ac.getActivity().getIntent();
    }

    /**
     * Left empty: this presenter reacts to no handler messages.
     */
    @Override
    public void callBackMessage(Message msg) {

    }

    /**
     * 前往商品详情列表Aty
     * 数据：数据库查询结果：已经选中的一批商品数据集合
     */
    public void goDetailedList(List<shoppingCartsearchProductListproductProductData> data) {
        DetailedListJson detailedListJson = new DetailedListJson();
        detailedListJson.setData(data);
        Bundle bundle = new Bundle();
        // The receiving screen must read the key "data" to get the list back, wrapped in
        // DetailedListJson rather than as a bare list.
        bundle.putSerializable("data", detailedListJson);
        setIntent(DetailedListATY.class, bundle);
    }

}
