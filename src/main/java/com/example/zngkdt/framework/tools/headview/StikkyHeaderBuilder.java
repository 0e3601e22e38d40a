/*
 * Keeps a header above a ListView or ScrollView and slides it up as content scrolls, stopping once
 * only minHeightHeader remains visible. Calls go stickTo, then setHeader and minHeightHeader, then
 * build. build reserves space for the header (a placeholder row for a list, extra top padding for
 * the scroll view's child) and installs a scroll listener that sets the header's translation. The
 * header height is read once, in build.
 */
package com.example.zngkdt.framework.tools.headview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * 吸顶头部：头部盖在列表上面，列表上滑时头部跟着上移，最后留下minHeightHeader的高度
 */
public class StikkyHeaderBuilder {
    private ListView mListView;
    private ScrollView mScrollView;
    private View mHeader;
    private int mMinHeightHeader;

    private StikkyHeaderBuilder(ListView listView, ScrollView scrollView) {
        this.mListView = listView;
        this.mScrollView = scrollView;
    }

    public static StikkyHeaderBuilder stickTo(ListView listView) {
        return new StikkyHeaderBuilder(listView, null);
    }

    public static StikkyHeaderBuilder stickTo(ScrollView scrollView) {
        return new StikkyHeaderBuilder(null, scrollView);
    }

    /**
     * 设置头部
     */
    public StikkyHeaderBuilder setHeader(int id, ViewGroup view) {
        mHeader = view.findViewById(id);
        return this;
    }

    /**
     * 头部最后保留的高度
     */
    public StikkyHeaderBuilder minHeightHeader(int minHeight) {
        mMinHeightHeader = minHeight;
        return this;
    }

    public void build() {
        // Uses the laid-out height and falls back to the measured one; a header not yet measured
        // gives 0.
        final int heightHeader = mHeader.getHeight() > 0 ? mHeader.getHeight() : mHeader.getMeasuredHeight();
        // A 200px header with minHeight 50 can move up 150px. If minHeight is larger than the
        // header, the result is 0 and the header never moves.
        final int maxTranslation = Math.max(heightHeader - mMinHeightHeader, 0);
        if (mListView != null) {
            // 列表顶部留出头部的位置
            View placeholder = new View(mListView.getContext());
            placeholder.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, heightHeader));
            // The placeholder is not selectable, so taps on it are ignored.
            mListView.addHeaderView(placeholder, null, false);
            // This takes the list's single OnScrollListener slot.
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    View first = view.getChildAt(0);
                    // While the placeholder is the first row, the scroll distance is minus its
                    // top; otherwise MAX_VALUE pins the header at full translation. A top of -80
                    // moves it up 80px; a top of -300 is capped at 150px.
                    int scrollY = firstVisibleItem == 0 && first != null ? -first.getTop() : Integer.MAX_VALUE;
                    mHeader.setTranslationY(-Math.min(scrollY, maxTranslation));
                }
            });
        } else {
            final View child = mScrollView.getChildAt(0);
            // The header height is added to the existing top padding, so the content starts below
            // the header.
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop() + heightHeader,
                    child.getPaddingRight(), child.getPaddingBottom());
            mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // A scroll of 100px moves the header up 100px, up to maxTranslation.
                    mHeader.setTranslationY(-Math.min(mScrollView.getScrollY(), maxTranslation));
                }
            });
        }
    }
}
