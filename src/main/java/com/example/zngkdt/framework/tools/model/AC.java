/*
 * Bundles the Context, Activity and root View of one page so helpers can take one argument instead
 * of three. The Context is fixed at construction, while the Activity and View can be replaced
 * later through their setters.
 */
package com.example.zngkdt.framework.tools.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 页面的上下文、Activity与根布局
 */
public class AC {
	private Context context;
	private Activity activity;
	private View view;

	public AC(Context context, Activity activity, View view) {
		this.context = context;
		this.activity = activity;
		this.view = view;
	}

	public Context getContext() {
		return context;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}
}
