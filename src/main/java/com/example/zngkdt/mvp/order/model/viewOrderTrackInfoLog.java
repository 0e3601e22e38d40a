/*
 * One tracking event for an order: an operator ID, the operate status, the operation time and a
 * description meant for the client. All four are kept as unparsed strings with plain getters and
 * setters.
 */
package com.example.zngkdt.mvp.order.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class viewOrderTrackInfoLog extends HttpEntity {
	private String operateID;
	private String operateStatus;
	private String operationTime;
	/**
	 * Returned exactly as received, with no formatting applied.
	 */
	private String clientDescription;

	public String getClientDescription() {
		return clientDescription;
	}

	public void setClientDescription(String clientDescription) {
		this.clientDescription = clientDescription;
	}

	public String getOperationTime() {
		return operationTime;
	}

	public void setOperationTime(String operationTime) {
		this.operationTime = operationTime;
	}

	public String getOperateStatus() {
		return operateStatus;
	}

	public void setOperateStatus(String operateStatus) {
		this.operateStatus = operateStatus;
	}

	public String getOperateID() {
		return operateID;
	}

	public void setOperateID(String operateID) {
		this.operateID = operateID;
	}

}
