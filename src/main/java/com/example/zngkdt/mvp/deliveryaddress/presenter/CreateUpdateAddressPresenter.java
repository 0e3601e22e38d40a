/*
 * Presenter for the delivery-address list. The list is reloaded on every onResume through
 * managerEngine.addressList, and the reply is handled in callBackMessage: the first successful
 * load creates the adapter and attaches the row listener, later loads only replace the items, and
 * an error code empties the list. When the activity was started without extras, tapping a row
 * returns that address to the caller and closes the list.
 */
package com.example.zngkdt.mvp.deliveryaddress.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.deliveryaddress.CreateOrderAddAndUpdateAddressATY;
import com.example.zngkdt.mvp.deliveryaddress.adapter.CreateUpdateAddressAdapter;
import com.example.zngkdt.mvp.deliveryaddress.biz.CreateUpdateAddressView;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListJson;


public class CreateUpdateAddressPresenter extends BasePresenter {

    private CreateUpdateAddressView mCreateUpdateAddressView;
    private CreateUpdateAddressAdapter adapter;
    private addressListJson mmymsearchAddressJson;

    public CreateUpdateAddressPresenter(AC ac, CreateUpdateAddressView mCreateUpdateAddressView) {
        super(ac);
        this.mCreateUpdateAddressView = mCreateUpdateAddressView;
        // The launch intent is kept both to decide picking mode and to carry the chosen address
        // back as the result.
        mIntent = ac.getActivity().getIntent();
    }

    private void initListener() {
        // Without extras the list is used for picking: return the chosen address to the caller
        if (mIntent.getExtras() == null) {
            mCreateUpdateAddressView.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The position indexes the most recent response, which is the same array last
                    // given to the adapter, so the row and the returned address match.
                    bundle.putSerializable("mymsearchAddressArray", mmymsearchAddressJson.getData().getArray().get(position));
                    mIntent.putExtra("bundle", bundle);
                    // Result code 2 is what the caller receives together with the "bundle" extra.
                    ac.getActivity().setResult(2, mIntent);
                    ac.getActivity().finish();
                }
            });
        }

    }

    public void goCreateAddress() {
        setIntent(CreateOrderAddAndUpdateAddressATY.class, null, AnimaType.UP);
    }


    public void initSearchAddressNet() {
        showDialog("数据加载中...");
        managerEngine.addressList(constact.mloginJson.getData().getUserID(), mHandler);
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.addressList:
                if (msg.obj == null) {
                    showMessage("网络异常");
                    return;
                }

                // Stored before the code check so that later row clicks read from the latest
                // response.
                mmymsearchAddressJson = (addressListJson) msg.obj;
                if (mmymsearchAddressJson.getCode().equals(constact.code.is200)) {
                    // Creating the adapter and registering the click listener happen only once;
                    // later successful loads just swap in the items.
                    if (adapter == null) {
                        adapter = new CreateUpdateAddressAdapter(ac, mmymsearchAddressJson.getData().getArray());
                        mCreateUpdateAddressView.getListView().setAdapter(adapter);
                        initListener();
                    } else {
                        adapter.setItem(mmymsearchAddressJson.getData().getArray());
                    }
                } else {
                    // On any non-200 code, rows already shown are cleared so stale addresses are
                    // not offered.
                    if (adapter != null) {
                        adapter.clearAll();
                    }
                    if (mmymsearchAddressJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (mmymsearchAddressJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    }
                }
                break;
        }
    }

    @Override
    public void removeCallbacksAndMessages() {
        super.removeCallbacksAndMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up addresses added, edited or deleted on the form screen
        // when the user comes back.
        initSearchAddressNet();
    }

}
