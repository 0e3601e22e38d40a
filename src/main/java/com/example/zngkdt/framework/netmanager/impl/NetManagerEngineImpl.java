/*
 * Turns each NetManagerEngine request into an asynchronous call. Every request method queues a
 * Runnable on the one shared single-thread executor. That Runnable calls a blocking method on
 * BaseAppEngine or AfterSaleAppEngine, wraps the returned model (a Bitmap for vcode) in a Message
 * tagged with a MessageWhat code, and sends it to the caller's Handler. Because the executor has
 * one thread, requests run one at a time in submission order, so a slow request holds up every
 * request queued after it. The two engines and the executor are static and are created once, in
 * the static initializer, before the singleton exists. The two category/brand/type queries also
 * reshape a successful response through NetManagerTool and insert a "全部" type before posting it.
 */
package com.example.zngkdt.framework.netmanager.impl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.engine.AfterSaleAppEngine;
import com.example.zngkdt.framework.engine.BaseAppEngine;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJson;
import com.example.zngkdt.framework.engine.model.updateShoppingCartJson;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.netmanager.NetManagerEngine;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.netmanager.other.NetManagerTool;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.factory.EngineFactory;
import com.example.zngkdt.framework.tools.push.model.queryUrlJson;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdJson;
import com.example.zngkdt.mvp.activity.model.HotPinpaiJson;
import com.example.zngkdt.mvp.activity.model.queryProductsRecommendJson;
import com.example.zngkdt.mvp.activity.model.showThingJson;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesCountJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesFlowHistoryJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryBusinessAddressJson;
import com.example.zngkdt.mvp.brandindex.model.PinpaiJson;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListJson;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListJson;
import com.example.zngkdt.mvp.login.model.buyerBuyerCateJson;
import com.example.zngkdt.mvp.login.model.loginJson;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandTypes;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/***
 * 方法的实现者
 * 
 */
public class NetManagerEngineImpl implements NetManagerEngine {
	// 每个方法对应一个实现
	private static NetManagerEngineImpl managerImpl;
	/**
	 * Engine that does the blocking work for every request method except the after-sale ones. It
	 * is static and assigned in the static block, so it is set before getInstance can hand out the
	 * instance.
	 */
	private static BaseAppEngine mBaseEngine;
	/**
	 * Engine used only by the after-sale methods, from afterqueryOrderList through
	 * createAfterSalesOrder. Like mBaseEngine, it is assigned once in the static block.
	 */
	private static AfterSaleAppEngine mAfterSaleEngine;

	// 单线程池
	public static ExecutorService singleThreadExecutor;

	/***
	 * 创建引擎的时候 就把引擎建好
	 * 
	 */
	static {
		// Runs once, when the class is first initialised, for example on the first getInstance
		// call or the first access to singleThreadExecutor.
		LogUtil.log("执行静态实例化");

		// Both engines are fetched from EngineFactory before getInstance runs below. As a result,
		// any caller that holds the singleton finds both engines already set.
		mBaseEngine = EngineFactory.getImpl(BaseAppEngine.class);
        mAfterSaleEngine=EngineFactory.getImpl(AfterSaleAppEngine.class);
		// The single worker takes tasks in the order they were queued, so two requests never run
		// at once. A request made while an earlier one is still blocking waits for it. The field
		// is public, so tasks queued by other code join the same queue.
		singleThreadExecutor = Executors.newSingleThreadExecutor();

		// Creates the singleton during class initialisation, so later calls normally see a
		// non-null instance and never enter the locked branch.
		getInstance();

	}

	/**
	 * Returns the one shared instance. The outer null check skips the class lock once the instance
	 * exists. The second check inside the lock stops two threads that both saw null from each
	 * creating an instance.
	 */
	public static NetManagerEngineImpl getInstance() {
		if (managerImpl == null) {
			synchronized (NetManagerEngineImpl.class) {
				if (managerImpl == null) {
					managerImpl = new NetManagerEngineImpl();
				}
			}
		}

		return managerImpl;
	}

