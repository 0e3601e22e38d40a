/*
 * Holds one string, appPictureDetail, with a getter that normalizes it before returning.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.framework.tools.StringUtil;

public class queryAppPictureDetailDataDate2 extends HttpEntity {
	private String appPictureDetail;
	public String getAppPictureDetail() {
		// When StringUtil.isNullOrEmpty matches, "" is stored back into the field and returned, so
		// the change persists past this call.
		if(StringUtil.isNullOrEmpty(appPictureDetail)){
			return appPictureDetail="";
		}
		return appPictureDetail;
	}
	public void setAppPictureDetail(String appPictureDetail) {
		this.appPictureDetail = appPictureDetail;
	}

}
