/*
 * Lets the collection presenter reach the screen's widgets without holding the activity itself, so
 * it can drive the shop list, the select-all box, the remove button, the title text and the
 * animated bottom bar.
 */
package com.example.zngkdt.mvp.collection.biz;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface CollectionView extends BaseInteface {

    public XRecyclerView getListView();

    public RelativeLayout getRelativeLayout();

    public LinearLayout getLinearLayout();

    public CheckBox getCheckBox();

    public Button getCancelButton();
    public TextView getRightText();
}
