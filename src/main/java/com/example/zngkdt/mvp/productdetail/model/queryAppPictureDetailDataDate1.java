/*
 * Holds one string, array, whose getter replaces a null or empty value before returning it.
 */
package com.example.zngkdt.mvp.productdetail.model;

import com.example.zngkdt.framework.model.HttpEntity;
import com.example.zngkdt.framework.tools.StringUtil;

public class queryAppPictureDetailDataDate1 extends HttpEntity {
	private String array;
	public String getArray() {
		// When StringUtil.isNullOrEmpty matches, the getter writes "" into the field and returns
		// it, so later reads see "".
		if(StringUtil.isNullOrEmpty(array)){
			return array="";
		}
		return array;
	}
	public void setArray(String array) {
		this.array = array;
	}
}
