/*
 * Wraps android.util.Log behind the isLog switch; while it is false, as it is here, every method
 * returns without writing anything.
 */
package com.example.zngkdt.framework.tools;

import android.util.Log;

public class LogUtil {
	private static final String DEFAULT_TAG = "callback";
	private static final boolean isLog = false;

	/**
	 * 打印自带TAG的log信息
	 **/
	public static void log(String log) {
		if (isLog) {
			Log.d(DEFAULT_TAG, log);
		}
	}

	/**
	 * 打印自定义TAG的log信息
	 */
	public static void log(String tag, int flag, String log) {
		if (isLog) {
			// flag is passed to Log.println as the priority, for example Log.DEBUG.
			Log.println(flag, tag, log);
		}
	}

	/**
	 * 打印自定义TAG和Throwable的信息
	 */
	public static void log(String tag, int flag, String log, Throwable t) {
		if (isLog) {
			Log.println(flag, tag, log);
		}
	}
}
