/*
 * GridView that reports its full content height, so inside a scrolling parent every row is laid
 * out instead of the grid scrolling itself.
 */
package com.example.zngkdt.framework.tools.weight.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌套在ScrollView中的GridView，展开显示全部条目
 */
public class ReGridView extends GridView {

    public ReGridView(Context context) {
        super(context);
    }

    public ReGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按全部条目计算
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds, since its top two bits
        // store the mode; AT_MOST with it lets the grid size to all rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
