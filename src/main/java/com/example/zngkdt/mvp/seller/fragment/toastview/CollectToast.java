/*
 * Shows a short text message in a custom toast layout near the centre of the screen. One shared
 * CollectToast comes from getInstanse, and each showToast call inflates a fresh view and builds a
 * new Toast, so nothing is reused between calls.
 */
package com.example.zngkdt.mvp.seller.fragment.toastview;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.DensityUtil;
import com.example.zngkdt.framework.tools.model.AC;

public class CollectToast {
	private static CollectToast mDialogUtil;

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static CollectToast getInstanse() {
		if (mDialogUtil == null) {
			mDialogUtil = new CollectToast();
		}
		return mDialogUtil;
	}

	/**
	 * Android自定义Toast提示框
	 */
	public void showToast(AC ac, String content) {
		View v = LayoutInflater.from(ac.getContext()).inflate(R.layout.custom_toast_view_layout, null);
		// 设置文本
		TextView contentView = (TextView) v.findViewById(R.id.custom_toast_view_layout_chapterName);
		contentView.setText(content);

		// 创建Toast
		Toast toast = new Toast(ac.getContext());
		// 自定义Toast要显示的位置
		toast.setGravity(Gravity.CENTER, 0, DensityUtil.dip2px(ac.getContext(), 20));
		// 设置显示多长时间
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(v);
		toast.show();
	}

}
