/*
 * Input checks built on whole-string regular expressions; each check returns false for null
 * instead of throwing.
 */
package com.example.zngkdt.framework.tools;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class VerifyCheck {

	/**
	 * 手机号：1开头的11位数字
	 */
	public static boolean isMobilePhoneVerify(String phone) {
		// Exactly 11 digits, the first being 1.
		return phone != null && Pattern.matches("^1[0-9]{10}$", phone);
	}

	/**
	 * 密码：6到20位字母或数字
	 */
	public static boolean isPasswordVerify(String password) {
		return password != null && Pattern.matches("^[A-Za-z0-9]{6,20}$", password);
	}

	/**
	 * 没有特殊字符时返回true
	 */
	public static boolean IsSpecial(String str) {
		// True when every character is a common CJK ideograph, an ASCII letter or digit,
		// whitespace, or one of the listed punctuation marks; an empty string also passes because
		// of the star.
		return str != null && Pattern.matches("^[\\u4e00-\\u9fa5A-Za-z0-9，。！？、,.!?\\s]*$", str);
	}

	/**
	 * 是否为汉字
	 */
	public static boolean IsChinese(String str) {
		return str != null && Pattern.matches("^[\\u4e00-\\u9fa5]+$", str);
	}

	/**
	 * 是否为字母或数字
	 */
	public static boolean IsLetterOrNum(String str) {
		return str != null && Pattern.matches("^[A-Za-z0-9]+$", str);
	}
}
