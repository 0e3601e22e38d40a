/*
 * Stand-in for Snackbar of Android's design support library, which no registry here serves:
 * a bar with a text (id "snackbar_text" of the app's resources, as the library's merged id) shown at the
 * bottom of the screen's content frame for the given time.
 */
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {

	public static final int LENGTH_INDEFINITE = -2;
	public static final int LENGTH_SHORT = -1;
	public static final int LENGTH_LONG = 0;

	private final ViewGroup mParent;
	private final SnackbarLayout mView;
	private final int mDuration;

	private Snackbar(ViewGroup parent, int duration) {
		mParent = parent;
		mDuration = duration;
		mView = new SnackbarLayout(parent.getContext());
	}

	public static Snackbar make(View view, CharSequence text, int duration) {
		Snackbar snackbar = new Snackbar(findSuitableParent(view), duration);
		snackbar.setText(text);
		return snackbar;
	}

	// 找界面内容的 FrameLayout（android.R.id.content），没有则用最外层的 FrameLayout
	private static ViewGroup findSuitableParent(View view) {
		// Only FrameLayouts are looked for, whereas the real Snackbar also stops at a
		// CoordinatorLayout.
		ViewGroup fallback = null;
		while (view != null) {
			if (view instanceof FrameLayout) {
				if (view.getId() == android.R.id.content) {
					return (ViewGroup) view;
				}
				fallback = (ViewGroup) view;
			}
			view = view.getParent() instanceof View ? (View) view.getParent() : null;
		}
		return fallback;
	}

	public View getView() {
		return mView;
	}

	public Snackbar setText(CharSequence text) {
		mView.mMessageView.setText(text);
		return this;
	}

	/**
	 * Adds the bar at once, with no slide-in and no queue, so several can show together; the real
	 * Snackbar animates and shows one at a time.
	 */
	public void show() {
		mParent.addView(mView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		if (mDuration != LENGTH_INDEFINITE) {
			mView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mParent.removeView(mView);
				}
			}, mDuration == LENGTH_SHORT ? 1500 : 2750);
		}
	}

	public static class SnackbarLayout extends LinearLayout {
		private final TextView mMessageView;

		public SnackbarLayout(Context context) {
			this(context, null);
		}

		public SnackbarLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
			setBackgroundColor(Color.parseColor("#323232"));
			int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
			setPadding(pad, pad, pad, pad);
			mMessageView = new TextView(context);
			mMessageView.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
			mMessageView.setTextColor(Color.WHITE);
			addView(mMessageView);
		}
	}
}
