/*
 * Stand-in for GridLayoutManager of Android's support library v7, which no registry here serves:
 * tells the stand-in RecyclerView to lay its items out in rows of spanCount cells (SpanSizeLookup sets an item's width in cells).
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

	private final int mSpanCount;
	private SpanSizeLookup mSpanSizeLookup = new SpanSizeLookup() {
		@Override
		public int getSpanSize(int position) {
			return 1;
		}
	};

	public GridLayoutManager(Context context, int spanCount) {
		super(context);
		mSpanCount = spanCount;
	}

	public int getSpanCount() {
		return mSpanCount;
	}

	public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
		mSpanSizeLookup = spanSizeLookup;
		if (mRecyclerView != null) {
			mRecyclerView.requestLayout();
		}
	}

	@Override
	int spanCount() {
		return mSpanCount;
	}

	@Override
	int spanSize(int position) {
		return mSpanSizeLookup.getSpanSize(position);
	}

	public static abstract class SpanSizeLookup {
		public abstract int getSpanSize(int position);
	}
}
