/*
 * Reads the "code" and "message" fields of a response JSONObject through a lazily created shared
 * instance.
 */
package com.example.zngkdt.framework.tools;

import com.example.zngkdt.framework.commentdata.constact;

import org.json.JSONObject;

/**
 * 检查接口返回的状态码
 */
public class CheckJsonResponse {
	private static CheckJsonResponse instance;

	public static CheckJsonResponse getInstance() {
		if (instance == null) {
			instance = new CheckJsonResponse();
		}
		return instance;
	}

	/**
	 * 状态码为200时返回true
	 */
	public boolean checkResponse(JSONObject object) {
		// True only when the code text equals constact.code.is200; a missing code reads as an
		// empty string and so gives false.
		return constact.code.is200.equals(checkResponseGetcode(object));
	}

	public String checkResponseGetcode(JSONObject object) {
		// optString returns an empty string, not null, when the key is absent.
		return object.optString("code");
	}

	public String checkResponseGetmessage(JSONObject object) {
		return object.optString("message");
	}
}
