/*
 * Declares the widgets a screen for entering a new address must expose, so a presenter holding
 * only this interface can read and set the name, phone, area and street fields without the
 * concrete view. The area field is a TextView rather than an EditText, so its text is shown, not
 * typed.
 */
package com.example.zngkdt.mvp.deliveryaddress.biz;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface CreateUpdateAddressAddView extends BaseInteface {

    RelativeLayout getRelativeLayout();

    EditText getcreate_order_address_add_layout_name();

    EditText getcreate_order_address_add_layout_phone();

    TextView getcreate_order_address_add_layout_area();

    EditText getcreate_order_address_add_layout_address();

    ToggleButton getToggleButton();

    LinearLayout getcreate_order_address_add_layout_area_lin();

}
