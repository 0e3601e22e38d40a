/*
 * Declares the one object the app's screens call for each remote operation: login and
 * registration, catalogue, brand and shop lookups, delivery addresses, the shopping cart,
 * checkout, payment and order after-sales. Each method takes plain values and returns one typed
 * model object, except vcode, which returns a Bitmap image. Several operations share a result
 * type: the three product searches return queryGoodsJson, cart listing, update and delete return
 * shoppingCartsearchProductListJson, and cancel, confirm and refund results come back as
 * OrderBackJson. Because of this, a screen can handle related calls with one code path. The
 * interface holds no state, so any sequence between calls lives in the callers. For example, the
 * uuid given to vcode and then to loginTwo, or an orderNO from saveOrderInfo later given to
 * savePayConfirmInfo, is carried by the caller.
 */
package com.example.zngkdt.framework.engine;

import android.graphics.Bitmap;

import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.tools.push.model.queryUrlJson;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdJson;
import com.example.zngkdt.mvp.activity.model.HotPinpaiJson;
import com.example.zngkdt.mvp.activity.model.queryProductsRecommendJson;
import com.example.zngkdt.mvp.activity.model.showThingJson;
import com.example.zngkdt.mvp.brandindex.model.PinpaiJson;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListJson;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListJson;
import com.example.zngkdt.mvp.login.model.buyerBuyerCateJson;
import com.example.zngkdt.mvp.login.model.loginJson;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeJson;
import com.example.zngkdt.mvp.main.fragment.model.queryClassJson;
import com.example.zngkdt.mvp.main.fragment.model.queryHotBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryHotProductJson;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendJson;
import com.example.zngkdt.mvp.main.fragment.model.searchOrderCountJson;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListJson;
import com.example.zngkdt.mvp.order.model.viewOrderTrackInfoJson;
import com.example.zngkdt.mvp.orderdetail.model.viewOrderDetailJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.defaultAddressJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryLogistiCompanyJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryPaymentTypeJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryProductFreightJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.savePayConfirmInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchTimerByOrderNOsJson;
import com.example.zngkdt.mvp.productdetail.model.queryAppPictureDetailJson;
import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailJson;
import com.example.zngkdt.mvp.productlist.model.queryAttributeJson;
import com.example.zngkdt.mvp.productlist.model.queryGoodsJson;
import com.example.zngkdt.mvp.seller.fragment.model.queryShopStoreJson;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryJson;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryProductJson;
import com.example.zngkdt.mvp.seller.model.businessBrandJson;
import com.example.zngkdt.mvp.seller.model.businessInfoJson;
import com.example.zngkdt.mvp.shownum.model.searchProductCountJson;
import com.example.zngkdt.mvp.supplier.model.queryShopJson;

import java.util.List;

/**
 * Every parameter is a String except listPic in savePayConfirmInfo, which is a List<String>. That
 * includes page numbers, page sizes, ids, prices, counts and flags such as isAll and isDefault. A
 * caller with an int page of 2 passes "2", and any implementation must accept these values as
 * text. The cart methods updateShoppingCart, delShoppingCart and saveShoppingCart each take a
 * single jsonData String. For those calls, the caller builds the whole request body itself rather
 * than passing separate fields. Identifiers such as buyerID, operCenterID and businessID recur
 * across many methods. Callers must supply the same values consistently, because nothing here
 * remembers them.
 */
public interface BaseAppEngine {

