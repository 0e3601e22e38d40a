/*
 * Holds static state shared with ToolsPreferencesImpl, namely the cached instance and the AC,
 * along with the preferences file name and the public key constants.
 */
package com.example.zngkdt.framework.tools.sp.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.zngkdt.framework.tools.model.AC;

public class ToolsPreferencesParent {

	protected static ToolsPreferencesImpl tools=null;
	protected static AC ac;
	
	protected final static String settingPreferencesName = "APP_WATER_FLAG";
	
	public static final String LOGIN_MARK="LOGIN_2.0_MAR_SIGN";
	public static final String LOGINNAME_MARK="LOGINAME_MAR_SIGN";
	public static final String PRODUCT_DETAIL_MARK="PRODUCT_DETAIL_MAR_SIGN";
	public static final String ADDRESSPARENTIDJSON_MARK="ADDRESSPARENTIDJSON_MAR_SIGN";
	public static final String PUSHNAME_MARK="PUSH_2.0_MAR_SIGN";
	public static final String DISCLAIMER_MARK="DISCLAIMER_2.0_MAR_SIGN";
	
	
	/**
	 * Looks up the same MODE_PRIVATE file on every call, so a null ac or a null context throws
	 * NullPointerException.
	 */
	protected static SharedPreferences getSettingPreferences(
			AC ac) {
		return ac.getContext().getSharedPreferences(settingPreferencesName,
				Context.MODE_PRIVATE);
	}
}
