/*
 * Draws progress as a thin reached bar, then the percentage text, then an unreached bar filling
 * the rest, all centered vertically. Bar height, gaps and text size are converted from dp and sp
 * using the display density.
 */
package com.example.zngkdt.framework.tools.weight.update;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比数字的下载进度条
 */
public class NumberProgressBar extends View {
    private int mMaxProgress = 100;
    private int mCurrentProgress = 0;
    private int mReachedColor = Color.parseColor("#E4393C");
    private int mUnreachedColor = Color.parseColor("#CCCCCC");
    private float mBarHeight;
    private float mTextOffset;
    private Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBarHeight = 2 * density;
        mTextOffset = 3 * density;
        mReachedPaint.setColor(mReachedColor);
        mUnreachedPaint.setColor(mUnreachedColor);
        mTextPaint.setColor(mReachedColor);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 设为给定进度：只进不退，超过最大值时不变
     */
    public void setProgress(int progress) {
        if (progress > mCurrentProgress && progress <= mMaxProgress) {
            mCurrentProgress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits the taller of the text and the bar, plus vertical padding, subject to the
        // spec. Width always takes the spec size.
        int textHeight = (int) (mTextPaint.descent() - mTextPaint.ascent());
        int height = Math.max(textHeight, (int) mBarHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The percentage is truncated to an integer; for example, progress 37 of 200 shows 18%.
        String text = mCurrentProgress * 100 / mMaxProgress + "%";
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // 已完成部分
        float reachedEnd = left + (right - left - textWidth - 2 * mTextOffset) * mCurrentProgress / mMaxProgress;
        // The reached length scales only the width left after reserving room for the text and two
        // gaps, so at 100% the text still ends one gap before the right edge. For example, with
        // content width 300, text width 30 and gap 6, 50% reaches 129px.
        if (mCurrentProgress > 0) {
            canvas.drawRect(left, centerY - mBarHeight / 2, reachedEnd, centerY + mBarHeight / 2, mReachedPaint);
        }
        // 百分比文字
        float textStart = mCurrentProgress > 0 ? reachedEnd + mTextOffset : left;
        // Subtracting half of descent plus ascent from centerY gives a baseline that centers the
        // glyphs vertically.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        // 未完成部分
        float unreachedStart = textStart + textWidth + mTextOffset;
        // At 100%, unreachedStart equals right, so no unreached bar is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mBarHeight / 2, right, centerY + mBarHeight / 2, mUnreachedPaint);
        }
    }
}
