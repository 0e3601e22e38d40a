/*
 * Stand-in for UMeng share's UMImage (com.umeng.socialize.media), which no registry here serves:
 * the image of a share, which the stand-in ShareAction does not send anywhere.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	public UMImage(Context context, String url) {
	}
}
