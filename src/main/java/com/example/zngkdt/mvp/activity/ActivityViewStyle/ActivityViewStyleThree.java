/*
 * Shows two recommendation pictures under a top banner, from one of two lists that use the same
 * layout. loadMainActivityData and loadMainActivityData2 follow the same steps: hide, store,
 * require exactly two entries, size with the same AutoCalculationHeight arguments, show the
 * banner, bind one click listener to both views and load both pictures. They differ only in the
 * field that stores the list and in the banner drawable (zs_4 versus zs_6). Both write the same
 * two ImageViews, so whichever was called last decides what is shown.
 */
package com.example.zngkdt.mvp.activity.ActivityViewStyle;

import android.view.View;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.parent.ActivityViewStyle;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendArray;

import java.util.List;

public class ActivityViewStyleThree extends ActivityViewStyle {
    private ImageView left;
    private ImageView right;
    private View top_view;
    private List<queryRecommendArray> firstRecommendList;
    private List<queryRecommendArray> secondRecommendList;

    public ActivityViewStyleThree(AC ac) {
        super(ac, R.layout.zng_activity_view_three);
        loadImage();
    }

    @Override
    public void initView() {
        left = (ImageView) this.findViewById(R.id.zng_activity_three_left_image);
        right = (ImageView) this.findViewById(R.id.zng_activity_three_right_image);
        top_view = this.findViewById(R.id.zng_activity_three_top_view);
        widthHeightParamView = this.findViewById(R.id.zng_activity_view_three_width_height);
    }


    public void loadMainActivityData(List<queryRecommendArray> firstRecommendList, View.OnClickListener mMyRecommendOnRightClick) {
        hideAll();
        top_view.setVisibility(View.GONE);
        // Stored before validation, so an invalid list still replaces the old field value.
        this.firstRecommendList = firstRecommendList;
        // Only exactly two entries pass; the picture loads below read indices 0 and 1.
        if (firstRecommendList == null || firstRecommendList.size() == 0 || firstRecommendList.size() != 2)
            return;
        showAll();
        // The first argument here is the float 0.2, where the other styles pass whole numbers.
        int im=AutoCalculationHeight((float)0.2,375,230,2);
        setViewParam(im);
        top_view.setVisibility(View.VISIBLE);
        top_view.setBackgroundResource(R.mipmap.zs_4);
        left.setOnClickListener(mMyRecommendOnRightClick);
        right.setOnClickListener(mMyRecommendOnRightClick);
        mImageLoader.displayImage(firstRecommendList.get(0).getPicture(), left, mDisplayImageOptions);
        mImageLoader.displayImage(firstRecommendList.get(1).getPicture(), right, mDisplayImageOptions);
    }


    public void loadMainActivityData2(List<queryRecommendArray> secondRecommendList, View.OnClickListener mMyRecommendOnRightClick) {
        hideAll();
        top_view.setVisibility(View.GONE);
        // Writes secondRecommendList only; firstRecommendList keeps its value even though the
        // views now show the second list.
        this.secondRecommendList = secondRecommendList;
        if (secondRecommendList == null || secondRecommendList.size() == 0 || secondRecommendList.size() != 2)
            return;
        showAll();
        int im=AutoCalculationHeight((float)0.2,375,230,2);
        setViewParam(im);
        top_view.setVisibility(View.VISIBLE);
        // The banner drawable is the only visible difference from loadMainActivityData.
        top_view.setBackgroundResource(R.mipmap.zs_6);
        left.setOnClickListener(mMyRecommendOnRightClick);
        right.setOnClickListener(mMyRecommendOnRightClick);
        mImageLoader.displayImage(secondRecommendList.get(0).getPicture(), left, mDisplayImageOptions);
        mImageLoader.displayImage(secondRecommendList.get(1).getPicture(), right, mDisplayImageOptions);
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
