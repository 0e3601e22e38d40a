package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.AllJson;

/**
 * Mvp----上传付款凭证
 */
public class savePayConfirmInfoJson extends AllJson {
}
