/*
 * Builds output bitmaps for subclasses. createCanvas copies a source bitmap into a new same-size
 * ARGB bitmap, keeps it in endBitMap and returns a canvas that draws into it. Text is then drawn
 * through writeInfo with a paint from createPaint, and endCreate hands back that kept bitmap.
 * createCanvas must therefore run before endCreate.
 */
package com.example.zngkdt.framework.tools.weight.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 图片工具类
 */
public class BaseBitmapUtil {
    /**
     * Default size in pixels of the blank bitmap made by createBackground.
     */
    protected int W = 300, H = 200;
    protected float TextWH = 19.0f;

    protected Paint createPaint() {
        Paint paint = new Paint();// 新建画笔
        paint.setAntiAlias(true); // 设置抗锯齿
        return paint;
    }

    protected Bitmap createBackground() {
        return Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
    }

    protected Canvas createCanvas(Bitmap bitMap, Paint paint) {
        Canvas canvas;
        int width = bitMap.getWidth();
        int hight = bitMap.getHeight();
        // Each call replaces endBitMap, so endCreate returns the bitmap from the most recent
        // createCanvas, or null if none ran.
        endBitMap = Bitmap.createBitmap(width, hight, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(endBitMap);
        Rect src = new Rect(0, 0, width, hight);// 截取的范围，前两个参数是左上角的坐标；后两个参数是右下角的坐标
        Rect dest = new Rect(0, 0, width, hight);// 绘制的范围
        canvas.drawBitmap(bitMap, src, dest, paint);
        return canvas;
    }

    protected Bitmap endCreate(Canvas canvas) {
        canvas.save(Canvas.ALL_SAVE_FLAG);// 保存
        canvas.restore();
        return endBitMap;
    }
    private Bitmap endBitMap;

    protected void writeInfo(Canvas canvas, String num, Paint paint, int w, int h) {
        canvas.drawText(num, w, h, paint);
    }
}
