/*
 * Base type for response models: code and message are plain strings that stay null until their
 * setters run.
 */
package com.example.zngkdt.framework.model;

/**
 * 所有接口返回值的父类
 */
public class AllJson extends HttpEntity {
	private String code;
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
