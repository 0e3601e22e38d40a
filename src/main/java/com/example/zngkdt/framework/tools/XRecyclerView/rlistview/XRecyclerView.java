/*
 * RecyclerView with pull-to-refresh and load-more. setAdapter wraps the user adapter in
 * WrapAdapter, which lays out the refresh header at position 0, then the added headers, then the
 * items, then the footer last. onTouchEvent passes the damped drag to ArrowRefreshHeader; on
 * release, a header that starts refreshing leads to startRefresh and LoadingListener.onRefresh.
 * When scrolling stops with the last position visible, onLoadMore is called and the footer shows.
 * The caller ends these states with refreshComplete, loadMoreComplete or noMoreLoading.
 */
package com.example.zngkdt.framework.tools.XRecyclerView.rlistview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带下拉刷新和加载更多的RecyclerView：
 * 位置0是刷新头部，接着是addHeaderView加的头部，然后是适配器的条目，最后是加载更多的底部
 */
public class XRecyclerView extends RecyclerView {

    /**
     * onCreateViewHolder reads these values, and any type at or above TYPE_HEADER, as header or
     * footer types. User adapter view types must avoid them.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    /**
     * The added header at position p gets type 10002 + p - 1; the second header gets 10003, which
     * is index 1 in mHeaderViews.
     */
    private static final int TYPE_HEADER = 10002;// 添加的头部从这里依次编号
    /**
     * A 90px finger move grows the header by 30px.
     */
    private static final float DRAG_RATE = 3;// 下拉阻尼

    private ArrowRefreshHeader mRefreshHeader;
    private final List<View> mHeaderViews = new ArrayList<View>();
    private LinearLayout mFootView;
    private ProgressBar mFootProgressBar;
    private TextView mFootTextView;
    private Adapter mAdapter;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * True from the load-more trigger until loadMoreComplete or noMoreLoading, which blocks
     * repeated triggers.
     */
    private boolean isLoadingData = false;
    /**
     * Set by noMoreLoading; cleared when a refresh starts or completes.
     */
    private boolean isnomore = false;
    /**
     * -1 means no previous Y is known for the current gesture.
     */
    private float mLastY = -1;

