/*
 * Widgets the delivery-method presenter takes from its activity: a SideBar and a ListView, and
 * nothing else.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.biz;

import android.widget.ListView;

import com.example.zngkdt.framework.tools.weight.sidebar.SideBar;
import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * MVP---选择快递方式BaseActivity的业务接口
 * 上层和此层的纽带，所有此模块的逻辑层需要使用的控件全部在此层声明
 */

public interface ChooseDPATYView extends BaseInteface {

    SideBar getSB();

    ListView getLV();

}
