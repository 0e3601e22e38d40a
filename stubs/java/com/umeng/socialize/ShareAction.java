/*
 * Stand-in for UMeng share's ShareAction (com.umeng.socialize), a service that is not rebuilt and that no
 * registry here serves: it collects the share's content, and open() shows no share board and reports the
 * share as cancelled to the callback.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

	private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
	private UMShareListener mListener;

	public ShareAction(Activity activity) {
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		mDisplayList = list;
		return this;
	}

	public ShareAction withTitle(String title) {
		return this;
	}

	public ShareAction withText(String text) {
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		mListener = listener;
		return this;
	}

	public void open() {
		if (mListener != null) {
			mListener.onCancel(mDisplayList.length > 0 ? mDisplayList[0] : null);
		}
	}
}
