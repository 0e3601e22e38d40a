/*
 * Marker view for push handling; it adds nothing to BaseInteface.
 */
package com.example.zngkdt.framework.tools.push.biz;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface PushView extends BaseInteface{
	
}
