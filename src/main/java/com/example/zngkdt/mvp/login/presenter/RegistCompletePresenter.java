/*
 * Decides how to leave a screen based on the "status" extra of the Intent that opened it. The
 * constructor reads that extra once, and statusToFinishPager later either just closes the page or
 * closes it and opens RegistAndLoginATY.
 */
package com.example.zngkdt.mvp.login.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.login.RegistAndLoginATY;

public class RegistCompletePresenter extends BasePresenter {
    private Bundle bundle;
    /**
     * Kept when the Intent has no extras, so statusToFinishPager takes the reopen branch.
     */
    private String status="main2login";

    public RegistCompletePresenter(AC ac) {
        super(ac);
        mIntent = ac.getActivity().getIntent();
        initStatus();
    }

    private void initStatus  (){
        bundle=mIntent.getExtras();
        if (bundle!=null){
            status=bundle.getString("status");

        }

    }

    public void statusToFinishPager(){
        // Any other value, such as the default main2login, takes the else branch.
        if (status.equals("middle2loginOrRegister")){
            Autil.finishPager(ac.getActivity(),AnimaType.UP);
        }else {
            Autil.finishPager(ac.getActivity());
            resetIntent();
            setIntent(RegistAndLoginATY.class,null,AnimaType.DOWN);
        }
    }
    @Override
    public void callBackMessage(Message msg) {

    }
}
