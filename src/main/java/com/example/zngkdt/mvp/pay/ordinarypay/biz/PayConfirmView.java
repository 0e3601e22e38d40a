/*
 * Contract between the payment-voucher upload presenter and its activity. The activity opens the
 * picture picker on request and exposes the grid along with its list of picture strings.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.mvp.Base.BaseInteface;

import java.util.List;

/**
 * MVP---上传线下付款凭证---MVP
 * 上层和此层的纽带，所有此模块的逻辑层需要使用的控件全部在此层声明
 */

public interface PayConfirmView extends BaseInteface {
    /**
     * 弹出选择图片界面
     */
    void showSelectPic();

    ReGridView getGridView();

    List<String> getListStringPic();

}
