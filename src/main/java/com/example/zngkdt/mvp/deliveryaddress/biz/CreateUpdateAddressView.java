/*
 * Exposes only the ListView that a screen listing addresses displays its rows in.
 */
package com.example.zngkdt.mvp.deliveryaddress.biz;

import android.widget.ListView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface CreateUpdateAddressView  extends BaseInteface{
    public ListView getListView();
}
