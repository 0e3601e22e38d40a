/*
 * Declares the accessors a login screen exposes for its widgets: two ClearEditText inputs, an
 * EditText with a matching ImageView, two TextViews and the login Button.
 */
package com.example.zngkdt.mvp.login.biz;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.exittext.ClearEditText;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface LoginView extends BaseInteface {
    public ClearEditText getMobi();

    public ClearEditText getPass();
    public EditText getVode();

    public ImageView getBitMapVode();

    public TextView getForget();

    public TextView getRegister();

    public Button getLoginButton();
}
