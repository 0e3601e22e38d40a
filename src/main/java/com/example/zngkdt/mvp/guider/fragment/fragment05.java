/*
 * Last guide page, holding the register and login buttons. The fragment acts as RegistAndLoginView
 * for a RegistAndLoginPresenter created in onCreateView from the AC and this fragment. Listeners
 * are attached in dealLogicAfterInitView, and each tap is forwarded to the presenter's goRegist or
 * goLogin. The presenter can also reach both buttons through the two getters.
 */
package com.example.zngkdt.mvp.guider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.login.biz.RegistAndLoginView;
import com.example.zngkdt.mvp.login.presenter.RegistAndLoginPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 广告界面5
 */
public class fragment05 extends BaseFragment implements RegistAndLoginView {

    @ViewInject(R.id.regist_and_login_layout_regist)
    private TextView regist_and_login_layout_regist;

    @ViewInject(R.id.regist_and_login_layout_login)
    private TextView regist_and_login_layout_login;

    private RegistAndLoginPresenter mRegistAndLoginPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.regist_and_login_layout, container, false);
        // Injection has to happen before the presenter is built and before listeners are attached.
        // Otherwise both TextView fields would still be null.
        ViewUtils.inject(this, view);

        context = getActivity();
        activity = getActivity();
        ac = new AC(context, activity, view);
        TAG = getClass().getSimpleName();

        // The presenter is built last, since it needs the finished AC and the injected views
        // behind the getters.
        mRegistAndLoginPresenter = new RegistAndLoginPresenter(ac, this);
        return view;
    }

    @Override
    public void dealLogicBeforeInitView() {
    }

    @Override
    public void initView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        // The fragment is the listener for both buttons, so clicks go to onClickEvent.
        regist_and_login_layout_regist.setOnClickListener(this);
        regist_and_login_layout_login.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // There is no default branch, so taps on views with other ids do nothing.
        switch (v.getId()) {
            case R.id.regist_and_login_layout_regist://注册按钮
                mRegistAndLoginPresenter.goRegist();
                break;
            case R.id.regist_and_login_layout_login://登录按钮
                mRegistAndLoginPresenter.goLogin();
                break;
        }
    }

    /**
     * These getters hand the presenter the same injected button instances that carry the click
     * listeners.
     */
    @Override
    public TextView getRegistTextView() {
        return regist_and_login_layout_regist;
    }

    @Override
    public TextView getLoginTextView() {
        return regist_and_login_layout_login;
    }
}
