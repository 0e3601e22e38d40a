/*
 * Declares a view type that adds no methods of its own to BaseInteface.
 */
package com.example.zngkdt.mvp.activity.biz;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface MainActivityView extends BaseInteface {

}
