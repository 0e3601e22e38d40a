/*
 * Adapts CountDownTimer to a Handler: each tick sends what=1 carrying the remaining milliseconds,
 * and completion sends what=2, so countdown updates arrive on the handler's thread.
 */
package com.example.zngkdt.framework.tools.timer;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;

/**
 * 订单倒计时，每次计时把剩余毫秒数(what=1)和结束(what=2)发给handler
 */
public class KjCountDownTimer extends CountDownTimer {
    private Handler handler;

    public KjCountDownTimer(long millisInFuture, long countDownInterval, Handler handler) {
        super(millisInFuture, countDownInterval);
        this.handler = handler;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The long is autoboxed, so the receiver reads msg.obj as a Long.
        Message msg = handler.obtainMessage(1, millisUntilFinished);
        handler.sendMessage(msg);
    }

    @Override
    public void onFinish() {
        handler.sendEmptyMessage(2);
    }
}
