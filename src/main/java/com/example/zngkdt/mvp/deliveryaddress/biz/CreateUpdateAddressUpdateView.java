/*
 * Lists the submit button, contact fields, area selector and detailed-address field that a screen
 * for editing an existing address must expose to code working through this interface.
 */
package com.example.zngkdt.mvp.deliveryaddress.biz;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface CreateUpdateAddressUpdateView extends BaseInteface {
    public Button getSubmit();
    public EditText getLinkman();
    public EditText getTelephone();
    public RelativeLayout getSelectAddress();
    public TextView getSelectAddressed();
    public EditText getDetailedAddress();
}
