/*
 * Keeps one static Toast. Each call drops the pending hide, reuses the toast with new text
 * (creating it once from the application Context), shows it, and posts a cancel on the main thread
 * after duration milliseconds.
 */
package com.example.zngkdt.framework.tools.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 可指定显示时长的Toast，连续提示时只更新文字
 */
public class CustomToast {
	private static Toast mToast;
	private static Handler mHandler = new Handler(Looper.getMainLooper());
	private static Runnable r = new Runnable() {
		public void run() {
			mToast.cancel();
		}
	};

	public static void showToast(Context context, String text, int duration) {
		mHandler.removeCallbacks(r);
		if (mToast != null) {
			mToast.setText(text);
		} else {
			// LENGTH_LONG is only the upper bound; the posted cancel cuts display to duration ms
			// when that is shorter.
			mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
		}
		mHandler.postDelayed(r, duration);
		mToast.show();
	}
}
