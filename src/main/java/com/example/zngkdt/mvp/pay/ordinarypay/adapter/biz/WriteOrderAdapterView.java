package com.example.zngkdt.mvp.pay.ordinarypay.adapter.biz;

import com.example.zngkdt.mvp.Base.BaseInteface;

/**
 * MVP---写订单适配器交互接口类
 */

public interface WriteOrderAdapterView extends BaseInteface {

}
