/*
 * Routes from a combined register-or-login screen to either the registration or the login screen.
 * Each route puts the status "middle2loginOrRegister" into the Intent extras and uses an UP
 * animation. Its message callback does nothing.
 */
package com.example.zngkdt.mvp.login.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.login.LoginATY;
import com.example.zngkdt.mvp.login.RegistATY;
import com.example.zngkdt.mvp.login.biz.RegistAndLoginView;

public class RegistAndLoginPresenter extends BasePresenter  {

    private RegistAndLoginView mRegistAndLoginView;
    public RegistAndLoginPresenter(AC ac, RegistAndLoginView mRegistAndLoginView) {
        super(ac,false);
        this.mRegistAndLoginView=mRegistAndLoginView;
        mIntent = ac.getActivity().getIntent();
    }
public  void goRegist(){
    Bundle bundle = new Bundle();
    // RegistCompletePresenter, on reading this status, only closes its page with an UP animation
    // instead of reopening RegistAndLoginATY.
    bundle.putString("status",  "middle2loginOrRegister");
    setIntent(RegistATY.class,bundle, AnimaType.UP);
}
public   void  goLogin(){
    Bundle bundle = new Bundle();
    bundle.putString("status",  "middle2loginOrRegister");
    setIntent(LoginATY.class,bundle, AnimaType.UP);
}
    @Override
    public void callBackMessage(Message msg) {

    }
}
