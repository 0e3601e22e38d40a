package com.example.zngkdt.framework.tools.sp;

public interface ToolsPreferencesInte {
	
	/**
	 * 存单个标记和值
	 *
	 * @param MARK_KEY
	 * @param values
	 */
	public void setPreferences(String MARK_KEY,String values);
	/**
	 * 取单个值
	 *
	 * @param MARK_KEY
	 * @param defaultValue
	 * @return String
	 */
	public String getPreferences(String MARK_KEY,String defaultValue);
	
	public void setPreferences(String MARK_KEY,boolean isOpen);
	
	public boolean getPreferences(String MARK_KEY,boolean isOpen);
}
