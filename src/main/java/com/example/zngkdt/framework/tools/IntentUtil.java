/*
 * Starts an activity from the given ac's context and then sets the enter and exit animations for
 * that transition. overridePendingTransition is called right after startActivity because it only
 * applies to the transition that was just requested.
 */
package com.example.zngkdt.framework.tools;

import android.content.Intent;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;

public class IntentUtil {

	/**
	 * 启动Activity，并且加入默认的切换效果
	 * 
	 * @param mIntent
	 * @param ac
	 */
	public static void startATY(Intent mIntent, AC ac) {
		ac.getContext().startActivity(mIntent);
		// When ac has no activity, the new screen opens with the platform's default transition.
		if (ac.getActivity() != null)
			ac.getActivity().overridePendingTransition(R.anim.out_to_right, R.anim.out_to_left);
	}

	public static void startATYUp(Intent mIntent, AC ac) {
		ac.getContext().startActivity(mIntent);
		if (ac.getActivity() != null)
			ac.getActivity().overridePendingTransition(R.anim.in_to_up_enter, R.anim.in_to_up_exit);
	}

	public static void startATYDown(Intent mIntent, AC ac) {
		ac.getContext().startActivity(mIntent);
		if (ac.getActivity() != null)
			ac.getActivity().overridePendingTransition(R.anim.in_to_down_enter, R.anim.in_to_down_exit);
	}
	/**
	 * 启动Activity，并且加入默认的切换效果左
	 * 
	 * @param mIntent
	 * @param ac
	 */
	public static void startATYLeft(Intent mIntent, AC ac) {
		// This uses the same animation pair as startATY.
		ac.getContext().startActivity(mIntent);
		if (ac.getActivity() != null)
			ac.getActivity().overridePendingTransition(R.anim.out_to_right, R.anim.out_to_left);
	}

	/**
	 * 启动Activity，并且加入默认的切换效果右
	 * 
	 * @param mIntent
	 * @param ac
	 */
	public static void startATYRight(Intent mIntent, AC ac) {
		ac.getContext().startActivity(mIntent);
		// The pair is the reverse of startATYLeft, so the slide runs the other way.
		if (ac.getActivity() != null)
			ac.getActivity().overridePendingTransition(R.anim.out_to_left, R.anim.out_to_right);
	}
}
