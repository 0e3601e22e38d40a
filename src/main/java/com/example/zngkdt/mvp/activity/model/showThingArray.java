package com.example.zngkdt.mvp.activity.model;

import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

/**
 * 展示的商品，字段同商品列表项
 */
public class showThingArray extends queryGoodsArray {
}
