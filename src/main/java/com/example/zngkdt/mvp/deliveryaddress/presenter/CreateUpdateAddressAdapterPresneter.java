/*
 * Presenter that opens the add-and-update address screen with a Bundle and an upward animation. It
 * ignores messages passed to callBackMessage.
 */
package com.example.zngkdt.mvp.deliveryaddress.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.deliveryaddress.CreateOrderAddAndUpdateAddressATY;

public class CreateUpdateAddressAdapterPresneter extends BasePresenter {

    public CreateUpdateAddressAdapterPresneter(AC ac) {
        this.ac = ac;
        // A new Intent is made for each presenter, so separate instances do not share one.
        mIntent = new Intent();
    }

    public void goUpdateAddress(Bundle bundle) {
        setIntent(CreateOrderAddAndUpdateAddressATY.class, bundle, AnimaType.UP);
    }

    /**
     * The body is empty, so any Message sent here has no effect.
     */
    @Override
    public void callBackMessage(Message msg) {

    }
}
