/*
 * Reports screen width and height in pixels from DisplayMetrics taken once, from the context given
 * to the first getInstanse call; later calls ignore their context argument.
 */
package com.example.zngkdt.framework.tools;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕宽高
 */
public class ScreenUtil {
	private static ScreenUtil instanse;
	private DisplayMetrics dm;

	private ScreenUtil(Context context) {
		dm = context.getResources().getDisplayMetrics();
	}

	public static ScreenUtil getInstanse(Context context) {
		if (instanse == null) {
			instanse = new ScreenUtil(context);
		}
		return instanse;
	}

	public int getScreenWidth() {
		return dm.widthPixels;
	}

	public int getScreenHeight() {
		return dm.heightPixels;
	}
}
