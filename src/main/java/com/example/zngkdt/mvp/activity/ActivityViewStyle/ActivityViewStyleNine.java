/*
 * Shows a seller's hot products in a two-column RecyclerView grid, with top_view1 as its visible
 * header. loadSellerHotProduct hides everything first and reveals the block only for a non-empty
 * list. The adapter is built on the first non-empty list; later calls pass the new list to that
 * adapter through setItem, keeping the existing layout manager and click listener.
 */
package com.example.zngkdt.mvp.activity.ActivityViewStyle;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.parent.ActivityViewStyle;
import com.example.zngkdt.mvp.activity.adapter.SellerFirstActivityRecyAdapter;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryArray;

import java.util.List;

public class ActivityViewStyleNine extends ActivityViewStyle {

    private RecyclerView recyclerView;
    private View top_view;
    private View top_view1;
    private List<sellerShopQueryArray> sellerShopList;
    private SellerFirstActivityRecyAdapter adapter;

    public ActivityViewStyleNine(AC ac) {
        super(ac, R.layout.zng_activity_view_nine);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.zng_activity_nine_recycler);
        top_view = this.findViewById(R.id.zng_activity_nine_top_view);
        top_view1 = this.findViewById(R.id.zng_activity_nine_top_view01);
    }

    @Override
    public void dealLogicAfterInitView() {

    }


    public void loadSellerHotProduct(List<sellerShopQueryArray> sellerShopList, OnItemClickListener onItemClickListener) {
        hideAll();
        // Both headers are hidden up front, and only top_view1 is turned back on below, so
        // top_view stays gone on every path.
        top_view.setVisibility(View.GONE);
        top_view1.setVisibility(View.GONE);
        // The list is stored even when the check below rejects it.
        this.sellerShopList = sellerShopList;
        if (sellerShopList == null || sellerShopList.size() == 0)
            return;
        showAll();
        top_view1.setVisibility(View.VISIBLE);
        // The layout manager, adapter and click listener are set up only on the first non-empty
        // load; a listener passed on later calls is not attached.
        if (adapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(ac.getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            // 创建并设置Adapter
            adapter = new SellerFirstActivityRecyAdapter(ac, sellerShopList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(onItemClickListener);
        } else {
            // Reuses the existing adapter so the grid keeps its layout manager and listener while
            // its items change.
            adapter.setItem(sellerShopList);
        }


    }


    @Override
    public void setNotifView() {
        invalidate();
    }

    @Override
    public void setTopView(int... shows) {

    }
}
