/*
 * A LinearLayout with a name label and a countdown text view showing days, hours, minutes and
 * seconds. setTimer with a time, a title and a callback sets the label, makes the countdown view
 * visible, cancels any earlier CountDownTimer and starts a new one that fires once a second. Each
 * tick formats the remaining time with changeTimerFormat. The finish handler shows the zero value
 * and calls the argument-less TimerOver. The title-only setTimer shows just the label and hides
 * the countdown view.
 */
package com.example.zngkdt.framework.tools.weight.timer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;

@SuppressLint("NewApi")
public class ActivityManagerTimer extends LinearLayout {
	/**
	 * Read when the countdown finishes, so the callback from the latest setTimer is the one that
	 * gets notified.
	 */
	private TimerOver mTimerOver;
	/**
	 * 名称
	 */
	private TextView name;
	private TextView timer;
	/***
	 * 当前计时器是否运行
	 */
	private boolean isRun = true;
    /**
	 * 倒计时机类
	 */
	private MyCountDownTimer mMyCountDownTimer;

	public ActivityManagerTimer(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.activity_view_timer_layout, this, true);
		init();
	}

	public ActivityManagerTimer(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.activity_view_timer_layout, this, true);
		init();
	}

	public ActivityManagerTimer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(
				R.layout.activity_view_timer_layout, this, true);
		init();
	}

	private void init() {
		name = (TextView) findViewById(R.id.activity_view_timer_layout_name);
		timer = (TextView) findViewById(R.id.activity_view_timer_layout_timer);
	}

	/**
	 * Shows the countdown view again, in case the title-only overload hid it earlier.
	 */
	public synchronized void setTimer(long time, String title,TimerOver mTimerOver) {
		name.setText(title);
		timer.setVisibility(View.VISIBLE);
		this.mTimerOver = mTimerOver;
		// Cancelling first stops an older timer from writing to the same view and from calling the
		// newly set callback when it finishes.
		if (mMyCountDownTimer != null) {
			mMyCountDownTimer.cancel();
		}
		initContent(time);
	}
	
	/**
	 * Hides the countdown view with GONE, so it takes no space. Any running countdown is not
	 * cancelled and keeps updating the hidden text.
	 */
	public synchronized void setTimer(String title) {
		name.setText(title);
		timer.setVisibility(View.GONE);
	}

	private void initContent(long time) {
		// The 1000 ms interval gives about one onTick per second.
		mMyCountDownTimer = new MyCountDownTimer(time, 1000);
		mMyCountDownTimer.start();
	}

	class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			isRun = false;
			// Formatting 0 gives "00分00秒", because the day and hour parts are dropped at zero.
			String strTimer = changeTimerFormat(0);
			timer.setText(strTimer);
			if (mTimerOver != null) {
				mTimerOver.NoTiF();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String strTimer = changeTimerFormat(millisUntilFinished);
			timer.setText(strTimer);
			// Set after the text update and reset to true on every tick, so isRun returns false
			// only once onFinish has run.
			isRun = true;
		}
	}

	/***
	 * 毫秒转换成日时分秒格式
	 */
	public static String changeTimerFormat(long ms) {
		String strTimer = "";
		long day = ms / (24 * 60 * 60 * 1000);
		long hour = (ms % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
		long minute = (ms % (60 * 60 * 1000)) / (60 * 1000);
		String strDay = String.valueOf(day);
		if (day > 0) {
			strTimer = strDay + "天";
		}
		String strHour = String.valueOf(hour);
		if (hour > 0 || day > 0) {
			if (hour < 10) {
				strHour = "0" + hour;
			}
			strTimer = strTimer + strHour + "时";
		}
		long second = (ms % (60 * 1000)) / 1000;
		String strMinute = String.valueOf(minute);
		String strSecond = String.valueOf(second);
		if (minute < 10) {
			strMinute = "0" + minute;
		}
		strTimer = strTimer + strMinute + "分";
		if (second < 10) {
			strSecond = "0" + second;
		}
		strTimer = strTimer + strSecond + "秒";
		return strTimer;
	}

	public boolean isRun() {
		return isRun;
	}

	/**
	 * cancel does not trigger onFinish, so TimerOver is not called after a stop.
	 */
	public void stop() {
		if (mMyCountDownTimer != null) {
			mMyCountDownTimer.cancel();
		}
	}

	public TextView getName() {
		return name;
	}

	public void setName(TextView name) {
		this.name = name;
	}

	public TextView getTimer() {
		return timer;
	}

	/**
	 * Swapping the view redirects later ticks, and setTimer's visibility changes then apply to the
	 * new view.
	 */
	public void setTimer(TextView timer) {
		this.timer = timer;
	}

	/**
	 * Called once per completed countdown, with no arguments.
	 */
	public interface TimerOver {
		void NoTiF();
	}
}
