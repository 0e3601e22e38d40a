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

public interface BaseAppEngine {

	/**
	 * 登陆的接口（必要性）
	 * @param name     用户名
	 * @param password 密码
	 * @return
	 */
	public loginJson loginTwo(String name, String password, String deviceId, String deviceType);
	/**
	 * 获取图片验证码
	 * @param code 验证码
	 * @return
	 */
	public Bitmap vcode( String code);
	/**
	 * 注册
	 * @param code              验证码
	 * @return
	 */
	public AllJson  registerTwo(String username, String password,String name,String phones,String code,
			                  String province,String city,String distict,String town,String streetAddres,
			                   String shopName,String business,String idcard,String email);
	/**
	 * 发送短信验证码
	 * @param phone  手机号码
	 * @param type   验证码的类型 1代表注册，2找回密码
	 * @return
	 */
	public AllJson  sendSMS ( String phone,String type);
	/**
	 * 找回密码
	 * @param phone        手机号码
	 * @param code         验证码
	 * @param newPassword  新密码
	 * @param newPassword2 新密码2
	 * @return
	 */
	public AllJson  findPassword ( String phone,String code,String newPassword,String newPassword2);
	/**
	 * 绑定
	 * @return
	 */
	public AllJson  bind(String openid, String openidForPc, String from, String type);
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
	 * @param shopId //===需要的是卖家Id
	 * @return
	 */
	public businessInfoJson  businessInfo(String shopId);
	/**
	 * 卖家店铺品牌
	 * @param sellerId
	 * @return
	 */
	public businessBrandJson  businessBrand(String sellerId);
	/**
	 * 查询商品分类
	 * @param parentId
	 * @return
	 */
	public queryClassJson  queryClass(String parentId);
	/*3.根据分类查询品类 品牌 */
	public queryClassAndTypeJson queryClassAndType(String classId,String typeId);
	//查询商品品类品牌
	public queryClassAndTypeAndBrandJson queryClassAndTypeAndBrandShop(String shopId,String classId,String typeId);
	//4.根据分类查询品类
	public queryClassAndTypeAndBrandJson queryClassAndTypeAndBrand(String classId,String typeId);
	//后台获取供应商品类品牌
	public queryClassAndTypeJson queryClassAndTypeShop(String shopId,String status,String classId);
	public queryUrlJson queryUrl(String productId);
	public showThingJson showThing(String ShopId,String state,String stateByPrice);
	/**
	 * 6.其他商品推荐
	 * @return
	 */
	public queryRecommendJson queryRecommend(String pageNo,String pageSize);
	/**
	 * 7.查询热门商品
	 */
	public queryHotProductJson queryHotProduct(String classId,String brandId,String pageNo,String pageSize);
	/**
	 * 8.返回商品页面显示的数量
	 */
	public searchProductCountJson searchProductCount(String buyerId);

	/**
	 * 9.根据分类、品牌检索商品列表
	 */
	public queryGoodsJson   queryProductCategory(String classId,String typeId,String brandId,String page,String rows,String sort);
	//商品属性   ***
	public queryGoodsJson queryAttributeResult(String classId, String typeId, String brandId,
			String attributes, String page, String rows, String sort);
	/**
	 * 10.商品分类商品搜索
	 * @param page 页数
	 * @param rows 每页多少条数据
	 * @return
	 */
	public queryGoodsJson queryShopProductList(String shopId,String classId,String typeId,String brandId,String page,String rows,
			                                      String sort,String keyword);
	//11.查询商品详情页面详情图片路劲 ***
	public queryAppPictureDetailJson   queryAppPictureDetail(String productId);
	//12.查询商品详情
	public queryProductsDetailJson queryProductsDetail(String productId,String buyerId,String shopId,String sku);
	/**
	 * 13.根据商品id推荐商品
	 * @param productId 商品id
	 * @return
	 */
	public queryProductsRecommendJson queryProductsRecommend(String productId);
	//14.获取分类属性（g） ***
	public queryAttributeJson   queryAttribute(String classId);
	//15.店铺搜索===***
	public queryShopJson queryShop(String userId,String keyword,String province,String page,String pageSize);
	//16.根据店铺查询相关信息（g） ***
	public sellerShopQueryJson   sellerShopQuery(String shopId);
	//17.修改密码（g） ***
	public AllJson modifyPassword(String phone, String oldpass, String password, String password2);
	//18.根据店铺id、商品id查询商品相关信息（g） ***
	public sellerShopQueryProductJson   sellershopqueryProduct(String shopId,String productId);
	//19.店铺详情 根据店铺id获取相关商品  ***
	public queryShopStoreJson   queryShopStore(String shopId,String sql,String page,String order,String status);
	//20.查询购买者品类（g）
	public buyerBuyerCateJson buyerBuyerCate(String buyerId);
	//获取收货地址
	public addressListJson  addressList(String buyerId);

