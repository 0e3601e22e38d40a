/*
 * Stand-in for UMeng share's Weibo callback activity (com.umeng.socialize.media), which no registry here
 * serves: with no Weibo client to answer, it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
