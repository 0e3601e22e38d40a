/*
 * Pull-to-refresh header whose visible part is the height of mContainer. onMove grows or shrinks
 * that height as the finger drags and switches between NORMAL and RELEASE_TO_REFRESH at
 * mMeasuredHeight. releaseAction either enters REFRESHING and animates the height to
 * mMeasuredHeight, or animates it back to 0. refreshComplete shows DONE, then after 200 ms reset
 * animates to 0 and returns to NORMAL. The listener is told when the height leaves or returns to
 * 0.
 */
package com.example.zngkdt.framework.tools.XRecyclerView.rlistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.DensityUtil;

/**
 * XRecyclerView的下拉刷新头部：箭头、进度条和状态文字，可见高度随下拉变化
 */
public class ArrowRefreshHeader extends LinearLayout {

    /**
     * Order matters: onMove and releaseAction compare with <= and <, so NORMAL and
     * RELEASE_TO_REFRESH must stay below REFRESHING.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_RELEASE_TO_REFRESH = 1;
    public final static int STATE_REFRESHING = 2;
    public final static int STATE_DONE = 3;

    private LinearLayout mContainer;// 高度即头部的可见高度
    private ImageView mArrowImageView;
    private ProgressBar mProgressBar;
    private TextView mStatusTextView;
    private int mState = STATE_NORMAL;
    /**
     * Threshold for release-to-refresh and the height held while refreshing; 60dp is 120px at
     * density 2.
     */
    private int mMeasuredHeight;// 完全露出时的高度
    private OnTopMoveListener mOnTopMoveListener;
    /**
     * The one height animation in flight; each smoothScrollTo replaces it.
     */
    private ValueAnimator mAnimator;

    /**
     * 头部露出（onCancel）和收回（onShow）时通知顶部视图
     */
    public interface OnTopMoveListener {
        void onShow();

        void onCancel();
    }

    public ArrowRefreshHeader(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMeasuredHeight = DensityUtil.dip2px(getContext(), 60);
        // 内容贴底显示，容器高度不足时上部被裁掉
        mContainer = new LinearLayout(getContext());
        mContainer.setGravity(Gravity.BOTTOM);
        // Starts at height 0, so the header takes no space until it is pulled.
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        LinearLayout content = new LinearLayout(getContext());
        content.setGravity(Gravity.CENTER);
        // Content keeps the full height, so its layout does not change while the container grows.
        mContainer.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, mMeasuredHeight));

        mArrowImageView = new ImageView(getContext());
        mArrowImageView.setImageResource(R.mipmap.xlistview_arrow);
        content.addView(mArrowImageView);
        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setVisibility(GONE);
        content.addView(mProgressBar);
        mStatusTextView = new TextView(getContext());
        mStatusTextView.setText("下拉刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(getContext(), 10);
        content.addView(mStatusTextView, lp);
    }

    public void setOnTopMoveListener(OnTopMoveListener listener) {
        mOnTopMoveListener = listener;
    }

    public void setArrowImageView(int resid) {
        mArrowImageView.setImageResource(resid);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        // Repeating the current state does nothing, so continued drags do not restart the arrow
        // rotation or reset the text.
        if (state == mState) {
            return;
        }
        // 刷新中显示进度条，其余显示箭头（刷新完成时都不显示）
        mArrowImageView.setVisibility(state == STATE_NORMAL || state == STATE_RELEASE_TO_REFRESH ? VISIBLE : INVISIBLE);
        mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        switch (state) {
            case STATE_NORMAL:
                // The arrow turns back to 0 degrees or flips to 180 degrees over 180 ms.
                mArrowImageView.animate().rotation(0).setDuration(180);
                mStatusTextView.setText("下拉刷新");
                break;
            case STATE_RELEASE_TO_REFRESH:
                mArrowImageView.animate().rotation(180).setDuration(180);
                mStatusTextView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mStatusTextView.setText("正在刷新...");
                break;
            case STATE_DONE:
                mStatusTextView.setText("刷新完成");
                break;
        }
        // The new state is stored only after the views are updated.
        mState = state;
    }

    public int getVisiableHeight() {
        // Reads the layout-param height rather than the measured height, so it reflects the last
        // value set even before a layout pass.
        return mContainer.getLayoutParams().height;
    }

    public void setVisiableHeight(int height) {
        // Clamp: at height 20, a delta of -30 gives 0 rather than a negative height.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        int old = lp.height;
        lp.height = height;
        mContainer.setLayoutParams(lp);
        if (mOnTopMoveListener != null) {
            // Fires only on crossing zero: 0 to 15 calls onCancel, 15 to 40 calls nothing, 40 to 0
            // calls onShow.
            if (old == 0 && height > 0) {
                mOnTopMoveListener.onCancel();
            } else if (old > 0 && height == 0) {
                mOnTopMoveListener.onShow();
            }
        }
    }

    /**
     * 手指移动 delta 像素
     */
    public void onMove(float delta) {
        // An upward move while the header is hidden is ignored, so the list itself handles it.
        if (getVisiableHeight() > 0 || delta > 0) {
            setVisiableHeight((int) delta + getVisiableHeight());
            // The label changes only before refreshing. For example, with a threshold of 120px, a
            // height of 130 gives RELEASE_TO_REFRESH and 100 gives NORMAL.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisiableHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * 松手：拉够高度时进入刷新并返回true，否则收回头部
     */
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // A release starts a refresh only when the header was pulled past the threshold and no
        // refresh or done state is already showing.
        if (getVisiableHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // A header that is refreshing, whether newly or already, settles at full height; otherwise
        // it closes. An ongoing refresh therefore returns false and is not started twice.
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return isOnRefresh;
    }

    /**
     * 不用下拉，直接显示为刷新中
     */
    void setRefreshing() {
        setState(STATE_REFRESHING);
        // The height is set at once, without animation.
        setVisiableHeight(mMeasuredHeight);
    }

    public void refreshComplete() {
        setState(STATE_DONE);
        // The "done" text stays on screen for 200 ms before the header closes.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 200);
    }

    public void reset() {
        smoothScrollTo(0);
        setState(STATE_NORMAL);
    }

    private void smoothScrollTo(int destHeight) {
        // Cancelling first stops two animators from writing heights in turn.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Animates from the current height to the target over 300 ms. Every frame goes through
        // setVisiableHeight, so the listener still fires at the zero crossings.
        mAnimator = ValueAnimator.ofInt(getVisiableHeight(), destHeight);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisiableHeight((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
