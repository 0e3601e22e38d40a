/*
 * Holds five count strings and shapes them for display inside the getters. A missing or empty
 * value reads as "0", and any value whose parsed integer exceeds 99 reads as "99+". Setters store
 * the raw text. Each getter writes its shaped result back into the field, so the first read
 * changes the stored value.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;

public class searchOrderCountData extends HttpEntity {
	private String after;
	private String waitPay;
	private String waitSend;
	private String waitReceive;
	private String all;

	public String getAfter() {
		if (StringUtil.isNullOrEmpty(after)) {
			after = "0";
		}
		// This check runs after the empty default, so the parse gets "0" instead of a missing
		// value. For example, "150" becomes "99+", while "42" stays "42".
		if (StringConvertUtil.parseStringToInteger(after) > 99) {
			after = "99+";
		}
		return after;
	}

	public void setAfter(String after) {
		this.after = after;
	}

	public String getWaitPay() {
		if (StringUtil.isNullOrEmpty(waitPay)) {
			waitPay = "0";
		}
		if (StringConvertUtil.parseStringToInteger(waitPay) > 99) {
			waitPay = "99+";
		}
		return waitPay;
	}

	public void setWaitPay(String waitPay) {
		this.waitPay = waitPay;
	}

	public String getWaitSend() {
		if (StringUtil.isNullOrEmpty(waitSend)) {
			waitSend = "0";
		}
		if (StringConvertUtil.parseStringToInteger(waitSend) > 99) {
			waitSend = "99+";
		}
		return waitSend;
	}

	public void setWaitSend(String waitSend) {
		this.waitSend = waitSend;
	}

	public String getWaitReceive() {
		if (StringUtil.isNullOrEmpty(waitReceive)) {
			waitReceive = "0";
		}
		if (StringConvertUtil.parseStringToInteger(waitReceive) > 99) {
			waitReceive = "99+";
		}
		return waitReceive;
	}

	public void setWaitReceive(String waitReceive) {
		this.waitReceive = waitReceive;
	}

	public String getAll() {
		if (StringUtil.isNullOrEmpty(all)) {
			all = "0";
		}
		if (StringConvertUtil.parseStringToInteger(all) > 99) {
			all = "99+";
		}
		return all;
	}

	public void setAll(String all) {
		this.all = all;
	}

}
