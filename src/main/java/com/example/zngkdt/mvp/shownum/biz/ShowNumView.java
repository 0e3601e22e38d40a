/*
 * Marker interface linking ShowNum to BaseInteface; it declares no methods of its own.
 */
package com.example.zngkdt.mvp.shownum.biz;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface ShowNumView extends BaseInteface {

}
