/*
 * Maps a purchase mode to a fully qualified class name string, which getValue returns unchanged.
 */
package com.example.zngkdt.mvp.pay;

/**
 * 判断当前设置支付的方式
 * 
 */
public enum PayType {
	/**
	 * 普通购买模式
	 */
	ORDINARY("com.example.zngkdt.mvp.pay.ordinarypay.WriteOrderATY"),
	;
	private String name;

	private PayType(String name) {
		this.name = name;
	}

	/**
	 * @return 字符串的名字
	 */
	public String getValue() {
		return name;
	}

}
