/*
 * Vertical letter index. onDraw spreads the entries of b over equal rows centered in the view, and
 * dispatchTouchEvent maps the finger's y to a row with the same arithmetic, highlights it and
 * reports it to the listener. setStringB replaces the entries and clears the highlight.
 */
package com.example.zngkdt.framework.tools.weight.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 右侧字母索引栏
 */
public class SideBar extends View {
    // 索引字母
    private Object[] b = new Object[0];
    // 当前选中的位置
    private int choose = -1;
    private Paint paint = new Paint();
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置索引字母
     */
    public void setStringB(Object[] b) {
        // Labels come from String.valueOf, so any Object can serve as an entry.
        this.b = b;
        choose = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (b.length == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int width = getWidth();
        // 每个字母的高度，最多20dp
        float singleHeight = Math.min((float) getHeight() / b.length, 20 * density);
        // Example: height 600px, density 2 and 10 entries give rows of min(60, 40) = 40px, so the
        // 400px block starts at (600-400)/2 = 100. With 26 entries, rows are about 23px and start
        // at 0.
        float startY = (getHeight() - singleHeight * b.length) / 2;
        paint.setAntiAlias(true);
        paint.setTextSize(12 * density);
        for (int i = 0; i < b.length; i++) {
            String letter = String.valueOf(b[i]);
            paint.setColor(i == choose ? Color.parseColor("#E4393C") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float xPos = width / 2 - paint.measureText(letter) / 2;
            // Subtracting half of descent+ascent (ascent is negative) puts the text's vertical
            // middle on the row center.
            float yPos = startY + singleHeight * i + singleHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letter, xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (b.length == 0) {
            return super.dispatchTouchEvent(event);
        }
        float density = getResources().getDisplayMetrics().density;
        float singleHeight = Math.min((float) getHeight() / b.length, 20 * density);
        float startY = (getHeight() - singleHeight * b.length) / 2;
        // In the 10-entry example, a touch at y = 185 gives floor((185-100)/40) = 2. Touches above
        // or below the block give an out-of-range index, which is ignored below.
        int c = (int) Math.floor((event.getY() - startY) / singleHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger clears the highlight and background, so touching the same
                // letter again fires the listener again.
                setBackgroundColor(Color.TRANSPARENT);
                choose = -1;
                invalidate();
                break;
            default:
                // 按下时显示灰色背景
                setBackgroundColor(0x22000000);
                // The listener fires only when the row changes, not on every move within one row.
                if (choose != c && c >= 0 && c < b.length) {
                    choose = c;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(String.valueOf(b[c]));
                    }
                    invalidate();
                }
                break;
        }
        // Returning true keeps the whole gesture here, including moves that leave the view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 触摸字母改变的接口
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
