/*
 * Stand-in for UMeng share's WeChat callback activity (com.umeng.socialize.weixin.view), which no registry
 * here serves: with no WeChat client to answer, it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
