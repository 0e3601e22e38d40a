/*
 * Groups getters for the buttons, labels, layouts and scroll view of one screen, so code holding
 * only this interface can fill them and react to them without knowing the implementing class;
 * extends BaseInteface.
 */
package com.example.zngkdt.mvp.main.fragment.biz;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface mainFourView extends BaseInteface {

	Button getExitButton();

	TextView getmain_container_four_layout_version_name();

	RelativeLayout getVersionRl();

	LinearLayout getmain_container_four_layout_top_lin();

	TextView getDaiFaNumber();

	TextView getDaiFuNumber();

	TextView getDaiShouNumber();

	TextView getTuiHuanNumber();

	TextView getAllNumber();

	TextView getName();

	TextView getLevel();

	ScrollView getmain_container_four_layout_scroll();

	LinearLayout getmain_container_four_layout_scroll_inner_lin();
}
