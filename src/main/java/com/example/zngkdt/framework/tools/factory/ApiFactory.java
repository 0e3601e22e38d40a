/*
 * Loads API text fragments from assets/api.properties when the class initializes and builds
 * request strings by joining the values of the given keys in order. setValue can add or override
 * entries at runtime.
 */
package com.example.zngkdt.framework.tools.factory;

import com.example.zngkdt.framework.tools.StringUtil;

import java.util.Properties;

public class ApiFactory {
	private static StringBuffer strB = new StringBuffer();
	private static Properties properties = new Properties();
	static {
		try {
			properties.load(ApiFactory.class.getClassLoader().getResourceAsStream("assets/api.properties"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized static String getAPI(String... apiKey) {
		// One static buffer is reused for every call, which the synchronized modifier keeps from
		// mixing results of concurrent calls.
		if (strB.length() > 0) {
			strB.delete(0, strB.length());
		}
		for (String api : apiKey) {
			// A key with no entry appends the text "null"; with no keys the result is an empty
			// string.
			strB.append(properties.getProperty(api));
		}
		return strB.toString().trim();
	}

	public static void setValue(String key,String value){
		if(StringUtil.isNullOrEmpty(value)||StringUtil.isNullOrEmpty(key)){
			return;
		}
		properties.setProperty(key, value);
	}

}
