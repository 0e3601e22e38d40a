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
    public afterqueryOrderListJson afterqueryOrderList(String userid,String status,String page,String pagesize);

    //统计购买者售后单数量（个人中心）
    public queryAfterSalesCountJson queryAfterSalesCount(String buyerid);

    //售后服务中查询售后单列表
    public queryAfterSalesListJson queryAfterSalesList(String buyerid,String page,String pagesize);

    //售后服务生成换货退货售后申请单
    public AllJson createAfterSalesOrder(String buyerId,
                                         String orderId,
                                         String orderDetailId,
                                         String productId,
                                         String skuId,
                                         String afterType,
                                         String liabilityType,
                                         String description,
                                         String quantity,
                                         String amount,
                                         String contact,
                                         String contactPhone,
                                         String afterSalesAddressID,
                                         List<String> imgs,
                                         String province,
                                         String city,
                                         String district,
                                         String street,
                                         String bankName,
                                         String bankCardNo,
                                         String bankAccountName);

    //取消售后
    public AllJson cancelAfterSalesList(String buyerId,String afterNo,String reason);

    //买家确认收货
    public AllJson confirmGet(String buyerId,String afterNo,String reason);

    //根据售后单号查询流程历史记录
    public queryAfterSalesFlowHistoryJson queryAfterSalesFlowHistory(String afterNo);

    //根据店铺id查询商家地址
    public queryBusinessAddressJson queryBusinessAddress(String shopId);

    //售后服务中买家发货
    public AllJson sendProduct(String buyerId,String afterSalesNo,String logisticsCompanyId,String logisticsNo,String remark);
}
