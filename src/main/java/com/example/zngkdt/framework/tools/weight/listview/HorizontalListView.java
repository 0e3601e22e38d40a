/*
 * Lays adapter views side by side and scrolls them horizontally, recycling the views that leave
 * the screen. Gestures only move the target position mNextX, either by drag distance or through a
 * Scroller fling. Each layout pass turns the gap between mCurrentX and mNextX into dx, drops
 * children that would end up offscreen, fills both sides from the adapter, then shifts every child
 * by dx. While a fling runs, onLayout posts another requestLayout so the animation advances frame
 * by frame.
 */
package com.example.zngkdt.framework.tools.weight.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向滑动的ListView
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Adapter index just left of the first child; it is -1 when the first child is item 0.
     */
    private int mLeftViewIndex = -1;
    /**
     * Adapter index just right of the last child, which is the next item fillListRight adds.
     */
    private int mRightViewIndex = 0;
    private int mCurrentX;
    private int mNextX;
    /**
     * Largest allowed scroll position. It stays at MAX_VALUE until the last adapter item has been
     * added.
     */
    private int mMaxX = Integer.MAX_VALUE;
    /**
     * X of the first child's left edge, which is zero or negative.
     */
    private int mDisplayOffset = 0;
    private Scroller mScroller;
    private GestureDetector mGesture;
    // 回收的条目
    private Queue<View> mRemovedViewQueue = new LinkedList<View>();
    private OnItemClickListener mOnItemClicked;
    private boolean mDataChanged = false;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private synchronized void initView() {
        mLeftViewIndex = -1;
        mRightViewIndex = 0;
        mDisplayOffset = 0;
        mCurrentX = 0;
        mNextX = 0;
        mMaxX = Integer.MAX_VALUE;
        mScroller = new Scroller(getContext());
        mGesture = new GestureDetector(getContext(), mOnGesture);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClicked = listener;
    }

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A content change keeps the scroll position: onLayout rebuilds the children from
            // index 0 and scrolls back to the old mCurrentX.
            synchronized (HorizontalListView.this) {
                mDataChanged = true;
            }
            invalidate();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Invalidated data resets the view to the start and drops the recycled views.
            reset();
            invalidate();
            requestLayout();
        }
    };

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        // The adapter must be non-null. Switching adapters discards all children and recycled
        // views and returns to the start.
        mAdapter.registerDataSetObserver(mDataObserver);
        reset();
    }

    private synchronized void reset() {
        initView();
        removeAllViewsInLayout();
        mRemovedViewQueue.clear();
        requestLayout();
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 高度不固定时按第一个条目的高度
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && mAdapter != null && mAdapter.getCount() > 0) {
            // Item 0 is measured, and its height plus vertical padding becomes the view height,
            // capped by an AT_MOST limit. The measuring view then goes straight into the recycle
            // queue.
            View child = mAdapter.getView(0, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            removeViewInLayout(child);
            mRemovedViewQueue.offer(child);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private void addAndMeasureChild(final View child, int viewPos) {
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, viewPos, params, true);
        // Width is unconstrained, so each item keeps its natural width. Height is limited to the
        // content height once the view has been laid out, and is unconstrained before that.
        int heightSpec = getHeight() > 0
                ? MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightSpec);
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        if (mDataChanged) {
            int oldCurrentX = mCurrentX;
            initView();
            removeAllViewsInLayout();
            mNextX = oldCurrentX;
            mDataChanged = false;
        }
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        // The target is clamped to the range 0 to mMaxX, and any fling that reaches an end is
        // stopped.
        if (mNextX <= 0) {
            mNextX = 0;
            mScroller.forceFinished(true);
        }
        if (mNextX >= mMaxX) {
            mNextX = mMaxX;
            mScroller.forceFinished(true);
        }
        // dx is how far the children move in this pass; for example, mCurrentX 100 and mNextX 130
        // give dx -30, shifting every child 30px left.
        int dx = mCurrentX - mNextX;
        removeNonVisibleItems(dx);
        fillList(dx);
        positionItems(dx);
        mCurrentX = mNextX;
        if (!mScroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /**
     * Edges are read before the dx shift, so each fill loop adds dx when it tests against the view
     * bounds.
     */
    private void fillList(final int dx) {
        int edge = 0;
        View child = getChildAt(getChildCount() - 1);
        if (child != null) {
            edge = child.getRight();
        }
        fillListRight(edge, dx);
        edge = 0;
        child = getChildAt(0);
        if (child != null) {
            edge = child.getLeft();
        }
        fillListLeft(edge, dx);
    }

    private void fillListRight(int rightEdge, final int dx) {
        while (rightEdge + dx < getWidth() && mRightViewIndex < mAdapter.getCount()) {
            View child = mAdapter.getView(mRightViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, -1);
            rightEdge += child.getMeasuredWidth();
            // Adding the last item fixes the scroll limit. For example, width 480, mCurrentX 0 and
            // a right edge of 1200 give mMaxX 720, and content narrower than the view gives 0.
            if (mRightViewIndex == mAdapter.getCount() - 1) {
                // 最大可滑动距离
                mMaxX = Math.max(mCurrentX + rightEdge - getWidth(), 0);
            }
            mRightViewIndex++;
        }
    }

    private void fillListLeft(int leftEdge, final int dx) {
        // Each prepended child moves mDisplayOffset left by its width, so the existing children
        // keep their place.
        while (leftEdge + dx > 0 && mLeftViewIndex >= 0) {
            View child = mAdapter.getView(mLeftViewIndex, mRemovedViewQueue.poll(), this);
            addAndMeasureChild(child, 0);
            leftEdge -= child.getMeasuredWidth();
            mLeftViewIndex--;
            mDisplayOffset -= child.getMeasuredWidth();
        }
    }

    private void removeNonVisibleItems(final int dx) {
        View child = getChildAt(0);
        // A child whose right edge would end at or left of 0 goes to the recycle queue. Its width
        // moves mDisplayOffset right, keeping the next child in place.
        while (child != null && child.getRight() + dx <= 0) {
            mDisplayOffset += child.getMeasuredWidth();
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mLeftViewIndex++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            mRemovedViewQueue.offer(child);
            removeViewInLayout(child);
            mRightViewIndex--;
            child = getChildAt(getChildCount() - 1);
        }
    }

    private void positionItems(final int dx) {
        if (getChildCount() > 0) {
            // mDisplayOffset carries the accumulated shift, and the children are laid end to end
            // from it at the top padding.
            mDisplayOffset += dx;
            int left = mDisplayOffset;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                child.layout(left, getPaddingTop(), left + childWidth, getPaddingTop() + child.getMeasuredHeight());
                left += childWidth;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children receive every event first, and the gesture detector sees it either way, so
        // scrolling still works over clickable items.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }

    protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (HorizontalListView.this) {
            // The scroller tracks mNextX, so the velocity is negated: a leftward fling, which has
            // negative velocity, increases mNextX. The fling is bounded by 0 and mMaxX.
            mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    protected boolean onDown(MotionEvent e) {
        // Returning true lets the detector go on to report the scrolls and flings that follow.
        mScroller.forceFinished(true);
        return true;
    }

    private GestureDetector.OnGestureListener mOnGesture = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return HorizontalListView.this.onDown(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return HorizontalListView.this.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // 横向滑动时不让父控件拦截
            getParent().requestDisallowInterceptTouchEvent(true);
            synchronized (HorizontalListView.this) {
                // distanceX is positive when the finger moves left, which advances mNextX and
                // moves the content left.
                mNextX += (int) distanceX;
            }
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Rect viewRect = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                viewRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                if (viewRect.contains((int) e.getX(), (int) e.getY())) {
                    if (mOnItemClicked != null) {
                        // Child i holds adapter item mLeftViewIndex + 1 + i; for example,
                        // mLeftViewIndex 4 and the third child (i 2) give position 7.
                        int position = mLeftViewIndex + 1 + i;
                        mOnItemClicked.onItemClick(HorizontalListView.this, child, position, mAdapter.getItemId(position));
                    }
                    break;
                }
            }
            return true;
        }
    };
}
