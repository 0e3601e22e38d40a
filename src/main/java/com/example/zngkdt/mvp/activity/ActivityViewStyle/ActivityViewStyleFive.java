/*
 * Shows three recommendation pictures, but only when given a list of exactly three entries; any
 * other input leaves the block hidden. The constructor calls loadImage right after the parent
 * constructor receives the layout id. loadMainActivityData then sizes the block with
 * AutoCalculationHeight and setViewParam, shows it, and fills the left, center and right views in
 * list order through the inherited mImageLoader and mDisplayImageOptions, sharing one click
 * listener across the three views.
 */
package com.example.zngkdt.mvp.activity.ActivityViewStyle;

import android.view.View;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.parent.ActivityViewStyle;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendArray;

import java.util.List;

public class ActivityViewStyleFive extends ActivityViewStyle {
    private ImageView left;
    private ImageView center;
    private ImageView right;
    private View top_view;
    private List<queryRecommendArray> recommendList;

    public ActivityViewStyleFive(AC ac) {
        super(ac, R.layout.zng_activity_view_five);
        loadImage();

    }

    @Override
    public void initView() {
        left = (ImageView) this.findViewById(R.id.zng_activity_five_left_image);
        center = (ImageView) this.findViewById(R.id.zng_activity_five_center_image);
        right = (ImageView) this.findViewById(R.id.zng_activity_five_right_image);
        top_view = this.findViewById(R.id.zng_activity_five_top_view);

        // Points the inherited widthHeightParamView field at this layout's own container view;
        // each style assigns its own.
        widthHeightParamView = this.findViewById(R.id.zng_activity_view_five_width_height);
    }


    public void loadMainActivityData(List<queryRecommendArray> recommendList, View.OnClickListener mMyRecommendOnLeftClick) {
        // hideAll runs and the list is stored before validation, so a rejected list still replaces
        // the previous one and leaves the block hidden.
        hideAll();
        this.recommendList = recommendList;
        // Only a list of exactly three passes: two or four entries hide the block, and indices 0
        // to 2 are read below.
        if (recommendList == null || recommendList.size() == 0 || recommendList.size() != 3 )
            return;
        int im=AutoCalculationHeight(20,230,230,3);
        setViewParam(im);
        showAll();
        // One listener serves all three views, so it must tell them apart by the View it receives.
        left.setOnClickListener(mMyRecommendOnLeftClick);
        center.setOnClickListener(mMyRecommendOnLeftClick);
        right.setOnClickListener(mMyRecommendOnLeftClick);
        mImageLoader.displayImage(recommendList.get(0).getPicture(), left, mDisplayImageOptions);
        mImageLoader.displayImage(recommendList.get(1).getPicture(), center, mDisplayImageOptions);
        mImageLoader.displayImage(recommendList.get(2).getPicture(), right, mDisplayImageOptions);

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
