/*
 * Declares the registration form's widgets for code driving that screen: EditTexts for typed
 * fields, several TextViews, a submit Button, an ImageView, a LinearLayout, an agreement TextView
 * and a CheckBox.
 */
package com.example.zngkdt.mvp.login.biz;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface RegistView  extends BaseInteface{
    /**
     * Unlike every other accessor here, this returns a String rather than a widget, so the licence
     * image reaches callers as text.
     */
    public String   getregister_layout_shopLicenseImage();
    EditText getregister_layout_shopName();
    EditText getregister_layout_address();
    EditText getregister_layout_header();
    EditText getregister_layout_psw_again();
    EditText getregister_PassWord();
    EditText getregister_phone_number();
    EditText getregister_Yanzhengma();
    TextView getregister_getPhone_Send_Yanzhengma();
    TextView  getregister_layout_shoptype_edittext();
    TextView  getregister_layout_shopattribute_textview();
    TextView  getregister_layout_area();
    Button getregister_submit();
    ImageView  getregister_exchange_pass();
    LinearLayout   getregister_layout_shopattribute_lin();
    TextView getregister_agreement();
    CheckBox getregister_cb();

}
