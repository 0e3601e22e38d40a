/*
 * A province list type with no fields of its own beyond HttpEntity.
 */
package com.example.zngkdt.mvp.deliveryaddress.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAreaProvinceList extends HttpEntity {
}
