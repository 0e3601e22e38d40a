/*
 * Draws a count above a label into a bitmap, using drawing helpers inherited from BaseBitmapUtil.
 * One shared instance is created lazily on the first getInstanse call. createBitmap stores its
 * arguments, so the getters return the last values drawn.
 */
package com.example.zngkdt.framework.tools.weight.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.example.zngkdt.framework.tools.DensityUtil;
import com.example.zngkdt.framework.tools.model.AC;

/**
 * 图片工具类 单例
 */
public class BitmapUtil extends BaseBitmapUtil {
    private static BitmapUtil mBitmapUtil;
    private Bitmap endBitmap;

    public static BitmapUtil getInstanse() {
        if (mBitmapUtil == null)
            mBitmapUtil = new BitmapUtil();
        return mBitmapUtil;
    }

    private String num = "0";
    private String text = "全部商品";
    private int color = Color.parseColor("#A0A0A0");

    public Bitmap createBitmap(AC ac, String num, String text, int color) {
        this.num = num;
        this.text = text;
        this.color = color;
        Rect rect = new Rect();
        Paint paint = createPaint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(color);
        paint.setTextSize(DensityUtil.sp2px(ac.getContext(), TextWH));// 设置字体大小
        // The same Rect is reused and each getTextBounds overwrites it, so the number's size is
        // copied out before the label is measured.
        paint.getTextBounds(num, 0, num.length(), rect);
        int whN = rect.width();
        int hN = rect.height();
        paint.getTextBounds(text, 0, text.length(), rect);
        int whT = rect.width();
        int hT = rect.height();
        // W takes the label's measured width and H a fixed 45 dp; the number's width plays no part
        // in either.
        W = whT;
        H = DensityUtil.dip2px(ac.getContext(), 45);
        Bitmap bitMapTransParent = createBackground();
        Canvas canvas = createCanvas(bitMapTransParent, paint);

        if (bitMapTransParent != null) {
            try {
                if (!bitMapTransParent.isRecycled()) {
                    bitMapTransParent.recycle();
                }
            } catch (Exception e) {
            }

        }
        // (W - whN) / 2 centres the number within the label's width: a 120 px label and a 20 px
        // number give 50. The second offset is the number's own height plus 4 dp.
        writeInfo(canvas, num, paint, (W - whN) / 2, hN + DensityUtil.dip2px(ac.getContext(), 4));
        // The label starts at 0, and its offset adds both text heights and 11 dp (4 + 7), which
        // places it below the number.
        writeInfo(canvas, text, paint, 0, hN + hT + DensityUtil.dip2px(ac.getContext(), 4) + DensityUtil.dip2px(ac.getContext(), 7));
        endBitmap = endCreate(canvas);
        return endBitmap;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
