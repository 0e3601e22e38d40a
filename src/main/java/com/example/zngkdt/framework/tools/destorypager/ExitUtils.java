/*
 * Handles leaving a login session: a forced logout when the account is used elsewhere, a user
 * logout, and a dialog that shuts the app down. Both logout paths call reset, which clears cached
 * home data and login state, then open LoginATY and finish every activity registered in Autil's
 * app-wide list. A static flag that reset lowers for five seconds stops repeated logouts from
 * running in that window.
 */
package com.example.zngkdt.framework.tools.destorypager;

import android.content.Intent;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.cache.CacheImpl;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.framework.tools.toast.PromptManager;
import com.example.zngkdt.mvp.login.LoginATY;

/**
 * 校验用户是否能否登录
 * 是否被登录在其他地方
 *
 */
public class ExitUtils {

    /**
     * Shared by tokenHistory and exitLogin: true lets a logout run, and reset sets it false until
     * its timer thread sets it back after DELAY.
     */
    private static boolean isTimeOut5000S = true;
    /**
     * Five seconds, in milliseconds, as Thread.sleep expects.
     */
    private static final int DELAY = 5 * 1000;

    /**
     * 登陆异常归零
     * 缓存清楚
     * 退出登录
     * 回到登陆页
     */
    public static void tokenHistory(AC ac) {
        if (isTimeOut5000S) {
            reset(ac);
            PromptManager.showToast(ac.getContext(), "此账号已在其它地点登录");
            Intent intent = new Intent();
            intent.setClass(ac.getContext(), LoginATY.class);
            ac.getContext().startActivity(intent);
            // The login screen is started before the registered activities are finished, so it is
            // the page left once they close.
            Autil.finish();
        }
    }

    /**
     * 退出登录
     * 回到登陆页
     */
    public static void exitLogin(AC ac) {
        if (isTimeOut5000S) {
            reset(ac);
            Intent intent = new Intent();
            intent.setClass(ac.getContext(), LoginATY.class);
            ac.getContext().startActivity(intent);
            Autil.finish();

        }
    }

    /**
     * 关闭程序
     */
    public static void exitUpdate(AC ac, String content, String title) {
        // Only the confirm button acts: it finishes all registered activities and then kills this
        // process; the cancel callback runs no code.
        DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {
                Autil.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onClickCancel() {

            }

        }, content, null, title);

    }

    //异常归零
    private static void reset(AC ac){
        //防止连续退出登录
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupted sleep is ignored and still falls through to raise the flag
                    // early.
                    Thread.sleep(DELAY);
                } catch (Exception e) {
                }
                isTimeOut5000S = true;
            }
        }).start();
        // Lowered right after the timer starts; because the thread sleeps first, the flag stays
        // false through the rest of this logout.
        isTimeOut5000S = false;

        //清理缓存
        CacheImpl.getInstance().deleteDate("mainFirstPresenter");

        //清理登陆标识
        ToolsPreferencesImpl.getInstanse(ac).setPreferences("LOGIN_2.0_MAR_SIGN", "");
        // Clears the stored login marker and the in-memory login JSON so no login data from the
        // old session remains.
        constact.mloginJson = null;

    }
}
