/*
 * View contract for the product list screen, exposing its list, title images, search field and
 * four text views, plus the drawer, its content container and the support fragment manager; the
 * filter fragments cast their activity to this type to close the drawer.
 */
package com.example.zngkdt.mvp.productlist.biz;

import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.Base.BaseInteface;

import java.util.List;

public interface ProductListView extends BaseInteface {
    XRecyclerView getListView();
    ImageView getImageViewThree();
    ImageView getBack();
    List<TextView> getListTextView();
    TextView getTextViewTwo();
    TextView getTextViewThree();
    TextView getTextViewOne();
    TextView getTextViewFour();
    EditText getEditText();
    DrawerLayout getDrawer();
    FrameLayout getDrawerContent();
    FragmentManager getFM();
}
