package com.example.zngkdt.framework.tools;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * 是否为空（去掉首尾空格后）
	 */
	public static boolean isNullOrEmpty(String str) {
		// Whitespace-only text and the literal text "null" also count as empty.
		return str == null || str.trim().length() == 0 || "null".equals(str.trim());
	}

	/**
	 * 是否为空（不去空格）
	 */
	public static boolean isNullOrEmptyNotTrim(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 手机号中间四位隐藏：138****8000
	 */
	public static String getPassPhone(String phone) {
		if (isNullOrEmpty(phone) || phone.length() < 11) {
			return phone;
		}
		// Keeps the first three characters and everything from index 7, so "13812348000" becomes
		// "138****8000".
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}
}
