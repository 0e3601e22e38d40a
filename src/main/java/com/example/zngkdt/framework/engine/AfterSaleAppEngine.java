package com.example.zngkdt.framework.engine;

import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesCountJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesFlowHistoryJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryBusinessAddressJson;

import java.util.List;

//售后服务接口类
public interface AfterSaleAppEngine {
    //售后服务中订单列表
    public afterqueryOrderListJson afterqueryOrderList(String page,String pageSize,String userid,String keyword);

    //统计购买者售后单数量（个人中心）
    public queryAfterSalesCountJson queryAfterSalesCount(String userid);

    //售后服务中查询售后单列表
    public queryAfterSalesListJson queryAfterSalesList(String page,String pageSize,String userid);

    //售后服务生成换货退货售后申请单
    public AllJson createAfterSalesOrder(String userid,
                                         String header,
                                         String orderNO,
                                         String productNO,
                                         String classID,
                                         String operCenterID,
                                         String productName,
                                         String isOnlyNum,
                                         String businessID,
                                         String type,
                                         String uniqueIdentifiers,
                                         String amount,
                                         String description,
                                         List<String> listPic,
                                         String consigneeName,
                                         String consigneePhone,
                                         String consigneeAddress,
                                         String account,
                                         String subBank,
                                         String bank,
                                         String accountHolder);

    //取消售后
    public AllJson cancelAfterSalesList(String afterSalesNO,String userid,String header);

    //买家确认收货
    public AllJson confirmGet(String userid,String header,String afterSalesNO);

    //根据售后单号查询流程历史记录
    public queryAfterSalesFlowHistoryJson queryAfterSalesFlowHistory(String afterSalesNO);

    //根据店铺id查询商家地址
    public queryBusinessAddressJson queryBusinessAddress(String businessID);

    //售后服务中买家发货
    public AllJson sendProduct(String userid,String header,String afterSalesNO,String logisticsNO,String logisticsName);
}
