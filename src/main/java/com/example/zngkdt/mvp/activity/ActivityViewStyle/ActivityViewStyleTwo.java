/*
 * Shows exactly four recommended products in a horizontal list under a banner.
 * loadMainActivityData hides the block and banner, stores the list and stops unless it has four
 * entries. Otherwise it sizes the block, shows the zs_2 banner, builds a new myAdapter over the
 * list and sets the item click listener. A fresh adapter is created on every successful call
 * rather than updating an earlier one.
 */
package com.example.zngkdt.mvp.activity.ActivityViewStyle;

import android.view.View;
import android.widget.AdapterView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.parent.ActivityViewStyle;
import com.example.zngkdt.mvp.activity.adapter.myAdapter;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendArray;

import java.util.List;

public class ActivityViewStyleTwo extends ActivityViewStyle {

    private HorizontalListView mHorizontalListView;
    private List<queryRecommendArray> recommendList;
    private View top_view;


    public ActivityViewStyleTwo(AC ac) {
        super(ac, R.layout.zng_activity_view_two);

    }

    @Override
    public void initView() {
        mHorizontalListView = (HorizontalListView) this.findViewById(R.id.zng_activity_two_content);
        top_view = this.findViewById(R.id.zng_activity_two_top_view);
        // The list view itself is stored as the inherited widthHeightParamView.
        widthHeightParamView = this.findViewById(R.id.zng_activity_two_content);
    }

    /**
     *  首页活动
     */
    public void loadMainActivityData(List<queryRecommendArray> productList, AdapterView.OnItemClickListener onItemClickListener){
        hideAll();
        top_view.setVisibility(View.GONE);
        recommendList=productList;
        // Only a list of exactly four passes; three or five items keep the block and banner
        // hidden.
        if (productList==null || productList.size()==0 || productList.size()!=4 ) return;
        showAll();
        int im=AutoCalculationHeight(0,188,188,4);
        setViewParam(im);
        top_view.setVisibility(View.VISIBLE);
        top_view.setBackgroundResource(R.mipmap.zs_2);
        // The adapter wraps recommendList, the field just assigned, so the field and the displayed
        // list are the same object.
        myAdapter adapter=new myAdapter(ac.getContext(),recommendList);
        mHorizontalListView.setAdapter(adapter);
        mHorizontalListView.setOnItemClickListener(onItemClickListener);


    }



    @Override
    public void dealLogicAfterInitView() {

    }


    @Override
    public void setNotifView() {
        this.invalidate();
    }

    @Override
    public void setTopView(int... shows) {

    }
}
