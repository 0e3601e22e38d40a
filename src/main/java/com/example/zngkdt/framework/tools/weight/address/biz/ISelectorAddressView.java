/*
 * Contract the address presenter uses to reach its popup: the four level tabs and the list it
 * fills, a way to close the popup, and the callback that receives the chosen levels.
 */
package com.example.zngkdt.framework.tools.weight.address.biz;

import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;
import com.example.zngkdt.mvp.Base.BaseInteface;

import java.util.List;

public interface ISelectorAddressView extends BaseInteface {
    public TextView getTab1();
    public TextView getTab2();
    public TextView getTab3();
    public TextView getTab4();
    public ListView getListView();
    void mdismiss();
    void onChange(List<AddressparentIdArray> areaList);
}
