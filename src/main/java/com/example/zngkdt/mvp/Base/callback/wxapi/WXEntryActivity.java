package com.example.zngkdt.mvp.Base.callback.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 示例类，为了让manifest文件能找到SDK的回调的WXCallbackActivity
 *
 */

public class WXEntryActivity extends WXCallbackActivity{

}
