/*
 * Drives the four-level address picker behind SelectorAddressView. initData seeds four placeholder
 * entries and requests the top level, either operation-center provinces or the children of id "0".
 * Every reply arrives in callBackMessage, which stores it for the current level and redraws the
 * tabs and list. A list click records the chosen entry in areaList, advances curr and requests
 * that entry's children, so curr names the level the next reply fills. After the fourth pick, or a
 * 402 reply, the popup closes and areaList is reported with unpicked levels blanked.
 */
package com.example.zngkdt.framework.tools.weight.address.presenter;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.address.biz.ISelectorAddressView;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdJson;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.deliveryaddress.adapter.SelectorAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectorAddressPresenter extends BasePresenter {
    private ISelectorAddressView mISelectorAddressView;
    private List<TextView> listTextView;
    /**
     * Index of the level being shown and, while a request is pending, the level its reply will
     * fill; it ranges from 0 to 3.
     */
    private int curr = 0;
    /**
     * One entry per level, in tab order. Picked levels hold the server's own entry object;
     * unpicked levels hold a placeholder with id "-1".
     */
    private List<AddressparentIdArray> areaList;
    private AddressparentIdJson mAddressparentIdJson;
    private SelectorAddressAdapter adapter;
    private boolean isAddCenter = false;
    /**
     * Last successful reply for each level. Each stays null until that level is first loaded and
     * is replaced when the level is reloaded.
     */
    private AddressparentIdJson provice = null;
    private AddressparentIdJson city = null;
    private AddressparentIdJson county = null;
    private AddressparentIdJson street = null;

    public SelectorAddressPresenter(AC ac, ISelectorAddressView mISelectorAddressView, boolean isAddCenter) {
        super(ac);
        this.mISelectorAddressView = mISelectorAddressView;
        this.isAddCenter = isAddCenter;
        mIntent = ac.getActivity().getIntent();
    }

    public void initData() {
        // Placeholders carry id "-1" because callBackClear finds unpicked levels by that id.
        areaList = new ArrayList<>();
        AddressparentIdArray m1 = new AddressparentIdArray();
        m1.setAreaname("请选择");
        m1.setAreaID("-1");

        AddressparentIdArray m2 = new AddressparentIdArray();
        m2.setAreaname("请选择");
        m2.setAreaID("-1");

        AddressparentIdArray m3 = new AddressparentIdArray();
        m3.setAreaname("请选择");
        m3.setAreaID("-1");

        AddressparentIdArray m4 = new AddressparentIdArray();
        m4.setAreaname("请选择");
        m4.setAreaID("-1");

        areaList.add(m1);
        areaList.add(m2);
        areaList.add(m3);
        areaList.add(m4);
        listTextView = new ArrayList<>();
        listTextView.add(mISelectorAddressView.getTab1());
        listTextView.add(mISelectorAddressView.getTab2());
        listTextView.add(mISelectorAddressView.getTab3());
        listTextView.add(mISelectorAddressView.getTab4());
        // The first successful reply becomes the top level, whichever of the two requests was
        // made, because adapter is still null at that point.
        showDialog("载入中...");
        if (isAddCenter) {
            managerEngine.getOperationCenterProvince(mHandler);
        } else {
            managerEngine.addressparentid("0", mHandler);
        }
    }


    public void setListener() {
        mISelectorAddressView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each branch records the tapped entry for the shown level and marks it checked.
                // It then increments curr before requesting children, so the reply is stored one
                // level down. Example: tapping row 2 at curr 0 stores that entry in slot 0 and
                // sets curr to 1, so the reply becomes city.
                if (curr == 0) {
                    areaList.set(0, provice.getData().getArray().get(position));
                    setCheck(provice.getData().getArray(), position);
                    curr++;
                    showDialog("载入中...");
                    managerEngine.addressparentid(provice.getData().getArray().get(position).getAreaID(), mHandler);
                } else if (curr == 1) {
                    areaList.set(1, city.getData().getArray().get(position));
                    setCheck(city.getData().getArray(), position);
                    curr++;
                    showDialog("载入中...");
                    managerEngine.addressparentid(city.getData().getArray().get(position).getAreaID(), mHandler);
                } else if (curr == 2) {
                    areaList.set(2, county.getData().getArray().get(position));
                    setCheck(county.getData().getArray(), position);
                    curr++;
                    showDialog("载入中...");
                    managerEngine.addressparentid(county.getData().getArray().get(position).getAreaID(), mHandler);
                } else if (curr == 3) {
                    areaList.set(3, street.getData().getArray().get(position));
                    setCheck(street.getData().getArray(), position);
                    mISelectorAddressView.mdismiss();
                    callBackClear();
                    mISelectorAddressView.onChange(areaList);
                }
            }
        });
    }

    /**
     * Marks only the tapped row as checked within that level's list, then refreshes the adapter,
     * which must already exist.
     */
    private void setCheck(List<AddressparentIdArray> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCheck(false);
            if (i == position) {
                list.get(i).setCheck(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rewinds to a level and expects that level's reply to be loaded already. Every later slot is
     * reset to a placeholder, and the level's stored entries are rebound to the list. Example:
     * position 1 resets slots 3 and 2, shows tabs 0 and 1 with tab 1 in custem_red, and loads
     * city.
     */
    public void setSelect(int position) {
        curr = position;
        for (int i = listTextView.size() - 1; i > position; i--) {
            areaList.get(i).setAreaname("请选择");
            areaList.get(i).setAreaID("-1");
        }
        // All tabs first get the default color and are hidden; the next loop reveals only the tabs
        // up to position.
        for (int i = 0; i < listTextView.size(); i++) {
            listTextView.get(i).setText(areaList.get(i).getAreaname());
            listTextView.get(i).setTextColor(ac.getActivity().getResources().getColor(R.color.edittext_left));
            listTextView.get(i).setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < position + 1; i++) {
            if (i == position) {
                listTextView.get(i).setTextColor(ac.getActivity().getResources().getColor(R.color.custem_red));
            }
            listTextView.get(i).setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            adapter.setItem(provice.getData().getArray());
        } else if (position == 1) {
            adapter.setItem(city.getData().getArray());
        } else if (position == 2) {
            adapter.setItem(county.getData().getArray());
        } else if (position == 3) {
            adapter.setItem(street.getData().getArray());
        }
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            // 地址列表的返回结果
            case MessageWhat.addressparentid:
            case MessageWhat.getOperationCenterProvince:
                // With no reply object the popup closes instead of leaving a level without data.
                if (msg.obj == null) {
                    mISelectorAddressView.mdismiss();;
                    showMessage("网络异常");
                    return;
                }
                mAddressparentIdJson = (AddressparentIdJson) msg.obj;
                if (mAddressparentIdJson.getCode().equals(constact.code.is200)) {
                    // The adapter is created once, from the first successful reply, which becomes
                    // the top level. Later replies go to the level named by curr, and setSelect
                    // swaps them into the same adapter.
                    if (adapter == null) {
                        provice = mAddressparentIdJson;
                        adapter = new SelectorAddressAdapter(ac, mAddressparentIdJson.getData().getArray());
                        mISelectorAddressView.getListView().setAdapter(adapter);
                    } else {
                        if (curr == 1) {
                            city = mAddressparentIdJson;
                        } else if (curr == 2) {
                            county = mAddressparentIdJson;
                        } else if (curr == 3) {
                            street = mAddressparentIdJson;
                        }
                        setSelect(curr);
                    }
                } else {
                    // Any code other than 200 closes the popup. 601 and 20000 hand off to
                    // ExitUtils, and 402 reports the picks made so far. Example: after picking two
                    // levels, the last two arrive with empty names.
                    mISelectorAddressView.mdismiss();;
                    if (mAddressparentIdJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (mAddressparentIdJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mAddressparentIdJson.getCode().equals(constact.code.is402)) {
                        callBackClear();
                        mISelectorAddressView.onChange(areaList);
                    }
                }
                break;
        }
    }

    /**
     * Blanks the name of every slot that still has id "-1", so the listener sees an empty name for
     * each unpicked level. Picked entries are left as they are.
     */
    private void callBackClear() {
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getAreaID().equals("-1")) {
                areaList.get(i).setAreaname("");
            }
        }
    }
}
