/*
 * Binds a layout of four image views and a top view for one activity style; companyLoadData takes
 * no data and only calls showAll, so no pictures or click listeners are bound here, and
 * setNotifView requests a redraw through invalidate.
 */
package com.example.zngkdt.mvp.activity.ActivityViewStyle;

import android.view.View;
import android.widget.ImageView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.parent.ActivityViewStyle;

public class ActivityViewStyleEight extends ActivityViewStyle {
    private ImageView left;
    private ImageView right_top;
    private ImageView right_bottom_left;
    private ImageView right_bottom_right;
    private View top_view;

    public ActivityViewStyleEight(AC ac) {
        super(ac, R.layout.zng_activity_view_eight);
    }

    @Override
    public void initView() {
        left = (ImageView) this.findViewById(R.id.zng_activity_eight_left_image);
        right_top = (ImageView) this.findViewById(R.id.zng_activity_eight_right_top_image);
        right_bottom_left = (ImageView) this.findViewById(R.id.zng_activity_eight_right_bottom_left_image);
        right_bottom_right = (ImageView) this.findViewById(R.id.zng_activity_eight_right_bottom_right_image);
        top_view = this.findViewById(R.id.zng_activity_eight_top_view);
    }

    @Override
    public void dealLogicAfterInitView() {

    }


    /**
     * No input and no visibility check are involved, so every call simply shows the block as the
     * layout defines it.
     */
    public void companyLoadData(){
        showAll();
    }

    @Override
    public void setNotifView() {
        invalidate();
    }

    /**
     * The arguments are ignored, so the top view's visibility is never changed through this
     * method.
     */
    @Override
    public void setTopView(int... shows) {

    }
}
