/*
 * Exposes the password-retrieval form's widgets: a phone EditText, a send TextView, a vode
 * EditText and a submit Button.
 */
package com.example.zngkdt.mvp.login.biz;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface RetrievePswView extends BaseInteface {
    public TextView getSendBtn();
    public EditText getVode();
    public Button getSubmit();
    public EditText getPhone();
}
