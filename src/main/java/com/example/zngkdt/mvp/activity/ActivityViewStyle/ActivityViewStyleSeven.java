/*
 * Fills three image views from three separate seller entries rather than from a list. The
 * constructor calls loadImage right after the parent constructor, before any load.
 * loadSellerActivityView hides the block, stores all three entries, and shows the block only when
 * none is null. It then sizes the block, loads each picture through the inherited image loader,
 * and gives all three views the same click listener.
 */
package com.example.zngkdt.mvp.activity.ActivityViewStyle;

import android.view.View;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.parent.ActivityViewStyle;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryArray;

public class ActivityViewStyleSeven extends ActivityViewStyle {

    private ImageView left_top;
    private ImageView left_bottom;
    private ImageView right;

    private View top_view;
    private sellerShopQueryArray listImgOne;
    private sellerShopQueryArray listImgTwo;
    private sellerShopQueryArray listImgThree;

    public ActivityViewStyleSeven(AC ac) {
        super(ac, R.layout.zng_activity_view_seven);
        loadImage();
    }

    @Override
    public void initView() {
        left_top = (ImageView) this.findViewById(R.id.zng_activity_seven_left_top_image);
        left_bottom = (ImageView) this.findViewById(R.id.zng_activity_seven_left_bottom_image);
        right = (ImageView) this.findViewById(R.id.zng_activity_seven_right_image);
        top_view = this.findViewById(R.id.zng_activity_seven_top_view);
        widthHeightParamView = this.findViewById(R.id.zng_activity_seven_wight_height);
    }

    @Override
    public void dealLogicAfterInitView() {

    }


    public void loadSellerActivityView(sellerShopQueryArray listImgOne, sellerShopQueryArray listImgTwo,  sellerShopQueryArray listImgThree, View.OnClickListener onClickListener) {
        hideAll();
        // All three fields are overwritten before the null check, so a rejected call still
        // replaces previously stored entries.
        this.listImgOne=listImgOne;
        this.listImgTwo=listImgTwo;
        this.listImgThree=listImgThree;

        // A single null entry hides the whole block; one or two images are never shown on their
        // own.
        if (listImgOne==null  || listImgTwo==null ||  listImgThree== null) {
            return;
        }

        showAll();
        // Uses the argument set (10,365,390,2); each style passes its own, so changing it affects
        // only this block.
        int im=AutoCalculationHeight(10,365,390,2);
        setViewParam(im);
        mImageLoader.displayImage(listImgOne.getPicture(), left_top, mDisplayImageOptions);
        mImageLoader.displayImage(listImgTwo.getPicture(), left_bottom, mDisplayImageOptions);
        mImageLoader.displayImage(listImgThree.getPicture(), right, mDisplayImageOptions);
        // The listener is shared, so the receiver must distinguish the three views by the View
        // argument.
        left_top.setOnClickListener(onClickListener);
        left_bottom.setOnClickListener(onClickListener);
        right.setOnClickListener(onClickListener);
    }



    @Override
    public void setNotifView() {
        this.invalidate();
    }

    @Override
    public void setTopView(int... shows) {

    }
}
