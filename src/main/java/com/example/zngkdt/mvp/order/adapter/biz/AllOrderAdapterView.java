/*
 * Declares a view interface that adds no members to BaseInteface; implementers only need to
 * satisfy what BaseInteface requires.
 */
package com.example.zngkdt.mvp.order.adapter.biz;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface AllOrderAdapterView extends BaseInteface {
}
