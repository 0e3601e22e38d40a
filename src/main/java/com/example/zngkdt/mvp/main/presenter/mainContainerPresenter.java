/*
 * Presenter for the main container screen that ignores incoming messages and passes back-task
 * requests on to the view it was given.
 */
package com.example.zngkdt.mvp.main.presenter;

import android.os.Message;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.main.mainContainerView;

public class mainContainerPresenter extends BasePresenter {

    private mainContainerView imainContainerView;

    public mainContainerPresenter(AC ac,mainContainerView imainContainerView) {
        super(ac);
        this.imainContainerView = imainContainerView;
    }

    /**
     * Left empty, so any message delivered to this presenter is ignored.
     */
    @Override
    public void callBackMessage(Message msg) {

    }

    /**
     * Calls the view passed to the constructor as-is.
     */
    public void backTaskView() {
        imainContainerView.mBackTaskView();
    }

}
