/*
 * Declares the contract for the app's network requests: each method takes one request's fields,
 * nearly all as Strings, and an Android Handler as its last parameter. Every method returns void,
 * so a caller gets any reply only through the Handler it passes, never as a return value. The
 * implementing class decides which thread runs a request and what messages it posts to that
 * Handler, so callers should expect results after the call returns. The contract holds no state of
 * its own and fixes no order in which the methods must be called.
 */
package com.example.zngkdt.framework.netmanager;

import android.os.Handler;

import com.example.zngkdt.framework.engine.model.SaveShoppingCartJson;

import java.util.List;

public interface NetManagerEngine {


	/**
	 * msgType is free text here, so the values the request accepts are set by the implementation
	 * or the server, not by this signature.
	 */
	void sendSMS(String mobilePhone, String msgType, Handler mHandler);

	/**
	 * Fourteen String fields sit in a row before the Handler, so the compiler cannot catch two
	 * swapped arguments; match each argument to its parameter by name when calling or changing
	 * this.
	 */
	void registerTwo(String mobilePhone, String vcode, String password, String repPassword,String shopName, String provinceID, String cityID,String countyID, String streetID, String address,String header, String attribute, String shopType ,String shopLicenseImage, Handler mHandler);

	//查询产品的详细信息
	void queryProductsDetail(String typeID,String businessID,String provinceID,String shopName, Handler mHandler);


	void sendProduct(String userid, String header, String afterSalesNO, String logisticsNO, String logisticsName, Handler mHandler);

	void Pinpai(Handler mHandler);

	void hotPinpai(Handler mHandler);

	/**
	 * page, pageSize and isAll are Strings, so the caller must turn numbers or flags into text
	 * before the call.
	 */
	void showThing(String page, String pageSize, String isAll, Handler mHandler);

	/**
	 * Takes a uuid as well as a vcode; the vcode method below also takes a uuid, and this
	 * signature does not say how the two calls relate.
	 */
	void loginTwo(String mobilePhone,String password,String vcode, String uuid, Handler mHandler);

	void bind(String userID, String channelID, String pushUserID, String nativeType, Handler mHandler);

	void searchBankList(Handler mHandler);

	void searchTimerByOrderNOs(String orderNO, Handler mHandler);

	void addAddress(String buyerID, String receiver, String mobilePhone, String provinceID, String cityID, String countyID, String streetID, String address, String isDefault, Handler mHandler);

	void addressList(String buyerID, Handler mHandler);

	void updateAddress(String id, String receiver, String mobilePhone, String provinceID, String cityID, String countyID, String streetID, String address, String isDefault, Handler mHandler);

	void deleteAddress(String id, Handler mHandler);

	void defaultAddress(String buyerID, String orderType, Handler mHandler);

	void addressparentid(String parentid, Handler mHandler);

	void queryAttribute(String classID, Handler mHandler);

	/**
	 * The filter parameters here reappear in queryShopProductList, so keep the two in step when a
	 * filter is added or removed.
	 */
	void queryAttributeResult(String page,String pageSize,String classID, String brandID, String orders, String operCenterID, String typeID, String attributes, Handler mHandler);

	void queryClass(String buyerCateID, Handler mHandler);

	void shoppingCartsearchProductList(String buyerID, Handler mHandler);

	/**
	 * Unlike saveShoppingCart, which takes a SaveShoppingCartJson model, this takes JSON text the
	 * caller has already built, so the caller owns its format.
	 */
	void delShoppingCart(String jsonData, Handler mHandler);

	void updateShoppingCart(String productNO, String quantity, String buyerID, Handler mHandler);

	void saveShoppingCart(SaveShoppingCartJson mSaveShoppingCartJson, Handler mHandler);

	void searchProductCount(String buyerID, Handler mHandler);

	/**
	 * listPic is one of only two collection parameters in the contract; the signature does not fix
	 * whether each entry is a path, a URL or encoded data.
	 */
	void savePayConfirmInfo(String orderNO, String bankID, String totalPrice,String buyerID,String orderType,List<String> listPic,String operCenterID, Handler mHandler);

	void queryProductsRecommend(String productNO, Handler mHandler);

	void queryAppPictureDetail(String typeID, Handler mHandler);

	void saveRefundInfo(String refundType, String businessNO, String buyerID, String account, String bank, String subBank, String productCount, String refundAmount, String buyerName, String buyerPhone, Handler mHandler);

	void getOperationCenterProvince(Handler mHandler);

