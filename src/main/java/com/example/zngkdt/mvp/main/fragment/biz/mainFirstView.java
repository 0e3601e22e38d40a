/*
 * Declares the getters an implementing view hands out for a frame layout, a help text view and an
 * XRecyclerView list, on top of BaseInteface.
 */
package com.example.zngkdt.mvp.main.fragment.biz;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface mainFirstView extends BaseInteface {

	FrameLayout getsearch_exittext_top_layout_lin();

	TextView getOneKeyHelp();

	XRecyclerView getZrcListView();
}
