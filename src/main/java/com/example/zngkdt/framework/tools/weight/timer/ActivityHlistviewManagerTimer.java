/*
 * A LinearLayout that shows a per-second countdown in a single TextView, using day, hour, minute
 * and second units. setTimer with a time, a position and a callback cancels any countdown already
 * running, then starts a new CountDownTimer. Each tick formats the remaining milliseconds through
 * changeTimerFormat and writes the result to the text view. On finish it shows the zero value and
 * hands the stored position back through TimerOver, so a list can tell which row expired.
 */
package com.example.zngkdt.framework.tools.weight.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;

public class ActivityHlistviewManagerTimer extends LinearLayout {
	/**
	 * Replaced on every setTimer call, and read only when the countdown finishes.
	 */
	private TimerOver mTimerOver;
    private TextView timer;
    /***
     * 当前计时器是否运行
     */
    private boolean isRun = true;
    /***当前下标*/
	 private int position;
    /**
	 * 倒计时机类
	 */
	private MyCountDownTimer mMyCountDownTimer;
	private LinearLayout layout;

    public ActivityHlistviewManagerTimer(Context context) {
        super(context);
        // Because this is passed as the root, View.inflate attaches the layout and returns this,
        // so layout is the view itself.
        layout = (LinearLayout) View.inflate(context, R.layout.activity_hlistview_view_timer_layout, this);
        init();
    }

    public ActivityHlistviewManagerTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = (LinearLayout) View.inflate(context, R.layout.activity_hlistview_view_timer_layout, this);
        init();
    }

    public ActivityHlistviewManagerTimer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layout = (LinearLayout) View.inflate(context, R.layout.activity_hlistview_view_timer_layout, this);
        init();
    }

    private void init(){
        timer = (TextView) layout.findViewById(R.id.activity_hlistview_view_timer_layout_timer);
    }

    public synchronized void setTimer(long time ,int position,TimerOver mTimerOver){
        this.position = position;
    	this.mTimerOver = mTimerOver;
    	// The old timer must be cancelled: its onFinish reads the shared mTimerOver and position
    	// fields, so it would otherwise notify the new callback with the new position and keep
    	// overwriting the text.
    	if(mMyCountDownTimer!=null){
    		mMyCountDownTimer.cancel();
    	}
    	initContent(time);
    }

    /**
     * Only replaces the shown text. A countdown started earlier keeps running, and its next tick
     * writes over this text unless stop is called first.
     */
    public synchronized void setTimer(String title){
        timer.setText(title);
    }

    private void initContent(long time) {
    	// With a 1000 ms interval, onTick fires about once a second with the remaining
    	// milliseconds.
    	mMyCountDownTimer = new MyCountDownTimer(time,1000);
    	mMyCountDownTimer.start();
    }

    class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long millisInFuture,long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
            isRun = false;
            // Formatting 0 gives "00分00秒", because the day and hour parts are left out when they
            // are zero.
            String strTimer = changeTimerFormat(0);
            timer.setText(strTimer);
            if(mTimerOver!=null){
                mTimerOver.NoTiF(position);
            }
		}
		@Override
		public void onTick(long millisUntilFinished) {
            isRun = true;
            String strTimer = changeTimerFormat(millisUntilFinished);
            timer.setText(strTimer);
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
        if(day>0){
            strTimer = strDay+"天";
        }
        String strHour = String.valueOf(hour);
        if(hour>0||day>0){
            if(hour<10){
                strHour = "0"+hour;
            }
            strTimer=strTimer+strHour+"时";
        }
        long second = (ms % (60 * 1000)) / 1000;
        String strMinute = String.valueOf(minute);
        String strSecond = String.valueOf(second);
        if(minute<10){
            strMinute = "0"+minute;
        }
        strTimer=strTimer+strMinute+"分";
        if(second<10){
            strSecond = "0"+second;
        }
        strTimer = strTimer+strSecond+"秒";
        return strTimer;
    }
	
	/**
	 * True from construction and on every tick, and false once onFinish has run.
	 */
	public boolean isRun(){
		return isRun;
	}
	
	/**
	 * CountDownTimer.cancel does not call onFinish, so TimerOver is not notified after a stop.
	 */
	public void stop(){
		if(mMyCountDownTimer!=null){
			mMyCountDownTimer.cancel();
		}
	}
	
	public TextView getTimer() {
		return timer;
	}

	/**
	 * Ticks and onFinish write to whatever view this field holds when they run.
	 */
	public void setTimer(TextView timer) {
		this.timer = timer;
	}

	/**
	 * Implemented by the caller and given the position from the most recent setTimer call.
	 */
	public interface TimerOver{
		void NoTiF(int position);
	}
	
}
