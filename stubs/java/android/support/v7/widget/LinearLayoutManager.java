/*
 * Stand-in for LinearLayoutManager of Android's support library v7, which no registry here serves:
 * tells the stand-in RecyclerView to lay its items out in one vertical or horizontal list.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

	public static final int HORIZONTAL = OrientationHelper.HORIZONTAL;
	public static final int VERTICAL = OrientationHelper.VERTICAL;

	private int mOrientation = VERTICAL;

	public LinearLayoutManager(Context context) {
	}

	public void setOrientation(int orientation) {
		mOrientation = orientation;
		if (mRecyclerView != null) {
			mRecyclerView.requestLayout();
		}
	}

	public int findLastVisibleItemPosition() {
		return mRecyclerView == null ? -1 : mRecyclerView.lastVisiblePosition();
	}

	@Override
	int orientation() {
		return mOrientation;
	}
}
