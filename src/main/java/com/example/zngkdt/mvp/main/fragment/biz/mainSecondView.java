/*
 * Exposes a horizontal list, two vertical ListViews and a linear layout of one screen to code that
 * holds only this interface, extending BaseInteface.
 */
package com.example.zngkdt.mvp.main.fragment.biz;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface mainSecondView extends BaseInteface {

	HorizontalListView getmain_container_second_layout_top_lv();

	ListView getmain_container_second_layout_lv();

	ListView getmain_container_second_layout_right_lv();
	
	LinearLayout getmain_container_second_layout_lin();
}
