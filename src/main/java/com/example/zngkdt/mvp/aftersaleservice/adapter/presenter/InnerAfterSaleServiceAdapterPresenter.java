/*
 * Starts the after-sale apply screen for one product. goApplyFor packs the product and its
 * isAllowReturn flag into a Bundle under the keys "data" and "isAllowReturn". It then hands that
 * Bundle, with AfterSaleServiceApplyForATY as the target, to the inherited setIntent.
 */
package com.example.zngkdt.mvp.aftersaleservice.adapter.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServiceApplyForATY;
import com.example.zngkdt.mvp.aftersaleservice.adapter.biz.InnerAfterSaleServiceAdapterView;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListProducts;

public class InnerAfterSaleServiceAdapterPresenter extends BasePresenter
{

    private InnerAfterSaleServiceAdapterView mInnerAfterSaleServiceAdapterView;

    public InnerAfterSaleServiceAdapterPresenter(AC ac, InnerAfterSaleServiceAdapterView mInnerAfterSaleServiceAdapterView)
    {
        super(ac);
        this.mInnerAfterSaleServiceAdapterView=mInnerAfterSaleServiceAdapterView;
        // Stores the intent of the activity returned by getActivity in the inherited mIntent field
        // when the presenter is constructed.
        mIntent= ac.getActivity().getIntent();
    }

    public void goApplyFor( afterqueryOrderListProducts mafterqueryOrderListProducts,String isAllowReturn) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",mafterqueryOrderListProducts);
        // The receiving screen must read these same keys. isAllowReturn is a String, which is
        // Serializable.
        bundle.putSerializable("isAllowReturn",isAllowReturn);
        setIntent(AfterSaleServiceApplyForATY.class,bundle);
    }

    @Override
    public void callBackMessage(Message msg)
    {

    }
}
