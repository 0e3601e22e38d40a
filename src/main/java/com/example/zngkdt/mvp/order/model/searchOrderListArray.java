/*
 * Holds one order from an order-list response, with its line items, and can run a countdown for
 * that order. Most accessors return the stored strings unchanged, but freight and payable amount
 * are normalised when read. startNativeTimer turns the timer string into a KjCountDownTimer whose
 * Handler rewrites timer as messages arrive. A later getTimer call therefore returns the latest
 * value the countdown wrote, not the value first set.
 */
package com.example.zngkdt.mvp.order.model;

import android.os.Handler;
import android.os.Message;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.timer.KjCountDownTimer;

import java.util.List;

public class searchOrderListArray extends HttpEntity {
	private String orderNO;
	private String orderType;
	private String buyerID;
	private String shopID;
	private String shopName;
	private String operateStatus;
	private String totalPrice;
	private String status;
	private String payStatus;
	private String payableAmount;
	private String createTime;
	private String paymentType;
	private String freight;
	private String logisticsNO;
	private String logisticsName;
	private List<searchOrderListItemJson> itemJson;
	private String businessID;
	private String consigneeName;
	/**
	 * Starts false and changes only through setCheck.
	 */
	private boolean isCheck = false;
	/**
	 * Countdown value as text; "0" means no countdown is started, and the handler below writes "0"
	 * when the countdown ends.
	 */
	private String timer;
	/**
	 * Kept as Object and cast when started; it stays null until startNativeTimer creates it, and
	 * that null check is what stops a second call from starting another countdown.
	 */
	private Object mKjCountDownTimer;
	private String log;
	private String surplusDay;

	public String getSurplusDay() {
		return surplusDay;
	}

	public void setSurplusDay(String surplusDay) {
		this.surplusDay = surplusDay;
	}

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public String getLogisticsName() {
		return logisticsName;
	}

	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	public String getLogisticsNO() {
		return logisticsNO;
	}

	public void setLogisticsNO(String logisticsNO) {
		this.logisticsNO = logisticsNO;
	}

	public String getFreight() {
		// A null or empty value is replaced with "0" and stored back, so both this read and every
		// later one yield "0".
		if (StringUtil.isNullOrEmpty(freight)) {
			freight = "0";
		}
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getConsigneeName() {
		return consigneeName;
	}

	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}

	/**
	 * The conversion runs on each read; the stored field stays as set.
	 */
	public String getPayableAmount() {
		return StringConvertUtil.parseStringToTwoSpotString(payableAmount);
	}

	public void setPayableAmount(String payableAmount) {
		this.payableAmount = payableAmount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getBuyerID() {
		return buyerID;
	}

	public void setBuyerID(String buyerID) {
		this.buyerID = buyerID;
	}

	public String getOrderNO() {
		return orderNO;
	}

	public void setOrderNO(String orderNO) {
		this.orderNO = orderNO;
	}

	public String getShopID() {
		return shopID;
	}

	public void setShopID(String shopID) {
		this.shopID = shopID;
	}

	public String getTimer() {
		return timer;
	}

	public void setTimer(String timer) {
		this.timer = timer;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getOperateStatus() {
		return operateStatus;
	}

	public void setOperateStatus(String operateStatus) {
		this.operateStatus = operateStatus;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public List<searchOrderListItemJson> getItemJson() {
		return itemJson;
	}

	public void setItemJson(List<searchOrderListItemJson> itemJson) {
		this.itemJson = itemJson;
	}

	public String getBusinessID() {
		return businessID;
	}

	public void setBusinessID(String businessID) {
		this.businessID = businessID;
	}

	/**
	 * Starts at most one countdown per order, and does nothing when timer is "0" or a countdown
	 * object already exists.
	 */
	public void startNativeTimer() {
		if (!timer.equals("0") && mKjCountDownTimer == null) {
			// The Handler is built with no Looper argument, so it binds to the calling thread's
			// Looper; the call must come from a thread that has one, such as the main thread.
			mKjCountDownTimer = new KjCountDownTimer(
					StringConvertUtil.parseStringToLong(timer), 1000,
					new Handler() {
						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							// Message 1 carries the new countdown value in obj, which is stored as
							// text; message 2 ends the countdown by setting timer back to "0".
							switch (msg.what) {
							case 1: {
								timer = "" + msg.obj;
							}
								break;
							case 2: {
								// Once timer is "0", later calls skip the start check, but the old
								// timer object is not cleared.
								timer = "0";
							}
								break;
							}
						}
					});
			((KjCountDownTimer) mKjCountDownTimer).start();
		}
	}
}