	/**
	 * productNos, productNums and productPrices have plural names but are single Strings, so any
	 * list of products must be packed into each string by the caller in a form this interface does
	 * not define.
	 */
	void queryProductFreight(String proviceID, String productNos, String productNums,String productPrices,String logisticsID, Handler mHandler);

	void afterqueryOrderList(String page, String pageSize,String userid, String keyword, Handler mHandler);

	void queryShop(String page, String pageSize, String keyword,String buyerCateID,String operCenterID, Handler mHandler);

	void vcode(String uuid, Handler mHandler);

	void findPassword(String mobilePhone,String vcode,String password,String repPassword, Handler mHandler);

	void modifyPassword(String mobilePhone, String oldPassword, String password,String repPassword,Handler mHandler);

	void searchOrderListByBuyerID(String page, String pageSize, String buyerID, String status, Handler mHandler);

	void searchOrderCount(String buyerID, Handler mHandler);

	void confirmArrival(String orderNO, String userid, Handler mHandler);

	void queryClassAndType(String classID, String brandID, Handler mHandler);

	void queryClassAndTypeAndBrand(String buyerCateID, String operCenterID, Handler mHandler);

	void queryClassAndTypeAndBrandShop(String buyerCateID, String businessID,String operCenterID, Handler mHandler);

	void queryClassAndTypeShop(String classID, String businessID, String brandID, Handler mHandler);

	void queryRecommend(String buyerCate, String operCenterID, Handler mHandler);

	void queryHotProduct(String page, String pageSize, String buyerCate, String operCenterID, Handler mHandler);

	void queryHotBrand(String buyerCate, String operCenterID, Handler mHandler);

	void queryPaymentType(String buyerID, String operCenterID, String proviceID, String productNos,String productNums, Handler mHandler);

	void cancelOrder(String orderNO, String userid, Handler mHandler);

	void sellerShopQuery(String businessID, Handler mHandler);

	void viewOrderTrackInfo(String orderNO, Handler mHandler);

	void sellershopqueryProduct(String businessID, String userid, Handler mHandler);

	/**
	 * orderItem carries the order lines as one String, so their encoding is left to the caller and
	 * the implementation.
	 */
	void saveOrderInfo(String buyerID, String consigneeName, String consigneePhone,String consigneeAddress, String province,String city,String county,String village,String paymentType,String orderType,String source, String orderItem, String operCenterID, String logisticsID, String logisticsName, Handler mHandler);

	void cancelAfterSalesList(String afterSalesNO, String userid, String header, Handler mHandler);

	void confirmGet(String userid, String header, String afterSalesNO, Handler mHandler);

	/**
	 * The longest signature here, with twenty-one request fields before the Handler, mixing the
	 * product, the refund account and the consignee details; a mistake in argument order compiles
	 * silently.
	 */
	void createAfterSalesOrder(String userid,String header,String orderNO,  String productNO, String classID, String operCenterID,  String productName, String isOnlyNum, String businessID, String type,  String uniqueIdentifiers, String amount, String description, List<String> listPic, String consigneeName, String consigneePhone, String consigneeAddress, String account, String subBank, String bank, String accountHolder, Handler mHandler);

	void queryAfterSalesCount(String userid, Handler mHandler);

	void queryAfterSalesList(String page, String pageSize, String userid, Handler mHandler);

	void queryAfterSalesFlowHistory(String afterSalesNO, Handler mHandler);

	void refundConfirm(String refundType,String businessNO, Handler mHandler);

	void queryLogistiCompany(String operCenterID, Handler mHandler);

	void queryProductCategory(String page, String pageSize,String buyerCateID,String keyword,String operCenterID, String businessID, Handler mHandler);

	void viewOrderDetail(String orderNO, Handler mHandler);

	void queryLogistiCompanyByClass(String operCenterID, String classes, Handler mHandler);

	/**
	 * Uses the same filters as queryAttributeResult, but businessID is inserted before attributes,
	 * so a call copied from that method needs its last arguments shifted.
	 */
	void  queryShopProductList(String page, String pageSize, String classID, String brandID, String orders,String operCenterID, String typeID,String businessID,String attributes,Handler mHandler);

	void queryUrl(String appid, Handler mHandler);

	void buyerBuyerCate(String provinceID, Handler mHandler);

	void queryBusinessAddress(String businessID, Handler mHandler);

	void businessInfo(String businessID, Handler mHandler);

	void businessBrand(String businessID, Handler mHandler);

	/**
	 * orders is passed through as text, so the sort keys it may hold are not set by this contract.
	 */
	void queryShopStore(String page, String pageSize,String businessID, String userid,String orders, Handler mHandler);
}
