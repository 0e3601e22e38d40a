/*
 * Presenter for the about screen. It writes the app version into the view's text and opens the
 * help guide in PushWebView. The AC and view are passed in by the activity, and the activity's
 * intent is kept at construction.
 */
package com.example.zngkdt.mvp.about.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.tools.VersionUtil;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.push.view.PushWebView;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.about.biz.AboutView;

/**
 * 关于
 *
 */

public class AboutPresenter extends BasePresenter {

    private AboutView mAboutView;

    public AboutPresenter(AC ac, AboutView mAboutView){
        this.ac=ac;
        this.mAboutView=mAboutView;
        mIntent = ac.getActivity().getIntent();
    }

    public void initData() {
        // For a version name of 1.2 the text reads "For Android V1.2".
        mAboutView.getVersionName().setText("For Android V" + VersionUtil.getVersionName(ac.getContext()));

    }

    public void goHelp() {
        Bundle bundle=new Bundle();
        // The page address comes from the API key helpuil, and the isOpen value carries the guide
        // title; setIntent starts PushWebView with this bundle.
        bundle.putString("url", ApiFactory.getAPI("helpuil"));
        bundle.putString("isOpen", "使用指南");
        setIntent(PushWebView.class, bundle);
    }

    @Override
    public void callBackMessage(Message msg) {

    }
}
