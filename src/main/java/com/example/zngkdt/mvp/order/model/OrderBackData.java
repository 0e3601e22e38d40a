/*
 * Result of one order action: the order number, its row position in the list, and the new order
 * status, pay status and logistics text, all kept as strings.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class OrderBackData extends HttpEntity {
	private String orderNO;
	/**
	 * Stored as text, so a caller must parse it to an int before using it as a list index.
	 */
	private String position;// 订单在列表中的位置
	private String status;// 订单状态
	private String payStatus;// 支付状态
	private String log;// 物流信息

	public String getOrderNO() {
		return orderNO;
	}

	public void setOrderNO(String orderNO) {
		this.orderNO = orderNO;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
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

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}
}
