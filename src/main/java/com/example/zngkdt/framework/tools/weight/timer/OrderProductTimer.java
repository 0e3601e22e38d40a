/*
 * A LinearLayout whose single TextView shows a sentence with the remaining time of an order
 * countdown embedded in it. setTimer stores the callback, cancels any running CountDownTimer and
 * starts a new one that ticks every 1000 ms. Every tick formats the remaining milliseconds with
 * changeTimerFormat into colon-separated fields and sets the whole sentence. On finish the text
 * shows the zero value and TimerOver is notified.
 */
package com.example.zngkdt.framework.tools.weight.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;

public class OrderProductTimer extends LinearLayout {
	/**
	 * Read only in onFinish, so it must be set before the countdown ends. setTimer sets it before
	 * starting the timer.
	 */
	private TimerOver mTimerOver;
	private TextView item_order_product_timer_layout_text;
	/***
	 * 当前计时器是否运行
	 */
	private boolean isRun = true;
    /**
	 * 倒计时机类
	 */
	private MyCountDownTimer mMyCountDownTimer;

	public OrderProductTimer(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.item_order_product_timer_layout, this, true);
		init();
	}

	public OrderProductTimer(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(
				R.layout.item_order_product_timer_layout, this, true);
		init();
	}

	public OrderProductTimer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(
				R.layout.item_order_product_timer_layout, this, true);
		init();
	}

	private void init() {
		item_order_product_timer_layout_text = (TextView) findViewById(R.id.item_order_product_timer_layout_text);
	}

	public synchronized void setTimer(long time, TimerOver mTimerOver) {
		this.mTimerOver = mTimerOver;
		// Without the cancel, the previous timer would keep rewriting the text and would call the
		// newly stored callback when it ends.
		if (mMyCountDownTimer != null) {
			mMyCountDownTimer.cancel();
		}
		initContent(time);
	}

	private void initContent(long time) {
		// One-second interval, so the displayed seconds advance about once per tick.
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
			String strTimer = changeTimerFormat(0);
			// changeTimerFormat(0) yields "00:00", so the final sentence shows zero minutes and
			// seconds.
			item_order_product_timer_layout_text.setText("剩余"+strTimer+"分钟订单将自动取消");
			if (mTimerOver != null) {
				mTimerOver.NoTiF();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			String strTimer = changeTimerFormat(millisUntilFinished);
			item_order_product_timer_layout_text.setText("剩余"+strTimer+"分钟订单将自动取消");
			// Reset on every tick, and false only after onFinish.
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
			strTimer = strDay + ":";
		}
		String strHour = String.valueOf(hour);
		if (hour > 0 || day > 0) {
			if (hour < 10) {
				strHour = "0" + hour;
			}
			strTimer = strTimer + strHour + ":";
		}
		long second = (ms % (60 * 1000)) / 1000;
		String strMinute = String.valueOf(minute);
		String strSecond = String.valueOf(second);
		if (minute < 10) {
			strMinute = "0" + minute;
		}
		strTimer = strTimer + strMinute + ":";
		if (second < 10) {
			strSecond = "0" + second;
		}
		strTimer = strTimer + strSecond;
		return strTimer;
	}

	public boolean isRun() {
		return isRun;
	}

	/**
	 * Cancelling does not run onFinish, so the callback is skipped and isRun keeps its last value.
	 */
	public void stop() {
		if (mMyCountDownTimer != null) {
			mMyCountDownTimer.cancel();
		}
	}

	/**
	 * Fired once when a started countdown reaches zero.
	 */
	public interface TimerOver {
		void NoTiF();
	}
}
