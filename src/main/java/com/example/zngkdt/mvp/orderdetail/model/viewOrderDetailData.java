/*
 * Payload of the order detail response: the header fields of one order, its consignee and invoice
 * details, the money totals and the line items. Every scalar is kept as a String exactly as the
 * server sends it, so codes and amounts must be parsed by the caller before any arithmetic or
 * comparison. The line items reuse the order list's item type, so a row shaped for the list has
 * the same shape here.
 */
package com.example.zngkdt.mvp.orderdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.mvp.order.model.searchOrderListItemJson;

import java.util.List;

public class viewOrderDetailData extends HttpEntity {
	/**
	 * Number of this single order, unlike saveOrderInfoData's orderNO, which can hold several.
	 */
	private String orderNO;
	private String orderType;// 1 不要发票 2 要发票
	private String status;// 订单状态
	private String payStatus;// 支付状态
	private String paymentType;// 1 货到付款 2 银行转账 3 在线支付 4 信用支付
	/**
	 * Time left to pay, as sent; this class fixes no unit for it.
	 */
	private String timer;// 剩余支付时间
	private String buyerShopName;
	private String businessName;
	/**
	 * Delivery recipient, separate from collectorName and address below, which describe who
	 * receives the invoice.
	 */
	private String consigneeName;
	private String consigneePhone;
	private String consigneeAddress;
	private String logisticsName;
	/**
	 * Invoice kind; its code values come from the server and are not interpreted here.
	 */
	private String invoiceType;
	private String collectorName;// 收票人
	private String address;// 收票地址
	/**
	 * productTotal, freight and payableAmount are independent strings; no sum is computed here, so
	 * payableAmount is whatever the server sent.
	 */
	private String productTotal;
	private String freight;
	private String payableAmount;
	private String createTime;
	/**
	 * Line items share searchOrderListItemJson with the order list; the field is null until set,
	 * so check before iterating.
	 */
	private List<searchOrderListItemJson> itemJson;

	public String getOrderNO() {
		return orderNO;
	}

	public void setOrderNO(String orderNO) {
		this.orderNO = orderNO;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getTimer() {
		return timer;
	}

	public void setTimer(String timer) {
		this.timer = timer;
	}

	public String getBuyerShopName() {
		return buyerShopName;
	}

	public void setBuyerShopName(String buyerShopName) {
		this.buyerShopName = buyerShopName;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getConsigneeName() {
		return consigneeName;
	}

	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}

	public String getConsigneePhone() {
		return consigneePhone;
	}

	public void setConsigneePhone(String consigneePhone) {
		this.consigneePhone = consigneePhone;
	}

	public String getConsigneeAddress() {
		return consigneeAddress;
	}

	public void setConsigneeAddress(String consigneeAddress) {
		this.consigneeAddress = consigneeAddress;
	}

	public String getLogisticsName() {
		return logisticsName;
	}

	public void setLogisticsName(String logisticsName) {
		this.logisticsName = logisticsName;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getCollectorName() {
		return collectorName;
	}

	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getProductTotal() {
		return productTotal;
	}

	public void setProductTotal(String productTotal) {
		this.productTotal = productTotal;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getPayableAmount() {
		return payableAmount;
	}

	public void setPayableAmount(String payableAmount) {
		this.payableAmount = payableAmount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public List<searchOrderListItemJson> getItemJson() {
		return itemJson;
	}

	public void setItemJson(List<searchOrderListItemJson> itemJson) {
		this.itemJson = itemJson;
	}
}
