/*
 * Stacks two full-size pages and moves both by one shared offset, mMoveLen. The offset runs from 0
 * (top page shown) to minus the container height (bottom page shown). dispatchTouchEvent decides
 * on ACTION_DOWN whether the gesture may drag the offset, updates it on moves, and on a release
 * between the two rests starts autoTask to finish the slide. onLayout places the children from the
 * offset, so every change ends in requestLayout, and changeIndex reports each arrival to the
 * OnScrollChangeStatus listener.
 */
package com.example.zngkdt.framework.tools.weight.detailscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.zngkdt.framework.tools.weight.detailscrollview.biz.OnScrollChangeStatus;

/**
 * 商品详情上下两页的容器：第一页滑到底部后继续上拉进入第二页，第二页在顶部时下拉回到第一页
 * 第一个子View是上页，第二个子View是下页
 */
public class ScrollViewContainer extends RelativeLayout {
    // 自动滑动的速度 px/帧
    private static final int SPEED = 40;
    /**
     * autoTask states: AUTO_UP slides toward the bottom page, AUTO_DOWN slides back to the top
     * page, and DONE stops the reposting.
     */
    private static final int AUTO_UP = 0;
    private static final int AUTO_DOWN = 1;
    private static final int DONE = 2;

    private View topView;
    private View bottomView;
    /**
     * Container height from the last onMeasure, which is also the length of one full slide.
     */
    private int mViewHeight;
    // 当前显示的页 0上页 1下页
    private int mCurrentViewIndex = 0;
    // 滑动的距离，0到-mViewHeight
    private float mMoveLen;
    private float mLastY;
    /**
     * Both pull flags are set on ACTION_DOWN and hold for the whole gesture.
     */
    private boolean canPullUp;
    private boolean canPullDown;
    // 多指触摸时不处理
    private int mEvents;
    private int state = DONE;
    private VelocityTracker vt;
    private OnScrollChangeStatus onScrollChangeStatus;

