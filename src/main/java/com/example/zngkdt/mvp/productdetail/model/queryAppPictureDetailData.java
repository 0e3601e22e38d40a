/*
 * Wraps one queryAppPictureDetailDataDate1 and one queryAppPictureDetailDataDate2 object; each is
 * set and read independently and is null until its setter is called.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryAppPictureDetailData extends HttpEntity {
	private queryAppPictureDetailDataDate2 date2;
	public queryAppPictureDetailDataDate2 getDate2() {
		return date2;
	}

	public void setDate2(queryAppPictureDetailDataDate2 date2) {
		this.date2 = date2;
	}

	public queryAppPictureDetailDataDate1 getDate1() {
		return date1;
	}

	public void setDate1(queryAppPictureDetailDataDate1 date1) {
		this.date1 = date1;
	}
	/**
	 * Declared below its accessors; in Java field order does not affect access, and getDate1
	 * returns null until set.
	 */
	private queryAppPictureDetailDataDate1 date1;
}