	/***
	 * 获取Url
	 */
	@Override
	public void queryUrl(final String appid, final Handler mHandler) {

		// Every request method follows this pattern. The calling thread only queues the task and
		// returns at once. The blocking engine call runs on the worker thread, and its result
		// reaches mHandler as a Message. If the engine call throws, run ends before sendMessage,
		// and the handler gets no reply for that request.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				queryUrlJson m = mBaseEngine.queryUrl(appid);
				// obtainMessage takes a pooled Message already targeted at mHandler. obj carries
				// the result, and what tells the handler which request the reply answers.
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryUrl;
				// sendMessage is called from the worker thread, but handleMessage runs on the
				// thread that owns mHandler's looper. View updates therefore belong in the
				// handler, not in this Runnable.
				mHandler.sendMessage(message);
			}
		});
	}

	/***
	 * 验证码
	 */
	@Override
	public void vcode(final String uuid, final Handler mHandler) {
		// The reply obj here is a Bitmap rather than a JSON model, so the handler must cast
		// differently when what is MessageWhat.vcode.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The uuid is passed to the engine exactly as the caller gave it. loginTwo also
				// takes a uuid alongside the typed vcode.
				Bitmap m = mBaseEngine.vcode(uuid);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.vcode;
				mHandler.sendMessage(message);
			}
		});
	}

	/***
	 * 绑定推送
	 */
	@Override
	public void bind(final String userID, final String channelID,
			final String pushUserID, final String nativeType, final Handler mHandler) {
		// All four push identifiers are forwarded unchanged, and the reply is the generic AllJson.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				AllJson m = mBaseEngine.bind(userID, channelID, pushUserID,nativeType);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.bind;
				mHandler.sendMessage(message);
			}
		});
	}

	/***
	 * 首页获取热门品牌
	 */
	@Override
	public void hotPinpai(final Handler mHandler) {
		// Takes no request parameters; the HotPinpaiJson reply is tagged MessageWhat.hotPinpai.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				HotPinpaiJson m = mBaseEngine.hotPinpai();
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.hotPinpai;
				mHandler.sendMessage(message);
			}
		});
	}

	/***
	 * 展示图片
	 */

	@Override
	public void showThing(final String page, final String pageSize,
			final String isAll, final Handler mHandler) {
		// page, pageSize and isAll stay strings and go to the engine as given. Nothing here parses
		// them or checks their range.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				showThingJson m = mBaseEngine.showThing(page, pageSize, isAll);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.showThing;
				mHandler.sendMessage(message);
			}
		});

	}

	/***
	 * 品牌列表
	 */
	@Override
	public void Pinpai(final Handler mHandler) {
		// Same shape as hotPinpai, but it posts a PinpaiJson under MessageWhat.Pinpai. A handler
		// that serves both requests tells them apart only by what.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				PinpaiJson m = mBaseEngine.Pinpai();
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.Pinpai;
				mHandler.sendMessage(message);
			}
		});

	}

	/**
	 * 树形控件
	 */
	@Override
	public void queryClass(final String buyerCateID, final Handler mHandler) {

		// Fetches class data for one buyerCateID; the reply is a queryClassJson tagged
		// MessageWhat.queryClass.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				queryClassJson m = mBaseEngine.queryClass(buyerCateID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryClass;
				mHandler.sendMessage(message);
			}
		});
	}

	/**
	 * 属性显示
	 */
	@Override
	public void queryAttribute(final String classID, final Handler mHandler) {
		// One classID in, one queryAttributeJson out, tagged MessageWhat.queryAttribute.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				queryAttributeJson m = mBaseEngine.queryAttribute(classID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryAttribute;
				mHandler.sendMessage(message);
			}
		});

	}

	/**
	 * 属性结果
	 */
	@Override
	public void queryAttributeResult(final String page, final String pageSize,
			final String classID, final String brandID, final String orders,
			final String operCenterID, final String typeID, final String attributes, final Handler mHandler) {
		// The eight filter and paging strings reach the engine in their declared order. The reply
		// is a queryGoodsJson, the same model type that queryProductCategory and
		// queryShopProductList post, so only what separates these replies.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				queryGoodsJson m = mBaseEngine.queryAttributeResult(page,
						pageSize, classID, brandID, orders, operCenterID, typeID, attributes);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryAttributeResult;
				mHandler.sendMessage(message);
			}
		});

	}

	/**
	 * 商品详情
	 */
	@Override
	public void queryProductsDetail(final String typeID,
			final String businessID, final String provinceID,
			final String shopName, final Handler mHandler) {
		// Four lookup keys are forwarded unchanged to the product detail request.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				queryProductsDetailJson m = mBaseEngine.queryProductsDetail(
						typeID, businessID, provinceID, shopName);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				// The reply is tagged MessageWhat.querySpeci, not a code named after this method.
				// A handler expecting the product detail must therefore switch on querySpeci.
				message.what = MessageWhat.querySpeci;
				mHandler.sendMessage(message);
			}
		});

	}

	/**
	 * 送货地址
	 */
	@Override
	public void addressList(final String buyerID, final Handler mHandler) {
		// Fetches the addresses stored for buyerID.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				addressListJson m = mBaseEngine.addressList(buyerID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.addressList;
				mHandler.sendMessage(message);
			}
		});
	}

	/**
	 * 购物车商品列表
	 */
	@Override
	public void shoppingCartsearchProductList(final String buyerID,
			final Handler mHandler) {
		// Fetches the cart contents for buyerID. updateShoppingCart and delShoppingCart reply with
		// this same model type.
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				shoppingCartsearchProductListJson m = mBaseEngine
						.shoppingCartsearchProductList(buyerID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.shoppingCartsearchProductList;
				mHandler.sendMessage(message);
			}
		});
	}

	/**
	 * 加入购物车
	 */
	@Override
	public void saveShoppingCart(final SaveShoppingCartJson mSaveShoppingCartJson,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Analyze.analyzeToJson serialises the model on the worker thread, after this
				// method has returned. Changes the caller makes to mSaveShoppingCartJson before
				// the task runs are therefore included in the request. The reply is typed
				// searchProductCountJson, the type searchProductCount also posts.
				searchProductCountJson m = mBaseEngine
						.saveShoppingCart(Analyze.analyzeToJson(mSaveShoppingCartJson));
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.saveShoppingCart;
				mHandler.sendMessage(message);
			}
		});
	}

	/**
	 * 更新购物车数量
	 */
	@Override
	public void updateShoppingCart(final String productNO,
			final String quantity, final String buyerID, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Builds the request model from the three plain strings, then serialises it.
				// Callers pass values here rather than a prepared JSON body, unlike
				// delShoppingCart.
				updateShoppingCartJson mupdateShoppingCartJson=new updateShoppingCartJson(productNO, quantity, buyerID);
				// The reply is a full shoppingCartsearchProductListJson, not just the changed
				// line, so it has the same shape as the cart list reply.
				shoppingCartsearchProductListJson m = mBaseEngine
						.updateShoppingCart(Analyze.analyzeToJson(mupdateShoppingCartJson));
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.updateShoppingCart;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 批量删除购物车数据
	 */
	@Override
	public void delShoppingCart(final String  jsonData,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// jsonData is forwarded exactly as given, with no serialisation here. The caller
				// must supply the finished JSON body for the batch delete.
				shoppingCartsearchProductListJson m = mBaseEngine
						.delShoppingCart(jsonData);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.delShoppingCart;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 提交订单里面的账户信息
	 */
	@Override
	public void searchBankList(final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Takes no parameters; the bank list arrives as a searchBankListJson tagged
				// MessageWhat.searchBankList.
				searchBankListJson m = mBaseEngine.searchBankList();
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.searchBankList;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 删除收货地址
	 */
	@Override
	public void deleteAddress(final String id, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Deletes by address id; the reply is the generic AllJson, the same type used by
				// addAddress and updateAddress.
				AllJson m = mBaseEngine.deleteAddress(id);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.deleteAddress;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 查询商家信息
	 */
	@Override
	public void businessInfo(final String businessID, final Handler mHandler) {

		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Fetches seller information for businessID; businessBrand uses the same key.
				businessInfoJson m = mBaseEngine.businessInfo(businessID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.businessInfo;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 查看商家品牌
	 */
	@Override
	public void businessBrand(final String businessID, final Handler mHandler) {

		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Fetches the brands for businessID as a businessBrandJson.
				businessBrandJson m = mBaseEngine.businessBrand(businessID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.businessBrand;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 新增收货地址
	 */
	@Override
	public void addAddress(final String buyerID, final String receiver,
			final String mobilePhone, final String provinceID,
			final String cityID, final String countyID,
			final String streetID, final String address,
			final String isDefault, final Handler mHandler) {

		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The nine address fields are forwarded in declared order, with isDefault passed
				// as a string. This call keys on buyerID, while updateAddress keys on an address
				// id.
				AllJson m = mBaseEngine.addAddress(buyerID, receiver,
						mobilePhone, provinceID, cityID, countyID, streetID,
						address, isDefault);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.addAddress;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 修改收货地址
	 */
	@Override
	public void updateAddress(final String id, final String receiver,
			final String mobilePhone, final String provinceID,
			final String cityID, final String countyID,
			final String streetID, final String address,
			final String isDefault, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Same field list as addAddress except that the first argument is the id of the
				// existing address. Its reply is tagged updateAddress, so the two outcomes can be
				// told apart.
				AllJson m = mBaseEngine.updateAddress(id, receiver, mobilePhone,
						provinceID, cityID, countyID, streetID, address,
						isDefault);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.updateAddress;
				mHandler.sendMessage(message);

			}
		});

	}

	/***
	 * 登录
	 */
	@Override
	public void loginTwo(final String mobilePhone, final String password,
			final String vcode, final String uuid, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The anonymous Runnable captures the four credential strings and passes them on
				// from the worker thread. The reply is a loginJson tagged loginTwo.
				loginJson m = mBaseEngine.loginTwo(mobilePhone, password,
						vcode, uuid);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.loginTwo;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 循环商家列表
	 */
	@Override
	public void queryShopStore(final String page, final String pageSize,
			final String businessID, final String userid, final String orders,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// page and pageSize are strings passed through; orders is forwarded untouched
				// alongside businessID and userid.
				queryShopStoreJson m = mBaseEngine.queryShopStore(page, pageSize,
						businessID, userid, orders);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryShopStore;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 保存信息
	 */
	@Override
	public void saveOrderInfo(final String buyerID,
			final String consigneeName, final String consigneePhone,
			final String consigneeAddress, final String province,
			final String city, final String county, final String village,
			final String paymentType, final String orderType,
			final String source, final String orderItem,
			final String operCenterID, final String logisticsID,
			final String logisticsName, final Handler mHandler) {

		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The fifteen order fields are forwarded in declared order. Because requests are
				// serialised, this does not start until every request queued before it, such as a
				// freight query, has finished.
				saveOrderInfoJson m = mBaseEngine.saveOrderInfo(buyerID,
						consigneeName, consigneePhone, consigneeAddress,
						province, city, county, village, paymentType,
						orderType, source, orderItem, operCenterID,
						logisticsID, logisticsName);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.saveOrderInfo;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 上传支付凭证
	 */
	@Override
	public void savePayConfirmInfo(final String orderNO,
			final String bankID, final String totalPrice,
			final String buyerID, final String orderType,
			final List<String> listPic, final String operCenterID,
			final Handler mHandler) {

		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// listPic is captured by reference and not copied in this class. The engine reads
				// it later on the worker thread, so additions or removals the caller makes before
				// the task runs reach the request.
				savePayConfirmInfoJson m = mBaseEngine.savePayConfirmInfo(
						orderNO, bankID, totalPrice, buyerID, orderType,
						listPic, operCenterID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.savePayConfirmInfo;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 *获取默认地址
	 */
	@Override
	public void defaultAddress(final String buyerID,final String orderType,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Both buyerID and orderType go to the engine; the reply is a defaultAddressJson
				// tagged defaultAddress.
				defaultAddressJson m = mBaseEngine.defaultAddress(buyerID,orderType);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.defaultAddress;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 获取设定产品的购买分类
	 */
	@Override
	public void buyerBuyerCate(final String provinceID, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Takes only provinceID and posts a buyerBuyerCateJson.
				buyerBuyerCateJson m = mBaseEngine.buyerBuyerCate(provinceID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.buyerBuyerCate;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 注册
	 */

	@Override
	public void registerTwo(final String mobilePhone, final String vcode,
			final String password, final String repPassword,
			final String shopName, final String provinceID,final String cityID,
			final String countyID, final String streetID, final String address,
			final String header, final String attribute, final String shopType,
			final String shopLicenseImage, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The fourteen registration fields go straight to the engine. password and
				// repPassword are both forwarded unchanged, and this method compares nothing.
				AllJson m = mBaseEngine.registerTwo(mobilePhone, vcode, password, repPassword, shopName, provinceID, cityID, countyID, streetID, address, header, attribute, shopType, shopLicenseImage);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.registerTwo;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 找回密码
	 */

	@Override
	public void findPassword(final String mobilePhone, final String vcode,
			final String password, final String repPassword,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Same idea as registerTwo for the password reset: four strings forwarded, generic
				// AllJson back.
				AllJson m = mBaseEngine.findPassword(mobilePhone, vcode, password, repPassword);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.findPassword;
				mHandler.sendMessage(message);

			}
		});

	}

	/***
	 * 发送短信	
	 */
	@Override
	public void sendSMS(final String mobilePhone, final String msgType,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// msgType is forwarded unchanged with the phone number; the reply is an AllJson
				// tagged sendSMS.
				AllJson m = mBaseEngine.sendSMS(mobilePhone, msgType);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.sendSMS;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 查询订单支付状态
	 */
	@Override
	public void searchTimerByOrderNOs(final String orderNO,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Takes a single orderNO string and posts a searchTimerByOrderNOsJson.
				searchTimerByOrderNOsJson m = mBaseEngine.searchTimerByOrderNOs(orderNO);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.searchTimerByOrderNOs;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 修改个人密码
	 */
	@Override
	public void modifyPassword(final String mobilePhone,
			final String oldPassword, final String password,
			final String repPassword, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// oldPassword, password and repPassword are all forwarded; the reply is tagged
				// modifyPassword.
				AllJson m = mBaseEngine.modifyPassword(mobilePhone, oldPassword, password, repPassword);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.modifyPassword;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 *  查询订单列表
	 */
	@Override
	public void searchOrderListByBuyerID(final String page,
			final String pageSize, final String buyerID, final String status,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// status is a string filter passed through with the paging values. The reply type
				// is searchOrderListJson.
				searchOrderListJson m = mBaseEngine.searchOrderListByBuyerID(page, pageSize, buyerID, status);
				
				
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.searchOrderListByBuyerID;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 *  查询订单详情
	 */
	@Override
	public void viewOrderDetail(final String orderNO, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Fetches one order by orderNO; the reply is tagged viewOrderDetail.
				viewOrderDetailJson m = mBaseEngine.viewOrderDetail(orderNO);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.viewOrderDetail;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 确认收货
	 */
	@Override
	public void confirmArrival(final String orderNO, final String userid,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The reply is an OrderBackJson. cancelOrder, saveRefundInfo and refundConfirm
				// post the same type, so the handler must rely on what.
				OrderBackJson m = mBaseEngine.confirmArrival(orderNO, userid);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.confirmArrival;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 取消订单
	 */
	@Override
	public void cancelOrder(final String orderNO, final String userid,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Same inputs and reply type as confirmArrival, tagged MessageWhat.cancelOrder
				// instead.
				OrderBackJson m = mBaseEngine.cancelOrder(orderNO, userid);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.cancelOrder;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 代理商二级界面
	 */
	@Override
	public void sellerShopQuery(final String businessID, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Single businessID lookup posting a sellerShopQueryJson.
				sellerShopQueryJson m = mBaseEngine.sellerShopQuery(businessID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.sellerShopQuery;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 所有地区
	 */
	@Override
	public void addressparentid(final String parentid, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Fetches regions for parentid. getOperationCenterProvince posts the same
				// AddressparentIdJson type under a different what.
				AddressparentIdJson m = mBaseEngine.addressparentid(parentid);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.addressparentid;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 产品详情页面图片
	 */
	@Override
	public void queryAppPictureDetail(final String typeID,final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Fetches the detail-page images for typeID as a queryAppPictureDetailJson.
				queryAppPictureDetailJson m = mBaseEngine.queryAppPictureDetail(typeID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryAppPictureDetail;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 物流信息
	 */
	@Override
	public void viewOrderTrackInfo(final String orderNO,final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Fetches tracking data for orderNO; the reply is tagged viewOrderTrackInfo.
				viewOrderTrackInfoJson m = mBaseEngine.viewOrderTrackInfo(orderNO);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.viewOrderTrackInfo;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 *代理商详情列表
	 */
	@Override
	public void sellershopqueryProduct(final String businessID,final String userid,final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Passes businessID and userid and posts a sellerShopQueryProductJson.
				sellerShopQueryProductJson m = mBaseEngine.sellershopqueryProduct(businessID, userid);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.sellershopqueryProduct;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 申请退款
	 */
	@Override
	public void saveRefundInfo(final String refundType,final String businessNO,
			final String buyerID, final String account, final String bank,
			final String subBank, final String productCount, final String refundAmount,
			final String buyerName, final String buyerPhone, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The ten refund fields are forwarded in declared order, and the reply is an
				// OrderBackJson tagged saveRefundInfo.
				OrderBackJson m = mBaseEngine.saveRefundInfo(refundType, businessNO, buyerID, account, bank, subBank, productCount, refundAmount, buyerName, buyerPhone);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.saveRefundInfo;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 首页热门产品
	 */
	@Override
	public void queryHotProduct(final String page,final String pageSize,
			final String buyerCate,final String operCenterID, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Paging plus buyerCate and operCenterID; the reply is a queryHotProductJson.
				queryHotProductJson m = mBaseEngine.queryHotProduct(page,pageSize,buyerCate,operCenterID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryHotProduct;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 首页热门品牌
	 */
	@Override
	public void queryHotBrand(final String buyerCate, final String operCenterID,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// buyerCate and operCenterID are the same pair queryRecommend takes; the reply is
				// tagged queryHotBrand.
				queryHotBrandJson m = mBaseEngine.queryHotBrand(buyerCate, operCenterID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryHotBrand;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 获取首页推荐
	 */
	@Override
	public void queryRecommend(final String buyerCate, final String operCenterID,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Takes the same two keys as queryHotBrand but posts a queryRecommendJson under
				// MessageWhat.queryRecommend.
				queryRecommendJson m = mBaseEngine.queryRecommend(buyerCate, operCenterID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryRecommend;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 查询推荐的产品
	 */
	@Override
	public void queryProductsRecommend(final String productNO, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Fetches recommendations for one productNO.
				queryProductsRecommendJson m = mBaseEngine.queryProductsRecommend(productNO);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryProductsRecommend;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 查询支付方式
	 */
	@Override
	public void queryPaymentType(final String buyerID,
			final String operCenterID, final String proviceID,
			final String productNos, final String productNums, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// productNos and productNums are single strings, forwarded as given. This method
				// does no splitting or counting.
				queryPaymentTypeJson m = mBaseEngine.queryPaymentType(buyerID, operCenterID, proviceID, productNos, productNums);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryPaymentType;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 获取服务省份
	 */
	@Override
	public void getOperationCenterProvince(final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Takes no parameters; the reply type is AddressparentIdJson, the same model
				// addressparentid posts.
				AddressparentIdJson m = mBaseEngine.getOperationCenterProvince();
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.getOperationCenterProvince;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 获取运费
	 */
	@Override
	public void queryProductFreight(final String proviceID,
			final String productNos, final String productNums,
			final String productPrices, final String logisticsID, final Handler mHandler) 
	{
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The five freight inputs, including the product lists encoded as strings and
				// logisticsID, go to the engine unchanged.
				queryProductFreightJson m = mBaseEngine.queryProductFreight(proviceID, productNos, productNums, productPrices, logisticsID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryProductFreight;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 退货退款确认
	 */
	@Override
	public void refundConfirm(final String refundType,
			final String businessNO, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The reply is another OrderBackJson, told apart from the other order replies by
				// MessageWhat.refundConfirm.
				OrderBackJson m = mBaseEngine.refundConfirm(refundType, businessNO);
				
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.refundConfirm;
				mHandler.sendMessage(message);

			}
		});

	}
	/**
	 * 我要售后列表
	 */
	@Override
	public void afterqueryOrderList(final String page, final String pageSize,
			final String userid, final String keyword, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// First of the after-sale methods. They go to mAfterSaleEngine but share the same
				// single worker thread, so they queue behind base requests too.
				afterqueryOrderListJson m =mAfterSaleEngine.afterqueryOrderList(page, pageSize, userid, keyword);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.afterqueryOrderList;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 获取售后列表（约）
	 */
	@Override
	public void queryAfterSalesList(final String page, final String pageSize,
			final String userid, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Paging plus userid; the reply is a queryAfterSalesListJson.
				queryAfterSalesListJson m =mAfterSaleEngine.queryAfterSalesList(page, pageSize, userid);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryAfterSalesList;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 查询不同售后处理类型订单数量
	 */
	@Override
	public void queryAfterSalesCount(final String userid, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Takes only userid and posts a queryAfterSalesCountJson.
				queryAfterSalesCountJson m =mAfterSaleEngine.queryAfterSalesCount(userid);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryAfterSalesCount;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 获取(售后列表)处理状态流程数据
	 */
	@Override
	public void queryAfterSalesFlowHistory(final String afterSalesNO,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Keys on afterSalesNO; the reply is tagged queryAfterSalesFlowHistory.
				queryAfterSalesFlowHistoryJson m =mAfterSaleEngine.queryAfterSalesFlowHistory(afterSalesNO);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryAfterSalesFlowHistory;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 撤销申请行为
	 */
	@Override
	public void cancelAfterSalesList(final String afterSalesNO,
			final String userid, final String header, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// afterSalesNO, userid and header are forwarded; the reply is the generic AllJson.
				AllJson m =mAfterSaleEngine.cancelAfterSalesList(afterSalesNO, userid, header);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.cancelAfterSalesList;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 获取商家地址数据
	 */
	@Override
	public void queryBusinessAddress(final String businessID,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Fetches the seller's address for businessID as a queryBusinessAddressJson.
				queryBusinessAddressJson m =mAfterSaleEngine.queryBusinessAddress(businessID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryBusinessAddress;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 售后发货（约）
	 */
	@Override
	public void sendProduct(final String userid, final String header,
			final String afterSalesNO, final String logisticsNO,
			final String logisticsName, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The logistics number and name are forwarded with the user and after-sales
				// identifiers; the reply is an AllJson.
				AllJson m =mAfterSaleEngine.sendProduct(userid, header, afterSalesNO, logisticsNO, logisticsName);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.sendProduct;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 确认收货（约）
	 */
	@Override
	public void confirmGet(final String userid, final String header,
			final String afterSalesNO, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Same three identifiers as cancelAfterSalesList, but tagged
				// MessageWhat.confirmGet.
				AllJson m =mAfterSaleEngine.confirmGet(userid, header, afterSalesNO);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.confirmGet;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 创建售后订单（约）
	 */
	@Override
	public void createAfterSalesOrder(final String userid,
			final String header, final String orderNO,
			final String productNO, final String classID,
			final String operCenterID, final String productName,
			final String isOnlyNum, final String businessID,
			final String type, final String uniqueIdentifiers,
			final String amount, final String description,
			final List<String> listPic, final String consigneeName,
			final String consigneePhone, final String consigneeAddress,
			final String account, final String subBank,
			final String bank, final String accountHolder, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The twenty-one fields are forwarded in declared order. As in savePayConfirmInfo,
				// listPic is read later on the worker thread, so caller changes made before the
				// task runs are included.
				AllJson m =mAfterSaleEngine.createAfterSalesOrder(userid, header, orderNO, productNO, classID, operCenterID, productName, isOnlyNum, businessID, type, uniqueIdentifiers, amount, description, listPic, consigneeName, consigneePhone, consigneeAddress, account, subBank, bank, accountHolder);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.createAfterSalesOrder;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 循环所有产品
	 */
	@Override
	public void queryProductCategory(final String page, final String pageSize,
			final String buyerCateID, final String keyword,
			final String operCenterID, final String businessID, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The reply model is queryGoodsJson, shared with queryAttributeResult and
				// queryShopProductList.
				queryGoodsJson m =mBaseEngine.queryProductCategory(page, pageSize, buyerCateID, keyword, operCenterID, businessID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryProductCategory;
				mHandler.sendMessage(message);

			}
		});

	}
	/***
	 *获取物流公司 
	 */
	@Override
	public void queryLogistiCompany(final String operCenterID,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Takes a single operCenterID; queryLogistiCompanyByClass posts the same model
				// type.
				queryLogistiCompanyJson m =mBaseEngine.queryLogistiCompany(operCenterID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryLogistiCompany;
				mHandler.sendMessage(message);

			}
		});

	}

	/**
	 * 查询购物车数量
	 */
	@Override
	public void searchProductCount(final String buyerID,
			final Handler mHandler) {
		
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// The reply type is searchProductCountJson, the same type saveShoppingCart posts.
				searchProductCountJson m=mBaseEngine.searchProductCount(buyerID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.searchProductCount;
				mHandler.sendMessage(message);

			}
		});
		
	}

	/**
	 * 查询不同订单状态的数量
	 */
	@Override
	public void searchOrderCount(final String buyerID,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Fetches the per-status order counts for buyerID.
				searchOrderCountJson  m=mBaseEngine.searchOrderCount(buyerID);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.searchOrderCount;
				mHandler.sendMessage(message);

			}
		});

	}
	/**
	 * 获取商家数据
	 */
	@Override
	public void queryShop(final String page, final String pageSize,
			final String keyword, final String buyerCateID,
			final String operCenterID, final Handler mHandler) {
		
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				queryShopJson m=mBaseEngine.queryShop(page, pageSize, keyword, buyerCateID, operCenterID);
				Message message = mHandler.obtainMessage();
				// Here what is set before obj; the order has no effect, because the message is
				// sent only after both are set.
				message.what = MessageWhat.queryShop;
				message.obj = m;
				mHandler.sendMessage(message);
			}
		});
	}
	/***
	 * 获取三级联动的品牌
	 */
	@Override
	public void queryClassAndTypeAndBrand(final String buyerCateID,
			final String operCenterID, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Same queue and reply pattern, but on success the worker thread reshapes the
				// model before posting it.
				queryClassAndTypeAndBrandJson m = mBaseEngine.queryClassAndTypeAndBrand(buyerCateID, operCenterID);
				// Logs only whether the engine returned a model; the message below is posted in
				// both cases.
				if (m==null) {
					LogUtil.log("哈哈哈哈哈哈哈哈null");
				}else {
					LogUtil.log("哈哈哈哈哈哈哈哈notNull");	
				}
				// Reshaping runs only when m is non-null, its code equals constact.code.is200 and
				// its array has at least one entry. Otherwise m reaches the handler untouched,
				// possibly null. Once the code check passes, getData() is dereferenced without a
				// null check.
				if (m!=null&&m.getCode().equals(constact.code.is200)&& m.getData().getArray()!=null&&m.getData().getArray().size()>0) {
					
				// sortOutData receives the whole model and runs once, before the per-entry pass.
				// The loop re-reads getArray() on each step, so it sees whatever list sortOutData
				// leaves behind.
				NetManagerTool.getInstence().sortOutData(m);
				for (int i = 0; i < m.getData().getArray().size(); i++) {
					// Entries with null or empty brand lists are skipped, so they get neither
					// sortInData nor the extra type.
					if (m.getData().getArray().get(i).getBrands()!=null&&m.getData().getArray().get(i).getBrands().size()>0) {
						// sortInData is given the entry index and the model. It runs before the
						// extra type is inserted, so it works on the types as the response
						// delivered them.
						NetManagerTool.getInstence().sortInData(i,m);
						// 每个品牌的类型列表前插入“全部”
						queryClassAndTypeAndBrandTypes t = new queryClassAndTypeAndBrandTypes();
						// One object is created per entry, and that same instance is placed at the
						// head of every brand's type list in the entry. Changing it through one
						// brand therefore changes it for all brands of that entry.
						t.setTypeName("全部");
						// typeID is set to an empty string rather than left null.
						t.setTypeID("");
						for (int j = 0; j < m.getData().getArray().get(i).getBrands().size(); j++) {
							// add(0, t) shifts the existing types right. For example, an entry
							// whose brands have types [A, B] and [C] ends with [全部, A, B] and [全部,
							// C]. Each brand's getTypes() must return a non-null list that
							// supports add; otherwise the task throws and no message is sent.
							m.getData().getArray().get(i).getBrands().get(j).getTypes().add(0, t);
						}
					}	
				}
				}
					// Reached on every path that does not throw, whether or not the data was
					// reshaped.
					Message message = mHandler.obtainMessage();
					message.what = MessageWhat.queryClassAndTypeAndBrand;
					message.obj = m;
					mHandler.sendMessage(message);
			}
		});
	}
	
	
	/***
	 * 获取品牌列表
	 */
	@Override
	public void queryClassAndType(final String classID,
			final String brandID, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Posts the queryClassAndTypeJson without reshaping; classID and brandID are
				// forwarded as given.
				queryClassAndTypeJson m = mBaseEngine.queryClassAndType(classID, brandID);
				Message message = mHandler.obtainMessage();
				message.what = MessageWhat.queryClassAndType;
				message.obj = m;
				mHandler.sendMessage(message);
			}
		});
		
	}
	/**
	 * 代理商下面品类分类
	 */
	@Override
	public void queryClassAndTypeAndBrandShop(final String buyerCateID,
			final String businessID, final String operCenterID,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Same as queryClassAndTypeAndBrand but scoped by businessID, and without the null
				// logging. The sorting and the shared 全部 entry per entry work identically.
				queryClassAndTypeAndBrandJson m = mBaseEngine.queryClassAndTypeAndBrandShop(buyerCateID, businessID, operCenterID);
				// Same guard as the non-shop version: a null, non-200 or empty-array response is
				// posted unchanged.
				if (m!=null&&m.getCode().equals(constact.code.is200)&&m.getData().getArray()!=null&&m.getData().getArray().size()>0) {
					
				NetManagerTool.getInstence().sortOutData(m);
				for (int i = 0; i < m.getData().getArray().size(); i++) {
					if (m.getData().getArray().get(i).getBrands()!=null&&m.getData().getArray().get(i).getBrands().size()>0) {
						NetManagerTool.getInstence().sortInData(i,m);
						queryClassAndTypeAndBrandTypes t = new queryClassAndTypeAndBrandTypes();
						t.setTypeName("全部");
						t.setTypeID("");
						for (int j = 0; j < m.getData().getArray().get(i).getBrands().size(); j++) {
							// Inserts the one shared 全部 object at index 0 of each brand's type
							// list in this entry.
							m.getData().getArray().get(i).getBrands().get(j).getTypes().add(0, t);
						}
					}	
				}
				}
					
				// Posted whether or not reshaping ran; the reply is tagged
				// MessageWhat.queryClassAndTypeAndBrandShop.
				Message message = mHandler.obtainMessage();
				message.what = MessageWhat.queryClassAndTypeAndBrandShop;
				message.obj = m;
				mHandler.sendMessage(message);
			}
		});
	}

	/***
	 * 获取代理商品牌列表
	 */
	@Override
	public void queryClassAndTypeShop(final String classID,
			final String businessID, final String brandID,
			final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Adds businessID to the classID and brandID keys used by queryClassAndType, and
				// posts the same model type under a separate what.
				queryClassAndTypeJson m = mBaseEngine.queryClassAndTypeShop(classID, businessID, brandID);
				Message message = mHandler.obtainMessage();
				message.what = MessageWhat.queryClassAndTypeShop;
				message.obj = m;
				mHandler.sendMessage(message);
			}
		});
		
	}

	/**
	 * 代理商下面查询商品列表
	 */
	@Override
	public void queryShopProductList(final String page,
			final String pageSize, final String classID, final String brandID,
			final String orders, final String operCenterID,
			final String typeID, final String businessID, final String attributes, final Handler mHandler) {
		singleThreadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Nine paging and filter strings, including businessID and attributes, are
				// forwarded in declared order.
				queryGoodsJson m =mBaseEngine.queryShopProductList(page, pageSize, classID, brandID, orders, operCenterID, typeID, businessID, attributes);
				Message message = mHandler.obtainMessage();
				message.obj = m;
				message.what = MessageWhat.queryShopProductList;
				mHandler.sendMessage(message);

			}
		});
		
	}

	/**
	 * 按品类获取物流公司
	 */
	@Override
	public void queryLogistiCompanyByClass(final String operCenterID,
				final String classes, final Handler mHandler) {
			singleThreadExecutor.execute(new Runnable() {
				@Override
				public void run() {
					// classes is a single string passed through unchanged; the reply uses the same
					// queryLogistiCompanyJson type as queryLogistiCompany.
					queryLogistiCompanyJson m =mBaseEngine.queryLogistiCompanyByClass(operCenterID, classes);
					Message message = mHandler.obtainMessage();
					message.obj = m;
					message.what = MessageWhat.queryLogistiCompanyByClass;
					mHandler.sendMessage(message);

				}
			});
	}



}
