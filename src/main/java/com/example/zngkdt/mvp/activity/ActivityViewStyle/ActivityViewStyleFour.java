/*
 * Drives a carousel pager with a top banner, fed either from recommendation entries (picture URLs)
 * or from a list of integer image ids. Both loaders first call setVisSpoit(View.GONE) and
 * setIsStar(false) on the pager, hide the block and top_view, and clear tempList, so each call
 * starts from the same state; null or empty input leaves everything hidden. The URL path also
 * sizes the block through AutoCalculationHeight and setViewParam and uses the zs_5 banner. The id
 * path skips sizing and uses zs_7.
 */
package com.example.zngkdt.mvp.activity.ActivityViewStyle;

import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.viewpager.autoviewpager.CarouseViewPager;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.parent.ActivityViewStyle;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendArray;

import java.util.ArrayList;
import java.util.List;

public class ActivityViewStyleFour extends ActivityViewStyle {

    private CarouseViewPager zng_activity_four_content;
    /**
     * Reused buffer of picture URLs; cleared at the start of each load so entries from an earlier
     * call never carry over.
     */
    private List<String> tempList = new ArrayList<>();
    private View top_view;
    private List<queryRecommendArray> recommendList;
    private List<Integer> imageIds;

    public ActivityViewStyleFour(AC ac) {
        super(ac, R.layout.zng_activity_view_four);
    }

    @Override
    public void initView() {
        zng_activity_four_content = (CarouseViewPager) this.findViewById(R.id.zng_activity_four_content);
        top_view = this.findViewById(R.id.zng_activity_four_top_view);
        widthHeightParamView = this.findViewById(R.id.zng_activity_four_width_height);
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    public void loadMainActivityData(List<queryRecommendArray> recommendList, CarouseViewPager.onClick onClick) {
        zng_activity_four_content.setVisSpoit(View.GONE);
        zng_activity_four_content.setIsStar(false);
        hideAll();
        // The banner is hidden before the empty check so that an empty list leaves no banner
        // behind.
        top_view.setVisibility(View.GONE);
        tempList.clear();
        this.recommendList = recommendList;
        if (recommendList == null || recommendList.size() == 0)
            return;
        showAll();
        int im = AutoCalculationHeight(10, 730, 200, 1);
        setViewParam(im);
        top_view.setVisibility(View.VISIBLE);
        top_view.setBackgroundResource(R.mipmap.zs_5);
        // Each entry contributes its picture string in list order, so the pager pages follow the
        // order of recommendList.
        for (queryRecommendArray list : recommendList) {
            tempList.add(list.getPicture());
        }
        zng_activity_four_content.setImageString(tempList);
        zng_activity_four_content.setOnClick(onClick);
    }

    /**
     * Unlike loadMainActivityData, this path calls neither AutoCalculationHeight nor setViewParam,
     * so the block keeps whatever size was last applied.
     */
    public void loadMainActivityData2(List<Integer> imageIds, CarouseViewPager.onClick onClick) {
        zng_activity_four_content.setVisSpoit(View.GONE);
        zng_activity_four_content.setIsStar(false);
        hideAll();
        top_view.setVisibility(View.GONE);
        tempList.clear();
        this.imageIds = imageIds;
        if (imageIds == null || imageIds.size() == 0)
            return;
        showAll();
        top_view.setVisibility(View.VISIBLE);
        top_view.setBackgroundResource(R.mipmap.zs_7);
        // The ids go to setImageInt, not setImageString, so tempList stays empty on this path.
        zng_activity_four_content.setImageInt(imageIds);
        zng_activity_four_content.setOnClick(onClick);
    }


    @Override
    public void setNotifView() {
        invalidate();
    }

    @Override
    public void setTopView(int... shows) {

    }
}
