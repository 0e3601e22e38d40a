/*
 * A carousel block with three loaders for different pages: product activities, home-page
 * activities and seller home-page activities. Each loader hides the block, stores its input,
 * clears the shared tempList of picture URLs and returns early on null or empty input; otherwise
 * it shows the block, sizes it through AutoCalculationHeight and setViewParam, copies each entry's
 * picture into tempList in order, and hands that list and the click callback to the pager. The
 * loaders differ in the third AutoCalculationHeight argument (360, 200, 300) and in how they treat
 * top_view and setVisSpoit.
 */
package com.example.zngkdt.mvp.activity.ActivityViewStyle;

import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.viewpager.autoviewpager.CarouseViewPager;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.parent.ActivityViewStyle;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendArray;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryArray;

import java.util.ArrayList;
import java.util.List;

public class ActivityViewStyleOne extends ActivityViewStyle {

    private CarouseViewPager mCarouseViewPager;
    private List<String> tempList = new ArrayList<>();
    private View top_view;
    private List<queryRecommendArray> recommendList;
    private List<sellerShopQueryArray> listImg;

    public ActivityViewStyleOne(AC ac) {
        super(ac,R.layout.zng_activity_view_one);
    }

    @Override
    public void initView() {
        mCarouseViewPager=(CarouseViewPager)this.findViewById(R.id.zng_activity_one_content);
        // Here the pager itself is stored as the inherited widthHeightParamView, rather than a
        // separate wrapper view.
        widthHeightParamView = this.findViewById(R.id.zng_activity_one_content);
        top_view = this.findViewById(R.id.zng_activity_one_top_view);
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    /**
     *   产品活动
     */

    public void loadActivityView(List<queryRecommendArray> recommendList, CarouseViewPager.onClick onClick) {
        // This loader never touches top_view or setVisSpoit, so both keep whatever state an
        // earlier call left.
        hideAll();
        this.recommendList=recommendList;
        tempList.clear();
        if (recommendList==null || recommendList.size()==0)return;
        showAll();
        int im=AutoCalculationHeight(0,750,360,1);
        setViewParam(im);
        for(queryRecommendArray list: recommendList){
                tempList.add(list.getPicture());
        }
        mCarouseViewPager.setImageString(tempList);
        mCarouseViewPager.setOnClick(onClick);
    }

    /**
     * 首页活动
     */
    public void loadMainActivityData(List<queryRecommendArray> recommendList, CarouseViewPager.onClick onClick) {
        hideAll();
        this.recommendList=recommendList;
        tempList.clear();
        // top_view is hidden before the empty check so that an empty list leaves no banner behind.
        top_view.setVisibility(View.GONE);
        if (recommendList==null || recommendList.size()==0)return;
        showAll();
        int im=AutoCalculationHeight(0,750,200,1);
        setViewParam(im);
        mCarouseViewPager.setVisSpoit(View.GONE);
        top_view.setVisibility(View.VISIBLE);
        // Only this loader assigns a banner drawable (zs_7); loadSellerActivityView shows top_view
        // with whatever background it already has.
        top_view.setBackgroundResource(R.mipmap.zs_7);
        for(queryRecommendArray list: recommendList){
            tempList.add(list.getPicture());
        }
        mCarouseViewPager.setImageString(tempList);
        mCarouseViewPager.setOnClick(onClick);
    }

    /**
     * 商家首页活动
     */
    public void loadSellerActivityView(List<sellerShopQueryArray> listImg, CarouseViewPager.onClick onClick) {
        hideAll();
        this.listImg=listImg;
        tempList.clear();
        // Same early hiding as the home-page loader, so a null or empty seller list also hides the
        // banner.
        top_view.setVisibility(View.GONE);
        if (listImg==null || listImg.size()==0)return;
        showAll();
        int im=AutoCalculationHeight(0,750,300,1);
        setViewParam(im);
        top_view.setVisibility(View.VISIBLE);
        mCarouseViewPager.setVisSpoit(View.GONE);
        // Index loop with the same effect as the for-each loops above: pictures are copied in list
        // order.
        for(int i=0;i<listImg.size();i++){
            tempList.add(listImg.get(i).getPicture());
        }
        mCarouseViewPager.setImageString(tempList);
        mCarouseViewPager.setOnClick(onClick);
    }

    @Override
    public void setNotifView() {
        invalidate();
    }

    @Override
    public void setTopView(int... shows) {

    }
}
