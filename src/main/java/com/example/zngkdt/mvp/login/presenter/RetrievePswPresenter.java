/*
 * Handles the first step of password recovery. senderVode requests an SMS code for the entered
 * phone number through managerEngine with mHandler. callBackMessage handles the reply by locking
 * the phone field and starting a countdown on the send button. checkVode checks the phone number
 * and code only on the device, then finishes this page and passes both values in a Bundle to
 * RetrievePswSubmitATY.
 */
package com.example.zngkdt.mvp.login.presenter;

import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.timer.CountDownButtonHelper;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.login.RetrievePswSubmitATY;
import com.example.zngkdt.mvp.login.biz.RetrievePswView;

public class RetrievePswPresenter extends BasePresenter {

    private RetrievePswView mRetrievePswView;
    /**
     * Error text from the latest CheckData call, shown by checkVode when validation fails.
     */
    private StringBuffer strB;

    public RetrievePswPresenter(AC ac, RetrievePswView mRetrievePswView) {
        super(ac, false);
        this.mRetrievePswView = mRetrievePswView;
        mIntent = ac.getActivity().getIntent();
    }

    public void senderVode() {
        // An empty phone number is rejected before the format check, and only a number that passes
        // both is sent with the MSGTYPE_FANDPSW message type.
        if (StringUtil.isNullOrEmpty(mRetrievePswView.getPhone().getText().toString())) {
            showMessage("手机号不能为空");
        } else if (!VerifyCheck.isMobilePhoneVerify(mRetrievePswView.getPhone().getText().toString())) {
            showMessage("手机号格式不对");
        } else {
            showDialog("发送中...");
            managerEngine.sendSMS(mRetrievePswView.getPhone().getText().toString(), constact.MSGTYPE_FANDPSW, mHandler);
        }
    }

    //验证信息
    public void checkVode() {
        boolean isSubmit = CheckData();
        if (isSubmit) {
            mRetrievePswView.getPhone().getText().toString();
            mRetrievePswView.getVode().getText().toString();
            Bundle bundle = new Bundle();
            // The phone and code are passed untrimmed under the keys "mobilePhoneNum" and
            // "yanzhengma", which the next page reads.
            bundle.putString("mobilePhoneNum", mRetrievePswView.getPhone().getText().toString());
            bundle.putString("yanzhengma", mRetrievePswView.getVode().getText().toString());
            // Finishes this page first, then opens the submit page with an upward animation.
            Autil.finishPager(ac.getActivity());
            setIntent(RetrievePswSubmitATY.class, bundle, AnimaType.UP);
        } else {
            showMessage(strB.toString());
        }
    }


    //校验手机号和验证码，错误提示写入strB
    private boolean CheckData() {
        // Checks stop at the first failure. The code is only required to be non-empty, with no
        // length check.
        boolean valid = false;
        strB = new StringBuffer();
        String mobilePhoneNum = mRetrievePswView.getPhone().getText().toString();
        String yanzhengma = mRetrievePswView.getVode().getText().toString();

        if (StringUtil.isNullOrEmpty(mobilePhoneNum)) {
            strB.append("手机号为空!");
        } else if (!VerifyCheck.isMobilePhoneVerify(mobilePhoneNum)) {
            strB.append("手机号格式不对");
        } else if (StringUtil.isNullOrEmpty(yanzhengma)) {
            strB.append("验证码为空");
        } else {
            valid = true;
        }
        return valid;
    }


    @Override
    public void removeCallbacksAndMessages() {
        super.removeCallbacksAndMessages();
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.sendSMS:
                // Any non-null reply, whatever its code, shows its message and starts the
                // countdown. It also locks the phone field, moves focus to the code field and
                // shows the keyboard.
                if (msg.obj != null) {
                    AllJson allJson = (AllJson) msg.obj;
                    showMessage(allJson.getMessage());
                    CountDownButtonHelper mCountDownHelper = new CountDownButtonHelper(mRetrievePswView.getSendBtn(), 60, 1);
                    mRetrievePswView.getPhone().setEnabled(false);
                    mRetrievePswView.getVode().requestFocus();
                    InputMethodManagerWay.showInputSoft(ac.getActivity());
                    mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                            // When the countdown ends, the button reads "重新发送" and the phone field
                            // becomes editable again.
                            mRetrievePswView.getSendBtn().setText("重新发送");
                            mRetrievePswView.getPhone().setEnabled(true);
                        }
                    });
                    mCountDownHelper.start();
                } else {
                    showMessage("网络异常");
                }
                break;
        }
    }

}
