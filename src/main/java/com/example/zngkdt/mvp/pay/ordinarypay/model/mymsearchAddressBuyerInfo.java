package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * Mvp----默认地址中的买家信息
 */
public class mymsearchAddressBuyerInfo extends HttpEntity {
}
