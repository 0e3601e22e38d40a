/*
 * Application subclass run once per process start: it sets up push and analytics, then fills
 * shared static app info in constact and restores a saved login. If a login JSON was stored, it is
 * parsed into constact.mloginJson and the HTTP headers are started. With nothing stored, push is
 * stopped instead.
 */
package com.example.zngkdt.mvp.Base.application;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.ScreenUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VersionUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.http.HttpClientUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.model.AppInfo;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.mvp.login.model.loginJson;
import com.umeng.analytics.MobclickAgent;

public class CrashApplication  extends Application {

    private AC ac;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built with only the application context and no activity or view, so it can only feed
        // helpers that need a context.
        ac = new AC(getApplicationContext(), null, null);
        JPushInterface.setDebugMode(false);
        // Push setup failures are swallowed so app start still goes on.
        try {
            JPushInterface.init(getApplicationContext());
        } catch (Exception e) {

        }


        MobclickAgent.openActivityDurationTrack(false);//友盟应用分析  禁止默认的页面统计方式
        MobclickAgent.updateOnlineConfig(this);
        iloadUserInfo();

    }


    private void iloadUserInfo() {
        constact.mAppInfo = new AppInfo(ScreenUtil.getInstanse(getApplicationContext()).getScreenWidth(),
                ScreenUtil.getInstanse(getApplicationContext()).getScreenHeight(),
                VersionUtil.getVersionName(getApplicationContext()), VersionUtil.getVersionCode(getApplicationContext()),
                VersionUtil.getPackName(getApplicationContext()));
        // Returns the empty default when no login was saved, which takes the else branch.
        String mloginJson = ToolsPreferencesImpl.getInstanse(ac).getPreferences("LOGIN_2.0_MAR_SIGN","");
        if (!StringUtil.isNullOrEmpty(mloginJson)) {
            constact.mloginJson = Analyze.analyzeJson(mloginJson, loginJson.class);
            // Runs only after the saved login has been parsed into constact.mloginJson.
            HttpClientUtil.StartHeader(ac.getContext());
        } else {
            try {
                JPushInterface.stopPush(getApplicationContext());
            } catch (Exception e) {

            }
        }
    }

}