	//获取省份
	public AddressparentIdJson  addressparentid(String parentId);
	//21.获取默认地址
	public defaultAddressJson  defaultAddress(String buyerId,String provinceId);

	public queryProductFreightJson  queryProductFreight(String productId,String specId,String buyerId,String provinceId,String cityId);
	/*22.进入购物车 */
	public  shoppingCartsearchProductListJson   shoppingCartsearchProductList(String buyerId);
	// 23.购物车更新 ***
	public shoppingCartsearchProductListJson updateShoppingCart(String shopCartLists);

	// 24.购物车删除 ***
	public shoppingCartsearchProductListJson delShoppingCart(String cartId);
	// 25.记录我的库存商品搜索（g） ***
	public searchProductCountJson saveShoppingCart(String shopCartLists);
	//27.修改默认地址
	public AllJson myupdateDefaultAddress(String buyerId,String addressId);
	/**
	 * 28.修新增地址
	 * buyerId 买家id, name收货人, phone 手机号码  province 省，city  市，distict  区, town  街道,streeAddres详细地址,zipCode  邮编
	 */
	public AllJson  addAddress(String buyerId,
			                   String name,
			                   String phone,
			                   String province,
			                   String city,
			                   String distict,String town,String streetAddress,
			                   String zipCode
			                   );
	//29.删除地址
	public AllJson deleteAddress(String Id);
	//30.修改地址
	public AllJson updateAddress(String addressId,String name,String phone,
			      String province,String cityId,String districtId,String townId,String detail,
			      String zipCode);

	//获取运营中心省份
	 public AddressparentIdJson getOperationCenterProvince();

	//查询热门品牌
	public queryHotBrandJson queryHotBrand(String pageNo,String pageSize);

	//33.查询订单数量（买家相关信息）  ***
	public searchOrderCountJson  searchOrderCount(String buyerId);
	//35.查询某商品支持的物流公司 (返回json  商品支持的物流公司、与购买者默认省份)
	public queryLogistiCompanyJson queryLogistiCompany(String productId);
	public queryLogistiCompanyJson queryLogistiCompanyByClass(String productId,String productClassId);
	//36.进入结算页面时获取支付方式  ***
	public queryPaymentTypeJson queryPaymentType( String buyerId,String shopCartListIds,String paramList,String cod,String province);
	//37.保存订单信息（g）  ***
	public saveOrderInfoJson saveOrderInfo( String buyerId,
            String addressId,String shopCartListIds,String paramList,
            String taxType, String address,
            String invoiceTitle, String invoiceMention, String invoiceMsg,
            String invoiceContent, String remark, String payType,
            String logisticsId, String freight, String province );
	//38.订单支付（g）  ***
	public  savePayConfirmInfoJson savePayConfirmInfo(String orderNos,String payTypeNo,String isPayPass,String payPass,String phone,List<String> yCode,String vCode);

	//39.普通订单列表（g）  ***
	public searchOrderListJson  searchOrderListByBuyerID(String buyerId,String status,String page,String pageSize);
	//40.查询订单详情（）  ***
	public viewOrderDetailJson viewOrderDetail(String code);

	//41.查看物流信息  ******
	public viewOrderTrackInfoJson viewOrderTrackInfo(String orderNo);

	//42.取消订单（g）  ***
	public OrderBackJson   cancelOrder( String code, String buyerId);

	//43.确认收货  **
	public OrderBackJson   confirmArrival( String orderNo, String buyerId);

	//44.批量申请退款  **
	public OrderBackJson   refundConfirm( String orderNos, String buyerId);

	//45.查询支付银行列表(返回json 在线支付 包含的银行列表)  **
	public searchBankListJson  searchBankList();

	//47.批量根据订单Id获取支付截止时间  **
	public searchTimerByOrderNOsJson   searchTimerByOrderNOs( String orderNos);

	//51.退单信息
	public OrderBackJson  saveRefundInfo(String buyerId,String orderNo,String al,String liabilityType,
			                               String amt,String sql,String contact,String contactMb,String address,String remark);

}
