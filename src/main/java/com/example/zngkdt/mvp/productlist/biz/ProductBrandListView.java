/*
 * Declares the view contract for a brand product list screen: a refreshable list, back and third
 * image buttons, a search field, three text views and a list of text views.
 */
package com.example.zngkdt.mvp.productlist.biz;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

import java.util.List;

public interface ProductBrandListView extends BaseInteface {
    XRecyclerView getListView();
    ImageView getImageViewThree();
    ImageView getBack();
    List<TextView> getListTextView();
    EditText getEditText();
    TextView getTextViewOne();
    TextView getTextViewTwo();
    TextView getTextViewThree();

}
