/*
 * Freight query response: a list of per-seller freight entries plus a total freight.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.framework.tools.StringConvertUtil;

import java.util.List;

/**
 * Mvp，查询订单中商品的运费，外层结合。
 */

public class queryProductFreightData extends HttpEntity {
    //数据实体部分：
    private List<queryProductFreightArray> array; // Json对象，
    private String totalFreight;//String  总运费

    public String getTotalFreight() {
        // Reformats the total through StringConvertUtil on every read, so the value given to
        // setTotalFreight can differ from what this returns. The per-seller freights in array are
        // returned unformatted.
        return StringConvertUtil.parseStringToTwoSpotString(totalFreight);
    }

    public void setTotalFreight(String totalFreight) {
        this.totalFreight = totalFreight;
    }

    public List<queryProductFreightArray> getArray() {
        return array;
    }

    public void setArray(List<queryProductFreightArray> array) {
        this.array = array;
    }
}