	/**
	 * 登陆的接口（必要性）
	 * @param mobilePhone     用户名
	 * @param password 密码
	 * @return
	 */
	public loginJson loginTwo(String mobilePhone, String password, String vcode, String uuid);
	/**
	 * 获取图片验证码
	 * @param uuid 验证码
	 * @return
	 */
	public Bitmap vcode( String uuid);
	/**
	 * 注册
	 * @param vcode              验证码
	 * @return
	 */
	public AllJson  registerTwo(String mobilePhone, String vcode,String password,String repPassword,String shopName,
			                  String provinceID,String cityID,String countyID,String streetID,String address,
			                   String header,String attribute,String shopType,String shopLicenseImage);
	/**
	 * 发送短信验证码
	 * @param mobilePhone  手机号码
	 * @param msgType   验证码的类型 1代表注册，2找回密码
	 * @return
	 */
	public AllJson  sendSMS ( String mobilePhone,String msgType);
	/**
	 * 找回密码
	 * @param mobilePhone        手机号码
	 * @param vcode         验证码
	 * @param password  新密码
	 * @param repPassword 新密码2
	 * @return
	 */
	public AllJson  findPassword ( String mobilePhone,String vcode,String password,String repPassword);
	/**
	 * 绑定
	 * @return
	 */
	public AllJson  bind(String userID, String channelID, String pushUserID, String nativeType);
	/**
	 * 查询品牌索引
	 * @return
	 */
	public PinpaiJson  Pinpai();
	/**
	 * 热门品牌
	 * @return
	 */
	public HotPinpaiJson  hotPinpai();
	/**
	 * 查询某卖家/或者店铺品类信息
	 * @param businessID //===需要的是卖家Id
	 * @return
	 */
	public businessInfoJson  businessInfo(String businessID);
	/**
	 * 卖家店铺品牌
	 * @param businessID
	 * @return
	 */
	public businessBrandJson  businessBrand(String businessID);
	/**
	 * 查询商品分类
	 * @param buyerCateID
	 * @return
	 */
	public queryClassJson  queryClass(String buyerCateID);
	/*3.根据分类查询品类 品牌 */
	public queryClassAndTypeJson queryClassAndType(String classID,String brandID);
	//查询商品品类品牌
	public queryClassAndTypeAndBrandJson queryClassAndTypeAndBrandShop(String buyerCateID,String businessID,String operCenterID);
	//4.根据分类查询品类
	public queryClassAndTypeAndBrandJson queryClassAndTypeAndBrand(String buyerCateID,String operCenterID);
	//后台获取供应商品类品牌
	public queryClassAndTypeJson queryClassAndTypeShop(String classID,String businessID,String brandID);
	/**
	 * This is the only lookup keyed by an app identifier rather than by a buyer, shop, category or
	 * order id. Its result type comes from the push tools package, unlike the mvp models the other
	 * methods return.
	 */
	public queryUrlJson queryUrl(String appid);
	/**
	 * Uses the same page and pageSize pair as the other paged queries, passed as text. isAll is
	 * also a String, so the caller decides how the flag is written. The implementation has to read
	 * that same form.
	 */
	public showThingJson showThing(String page,String pageSize,String isAll);
	/**
	 * 6.其他商品推荐
	 * @return
	 */
	public queryRecommendJson queryRecommend(String buyerCate,String operCenterID);
	/**
	 * 7.查询热门商品
	 */
	public queryHotProductJson queryHotProduct(String page,String pageSize,String buyerCate,String operCenterID);
	/**
	 * 8.返回商品页面显示的数量
	 */
	public searchProductCountJson searchProductCount(String buyerID);

	/**
	 * 9.根据分类、品牌检索商品列表
	 */
	public queryGoodsJson   queryProductCategory(String page,String pageSize,String buyerCateID,String keyword,String operCenterID,String businessID);
	//商品属性   ***
	public queryGoodsJson queryAttributeResult(String page, String pageSize, String classID,
			String brandID, String orders, String operCenterID, String typeID, String attributes);
	/**
	 * 10.商品分类商品搜索
	 * @param page 页数
	 * @param pageSize 每页多少条数据
	 * @return
	 */
	public queryGoodsJson queryShopProductList(String page,String pageSize,String classID,String brandID,String orders,String operCenterID,
			                                      String typeID,String businessID,String attributes);
	//11.查询商品详情页面详情图片路劲 ***
	public queryAppPictureDetailJson   queryAppPictureDetail(String typeID);
	//12.查询商品详情
	public queryProductsDetailJson queryProductsDetail(String typeID,String businessID,String provinceID,String shopName);
	/**
	 * 13.根据商品id推荐商品
	 * @param productNO 商品id
	 * @return
	 */
	public queryProductsRecommendJson queryProductsRecommend(String productNO);
	//14.获取分类属性（g） ***
	public queryAttributeJson   queryAttribute(String classID);
	//15.店铺搜索===***
	public queryShopJson queryShop(String page,String pageSize,String keyword,String buyerCateID,String operCenterID);
	//16.根据店铺查询相关信息（g） ***
	public sellerShopQueryJson   sellerShopQuery(String businessID);
	//17.修改密码（g） ***
	public AllJson modifyPassword(String mobilePhone, String oldPassword, String password, String repPassword);
	//18.根据店铺id、商品id查询商品相关信息（g） ***
	public sellerShopQueryProductJson   sellershopqueryProduct(String businessID,String userid);
	//19.店铺详情 根据店铺id获取相关商品  ***
	public queryShopStoreJson   queryShopStore(String page,String pageSize,String businessID,String userid,String orders);
	//20.查询购买者品类（g）
	public buyerBuyerCateJson buyerBuyerCate(String provinceID);
	//获取收货地址
	public addressListJson  addressList(String buyerID);

