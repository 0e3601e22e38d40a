package com.example.zngkdt.mvp.Base.callback.wbapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 示例类，为了让manifest文件能找到SDK的回调的WBShareActivity
 *
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
