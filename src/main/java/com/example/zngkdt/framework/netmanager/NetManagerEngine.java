package com.example.zngkdt.framework.netmanager;

import android.os.Handler;

import com.example.zngkdt.framework.engine.model.SaveShoppingCartJson;

import java.util.List;

public interface NetManagerEngine {


	void sendSMS(String phone, String dxpz, Handler rspHandler);

	void registerTwo(String name, String pwd, String phone, String yqm,String shopid, String user, String cp,String province, String city, String district,String address, String ope, String infoid ,String yingwu, Handler rspHandler);

	//查询产品的详细信息
	void queryProductsDetail(String id,String phone,String type,String shopType, Handler rspHandler);


	void sendProduct(String orderNO, String company, String dh, String phone, String yf, Handler rspHandler);

	void Pinpai(Handler rspHandler);

	void hotPinpai(Handler rspHandler);

	void showThing(String showthing, String typeid, String current, Handler rspHandler);

	void loginTwo(String userInfo,String pass,String shortcut, String devinfo, Handler rspHandler);

	void bind(String user, String phone, String bank, String bankno, Handler rspHandler);

	void searchBankList(Handler rspHandler);

	void searchTimerByOrderNOs(String orderNos, Handler rspHandler);

	void addAddress(String linkman, String phone_num, String add, String village, String xiangxi, String defaultaddress, String phone, String xx, String address, Handler rspHandler);

	void addressList(String phone, Handler rspHandler);

	void updateAddress(String add, String linkman, String phone_num, String address, String village, String xiangxi, String defaultaddress, String userid, String phone, Handler rspHandler);

	void deleteAddress(String expressid, Handler rspHandler);

	void defaultAddress(String add, String phone, Handler rspHandler);

	void addressparentid(String kk, Handler rspHandler);

	void queryAttribute(String categoryid, Handler rspHandler);

	void queryAttributeResult(String categoryid,String attid,String attvalue, String item_id, String item_cat_name, String orders, String is_image, Handler rspHandler);

	void queryClass(String classType, Handler rspHandler);

	void shoppingCartsearchProductList(String getPic, Handler rspHandler);

	void delShoppingCart(String stockid, Handler rspHandler);

	void updateShoppingCart(String productid, String userid, String type, Handler rspHandler);

	void saveShoppingCart(SaveShoppingCartJson mSaveShoppingCartJson, Handler rspHandler);

	void searchProductCount(String userid, Handler rspHandler);

	void savePayConfirmInfo(String payid, String userid, String paylist,String receipArray,String productArray,List<String> pictures,String pay, Handler rspHandler);

	void queryProductsRecommend(String userinfo, Handler rspHandler);

	void queryAppPictureDetail(String id, Handler rspHandler);

	void saveRefundInfo(String shoptel, String orderNo, String shopname, String shopcp, String phone, String address, String spm, String productson, String desc, String proof, Handler rspHandler);

	void getOperationCenterProvince(Handler rspHandler);

	void queryProductFreight(String weight, String city, String operateCenterId,String qty,String price, Handler rspHandler);

	void afterqueryOrderList(String urlid, String jhtype,String id, String aftertype, Handler rspHandler);

	void queryShop(String imgtype, String cate, String pid,String font,String keyP, Handler rspHandler);

	void vcode(String mobile_phone, Handler rspHandler);

	void findPassword(String user,String mobilePhone,String newPassword,String code, Handler rspHandler);

	void modifyPassword(String mobilePhone, String password, String newPassword,String code,Handler rspHandler);

	void searchOrderListByBuyerID(String userid, String yy, String kk, String dd, Handler rspHandler);

	void searchOrderCount(String userid, Handler rspHandler);

	void confirmArrival(String zz, String expressNo, Handler rspHandler);

	void queryClassAndType(String type, String type2, Handler rspHandler);

	void queryClassAndTypeAndBrand(String type, String type2, Handler rspHandler);

	void queryClassAndTypeAndBrandShop(String type, String type2,String shopid, Handler rspHandler);

	void queryClassAndTypeShop(String newproducttype, String producttype, String shopid, Handler rspHandler);

	void queryRecommend(String newproducttype, String producttype, Handler rspHandler);

	void queryHotProduct(String newproducttype, String producttype, String s, String i, Handler rspHandler);

	void queryHotBrand(String newproducttype, String producttype, Handler rspHandler);

	void queryPaymentType(String id, String amount, String s, String s1,String s2, Handler rspHandler);

	void cancelOrder(String join, String phone, Handler rspHandler);

	void sellerShopQuery(String s, Handler rspHandler);

	void viewOrderTrackInfo(String orderNO, Handler rspHandler);

	void sellershopqueryProduct(String shop_id, String s, Handler rspHandler);

	void saveOrderInfo(String tempId, String id, String shopid,String address, String parameter,String id_no,String sscq,String remake,String referer,String unit_price,String active_id, String s, String s1, String s2, String s3, Handler rspHandler);

	void cancelAfterSalesList(String id, String status, String s, Handler rspHandler);

	void confirmGet(String afterno, String id, String phone, Handler rspHandler);

	void createAfterSalesOrder(String s,String applyid,String order_no,  String refundType, String refundReason, String photosUrl,  String orderNumber, String productId, String amount, String id2,  String supplierId, String recommendedBy, String paymentId, List<String> logistics_company, String phone, String sfz, String prove, String operation_center_id, String remark, String repairAddress, String logistics_invoice_id, Handler rspHandler);

	void queryAfterSalesCount(String id, Handler rspHandler);

	void queryAfterSalesList(String id, String s, String s1, Handler rspHandler);

	void queryAfterSalesFlowHistory(String orderNO, Handler rspHandler);

	void refundConfirm(String id,String serviceNo, Handler rspHandler);

	void queryLogistiCompany(String typeinfo, Handler rspHandler);

	void queryProductCategory(String user, String appResultId,String orderNos,String logisticCompanyId,String phone, String type, Handler rspHandler);

	void viewOrderDetail(String orderNO, Handler rspHandler);

	void queryLogistiCompanyByClass(String keyword, String brand_id, Handler rspHandler);

	void  queryShopProductList(String newproducttype, String producttype, String s, String s1, String s2,String newLiang, String newkey,String s3,Handler rspHandler);

	void queryUrl(String apihtml, Handler rspHandler);

	void buyerBuyerCate(String user_id, Handler rspHandler);

	void queryBusinessAddress(String vmarket_id, Handler rspHandler);

	void businessInfo(String id, Handler rspHandler);

	void businessBrand(String vsupplier_id, Handler rspHandler);

	void queryShopStore(String userinfo, String s,String id, String s1,String tag_id, Handler rspHandler);
}
