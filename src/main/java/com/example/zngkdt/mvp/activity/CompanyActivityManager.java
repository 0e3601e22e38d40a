/*
 * Manager for the company activity page. After the base constructor builds the style views, it
 * adds the first FOURIAMGE_200DP view into a container inside the given root view. startActivity
 * makes that view load its data and returns this for chaining.
 */
package com.example.zngkdt.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.activity.activitystyle.ActivityStyle;

/**
 * 公司活动页
 *
 */

public class CompanyActivityManager extends ActivityManager {

    private View view;
    public CompanyActivityManager(View view,AC ac, ActivityStyle... style) {
        // The base constructor fills eight before addView reads it.
        super(ac, style);
        this.view=view;
        addView();
    }

    private void addView(){
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.company_activity_top_layout_gv);
        // At least one ACTIVITY_STYLE_FOURIAMGE_200DP must be passed; otherwise get(0) throws.
        linearLayout.addView(eight.get(0));
    }

    public CompanyActivityManager  startActivity(){
        // Loads data into the same view that addView placed in the layout.
        eight.get(0).companyLoadData();
        return this;
    }

}
