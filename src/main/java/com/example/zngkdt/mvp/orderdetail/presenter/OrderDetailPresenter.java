/*
 * Runs one order's detail screen. On every resume it asks the engine for the order detail, using
 * the order number taken from the launching intent. callBackMessage receives the reply on
 * mHandler, stores it in mviewOrderDetailJson and redraws the screen through initView and
 * initButton. The public action methods (cancel, confirm receipt, buy again, pay, refund) all read
 * that stored reply, so a viewOrderDetail reply must have arrived before any of them runs. Replies
 * to cancel, confirm-arrival and refund-confirm send a refresh event carrying the list position
 * through RefreshViewManager and then close the page.
 */
package com.example.zngkdt.mvp.orderdetail.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJson;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJsonArray;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.timer.OrderProductTimer;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.activity.model.queryProductsRecommendJson;
import com.example.zngkdt.mvp.car.CarATY;
import com.example.zngkdt.mvp.order.OrderTrackingATY;
import com.example.zngkdt.mvp.order.RefundApplyATY;
import com.example.zngkdt.mvp.order.model.OrderBackData;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.orderdetail.adapter.OrderDetailAdapter;
import com.example.zngkdt.mvp.orderdetail.biz.OrderDetailView;
import com.example.zngkdt.mvp.orderdetail.model.viewOrderDetailJson;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessOtherPayATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoData;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.shownum.model.searchProductCountJson;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter {
	/**
	 * Stays true until the first successful detail reply is handled. After that, every successful
	 * reload (from onResume or from timer expiry) also sends an order.refresh.cancel event so the
	 * caller's list can update the row.
	 */
	private boolean isFirst = true;
	private String log;
	private String buyID;
	/**
	 * Assigned in callBackMessage before the response code is checked, so it always holds the last
	 * detail reply that arrived.
	 */
	private viewOrderDetailJson mviewOrderDetailJson;//填充数据
	private OrderDetailView mOrderDetailView;
	private String orderNO;
	/**
	 * Index of this order in the caller's list, read with Bundle.getInt, which gives 0 when the
	 * key is absent. It is echoed back in every refresh event and passed to the refund screen.
	 */
	private int position;
	/**
	 * Created in initButton only when the transfer-payment countdown is shown. It fires when that
	 * countdown ends.
	 */
	private OrderProductTimer.TimerOver timerOver;

	/**
	 * The launching intent must carry extras. orderNO, log, buyID and position are read once here,
	 * while logisticsNO is read from the same intent only when the tracking row is clicked.
	 */
	public OrderDetailPresenter(AC ac, OrderDetailView mOrderDetailView) {
		super(ac, false);
		this.mOrderDetailView = mOrderDetailView;
		mIntent = ac.getActivity().getIntent();
		orderNO = mIntent.getExtras().getString("orderNO");
		log = mIntent.getExtras().getString("log");
		buyID = mIntent.getExtras().getString("buyID");
		position = mIntent.getExtras().getInt("position");
	}
	

	/**
	 * Shows a progress dialog with empty text. The result comes back as
	 * MessageWhat.viewOrderDetail in callBackMessage.
	 */
	private void getData() {
		showDialog("");
		managerEngine.viewOrderDetail(orderNO, mHandler);
	}
	
	//进入商品详情
	private void onGoProductDetail(String productNo) {
		// The reply is handled in the queryProductsRecommend case, which opens ProductDetailATY
		// with the first entry of the returned array.
		showDialog("载入中...");
		managerEngine.queryProductsRecommend(productNo, mHandler);
	}
	/**
	 * Calls hideAll first so that sections shown for an earlier status are hidden again on a
	 * reload. Every section below is then shown only when its condition holds for the current
	 * reply.
	 */
	private void initView() {
		hideAll();
		mOrderDetailView.getOrderNumber().setText("订单编号: " + mviewOrderDetailJson.getData().getOrderNO());
		mOrderDetailView.getLogisticsDetailsText().setText(log);
		mOrderDetailView.getLogisticsDetails().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("orderNO", orderNO);
				bundle.putString("logisticsName", mviewOrderDetailJson.getData().getLogisticsName());
				// logisticsNO comes from the launching intent at click time, not from the detail
				// reply; orderNO and logisticsName come from this presenter.
				bundle.putString("logisticsNO", mIntent.getExtras().getString("logisticsNO"));
				setIntent(OrderTrackingATY.class, bundle);
			}
		});
		//用户所属公司名
		mOrderDetailView.getCompany().setVisibility(StringUtil.isNullOrEmpty(
				mviewOrderDetailJson.getData().getBuyerShopName()) ? View.GONE: View.VISIBLE);
		// When the shop name is null the text becomes "null", but the view was already set to GONE
		// just above.
		mOrderDetailView.getCompany().setText("" + mviewOrderDetailJson.getData().getBuyerShopName());
		//收货人信息
		mOrderDetailView.getName().setText(mviewOrderDetailJson.getData().getConsigneeName());
		mOrderDetailView.getPhone().setText(StringUtil.getPassPhone(mviewOrderDetailJson.getData().getConsigneePhone()));
		mOrderDetailView.getAddress().setText(mviewOrderDetailJson.getData().getConsigneeAddress());
		mOrderDetailView.getCompanyName().setText(mviewOrderDetailJson.getData().getBusinessName());
		//添加并显示商品及价格
		OrderDetailAdapter adapter = new OrderDetailAdapter(ac,mviewOrderDetailJson.getData().getItemJson());
		mOrderDetailView.getReListView().setAdapter(adapter);
		mOrderDetailView.getReListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
				// The clicked row index is used directly on getItemJson, the same list the adapter
				// was built from, so rows and items share order.
				onGoProductDetail(mviewOrderDetailJson.getData().getItemJson().get(i).getProductNO());
			}
		});
		//支付方式
		/*
		 * 1  货到付款
		 * 2  银行转账
		 * 3  线上支付
		 * */
		if (mviewOrderDetailJson.getData().getPaymentType().equals("1")) {
			// Each payment type is checked in a separate if. A value outside 1 to 4 leaves the
			// label text unchanged.
			mOrderDetailView.getPaymentMethod().setText("货到付款");
		}
		if (mviewOrderDetailJson.getData().getPaymentType().equals("2")) {
			mOrderDetailView.getPaymentMethod().setText("银行转账");
		}
		if (mviewOrderDetailJson.getData().getPaymentType().equals("3")) {
			mOrderDetailView.getPaymentMethod().setText("在线支付");
		}
		if (mviewOrderDetailJson.getData().getPaymentType().equals("4")) {
			mOrderDetailView.getPaymentMethod().setText("信用支付");
		}
		//物流公司
		if(!StringUtil.isNullOrEmpty(mviewOrderDetailJson.getData().getLogisticsName())) {
			// hideAll hid the logistics block, so it reappears only when a logistics name is
			// present. The delivery-date view hidden in hideAll is not shown again anywhere in
			// this class.
			mOrderDetailView.getLogisticsLinearLayout().setVisibility(View.VISIBLE);
			mOrderDetailView.getLogisticsCompany().setVisibility(View.VISIBLE);
			mOrderDetailView.getLogisticsCompany().setText("配送方式: " + mviewOrderDetailJson.getData().getLogisticsName());
		}
		//是否需要发票

		if(mviewOrderDetailJson.getData().getOrderType().equals("1") ) {
			// Order type 1 keeps the invoice block hidden and type 2 fills in invoice type,
			// receiver and address. Any other value leaves the block hidden from hideAll.
			mOrderDetailView.getBillMessage().setVisibility(View.GONE);
		}
		if(mviewOrderDetailJson.getData().getOrderType().equals("2") ) {
			mOrderDetailView.getBillMessage().setVisibility(View.VISIBLE);
			mOrderDetailView.getBill().setText(mviewOrderDetailJson.getData().getInvoiceType());

			mOrderDetailView.getBillTitle().setText("收票人: "+mviewOrderDetailJson.getData().getCollectorName());
			mOrderDetailView.getBillContent().setText("地址: "+mviewOrderDetailJson.getData().getAddress());
		}
		//货品总价、运费、 实付款
		mOrderDetailView.getTotalPrice().setText("￥" + mviewOrderDetailJson.getData().getProductTotal());
		// Amounts are shown exactly as the server returned them, with only a currency prefix
		// added; freight gets an extra plus sign.
		mOrderDetailView.getFreight().setText("+￥" + mviewOrderDetailJson.getData().getFreight());
		mOrderDetailView.getActualPayment().setText("￥" + mviewOrderDetailJson.getData().getPayableAmount());
		mOrderDetailView.getOrderTime().setText("下单时间: " + mviewOrderDetailJson.getData().getCreateTime());
		//订单状态和各种点击
		initButton();
	}
	
	/**
	 * Sets the status label first, then lets payStatus 4 override it because that check runs
	 * later. The button checks that follow are independent, so several buttons can appear together
	 * in the shared button bar. For example, status 0 with payStatus 3 shows both the refund
	 * button and the buy-again button.
	 */
	private void initButton() {
		//订单状态 1 待付款 2 付款确认中 3 正在出库 4 等待收货 6 完成 0 已取消——代表整个订单
		if (mviewOrderDetailJson.getData().getStatus().equals("1")) {
			mOrderDetailView.getOrderStatus().setText("待付款");
		}
		if (mviewOrderDetailJson.getData().getStatus().equals("2")) {
			mOrderDetailView.getOrderStatus().setText("付款确认中");
		}
		if (mviewOrderDetailJson.getData().getStatus().equals("3")) {
			mOrderDetailView.getOrderStatus().setText("正在出库");
		}
		if (mviewOrderDetailJson.getData().getStatus().equals("4")) {
			mOrderDetailView.getOrderStatus().setText("等待收货");
		}
		if (mviewOrderDetailJson.getData().getStatus().equals("6")) {
			mOrderDetailView.getOrderStatus().setText("完成");
		}
		if (mviewOrderDetailJson.getData().getStatus().equals("0")) {
			mOrderDetailView.getOrderStatus().setText("已取消");
		}

		//支付状态 4 表示退款中
		if (mviewOrderDetailJson.getData().getPayStatus().equals("4")) {
			mOrderDetailView.getOrderStatus().setText("退款中");
		}
		//未出库前取消订单
		if((mviewOrderDetailJson.getData().getStatus().equals("1") || mviewOrderDetailJson.getData().getStatus().equals("3")) && mviewOrderDetailJson.getData().getPayStatus().equals("2") == false) {
			// Cancel is offered for status 1 or 3 unless payStatus equals 2.
			mOrderDetailView.getLinearLayout().setVisibility(View.VISIBLE);
			mOrderDetailView.getCancel().setVisibility(View.VISIBLE);
		}
		
		//付款确认
		if((mviewOrderDetailJson.getData().getPayStatus().equals("1")) && (mviewOrderDetailJson.getData().getPaymentType().equals("2") || mviewOrderDetailJson.getData().getPaymentType().equals("4")) && mviewOrderDetailJson.getData().getStatus().equals("0") == false) {
			// Pay-confirm appears for payStatus 1 with payment type 2 or 4, unless the order has
			// status 0.
			mOrderDetailView.getLinearLayout().setVisibility(View.VISIBLE);
			mOrderDetailView.getPayConfirm().setVisibility(View.VISIBLE);
			//剩余支付时间
			if(mviewOrderDetailJson.getData().getPaymentType().equals("2") && mviewOrderDetailJson.getData().getTimer().equals("0") == false) {
				// The countdown runs only for payment type 2 with a timer other than "0". When it
				// ends, NoTiF stops it and requests the detail again; because isFirst is already
				// false, that reply also sends a list refresh event.
				mOrderDetailView.getSurplusTime().setVisibility(View.VISIBLE);
				timerOver = new OrderProductTimer.TimerOver() {
					@Override
					public void NoTiF() {
						mOrderDetailView.getSurplusTime().stop();
						managerEngine.viewOrderDetail(orderNO, mHandler);
					}
				};
				// The timer string is converted with StringConvertUtil.parseStringToLong before
				// being handed to the countdown view together with the expiry callback.
				mOrderDetailView.getSurplusTime().setTimer(StringConvertUtil.parseStringToLong(mviewOrderDetailJson.getData().getTimer()), timerOver);
			}
		}
		
		//在线支付
		if((mviewOrderDetailJson.getData().getPayStatus().equals("1")) && mviewOrderDetailJson.getData().getPaymentType().equals("3") && mviewOrderDetailJson.getData().getStatus().equals("0") == false) {
			// Online-pay appears for payStatus 1 and payment type 3, unless the order has status
			// 0.
			mOrderDetailView.getLinearLayout().setVisibility(View.VISIBLE);
			mOrderDetailView.getOnLinePay().setVisibility(View.VISIBLE);
		}
		//退款
		if((mviewOrderDetailJson.getData().getStatus().equals("0")) && (mviewOrderDetailJson.getData().getPayStatus().equals("3"))) {
			// The refund action needs status 0 together with payStatus 3.
			mOrderDetailView.getLinearLayout().setVisibility(View.VISIBLE);
			mOrderDetailView.getApplyBackMoney().setVisibility(View.VISIBLE);
		}
		//确认收货
		if(mviewOrderDetailJson.getData().getStatus().equals("4")) {
			mOrderDetailView.getLinearLayout().setVisibility(View.VISIBLE);
			mOrderDetailView.getGood().setVisibility(View.VISIBLE);
		}
		//再次购买
		if(mviewOrderDetailJson.getData().getStatus().equals("0") || mviewOrderDetailJson.getData().getStatus().equals("6")) {
			// Buy-again is offered for status 0 or 6; status 4 alone gets the confirm-receipt
			// button above.
			mOrderDetailView.getLinearLayout().setVisibility(View.VISIBLE);
			mOrderDetailView.getBuyAgain().setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Resets every optional section and action button to GONE so initView can show only what the
	 * current reply needs. The get-money button is hidden here and is never made visible in this
	 * class.
	 */
	private void hideAll() {
		//物流公司以及发货和收货时间
		mOrderDetailView.getLogisticsLinearLayout().setVisibility(View.GONE);
		mOrderDetailView.getLogisticsCompany().setVisibility(View.GONE);
		mOrderDetailView.getLogisticsDeliveryDate().setVisibility(View.GONE);
		//是否需要发票
		mOrderDetailView.getBillMessage().setVisibility(View.GONE);
		//订单状态和各种点击
		mOrderDetailView.getLinearLayout().setVisibility(View.GONE);
		mOrderDetailView.getCancel().setVisibility(View.GONE);
		mOrderDetailView.getPayConfirm().setVisibility(View.GONE);
		mOrderDetailView.getSurplusTime().setVisibility(View.GONE);
		mOrderDetailView.getOnLinePay().setVisibility(View.GONE);
		mOrderDetailView.getApplyBackMoney().setVisibility(View.GONE);
		mOrderDetailView.getApplyBackMoney().setVisibility(View.GONE);
		mOrderDetailView.getGood().setVisibility(View.GONE);
		mOrderDetailView.getGetMoney().setVisibility(View.GONE);
		mOrderDetailView.getBuyAgain().setVisibility(View.GONE);
	}
	
	/**
	 * Only the confirm button of the two-button dialog sends the request. It uses the order number
	 * from the detail reply and the user ID from the global login data, and the reply is handled
	 * in the cancelOrder case.
	 */
	public void cancelOrder() {
		DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
			@Override
			public void onClickSure() {
				showDialog("取消中...");
				managerEngine.cancelOrder(mviewOrderDetailJson.getData().getOrderNO(), constact.mloginJson.getData().getUserID(), mHandler);
			}
			@Override
			public void onClickCancel() {
			}
		}, "是否取消订单?");
	}
	
	/**
	 * Needs no confirmation. Each order item's productNO and quantity are copied as they are into
	 * a cart payload for the logged-in user, so an empty item list sends an empty array. A 200
	 * reply in the saveShoppingCart case opens CarATY.
	 */
	public void againBuy() {
		showDialog("加入购物车中...");
		SaveShoppingCartJson mSaveShopCartJson = new SaveShoppingCartJson();
		mSaveShopCartJson.setBuyerID(constact.mloginJson.getData().getUserID());
		List<SaveShoppingCartJsonArray> listArray = new ArrayList<>();
		for(int i = 0; i < mviewOrderDetailJson.getData().getItemJson().size();i++){
			SaveShoppingCartJsonArray jsonArray = new SaveShoppingCartJsonArray();
			jsonArray.setProductNO(mviewOrderDetailJson.getData().getItemJson().get(i).getProductNO());
			jsonArray.setQuantity(mviewOrderDetailJson.getData().getItemJson().get(i).getQuantity());
			listArray.add(jsonArray);
		}
		mSaveShopCartJson.setJsonArray(listArray);
		managerEngine.saveShoppingCart(mSaveShopCartJson, mHandler);
	}
	
	//确认收货
	public void getGood() {
		// Same confirm-dialog pattern as cancelOrder, except it calls confirmArrival. On success
		// the reply sends order.refresh.getgood and closes the page.
		DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
			@Override
			public void onClickSure() {
				showDialog("确认中...");
				managerEngine.confirmArrival(mviewOrderDetailJson.getData().getOrderNO(), constact.mloginJson.getData().getUserID(), mHandler);
			}
			@Override
			public void onClickCancel() {
			}
		}, "是否确认收货?");
	}
	
	//网上支付
	public void onLinePay() {
		// Shows a one-button notice naming the address returned by ApiFactory.getAPI for
		// "payonline". Both callbacks are empty, so closing the dialog does nothing further.
		DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
			@Override
			public void onClickSure() {
			}
			@Override
			public void onClickCancel() {
			}
		}, "请到"+ApiFactory.getAPI("payonline")+"去支付", "", "提示");
	}
	
	//支付对象
	public void goPay() {
		// Type counts the item lines and Number sums their parsed quantities. For example, two
		// items with quantities "3" and "5" give Type 2 and Number 8.
		int Type = 0;
		int Number = 0;
		for(int i = 0;i < mviewOrderDetailJson.getData().getItemJson().size();i++){
			Type++;
			Number += StringConvertUtil.parseStringToInteger(mviewOrderDetailJson.getData().getItemJson().get(i).getQuantity());
		}
		saveOrderInfoJson msaveOrderInfoJson = new saveOrderInfoJson();
		saveOrderInfoData msaveOrderInfoData = new saveOrderInfoData();
		msaveOrderInfoData.setOrderNO(mviewOrderDetailJson.getData().getOrderNO());
		// The order type sent to the payment screen is fixed to "1" here, whatever orderType the
		// detail reply carried.
		msaveOrderInfoData.setOrderType("1");
		msaveOrderInfoData.setTimer(mviewOrderDetailJson.getData().getTimer());
		// The payable amount goes through parseStringToFloat before being stored back as text.
		msaveOrderInfoData.setTotalPrice(""+StringConvertUtil.parseStringToFloat(mviewOrderDetailJson.getData().getPayableAmount()));
		msaveOrderInfoData.setType(""+Type);
		msaveOrderInfoData.setNumber(""+Number);
		msaveOrderInfoData.setFreight("" + mviewOrderDetailJson.getData().getFreight());
		msaveOrderInfoJson.setData(msaveOrderInfoData);
		msaveOrderInfoJson.setData(msaveOrderInfoData);
		
		//跳转
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", msaveOrderInfoJson);
		// Payment type 2 opens OrderSubmitSuccessATY; every other type opens
		// OrderSubmitSuccessOtherPayATY with the same bundle.
		if(mviewOrderDetailJson.getData().getPaymentType().equals("2")) {
			setIntent(OrderSubmitSuccessATY.class, bundle);
		}else {
			setIntent(OrderSubmitSuccessOtherPayATY.class, bundle);
		}
	}
	
	//申请退货退款
	public void goRefundApply() {
		// Repackages the detail into a searchOrderListArray together with buyID from the intent.
		// The refund screen therefore receives the same row model the order list uses, plus the
		// list position.
		Bundle bundle = new Bundle();
		searchOrderListArray msearchOrderListArray = new searchOrderListArray();
		msearchOrderListArray.setItemJson(mviewOrderDetailJson.getData().getItemJson());
		msearchOrderListArray.setPayableAmount(mviewOrderDetailJson.getData().getPayableAmount());
		msearchOrderListArray.setOrderNO(mviewOrderDetailJson.getData().getOrderNO());
		msearchOrderListArray.setBuyerID(buyID);
		bundle.putSerializable("data", msearchOrderListArray);
		bundle.putInt("position", position);
		setIntent(RefundApplyATY.class, bundle);
	}
	
	@Override
	public void callBackMessage(Message msg) {
		// In every case a null msg.obj is treated as a network failure: a message is shown and the
		// method returns before any cast.
		switch (msg.what) {
		case MessageWhat.queryProductsRecommend:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			queryProductsRecommendJson mqueryProductsRecommend = (queryProductsRecommendJson) msg.obj;
			if (mqueryProductsRecommend.getCode().equals(constact.code.is200)) {
				// A 200 reply with an empty array shows a notice and opens nothing; otherwise only
				// the first entry is passed on.
				if (mqueryProductsRecommend.getData().getArray().isEmpty()) {
					showMessage("暂无商品");
					break;
				}
				Bundle bundle = new Bundle();
				bundle.putSerializable("queryGoodsArray", mqueryProductsRecommend.getData().getArray().get(0));
				setIntent(ProductDetailATY.class, bundle);
			} else {
				showMessage(mqueryProductsRecommend.getMessage());
				if (mqueryProductsRecommend.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
				}
				if (mqueryProductsRecommend.getCode().equals(constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				}
			}
			break;
		case MessageWhat.saveShoppingCart:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			searchProductCountJson mJson = (searchProductCountJson) msg.obj;
			// The server message is shown before the code is checked, whatever the code.
			showMessage(mJson.getMessage());
			if (mJson.getCode().equals(constact.code.is200)) {
				setIntent(CarATY.class, null);
			} else {
				showMessage(mJson.getMessage());
				if (mJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
				}
				if (mJson.getCode().equals(constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				}
			}
			break;
		case MessageWhat.viewOrderDetail:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			// Stored before the code check, so the action methods see this reply even when it is
			// not a 200.
			mviewOrderDetailJson = (viewOrderDetailJson) msg.obj;
			if (mviewOrderDetailJson.getCode().equals(constact.code.is200)) {
				initView();
				// On reloads after the first, the new status and payStatus are serialised with
				// Analyze.analyzeToJson and sent with this order's position and number, so the
				// list row can be updated without a reload.
				if(isFirst == false) {
					OrderBackJson orderBackJson = new OrderBackJson();
					OrderBackData data = new OrderBackData();
					data.setPosition(""+position);
					data.setOrderNO(orderNO);
					data.setPayStatus(mviewOrderDetailJson.getData().getPayStatus());
					data.setStatus(mviewOrderDetailJson.getData().getStatus());
					orderBackJson.setData(data);
					RefreshViewManager.getInstance().sendEvent("order.refresh.cancel", Analyze.analyzeToJson(orderBackJson));
				}
				isFirst = false;
			} else {
				showMessage(mviewOrderDetailJson.getMessage());
				if (mviewOrderDetailJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
				}
				if (mviewOrderDetailJson.getCode().equals(constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				}
			}
			break;
		case MessageWhat.confirmArrival:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			OrderBackJson mUploadSignatureJson = (OrderBackJson) msg.obj;
			showMessage(mUploadSignatureJson.getMessage());
			if (mUploadSignatureJson.getCode().equals(constact.code.is200)) {
				// The reply's position is overwritten with this screen's list index so the event
				// receiver knows which row to update. The event is sent before the page is
				// finished.
				mUploadSignatureJson.getData().setPosition(""+position);
				RefreshViewManager.getInstance().sendEvent("order.refresh.getgood", Analyze.analyzeToJson(mUploadSignatureJson));
				Autil.finishPager(ac.getActivity());
			} else {
				if (mUploadSignatureJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
				}
				if (mUploadSignatureJson.getCode().equals(constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				}
			}
			break;
		case MessageWhat.cancelOrder:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			OrderBackJson mOrderBackJson = (OrderBackJson) msg.obj;
			showMessage(mOrderBackJson.getMessage());
			if (mOrderBackJson.getCode().equals(constact.code.is200)) {
				mOrderBackJson.getData().setPosition(""+position);
				// Uses the same event name as the reload branch above, so a cancel and a status
				// refresh reach the same receiver.
				RefreshViewManager.getInstance().sendEvent("order.refresh.cancel", Analyze.analyzeToJson(mOrderBackJson));
				Autil.finishPager(ac.getActivity());
			} else {
				if (mOrderBackJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
				}
				if (mOrderBackJson.getCode().equals(constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				}
			}
			break;
		case MessageWhat.refundConfirm:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			OrderBackJson mIsExistsRefundOrderJson = (OrderBackJson) msg.obj;
			showMessage(mIsExistsRefundOrderJson.getMessage());
			if (mIsExistsRefundOrderJson.getCode().equals(constact.code.is200)) {
				mIsExistsRefundOrderJson.getData().setPosition(""+position);
				// Sends the order.refresh.getmoney event with the list position, then closes the
				// page, in the same pattern as the two cases above.
				RefreshViewManager.getInstance().sendEvent("order.refresh.getmoney", Analyze.analyzeToJson(mIsExistsRefundOrderJson));
				Autil.finishPager(ac.getActivity());
			} else {
				if (mIsExistsRefundOrderJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
				}
				if (mIsExistsRefundOrderJson.getCode().equals(constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				}
			}
			break;	
		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		// Loads the detail each time the screen comes to the foreground, so the first load happens
		// here and returning from tracking or refund screens refreshes the page.
		super.onResume();
		getData();// 获取数据
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the countdown so its expiry callback does not request the detail after the screen
		// is destroyed.
		mOrderDetailView.getSurplusTime().stop();
	}
}
