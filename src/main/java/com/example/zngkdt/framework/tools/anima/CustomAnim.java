/*
 * Animates a view over 300 ms: hide slides it down by its current height while fading it out, and
 * show moves it back to 0 while fading it in. A view that is not laid out has height 0, so it only
 * fades.
 */
package com.example.zngkdt.framework.tools.anima;

import android.view.View;

/**
 * 控件的显示隐藏动画
 */
public class CustomAnim {
    private static final int DURATION = 300;

    /**
     * 向下淡出
     */
    public static void hide(View view) {
        view.animate().translationY(view.getHeight()).alpha(0f).setDuration(DURATION).start();
    }

    /**
     * 回到原位淡入
     */
    public static void show(View view) {
        view.animate().translationY(0).alpha(1f).setDuration(DURATION).start();
    }
}
