/*
 * Runs a countdown on a TextView button. start disables the button, and each tick shows the
 * seconds left followed by a retry label. When the countdown finishes, the button is enabled again
 * and an optional listener is called. The timer is built once in the constructor, so the length
 * and interval are fixed for each helper.
 */
package com.example.zngkdt.framework.tools.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码工具类，用于获取验证码
 */
public class CountDownButtonHelper {
    private CountDownTimer timer;
    private TextView btn;
    private OnFinishListener listener;

    public CountDownButtonHelper(final TextView btn, int max, int sec) {
        this.btn = btn;
        // Both values are in milliseconds, so max 60 and sec 1 run for 60000 ms and tick every 990
        // ms.
        timer = new CountDownTimer(max * 1000, sec * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 before the integer division absorbs small lateness: 58988 becomes
                // 59003 and shows 59, while 59980 becomes 59995 and also shows 59.
                long sec = (millisUntilFinished + 15) / 1000;
                CountDownButtonHelper.this.btn.setText(sec + "s重新获取");
                CountDownButtonHelper.this.btn.setEnabled(false);
            }

            @Override
            public void onFinish() {
                CountDownButtonHelper.this.btn.setEnabled(true);
                // The listener is optional and is skipped when none is set.
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }


    public void start() {
        btn.setEnabled(false);
        timer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
