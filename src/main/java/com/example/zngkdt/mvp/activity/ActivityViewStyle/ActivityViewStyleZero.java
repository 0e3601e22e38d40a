/*
 * Shows a grid of hot brands plus a more-brands link, driven by a queryHotBrandJson response.
 * loadData(queryHotBrandJson) hides the block and shows it, with the zs_1 banner and a new
 * ActivityGridViewAdapter over the response's array, only when the response is non-null and its
 * code equals constact.code.is200. Grid item clicks and the more-brand link both forward to the
 * OnItemClick callback set through setOnItemClick. Because that callback is read at click time, it
 * can be set before or after loading.
 */
package com.example.zngkdt.mvp.activity.ActivityViewStyle;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.parent.ActivityViewStyle;
import com.example.zngkdt.mvp.activity.adapter.ActivityGridViewAdapter;
import com.example.zngkdt.mvp.main.fragment.model.queryHotBrandJson;

public class ActivityViewStyleZero extends ActivityViewStyle {

    private ReGridView mReGridView;
    private queryHotBrandJson mqueryHotBrandJson;
    private LinearLayout zng_activity_zero_more_brand;
    /**
     * Read by both click listeners when a click happens; while it is null, clicks are ignored.
     */
    private OnItemClick onItemClick;

    public ActivityViewStyleZero(AC ac) {
        super(ac, R.layout.zng_activity_view_zero);
    }

    @Override
    public void initView() {
        mReGridView = (ReGridView) this.findViewById(R.id.zng_activity_zero_content);
        zng_activity_zero_more_brand = (LinearLayout) this.findViewById(R.id.zng_activity_zero_more_brand);
        top_view = this.findViewById(R.id.zng_activity_zero_top_view);
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void setNotifView() {
        invalidate();
    }

    @Override
    public void setTopView(int... shows) {

    }

    public void loadData(queryHotBrandJson mqueryHotBrandJson) {
        hideAll();
        top_view.setVisibility(View.GONE);
        this.mqueryHotBrandJson = mqueryHotBrandJson;
        // Any other code hides the block but still falls through to the listener setup below.
        if (mqueryHotBrandJson != null && mqueryHotBrandJson.getCode().equals(constact.code.is200)) {
            showAll();
            top_view.setVisibility(View.VISIBLE);
            top_view.setBackgroundResource(R.mipmap.zs_1);
            ActivityGridViewAdapter mActivityGridViewAdapter = new ActivityGridViewAdapter(ac, mqueryHotBrandJson.getData().getArray());
            mReGridView.setAdapter(mActivityGridViewAdapter);
        }
        // Click listeners are attached whether or not data was loaded
        mReGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClick != null) {
                    // The grid's position is passed through unchanged, with the grid itself as the
                    // view.
                    onItemClick.OnClick(position, mReGridView);
                }
            }
        });
        zng_activity_zero_more_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // The link reports position 0, the same as the first grid item, so a receiver
                    // must tell them apart by the view argument.
                    onItemClick.OnClick(0, zng_activity_zero_more_brand);
                }
            }
        });
    }

    /**
     * Overloads are chosen at compile time, so a call with a value typed as queryHotBrandJson
     * reaches the method above, while one typed as Object reaches this empty one.
     */
    public void loadData(Object obj) {

    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback shared by the grid and the more-brand link; the view argument is either mReGridView
     * or the link layout.
     */
    public interface OnItemClick {
        void OnClick(int position, View view);
    }
}
