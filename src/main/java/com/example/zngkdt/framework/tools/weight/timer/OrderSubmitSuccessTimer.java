/*
 * A LinearLayout that shows a countdown split across three TextViews for hours, minutes and
 * seconds. setTimer stores the callback, calls stop to cancel any running CountDownTimer, and then
 * starts a new one that ticks every 1000 ms. Every tick calls changeTimerFormat, which computes
 * the fields and writes them straight into the three views. When the countdown finishes it shows
 * zeros and notifies TimerOver.
 */
package com.example.zngkdt.framework.tools.weight.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;

/***
 * 提交订单成功的计时器
 */
public class OrderSubmitSuccessTimer extends LinearLayout {
	private TimerOver mTimerOver;
	private TextView order_submit_success_timer_layout_hour;
	private TextView order_submit_success_timer_layout_min;
	private TextView order_submit_success_timer_layout_se;
	/***
	 * 当前计时器是否运行
	 */
	private boolean isRun = true;
    /**
	 * 倒计时机类
	 */
	private MyCountDownTimer mMyCountDownTimer;

	public OrderSubmitSuccessTimer(Context context) {
		super(context);
		initView(context);
	}

	public OrderSubmitSuccessTimer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public OrderSubmitSuccessTimer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * The layout must be inflated before the findViewById calls, or the three fields would stay
	 * null and changeTimerFormat would fail.
	 */
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(
				R.layout.order_submit_success_timer_layout, this, true);
		order_submit_success_timer_layout_hour = (TextView) findViewById(R.id.order_submit_success_timer_layout_hour);
		order_submit_success_timer_layout_min = (TextView) findViewById(R.id.order_submit_success_timer_layout_min);
		order_submit_success_timer_layout_se = (TextView) findViewById(R.id.order_submit_success_timer_layout_se);
	}

	public synchronized void setTimer(long time, TimerOver mTimerOver) {
		this.mTimerOver = mTimerOver;
		// Cancelling the old timer first stops it from writing to the same views and from calling
		// the callback that was just stored.
		stop();
		startTimer(time);
	}
	
	private void startTimer(long time){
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
			// Passing 0 sets all three views to "00" before the callback runs.
			changeTimerFormat(0);
			if (mTimerOver != null) {
				mTimerOver.NoTiF();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			changeTimerFormat(millisUntilFinished);
			isRun = true;
		}
	}

	/***
	 * 把毫秒转换成时、分、秒并显示
	 */
	public void changeTimerFormat(long ms) {
		long day = ms / (24 * 60 * 60 * 1000);
		long hour = (ms % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
		long minute = (ms % (60 * 60 * 1000)) / (60 * 1000);
		String strDay = String.valueOf(day);
		String strHour = String.valueOf(hour);
		// At zero hours both branches give "00", so the hour view never shows a single digit.
		if (hour <= 0 && day <= 0) {
			strHour = "00";
		} else if (hour < 10) {
			strHour = "0" + hour;
		}
		long second = (ms % (60 * 1000)) / 1000;
		String strMinute = String.valueOf(minute);
		String strSecond = String.valueOf(second);
		if (minute < 10) {
			strMinute = "0" + minute;
		}
		if (second < 10) {
			strSecond = "0" + second;
		}
		order_submit_success_timer_layout_hour.setText(strHour);
		order_submit_success_timer_layout_min.setText(strMinute);
		order_submit_success_timer_layout_se.setText(strSecond);
	}

	public boolean isRun() {
		return isRun;
	}

	/**
	 * cancel does not invoke onFinish, so TimerOver is not called and isRun keeps its last value.
	 */
	public void stop() {
		if (mMyCountDownTimer != null) {
			mMyCountDownTimer.cancel();
		}
	}

	/**
	 * Called with no arguments once the countdown reaches zero.
	 */
	public interface TimerOver {
		void NoTiF();
	}
}