    // 用户适配器数据变化时刷新整个列表
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }
    };

    /**
     * onRefresh comes from startRefresh; onLoadMore comes from onScrollStateChanged.
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mRefreshHeader = new ArrowRefreshHeader(getContext());
        // 加载更多的底部
        int pad = DensityUtil.dip2px(getContext(), 10);
        mFootView = new LinearLayout(getContext());
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setPadding(0, pad, 0, pad);
        mFootView.setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFootProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        mFootView.addView(mFootProgressBar);
        mFootTextView = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        mFootView.addView(mFootTextView, lp);
        // The footer stays hidden until load-more or no-more shows it.
        mFootView.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setOnTopListener(ArrowRefreshHeader.OnTopMoveListener listener) {
        mRefreshHeader.setOnTopMoveListener(listener);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setVisibility(GONE);
        }
    }

    /**
     * 进度条样式：这里刷新和加载更多都用系统进度条
     */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resid) {
        mRefreshHeader.setArrowImageView(resid);
    }

    /**
     * The view itself becomes an item. Headers added after setAdapter redraw the whole list.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is detached so its changes no longer redraw this list.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        mWrapAdapter = new WrapAdapter();
        // 网格布局时头部和底部占满一行
        if (getLayoutManager() instanceof GridLayoutManager) {
            // The layout manager is checked only here, so a GridLayoutManager must be set before
            // setAdapter for headers and footer to fill a row.
            final GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, header and footer positions take 3 spans and items
                    // take 1.
                    return mWrapAdapter.isHeaderOrFooter(position) ? manager.getSpanCount() : 1;
                }
            });
        }
        super.setAdapter(mWrapAdapter);
        // The adapter must not be null: it is registered here and counted by WrapAdapter.
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    /**
     * 直接进入刷新状态并通知刷新
     */
    public void setRefreshing(boolean refreshing) {
        // Passing false, disabling pull refresh or having no listener makes this do nothing.
        if (refreshing && pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setRefreshing();
            startRefresh();
        }
    }

    private void startRefresh() {
        // A refresh asks for the first page again, so the no-more state and the footer are cleared
        // first.
        isnomore = false;
        mFootView.setVisibility(GONE);
        mLoadingListener.onRefresh();
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        // 第一页已重新加载：又可以加载更多
        isnomore = false;
        mFootView.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        // Lets the next scroll-to-end trigger load-more again.
        isLoadingData = false;
        mFootView.setVisibility(GONE);
    }

    public void noMoreLoading() {
        isLoadingData = false;
        // The footer stays visible with text and no progress bar, and load-more stays blocked
        // until a refresh.
        isnomore = true;
        showFoot(false, "没有更多了");
    }

    private void showFoot(boolean loading, String text) {
        mFootProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mFootTextView.setText(text);
        mFootView.setVisibility(VISIBLE);
    }

    // 滚动停下时底部露出则加载更多
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Every condition must hold. The last check needs the final wrapper position, the footer,
        // to be reported visible: with 2 headers and 10 items there are 14 positions, so position
        // 13 must be reached. GridLayoutManager also passes the instanceof test.
        if (state == SCROLL_STATE_IDLE && mLoadingListener != null && mWrapAdapter != null && !isLoadingData
                && mAdapter.getItemCount() > 0
                && loadingMoreEnabled && !isnomore && mRefreshHeader.getState() != ArrowRefreshHeader.STATE_REFRESHING
                && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= mWrapAdapter.getItemCount() - 1) {
            isLoadingData = true;
            showFoot(true, "正在加载...");
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Starts tracking if the gesture's DOWN event never arrived here.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // 在顶部下拉时拉出刷新头部
                if (isOnTop() && pullRefreshEnabled) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the pulled header is showing and not yet refreshing, returning false
                    // skips super, so the list does not scroll under the drag.
                    if (mRefreshHeader.getVisiableHeight() > 0 && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                // Every action other than DOWN and MOVE ends the gesture.
                mLastY = -1;
                // releaseAction runs only at the top with pull refresh enabled. It returns true
                // only for a newly started refresh.
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader.releaseAction() && mLoadingListener != null) {
                    startRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        // Cannot scroll further up means the first row is fully at the top.
        return !canScrollVertically(-1);
    }

    /**
     * 包装用户适配器，加上头部和底部
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        boolean isHeaderOrFooter(int position) {
            // With 2 headers and 10 items, positions 0, 1, 2 and 13 are header or footer.
            return position <= mHeaderViews.size() || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // The +2 covers the refresh header and the footer, so an empty adapter still gives 2 +
            // header count positions.
            return mHeaderViews.size() + mAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position <= mHeaderViews.size()) {
                // Position 1 gives TYPE_HEADER and position 2 gives TYPE_HEADER + 1.
                return TYPE_HEADER + position - 1;
            }
            // Maps a wrapper position to an adapter position: with 2 headers, position 3 becomes
            // 0.
            int adjPosition = position - 1 - mHeaderViews.size();
            return adjPosition < mAdapter.getItemCount() ? mAdapter.getItemViewType(adjPosition) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            } else if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            } else if (viewType >= TYPE_HEADER) {
                // The view type minus TYPE_HEADER recovers the list index.
                return new SimpleViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer holders are never bound; only positions inside the adapter range
            // are passed on.
            int adjPosition = position - 1 - mHeaderViews.size();
            if (adjPosition >= 0 && adjPosition < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, adjPosition);
            }
        }
    }

    /**
     * Plain holder that wraps the fixed header and footer views.
     */
    private static class SimpleViewHolder extends ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
