/*
 * Exposes a password-retrieval form: two EditText fields and the Button that submits them.
 */
package com.example.zngkdt.mvp.login.biz;

import android.widget.Button;
import android.widget.EditText;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface RetrievePswSubmitView extends BaseInteface {
    public EditText getPass1();
    public EditText getPass2();
    public Button getSubmit();
}
