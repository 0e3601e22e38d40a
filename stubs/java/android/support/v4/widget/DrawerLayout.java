/*
 * Stand-in for DrawerLayout of Android's support library v4 (newer than the r7 on the classpath), which no
 * registry here serves: the first child is the content, children with a left/right layout_gravity are drawers,
 * shown only while open; a touch on the content outside an open drawer closes it.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * No swipe from the screen edge opens a drawer in this stub, unlike the real DrawerLayout; only
 * openDrawer shows one.
 */
public class DrawerLayout extends FrameLayout {

	public static final int LOCK_MODE_UNLOCKED = 0;
	public static final int LOCK_MODE_LOCKED_CLOSED = 1;

	private DrawerListener mListener;

	public interface DrawerListener {
		void onDrawerSlide(View drawerView, float slideOffset);

		void onDrawerOpened(View drawerView);

		void onDrawerClosed(View drawerView);

		void onDrawerStateChanged(int newState);
	}

	public DrawerLayout(Context context) {
		this(context, null);
	}

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		if (isDrawerView(child)) {
			child.setVisibility(INVISIBLE);
		}
	}

	private boolean isDrawerView(View child) {
		int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
				& Gravity.HORIZONTAL_GRAVITY_MASK;
		return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
	}

	public void setDrawerListener(DrawerListener listener) {
		mListener = listener;
	}

	public void setDrawerLockMode(int lockMode) {
		if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
			closeDrawers();
		}
	}

	public boolean isDrawerOpen(View drawer) {
		return drawer.getVisibility() == VISIBLE;
	}

	/**
	 * Shows the drawer at once with a single slide of 1 and never calls onDrawerStateChanged,
	 * whereas the real one animates and reports states.
	 */
	public void openDrawer(View drawer) {
		if (isDrawerOpen(drawer)) {
			return;
		}
		drawer.setVisibility(VISIBLE);
		drawer.bringToFront();
		if (mListener != null) {
			mListener.onDrawerSlide(drawer, 1f);
			mListener.onDrawerOpened(drawer);
		}
	}

	public void closeDrawers() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (isDrawerView(child) && isDrawerOpen(child)) {
				child.setVisibility(INVISIBLE);
				if (mListener != null) {
					mListener.onDrawerSlide(child, 0f);
					mListener.onDrawerClosed(child);
				}
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (isDrawerView(child) && isDrawerOpen(child)
						&& (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
					closeDrawers();
					return true;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}
}
