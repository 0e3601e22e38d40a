/*
 * Holds int codes, mostly named after the requests in NetManagerEngine, so callers can compare
 * them by name instead of by raw numbers. Each value in the class is distinct, and a switch over
 * them needs that, because duplicate case labels do not compile. The values are neither ordered
 * nor contiguous. They run from 2 to 148 with gaps, and the declaration order jumps around, so
 * check every entry before choosing a value for a new one.
 */
package com.example.zngkdt.framework.netmanager.msgwhat;

public class MessageWhat {

	/**
	 * As static final ints with constant initializers, these are compile-time constants copied
	 * into the code that uses them. Changing a value means recompiling every user.
	 */
	public final static  int queryUrl = 2;

	public final static int vcode = 4;


	// 查询品牌分类
	public final static  int Pinpai = 24;
	
	public final static  int hotPinpai = 19;

	public final static  int showThing = 20;

	public final static  int queryClass = 25;

	public final static  int querySpeci = 31;

	public final static  int queryAttribute = 27;

	public final static  int queryAttributeResult = 28;

	// 查询收货地址
	public final static  int addressList = 29;

	public final static  int shoppingCartsearchProductList = 30;

	public final static  int addressparentid = 32;

	// 默认收货地址
	public final static  int defaultAddress = 35;

	public final static  int searchTimerByOrderNOs = 36;

	public final static  int queryAppPictureDetail = 37;

	public final static  int saveRefundInfo = 38;

	public final static  int queryProductsRecommend = 39;

	//查询区域
	public final static  int getOperationCenterProvince = 40;

	public final static  int queryProductFreight = 41;

	public final static  int afterqueryOrderList = 42;

	public final static  int queryShop = 43;

	/**
	 * From here the values run downward and skip around (111, 110, 109, 106, 105, 104), so the
	 * next entry's value cannot be guessed from its neighbour.
	 */
	public final static  int loginTwo = 111;

	public final static  int updateAddress = 110;

	public final static  int addAddress = 109;

	public final static  int deleteAddress = 106;

	public final static  int savePayConfirmInfo = 105;

	public final static  int searchBankList = 104;

	/**
	 * An outlier among the hundreds, yet still unique. 13 is used by no other constant.
	 */
	public final static  int bind = 13;

	public final static  int updateShoppingCart = 102;

	public final static  int saveShoppingCart = 101;

	public final static  int delShoppingCart = 103;

	/**
	 * 107 and 108 fill the gap left between deleteAddress at 106 and addAddress at 109.
	 */
	public final static  int businessInfo = 107;
	public final static  int businessBrand = 108;

	public final static  int queryBusinessAddress = 135;

	public final static  int buyerBuyerCate = 114;

	public final static  int registerTwo  = 115;

	public final static  int findPassword  = 116;
	//发送验证码
	public final static  int sendSMS  = 117;

	//修改密码
	public final static  int modifyPassword  = 118;
	//根据买家编号查询买家订单列表
	public final static  int searchOrderListByBuyerID  = 119;
	//查询订单详情
	public final static  int viewOrderDetail  = 120;
	//确认收货
	public final static  int confirmArrival  = 121;
	//取消订单
	public final static  int cancelOrder  = 122;
	//查询卖家工厂店
	public final static  int sellerShopQuery  = 123;
	//查询订单物流详情
	public final static  int viewOrderTrackInfo  = 124;
	//查询卖家产品列
	public final static  int sellershopqueryProduct  = 125;
	//查询热门产品
	public final static  int queryHotProduct  = 126;
	//查询热门品牌
	public final static  int queryHotBrand  = 127;
	//查询推荐产品
	public final static  int queryRecommend  = 128;
	//查询订单付款方式信息
	public final static  int queryPaymentType  = 129;
	//退款确认
	public final static  int refundConfirm  = 130;

	//查询售后服务列表
	public final static  int queryAfterSalesList  = 131;
	//查询售后服务数量统计
	public final static  int queryAfterSalesCount  = 132;
	//根据售后服务编号查看售后服务流程
	public final static  int queryAfterSalesFlowHistory  = 133;
	//取消售后服务单
	public final static  int cancelAfterSalesList  = 134;

	//查询物流公司
	public final static  int queryLogistiCompany  = 140;
	/**
	 * 140 down to 136 are declared in descending order, with sendProduct at 136 finishing the run
	 * further down.
	 */
	public final static  int queryProductCategory  = 139;
	//提交售后服务单
	public final static  int createAfterSalesOrder  = 138;
	//确认补发
	public final static  int confirmGet  = 137;


	public final static  int sendProduct  = 136;


	//查询购物车数量
	public final static  int searchProductCount  = 141;
	//查询订单数量
	public final static  int searchOrderCount  = 142;
	public final static  int queryClassAndTypeAndBrand  = 143;
	public final static  int queryClassAndType  = 144;
	public final static  int queryClassAndTypeAndBrandShop  = 145;

	public final static  int queryClassAndTypeShop  = 146;


	public final static  int queryShopProductList  = 147;
	/**
	 * 148 is the largest value in the class, so 149 is a free choice for a new code.
	 */
	public final static  int queryLogistiCompanyByClass  = 148;
	//查询店铺
	public final static  int queryShopStore  = 112;

	//保存
	public final static  int saveOrderInfo  = 113;
}
