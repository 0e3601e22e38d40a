/*
 * Stores and reads string and boolean settings in one private SharedPreferences file reached
 * through the static ac. getInstanse lazily caches a single instance in the parent's static field,
 * and every read and write goes through getSettingPreferences(ac).
 */
package com.example.zngkdt.framework.tools.sp.impl;

import android.content.SharedPreferences;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.ToolsPreferencesInte;

public class ToolsPreferencesImpl extends ToolsPreferencesParent implements ToolsPreferencesInte{

	/**
	 * Later calls return the cached instance and ignore their ac argument.
	 */
	public  static ToolsPreferencesImpl getInstanse(AC ac){
		if(tools==null){
			tools=new ToolsPreferencesImpl(ac);
		}
		return tools;
	}
	
	/**
	 * Overwrites the static ac, which changes the context that every instance uses.
	 */
	public ToolsPreferencesImpl(AC ac) {
		ToolsPreferencesImpl.ac=ac;
	}

	@Override
	public void setPreferences(String MARK_KEY, String values) {
		SharedPreferences.Editor editor=getSettingPreferences(ac).edit();
		editor.putString(MARK_KEY, values);
		editor.commit();
	}

	@Override
	public String getPreferences(String MARK_KEY, String defaultValue) {
		return getSettingPreferences(ac).getString(MARK_KEY, defaultValue);
	}

	@Override
	public void setPreferences(String MARK_KEY, boolean isOpen) {
		SharedPreferences.Editor editor=getSettingPreferences(ac).edit();
		editor.putBoolean(MARK_KEY, isOpen);
		editor.commit();
	}

	@Override
	public boolean getPreferences(String MARK_KEY, boolean isOpen) {
		return getSettingPreferences(ac).getBoolean(MARK_KEY, isOpen);
	}

}