	//获取省份
	public AddressparentIdJson  addressparentid(String parentID);
	//21.获取默认地址
	public defaultAddressJson  defaultAddress(String buyerID,String orderType);

	/**
	 * Quotes freight for a selection of products in one call. productNos, productNums and
	 * productPrices are each a single String. A caller quoting several products must therefore
	 * pack them into these three strings in a layout the implementation agrees on. The result
	 * depends on both the province and the chosen logisticsID. The related queryPaymentType call
	 * takes the same proviceID, productNos and productNums trio, so callers can reuse the same
	 * strings for both.
	 */
	public queryProductFreightJson  queryProductFreight(String proviceID,String productNos,String productNums,String productPrices,String logisticsID);
	/*22.进入购物车 */
	public  shoppingCartsearchProductListJson   shoppingCartsearchProductList(String buyerID);
	// 23.购物车更新 ***
	public shoppingCartsearchProductListJson updateShoppingCart(String jsonData);

	// 24.购物车删除 ***
	public shoppingCartsearchProductListJson delShoppingCart(String jsonData);
	// 25.记录我的库存商品搜索（g） ***
	public searchProductCountJson saveShoppingCart(String jsonData);
	//27.修改默认地址
	public AllJson myupdateDefaultAddress(String id,String userid);
	/**
	 * 28.修新增地址
	 * buyerId 买家id, name收货人, phone 手机号码  province 省，city  市，distict  区, town  街道,streeAddres详细地址,zipCode  邮编
	 */
	public AllJson  addAddress(String buyerID,
			                   String receiver,
			                   String mobilePhone,
			                   String provinceID,
			                   String cityID,
			                   String countyID,String streetID,String address,
			                   String isDefault
			                   );
	//29.删除地址
	public AllJson deleteAddress(String id);
	//30.修改地址
	public AllJson updateAddress(String id,String receiver,String mobilePhone,
			      String provinceID,String cityID,String countyID,String streetID,String address,
			      String isDefault);

	//获取运营中心省份
	 public AddressparentIdJson getOperationCenterProvince();

	//查询热门品牌
	public queryHotBrandJson queryHotBrand(String buyerCate,String operCenterID);

	//33.查询订单数量（买家相关信息）  ***
	public searchOrderCountJson  searchOrderCount(String buyerID);
	//35.查询某商品支持的物流公司 (返回json  商品支持的物流公司、与购买者默认省份)
	public queryLogistiCompanyJson queryLogistiCompany(String operCenterID);
	/**
	 * A variant of queryLogistiCompany that also takes a classes String alongside operCenterID.
	 * Both return queryLogistiCompanyJson, so a screen can switch between the plain and
	 * class-filtered lookup without changing how it reads the result.
	 */
	public queryLogistiCompanyJson queryLogistiCompanyByClass(String operCenterID,String classes);
	//36.进入结算页面时获取支付方式  ***
	public queryPaymentTypeJson queryPaymentType( String buyerID,String operCenterID,String proviceID,String productNos,String productNums);
	//37.保存订单信息（g）  ***
	public saveOrderInfoJson saveOrderInfo( String buyerID,
            String consigneeName,String consigneePhone,String consigneeAddress,
            String province, String city,
            String county, String village, String paymentType,
            String orderType, String source, String orderItem,
            String operCenterID, String logisticsID, String logisticsName );
	//38.订单支付（g）  ***
	public  savePayConfirmInfoJson savePayConfirmInfo(String orderNO,String bankID,String totalPrice,String buyerID,String orderType,List<String> listPic,String operCenterID);

	//39.普通订单列表（g）  ***
	public searchOrderListJson  searchOrderListByBuyerID(String page,String pageSize,String buyerID,String status);
	//40.查询订单详情（）  ***
	public viewOrderDetailJson viewOrderDetail(String orderNO);

	//41.查看物流信息  ******
	public viewOrderTrackInfoJson viewOrderTrackInfo(String orderNO);

	//42.取消订单（g）  ***
	public OrderBackJson   cancelOrder( String orderNO, String userid);

	//43.确认收货  **
	public OrderBackJson   confirmArrival( String orderNO, String userid);

	//44.批量申请退款  **
	public OrderBackJson   refundConfirm( String refundType, String businessNO);

	//45.查询支付银行列表(返回json 在线支付 包含的银行列表)  **
	public searchBankListJson  searchBankList();

	//47.批量根据订单Id获取支付截止时间  **
	public searchTimerByOrderNOsJson   searchTimerByOrderNOs( String orderNO);

	//51.退单信息
	public OrderBackJson  saveRefundInfo(String refundType,String businessNO,String buyerID,String account,
			                               String bank,String subBank,String productCount,String refundAmount,String buyerName,String buyerPhone);

}
