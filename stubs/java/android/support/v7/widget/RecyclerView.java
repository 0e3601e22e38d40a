/*
 * Stand-in for the RecyclerView of Android's support library v7, which no registry here serves:
 * a small scrolling container that creates and binds one ViewHolder per item through its Adapter
 * and lays the item views out as a list or a grid (LinearLayoutManager / GridLayoutManager), with no recycling.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In this stub every item gets its own ViewHolder and view for as long as the adapter lists it,
 * and all of them are measured and laid out on each pass. The real RecyclerView creates views only
 * for the visible part and recycles those that scroll away.
 */
public class RecyclerView extends ViewGroup {

	public static final int SCROLL_STATE_IDLE = 0;
	public static final int SCROLL_STATE_DRAGGING = 1;
	public static final int SCROLL_STATE_SETTLING = 2;

	private Adapter mAdapter;
	private LayoutManager mLayout;
	private OnScrollListener mScrollListener;
	private final List<ViewHolder> mHolders = new ArrayList<ViewHolder>();
	private final AdapterDataObserver mObserver = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			// Rebinds every position synchronously on each notifyDataSetChanged. The real
			// RecyclerView only marks the data as changed and rebinds on its next layout pass.
			bindAll();
		}
	};

	private int mOffset; // 沿滚动方向已滚动的距离
	private int mContentLength; // 全部条目沿滚动方向的长度
	private int mPendingPosition = -1;
	private int mScrollState = SCROLL_STATE_IDLE;
	private final int mTouchSlop;
	private float mLastTouch;
	private float mDownX, mDownY;

	public RecyclerView(Context context) {
		this(context, null);
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setLayoutManager(LayoutManager layout) {
		if (mLayout != null) {
			mLayout.mRecyclerView = null;
		}
		mLayout = layout;
		if (layout != null) {
			layout.mRecyclerView = this;
		}
		requestLayout();
	}

	public LayoutManager getLayoutManager() {
		return mLayout;
	}

	public void setAdapter(Adapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterAdapterDataObserver(mObserver);
		}
		mAdapter = adapter;
		mOffset = 0;
		mHolders.clear();
		removeAllViews();
		if (adapter != null) {
			adapter.registerAdapterDataObserver(mObserver);
		}
		bindAll();
	}

	public Adapter getAdapter() {
		return mAdapter;
	}

	public void setOnScrollListener(OnScrollListener listener) {
		mScrollListener = listener;
	}

	/** 滚动到该条目（下一次布局时生效） */
	public void scrollToPosition(int position) {
		mPendingPosition = position;
		requestLayout();
	}

	/** 滚动状态变化，子类可重写 */
	public void onScrollStateChanged(int state) {
	}

	/** 已滚动，子类可重写 */
	public void onScrolled(int dx, int dy) {
	}

	// 为每个位置取（按类型复用）或创建 ViewHolder 并绑定
	@SuppressWarnings("unchecked")
	private void bindAll() {
		Map<Integer, ArrayDeque<ViewHolder>> pool = new HashMap<Integer, ArrayDeque<ViewHolder>>();
		for (ViewHolder holder : mHolders) {
			ArrayDeque<ViewHolder> list = pool.get(holder.mItemViewType);
			if (list == null) {
				list = new ArrayDeque<ViewHolder>();
				pool.put(holder.mItemViewType, list);
			}
			list.add(holder);
		}
		mHolders.clear();
		removeAllViews();
		int count = mAdapter == null ? 0 : mAdapter.getItemCount();
		for (int position = 0; position < count; position++) {
			int type = mAdapter.getItemViewType(position);
			ArrayDeque<ViewHolder> list = pool.get(type);
			ViewHolder holder = list == null ? null : list.poll();
			if (holder == null) {
				holder = mAdapter.onCreateViewHolder(this, type);
				holder.mItemViewType = type;
			}
			holder.mPosition = position;
			mAdapter.onBindViewHolder(holder, position);
			mHolders.add(holder);
			if (holder.itemView.getParent() != null) {
				((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
			}
			addView(holder.itemView);
		}
	}

	private boolean isVertical() {
		return mLayout == null || mLayout.orientation() == LinearLayoutManager.VERTICAL;
	}

	private int spanCount() {
		return mLayout == null ? 1 : mLayout.spanCount();
	}

	/**
	 * A span size above the span count is cut down to the span count here, whereas the real
	 * GridLayoutManager throws for such an item.
	 */
	private int spanSize(int position) {
		return Math.min(mLayout == null ? 1 : mLayout.spanSize(position), spanCount());
	}

	private int viewportLength() {
		return isVertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
				: getWidth() - getPaddingLeft() - getPaddingRight();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		boolean vertical = isVertical();
		int acrossSpec = vertical ? widthSpec : heightSpec;
		int acrossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
		int across = Math.max(0, MeasureSpec.getSize(acrossSpec) - acrossPadding);
		boolean bounded = MeasureSpec.getMode(acrossSpec) != MeasureSpec.UNSPECIFIED;
		int spans = spanCount();
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int content = 0, row = 0, used = 0, maxAcross = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int span = spanSize(i);
			if (used + span > spans) {
				content += row;
				row = 0;
				used = 0;
			}
			used += span;
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int cellSpec = bounded ? MeasureSpec.makeMeasureSpec(across * span / spans, MeasureSpec.EXACTLY) : unspecified;
			if (vertical) {
				child.measure(getChildMeasureSpec(cellSpec, lp.leftMargin + lp.rightMargin, lp.width),
						getChildMeasureSpec(unspecified, lp.topMargin + lp.bottomMargin, lp.height));
				row = Math.max(row, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
				maxAcross = Math.max(maxAcross, (child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin) * spans / span);
			} else {
				child.measure(getChildMeasureSpec(unspecified, lp.leftMargin + lp.rightMargin, lp.width),
						getChildMeasureSpec(cellSpec, lp.topMargin + lp.bottomMargin, lp.height));
				row = Math.max(row, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
				maxAcross = Math.max(maxAcross, (child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin) * spans / span);
			}
		}
		mContentLength = content + row;
		if (vertical) {
			setMeasuredDimension(resolveSize(maxAcross + acrossPadding, widthSpec),
					resolveSize(mContentLength + getPaddingTop() + getPaddingBottom(), heightSpec));
		} else {
			setMeasuredDimension(resolveSize(mContentLength + getPaddingLeft() + getPaddingRight(), widthSpec),
					resolveSize(maxAcross + acrossPadding, heightSpec));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		mOffset = Math.max(0, Math.min(mOffset, mContentLength - viewportLength()));
		layoutChildren();
		if (mPendingPosition >= 0 && mPendingPosition < getChildCount()) {
			View child = getChildAt(mPendingPosition);
			int start = isVertical() ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
			mPendingPosition = -1;
			// Reports SETTLING and then IDLE around the jump, which the real scrollToPosition does
			// not report.
			setScrollState(SCROLL_STATE_SETTLING);
			scrollByInternal(start);
			setScrollState(SCROLL_STATE_IDLE);
		}
		mPendingPosition = -1;
	}

	private void layoutChildren() {
		boolean vertical = isVertical();
		int across = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
				: getHeight() - getPaddingTop() - getPaddingBottom();
		int spans = spanCount();
		int pos = -mOffset, row = 0, used = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int span = spanSize(i);
			if (used + span > spans) {
				pos += row;
				row = 0;
				used = 0;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			boolean gone = child.getVisibility() == GONE;
			int w = gone ? 0 : child.getMeasuredWidth();
			int h = gone ? 0 : child.getMeasuredHeight();
			int cell = across * used / spans;
			used += span;
			if (vertical) {
				int left = getPaddingLeft() + cell + lp.leftMargin;
				int top = getPaddingTop() + pos + lp.topMargin;
				child.layout(left, top, left + w, top + h);
				row = Math.max(row, gone ? 0 : h + lp.topMargin + lp.bottomMargin);
			} else {
				int left = getPaddingLeft() + pos + lp.leftMargin;
				int top = getPaddingTop() + cell + lp.topMargin;
				child.layout(left, top, left + w, top + h);
				row = Math.max(row, gone ? 0 : w + lp.leftMargin + lp.rightMargin);
			}
		}
	}

	@Override
	public void scrollBy(int x, int y) {
		scrollByInternal(isVertical() ? y : x);
	}

	// 滚动 delta 像素（限定在内容范围内），返回实际滚动的距离
	private int scrollByInternal(int delta) {
		int target = Math.max(0, Math.min(mOffset + delta, mContentLength - viewportLength()));
		int consumed = target - mOffset;
		if (consumed == 0) {
			return 0;
		}
		mOffset = target;
		for (int i = 0; i < getChildCount(); i++) {
			if (isVertical()) {
				getChildAt(i).offsetTopAndBottom(-consumed);
			} else {
				getChildAt(i).offsetLeftAndRight(-consumed);
			}
		}
		invalidate();
		int dx = isVertical() ? 0 : consumed;
		int dy = isVertical() ? consumed : 0;
		onScrolled(dx, dy);
		if (mScrollListener != null) {
			mScrollListener.onScrolled(this, dx, dy);
		}
		return consumed;
	}

	private void setScrollState(int state) {
		if (state == mScrollState) {
			return;
		}
		mScrollState = state;
		onScrollStateChanged(state);
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(this, state);
		}
	}

	// 最后一个（含边界）在可见区域内的条目位置
	int lastVisiblePosition() {
		int end = viewportLength();
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			int start = isVertical() ? child.getTop() - getPaddingTop() : child.getLeft() - getPaddingLeft();
			int stop = isVertical() ? child.getBottom() - getPaddingTop() : child.getRight() - getPaddingLeft();
			if (start <= end && stop >= 0) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected int computeVerticalScrollOffset() {
		return isVertical() ? mOffset : 0;
	}

	@Override
	protected int computeVerticalScrollRange() {
		return isVertical() ? Math.max(mContentLength, viewportLength()) : 0;
	}

	@Override
	protected int computeVerticalScrollExtent() {
		return isVertical() ? viewportLength() : 0;
	}

	@Override
	protected int computeHorizontalScrollOffset() {
		return isVertical() ? 0 : mOffset;
	}

	@Override
	protected int computeHorizontalScrollRange() {
		return isVertical() ? 0 : Math.max(mContentLength, viewportLength());
	}

	@Override
	protected int computeHorizontalScrollExtent() {
		return isVertical() ? 0 : viewportLength();
	}

	// 沿滚动方向拖动超过 touchSlop 时拦截事件
	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = e.getX();
			mDownY = e.getY();
			mLastTouch = isVertical() ? e.getY() : e.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(e.getX() - mDownX), dy = Math.abs(e.getY() - mDownY);
			float along = isVertical() ? dy : dx, cross = isVertical() ? dx : dy;
			if (mScrollState != SCROLL_STATE_DRAGGING && along > mTouchSlop && along > cross) {
				mLastTouch = isVertical() ? e.getY() : e.getX();
				startDrag();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setScrollState(SCROLL_STATE_IDLE);
			break;
		}
		return mScrollState == SCROLL_STATE_DRAGGING;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float now = isVertical() ? e.getY() : e.getX();
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = e.getX();
			mDownY = e.getY();
			mLastTouch = now;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mScrollState != SCROLL_STATE_DRAGGING && Math.abs(isVertical() ? e.getY() - mDownY : e.getX() - mDownX) > mTouchSlop) {
				startDrag();
			}
			if (mScrollState == SCROLL_STATE_DRAGGING) {
				scrollByInternal((int) (mLastTouch - now));
			}
			mLastTouch = now;
			break;
		// Lifting the finger stops scrolling at once, with no fling and no SETTLING phase after a
		// drag. The real RecyclerView flings on a fast release.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setScrollState(SCROLL_STATE_IDLE);
			break;
		}
		return true;
	}

	private void startDrag() {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		setScrollState(SCROLL_STATE_DRAGGING);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
	}

	public static abstract class Adapter<VH extends ViewHolder> {
		private final List<AdapterDataObserver> mObservers = new ArrayList<AdapterDataObserver>();

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public int getItemViewType(int position) {
			return 0;
		}

		public void registerAdapterDataObserver(AdapterDataObserver observer) {
			mObservers.add(observer);
		}

		public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
			mObservers.remove(observer);
		}

		public final void notifyDataSetChanged() {
			for (AdapterDataObserver observer : new ArrayList<AdapterDataObserver>(mObservers)) {
				observer.onChanged();
			}
		}
	}

	public static abstract class AdapterDataObserver {
		public void onChanged() {
		}
	}

	public static abstract class ViewHolder {
		public final View itemView;
		int mPosition = -1;
		int mItemViewType;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}

		/** 在 RecyclerView 中的位置 */
		public final int getPosition() {
			return mPosition;
		}
	}

	public static abstract class LayoutManager {
		RecyclerView mRecyclerView;

		int orientation() {
			return LinearLayoutManager.VERTICAL;
		}

		int spanCount() {
			return 1;
		}

		int spanSize(int position) {
			return 1;
		}
	}

	public static abstract class OnScrollListener {
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		}

		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		}
	}
}
