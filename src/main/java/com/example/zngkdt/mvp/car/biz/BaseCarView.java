/*
 * Contract for a view in the car package: implementers hand out their Car status and the widgets
 * other code reads or updates, namely a CheckBox, an XRecyclerView, a LinearLayout, two TextViews
 * and two Buttons.
 */
package com.example.zngkdt.mvp.car.biz;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;
import com.example.zngkdt.mvp.car.status.Car;

public interface BaseCarView extends BaseInteface {
    public Car getStatus();
    public CheckBox getCb();
    public XRecyclerView getMyCarLV();
    public LinearLayout getLinearLayout();
    public TextView getMycarTotalNumType();
    public TextView getTotalPriceTextView();
    public Button getButton();
    public Button getGoButton();
}
