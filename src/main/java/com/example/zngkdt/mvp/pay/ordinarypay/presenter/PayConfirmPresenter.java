/*
 * Collects payment-voucher pictures and submits a payment confirmation for the order and bank
 * passed in through the intent. The constructor reads bankID and the order from the intent extras,
 * and submit uses both. submit runs checkData, then sends savePayConfirmInfo on mHandler.
 * callBackMessage handles the reply: on success it closes earlier screens and opens the order
 * list.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragmentATY;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.order.AllOrderATY;
import com.example.zngkdt.mvp.pay.ordinarypay.EntrustATY;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.PayConfirmView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.savePayConfirmInfoJson;

public class PayConfirmPresenter extends BasePresenter {

    private PayConfirmView mPayConfirmView;
    private saveOrderInfoJson msaveOrderInfoJson;
    /**
     * Taken from the "bankID" intent extra and sent unchanged with the confirmation.
     */
    private String bankID;

    public PayConfirmPresenter(AC ac,
                               PayConfirmView mPayConfirmView) {
        super(ac, false);
        this.mPayConfirmView = mPayConfirmView;
        mIntent = ac.getActivity().getIntent();
        bankID = mIntent.getExtras().getString("bankID");
        // The serializable extra is under the key "msaveOrderInfoJson" here, not "data". A null
        // getExtras() would fail at the line above.
        msaveOrderInfoJson = (saveOrderInfoJson) mIntent.getExtras().getSerializable("msaveOrderInfoJson");
    }

    public void initGridViewListener() {
        mPayConfirmView.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Positions past the end of the picture list open the picker. For example, with 2
                // pictures, positions 0 and 1 are pictures and position 2 calls showSelectPic.
                // Clicks on existing pictures do nothing here.
                if (position >= mPayConfirmView.getListStringPic().size()) {
                    mPayConfirmView.showSelectPic();
                }
            }
        });
    }

    // ----------------------------------点击事件处理-----------------------------------

    // 查看委托协议
    public void goEntrust() {
        setIntent(EntrustATY.class, null, BasePresenter.AnimaType.UP);
    }

    // 提交
    public void submit() {
        if (checkData()) {
            showDialog("上传中...");
            // Needs constact.mloginJson set, for userID and operCenterID. The total price is
            // formatted by parseStringToTwoSpotString, and "1" is sent as a literal.
            managerEngine.savePayConfirmInfo(msaveOrderInfoJson.getData().getOrderNO(), bankID, StringConvertUtil.parseStringToTwoSpotString(msaveOrderInfoJson.getData().getTotalPrice()), constact.mloginJson.getData().getUserID(), "1", mPayConfirmView.getListStringPic(), constact.mloginJson.getData().getOperCenterID(), mHandler);
        }
    }

    private boolean checkData() {
        // Only blocks when the list exists and is empty. A null list passes and is sent as is.
        if (mPayConfirmView.getListStringPic() != null && mPayConfirmView.getListStringPic().size() < 1) {
            showMessage("请上传交易凭证");
            return false;
        }
        return true;
    }

    // -------------------------------网络请求业务覆写----------------------------------

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            // 提交
            case MessageWhat.savePayConfirmInfo:
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    savePayConfirmInfoJson msavePayConfirmInfoJson = (savePayConfirmInfoJson) msg.obj;
                    showMessage(msavePayConfirmInfoJson.getMessage());
                    // On is200, finishToCar and finishToMain run, then the static
                    // BaseFragmentATY.curTab is set to 3, all before AllOrderATY opens. Codes
                    // other than is200, is601 and is20000 only show the message, and a null reply
                    // does not finish any screen.
                    if (msavePayConfirmInfoJson.getCode().equals(constact.code.is200)) {
                        Autil.finishToCar();
                        Autil.finishToMain();
                        BaseFragmentATY.curTab = 3;
                        setIntent(AllOrderATY.class, null);
                    } else if (msavePayConfirmInfoJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    } else if (msavePayConfirmInfoJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    }
                }
                break;
        }
    }
}
