/*
 * Static helpers that show or hide the soft keyboard in two ways. The Activity overloads only set
 * the window's soft-input mode, which takes effect when that window gains focus. The other methods
 * go through InputMethodManager to act at once, on a given view or on the activity's currently
 * focused view.
 */
package com.example.zngkdt.framework.tools;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.example.zngkdt.framework.tools.model.AC;

public class InputMethodManagerWay {
	/**
	 *
	 * @Title: showInputSoft
	 * @Description: 在自定义的activity启动时显示软键盘的方法
	 * @param newActivity
	 */
	public static void showInputSoft(Activity newActivity) {
		// This sets the window's mode rather than opening the keyboard immediately.
		newActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	/**
	 * 显示输入法
	 */
	public static void showInputSoft(AC ac, android.view.View view) {
		// The view should be focused for SHOW_IMPLICIT to open the keyboard.
		InputMethodManager imm = (InputMethodManager) ac.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 *
	 * @Title: hintInputSoft
	 * @Description: 在自定义的Activity启动时隐藏软键盘
	 * @param newActivity
	 */
	public static void hintInputSoft(Activity newActivity) {
		newActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	}

	/**
	 *
	 * @Title: hintInputSoftAlways
	 * @Description: 在自定义的Activity启动时一直隐藏软键盘
	 * @param activity
	 */
	public static void hintInputSoftAlways(Activity activity) {
		// ALWAYS_HIDDEN also keeps the keyboard hidden when the window regains focus, not just on
		// first display.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param activity
	 */
	public static void onClickhintInputSoftAlways(Activity activity) {
		View focus = activity.getCurrentFocus();
		// If no view has focus there is no window token to hide from, so nothing happens.
		if (focus == null) {
			return;
		}
		IBinder binder = focus.getApplicationWindowToken();
		if (binder != null) {
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

			// HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
			manager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
		}

	}

}
