/*
 * View contract for the order list screen, giving a presenter the list, the bottom bar with its
 * total price, item count and pay button, a select-all check box and a go button.
 */
package com.example.zngkdt.mvp.order.biz;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface OrderView extends BaseInteface {
	public TextView getorder_layout_bottom_price();
	public TextView getorder_layout_bottom_num();

	public CheckBox getOrderCheckBox();
	public Button getorder_layout_gopay();

	/**
	 * The list a presenter fills with order rows; the bottom-bar getters above act on the rows it
	 * shows.
	 */
	public XRecyclerView getListView();

	public LinearLayout getLinearLayout();

	public Button getGoButton();

	public RelativeLayout getBottom();
}
