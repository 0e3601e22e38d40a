/*
 * View contract for a search result list screen, giving the refreshable list, the back button and
 * the search input field.
 */
package com.example.zngkdt.mvp.productlist.biz;

import android.widget.EditText;
import android.widget.ImageView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

public interface ProductSearchResultListView extends BaseInteface {
    XRecyclerView getXRecyclerView();
    ImageView getBack();
    EditText getEditText();

}
