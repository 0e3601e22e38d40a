/*
 * Declares what an apply screen exposes: text views for product name, price and a maximum count, a
 * grid, picture list and image, a list view, three type labels with their list, a confirm label,
 * and inputs for the problem and quantity.
 */
package com.example.zngkdt.mvp.aftersaleservice.biz;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.mvp.Base.BaseInteface;

import java.util.List;

public interface AfterSaleServiceApplyForView extends BaseInteface{
      TextView getProductName();
      TextView getProductPrice();
      TextView getMaxpRroductNum();
      ReGridView getGridView();
      /**
       * The interface promises no copy, so callers get whatever list the implementer holds.
       */
      List<String> getListStringPic();
      ImageView getImageView();
      /**
       * The only action here; every other member just returns a widget or a list.
       */
      void showSelectPic();
      ReListView getReListView();
      TextView getRepair();
      TextView getExangeProduct();
      TextView getExitProduct();
      List<TextView> getListTextView();
      TextView getApplyForConfirm();
      EditText getAfterProblem();
      EditText getNum();
      LinearLayout getListViewLin();
}