    public ScrollViewContainer(Context context) {
        super(context);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeStaus(OnScrollChangeStatus onScrollChangeStatus) {
        this.onScrollChangeStatus = onScrollChangeStatus;
    }

    /**
     * 回到第一页顶部
     */
    public void backToTop() {
        // Resets the top page's own scroll, so it shows its start once the container slides back.
        if (topView != null) {
            topView.scrollTo(0, 0);
        }
        if (mCurrentViewIndex == 1 || mMoveLen != 0) {
            state = AUTO_DOWN;
            // Dropping any queued run keeps a single autoTask chain; two chains would each move
            // 40px per tick and double the speed.
            removeCallbacks(autoTask);
            post(autoTask);
        }
    }

    private Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            // Each run moves 40px and reposts after 10ms. For example, from -700 with height 1000,
            // AUTO_UP reaches -1020 on its 8th run; that value is clamped to -1000, the state
            // becomes DONE and page 1 is reported.
            if (state == AUTO_UP) {
                mMoveLen -= SPEED;
                if (mMoveLen <= -mViewHeight) {
                    mMoveLen = -mViewHeight;
                    state = DONE;
                    changeIndex(1);
                }
            } else if (state == AUTO_DOWN) {
                mMoveLen += SPEED;
                if (mMoveLen >= 0) {
                    mMoveLen = 0;
                    state = DONE;
                    changeIndex(0);
                }
            }
            requestLayout();
            if (state != DONE) {
                postDelayed(this, 10);
            }
        }
    };

    /**
     * Top() fires on arrival at page 0 and Bottom() on arrival at page 1, whether the arrival
     * comes from autoTask or from a drag reaching either end.
     */
    private void changeIndex(int index) {
        mCurrentViewIndex = index;
        if (onScrollChangeStatus != null) {
            if (index == 0) {
                onScrollChangeStatus.Top();
            } else {
                onScrollChangeStatus.Bottom();
            }
        }
    }

    /**
     * 下页里面还有能往上滚的内容
     */
    private boolean canScrollUp(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The recursion returns true if any visible descendant can still scroll toward the top,
        // such as a list scrolled partway down. In that case the bottom page keeps the gesture.
        if (v.canScrollVertically(-1)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (topView == null || bottomView == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (vt == null) {
                    vt = VelocityTracker.obtain();
                } else {
                    vt.clear();
                }
                mLastY = ev.getY();
                vt.addMovement(ev);
                // Each new gesture may drag again; any block from the previous gesture is cleared
                // here.
                mEvents = 0;
                // 上页滑到底部才能上拉，下页在顶部才能下拉
                canPullUp = mCurrentViewIndex == 0 && !topView.canScrollVertically(1);
                canPullDown = mCurrentViewIndex == 1 && !canScrollUp(bottomView);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mEvents = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                vt.addMovement(ev);
                if (canPullUp && mCurrentViewIndex == 0 && mEvents == 0) {
                    // Moving the finger up gives a negative delta. The offset is clamped to
                    // [-height, 0], and reaching -height switches to page 1 during the drag.
                    mMoveLen += (ev.getY() - mLastY);
                    if (mMoveLen > 0) {
                        mMoveLen = 0;
                    } else if (mMoveLen <= -mViewHeight) {
                        mMoveLen = -mViewHeight;
                        changeIndex(1);
                    }
                    // Past 8px, for example a 30px upward pull giving -30, the event is rewritten
                    // to ACTION_CANCEL before super dispatches it, so children drop their own
                    // scroll or click.
                    if (mMoveLen < -8) {
                        // 拉动中，子View不再滚动
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else if (canPullDown && mCurrentViewIndex == 1 && mEvents == 0) {
                    mMoveLen += (ev.getY() - mLastY);
                    if (mMoveLen < -mViewHeight) {
                        mMoveLen = -mViewHeight;
                    } else if (mMoveLen >= 0) {
                        mMoveLen = 0;
                        changeIndex(0);
                    }
                    // Mirror threshold for the bottom page: with height 1000 the limit is -992, so
                    // an offset of -985 cancels the children's handling.
                    if (mMoveLen > 8 - mViewHeight) {
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                } else {
                    mEvents++;
                }
                mLastY = ev.getY();
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                vt.addMovement(ev);
                // Velocity is in pixels per 700ms; 500 in these units separates a slow release
                // from a fling.
                vt.computeCurrentVelocity(700);
                if (mMoveLen != 0 && mMoveLen != -mViewHeight) {
                    // 松手后根据速度和位置自动滑到一页
                    if (Math.abs(vt.getYVelocity()) < 500) {
                        // A slow release snaps to the nearer page: with height 1000, -600 goes up
                        // to the bottom page and -400 returns to the top page. -mViewHeight / 2
                        // uses integer division.
                        state = mMoveLen <= -mViewHeight / 2 ? AUTO_UP : AUTO_DOWN;
                    } else {
                        // A fling follows the finger: negative velocity means an upward fling,
                        // which goes to the bottom page.
                        state = vt.getYVelocity() < 0 ? AUTO_UP : AUTO_DOWN;
                    }
                    removeCallbacks(autoTask);
                    post(autoTask);
                }
                break;
        }
        // Children still receive the possibly rewritten event, and returning true keeps the whole
        // gesture coming to this container even when no child consumes it.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        topView = getChildAt(0);
        bottomView = getChildAt(1);
        // 两页都占满容器
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(mViewHeight, MeasureSpec.EXACTLY);
        if (topView != null) {
            topView.measure(width, height);
        }
        if (bottomView != null) {
            bottomView.measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (topView == null || bottomView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        int width = r - l;
        // With height 1000 and offset -300, the top page spans -300..700 and the bottom page
        // 700..1700. The float offset is truncated toward zero.
        topView.layout(0, (int) mMoveLen, width, topView.getMeasuredHeight() + (int) mMoveLen);
        bottomView.layout(0, topView.getMeasuredHeight() + (int) mMoveLen, width,
                topView.getMeasuredHeight() + (int) mMoveLen + bottomView.getMeasuredHeight());
    }
}
