package com.example.zngkdt.framework.tools.anima;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 动画工具
 */
public class AnimationUtil {

    /**
     * 抖动动画
     *
     * @param counts 抖动次数
     * @param fromX  起始x
     * @param toX    结束x
     * @param fromY  起始y
     * @param toY    结束y
     */
    public static Animation shakeAnimation(int counts, int fromX, int toX, int fromY, int toY) {
        Animation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }
}
