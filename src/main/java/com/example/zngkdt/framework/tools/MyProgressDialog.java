/*
 * Wraps a ProgressDialog whose content is replaced by a custom loading layout with one message
 * label. The constructor builds the dialog only when ac has an activity, and showDialog checks for
 * that before calling waitFor. hitePD cancels the dialog only while it is showing.
 */
package com.example.zngkdt.framework.tools;

import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;

public class MyProgressDialog {
	// 声明属性控件
	private ProgressDialog pd;
	private TextView mMessageView;
	private RelativeLayout mContentView;

	/**
	 * 显示加载对话框
	 */
	public void showDialog(String msg) {
		if (pd != null) {
			// If the constructor found no activity, pd is null and this call does nothing.
			waitFor(msg);
		}
	}

	/*显示等待dialog*/
	public void waitFor(String mString) {
		if (pd != null && pd.isShowing()) {
			// Dismissing first lets a second call replace the message of a dialog that is already
			// open.
			pd.dismiss();
		}
		if (mString.equals("")) {
			// An empty string shows the default loading text.
			mMessageView.setText("载入中...");
		} else {
			mMessageView.setText(mString);
		}
		pd.show();
		// The content view is set after show(), once the dialog's window has been created, so the
		// custom layout replaces the default one.
		pd.getWindow().setContentView(mContentView);
	}

	/*销毁pdDialog*/
	public void hitePD() {
		if (pd != null && pd.isShowing()) {
			pd.cancel();
		}
	}

	public MyProgressDialog(AC ac, boolean state) {
		if (null != ac.getActivity()) {
			if (ac.getActivity().getParent() != null) {
				// When the activity is embedded in a parent, the dialog attaches to the parent
				// instead, and the activity held by ac is replaced by it as well.
				ac.setActivity(ac.getActivity().getParent());
			}
			pd = new ProgressDialog(ac.getActivity());
			pd.setCancelable(true);
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			pd = new ProgressDialog(ac.getActivity());
			pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			LayoutInflater inflater = LayoutInflater.from(ac.getActivity());
			mContentView = (RelativeLayout) inflater.inflate(R.layout.loading_view_layout, null);
			mMessageView = (TextView) mContentView.findViewById(R.id.loading_text);
			pd.setCanceledOnTouchOutside(false);
			// state decides whether the back key can cancel the dialog; a touch outside never
			// cancels it.
			pd.setCancelable(state);
		}
	}

}
