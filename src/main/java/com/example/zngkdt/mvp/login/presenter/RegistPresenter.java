/*
 * Drives the shop registration screen. It reads form values from RegistView and lets the user pick
 * a four-level area, then a shop type fetched for the chosen province, then a shop attribute when
 * the type is "1". It then validates the form and submits it. SMS, shop-type and registration
 * requests go out through managerEngine with mHandler, and callBackMessage routes each reply by
 * msg.what. The area must be chosen before the shop type: shopType() will not fetch without
 * provinceID, and each new area clears the type and attribute.
 */
package com.example.zngkdt.mvp.login.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.framework.tools.timer.CountDownButtonHelper;
import com.example.zngkdt.framework.tools.weight.address.SelectorAddressView;
import com.example.zngkdt.framework.tools.weight.address.biz.SelectorChange;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;
import com.example.zngkdt.framework.tools.weight.popchoice.ShopAttP;
import com.example.zngkdt.framework.tools.weight.popchoice.ShopTypeP;
import com.example.zngkdt.framework.tools.weight.popchoice.biz.ChangeData;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.login.DisClaimerATY;
import com.example.zngkdt.mvp.login.LoginATY;
import com.example.zngkdt.mvp.login.RegistCompleteATY;
import com.example.zngkdt.mvp.login.biz.RegistView;
import com.example.zngkdt.mvp.login.model.buyerBuyerCateArray;
import com.example.zngkdt.mvp.login.model.buyerBuyerCateJson;

import java.io.File;
import java.util.List;

//注册的P层
public class RegistPresenter extends BasePresenter {
    /**
     * Default used when the launching intent has no extras; initStatus replaces it with the
     * "status" extra.
     */
    private String status = "main2login";
    private RegistView mRegistView;
    private boolean isAgreen = true;//是否同意协议
    private Bundle bundle;
    /**
     * Values sent by registerSubmit. CheckData refreshes the text inputs, choiceArea fills the
     * area IDs and names, and the pickers fill shopType and attribute. The empty defaults make
     * CheckData reject an unfilled form.
     */
    private String phoneName = "", vcode = "",
            password1 = "", password2 = "",
            shopName = "", shopLicenseImage = "",
            provinceID = "", cityID = "", countyID = "", streetID = "",
            province = "", city = "", county = "", street = "", address = "",
            shopType = "", attribute = "", header = "";
    /**
     * Holds the error text from the latest CheckData call; registerSubmit shows it when validation
     * fails.
     */
    private StringBuffer strB;
    /**
     * Password visibility state that setTextInputType flips on each call.
     */
    private boolean psd_state = false;//false 暗文 true 明文

    public RegistPresenter(AC ac, RegistView mRegistView) {
        super(ac, false);
        this.mRegistView = mRegistView;
        // mIntent must be set before initStatus reads its extras.
        mIntent = ac.getActivity().getIntent();
        initStatus();
    }

    private void initStatus() {
        bundle = mIntent.getExtras();
        // The default status is kept only when the intent carries no extras.
        if (bundle != null) {
            status = bundle.getString("status");
        }
    }

    public void statusToFinishPager() {
        // A "middle2loginOrRegister" launch just closes this page with a downward animation. Any
        // other status, including the default, hides the keyboard and exits the app.
        if (status.equals("middle2loginOrRegister")) {
            Autil.finishPager(ac.getActivity(), AnimaType.DOWN);
        } else {
            InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
            exitApp();
        }
    }

    private SelectorAddressView mSelectorAddressView;

    public void choiceArea() {
        InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
        // The listener reads indices 0 to 3 as province, city, county and street, so the list must
        // hold at least four entries.
        mSelectorAddressView = new SelectorAddressView(ac, new SelectorChange() {
            @Override
            public void onChange(List<AddressparentIdArray> areaList) {
                // A new area clears the earlier shop type and attribute, because the type list is
                // fetched per province.
                resetShopTypeAtt();

                province = areaList.get(0).getAreaname();
                city = areaList.get(1).getAreaname();
                county = areaList.get(2).getAreaname();
                street = areaList.get(3).getAreaname();

                provinceID = areaList.get(0).getAreaID();
                cityID = areaList.get(1).getAreaID();
                countyID = areaList.get(2).getAreaID();
                streetID = areaList.get(3).getAreaID();

                // The area text is shown as the four names joined by spaces.
                mRegistView.getregister_layout_area().setText(province + " " + city + " " + county + " " + street);
            }
        }, true);
        mSelectorAddressView.showAtLocation((View) ac.getActivity().findViewById(R.id.register_layout_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private buyerBuyerCateJson mbuyerBuyerCateJson;
    private buyerBuyerCateArray mbuyerBuyerCateArray;
    private ShopTypeP shopTypePop;

    public void shopType() {
        InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
        // Shop types depend on the province, so an area must be chosen first. The reply reaches
        // callBackMessage under buyerBuyerCate, which builds the type popup.
        if (StringUtil.isNullOrEmpty(provinceID)) {
            showMessage("请先选择地区");
        } else {
            showDialog("获取中...");
            managerEngine.buyerBuyerCate(provinceID, mHandler);
        }
    }

    private ShopAttP shopAttributePop;

    public void shopAttribute() {
        InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
        // The attribute popup is built once and reused, and a new ChangeData listener is set on
        // every call.
        if (shopAttributePop == null)
            shopAttributePop = new ShopAttP(ac);
        shopAttributePop.showAtLocation((View) ac.getActivity().findViewById(R.id.register_layout_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        shopAttributePop.setOnChangeData(new ChangeData() {
            @Override
            public void onChange(Object... args) {
                // args[0] is the label shown on screen and args[1] the value stored in attribute
                // and sent with the registration.
                mRegistView.getregister_layout_shopattribute_textview().setText(args[0] + "");
                attribute = args[1] + "";
            }
        });
    }

    //重置以选了的类型和店铺属性
    private void resetShopTypeAtt() {
        attribute = "";
        mRegistView.getregister_layout_shopattribute_textview().setText("");
        // The attribute row stays hidden until a type with id "1" is picked again.
        mRegistView.getregister_layout_shopattribute_lin().setVisibility(View.GONE);

        shopType = "";
        mRegistView.getregister_layout_shoptype_edittext().setText("");
    }

    //去登录
    public void goLogin() {
        // Opens the login page first and then finishes this one.
        setIntent(LoginATY.class, null, AnimaType.UP);
        Autil.finishPager(ac.getActivity(), null);
    }

    //查看注册协议
    public void lookRegister() {
        setIntent(DisClaimerATY.class, null);
    }

    //注册
    public void registerSubmit() {
        // CheckData also copies the text inputs into the member strings, so it must run before
        // registerTwo reads them.
        boolean flag = CheckData();
        if (flag) {
            showDialog("提交中...");
            managerEngine.registerTwo(phoneName, vcode,
                    password1, password2,
                    shopName, provinceID, cityID, countyID, streetID,
                    address, header, attribute, shopType, shopLicenseImage
                    , mHandler);
        } else {
            // strB holds only the message from the first check that failed.
            showMessage(strB.toString());
        }
    }

    //获取验证码
    public void getVode() {
        InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
        // Reads the phone number straight from the view, untrimmed, since CheckData is not used
        // here.
        String phone_number = mRegistView.getregister_phone_number().getText().toString();
        if (StringUtil.isNullOrEmpty(phone_number)) {
            showMessage("请输入手机号");
        } else if (!VerifyCheck.isMobilePhoneVerify(phone_number)) {
            showMessage("请输入正确的手机号");
        } else {
            showDialog("发送中...");
            // The reply is handled in the sendSMS case of callBackMessage.
            managerEngine.sendSMS(phone_number, constact.MSGTYPE_REGISTER, mHandler);
        }
    }

    //设置编辑框为密码框或者为明文
    public void setTextInputType() {
        // Each branch swaps the eye icon, flips psd_state and switches the transformation; a null
        // transformation shows the password as plain text.
        if (psd_state) {
            mRegistView.getregister_exchange_pass().setImageResource(R.mipmap.psdbg01);
            psd_state = false;
            mRegistView.getregister_PassWord().setTransformationMethod(PasswordTransformationMethod.getInstance());
            Editable etable = mRegistView.getregister_PassWord().getText();
            // Moves the cursor to the end of the text after the switch.
            Selection.setSelection(etable, etable.length());
        } else {
            mRegistView.getregister_exchange_pass().setImageResource(R.mipmap.psdbg02);
            psd_state = true;
            mRegistView.getregister_PassWord().setTransformationMethod(null);
            Editable etable = mRegistView.getregister_PassWord().getText();
            Selection.setSelection(etable, etable.length());
        }
    }

    //读取并校验注册信息，错误提示写入strB
    private boolean CheckData() {
        // Checks run in a fixed order and stop at the first failure, so valid becomes true only
        // when every check passes.
        boolean valid = false;
        strB = new StringBuffer();

        phoneName = mRegistView.getregister_phone_number().getText().toString().trim();
        vcode = mRegistView.getregister_Yanzhengma().getText().toString().trim();
        password1 = mRegistView.getregister_PassWord().getText().toString().trim();
        password2 = mRegistView.getregister_layout_psw_again().getText().toString().trim();
        shopName = mRegistView.getregister_layout_shopName().getText().toString().trim();
        address = mRegistView.getregister_layout_address().getText().toString().trim();
        header = mRegistView.getregister_layout_header().getText().toString().trim();
        // The licence image path comes from the view and must name an existing regular file, as
        // checked further down.
        shopLicenseImage = mRegistView.getregister_layout_shopLicenseImage();
        if (StringUtil.isNullOrEmpty(phoneName)) {
            strB.append("手机号为空");
        } else if (!VerifyCheck.isMobilePhoneVerify(phoneName)) {
            strB.append("手机号格式不对");
        } else if (StringUtil.isNullOrEmpty(vcode)) {
            strB.append("验证码为空");
        } else if (vcode.length() != 6) {
            strB.append("验证码输入有误");
        } else if (StringUtil.isNullOrEmpty(password1)) {
            strB.append("密码为空");
        } else if (password1.length() < 6 || password1.length() > 20) {
            strB.append("请输入6到20位密码");
        } else if (StringUtil.isNullOrEmpty(password2)) {
            strB.append("密码为空");
        } else if (!password2.equals(password1)) {
            strB.append("两次密码不一致");
        } else if (StringUtil.isNullOrEmpty(shopName)) {
            strB.append("请输入企业名称");
        } else if (StringUtil.isNullOrEmpty(shopLicenseImage)) {
            strB.append("请选择营业执照");
        } else if (!new File(shopLicenseImage).isFile()) {
            strB.append("营业执照不存在");
        } else if (StringUtil.isNullOrEmpty(provinceID)) {
            strB.append("请选择店铺地区");
        } else if (StringUtil.isNullOrEmpty(address)) {
            strB.append("请选择店铺详细地址");
        } else if (StringUtil.isNullOrEmpty(shopType)) {
            strB.append("请选择店铺类型");
        } else if (shopType.equals("1") && StringUtil.isNullOrEmpty(attribute)) {
            strB.append("请选择店铺属性");
        } else if (StringUtil.isNullOrEmpty(header)) {
            strB.append("请输入店铺负责人");
        } else if (!StringUtil.isNullOrEmpty(header) && header.length() > 16) {
            strB.append("店铺负责人字数太多");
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
        // A null obj counts as a network failure: it shows an error and returns without any other
        // handling.
        switch (msg.what) {
            case MessageWhat.sendSMS: {
                if (msg.obj == null) {
                    showMessage("网络异常");
                    return;
                }
                AllJson mAllJson = (AllJson) msg.obj;
                showMessage(mAllJson.getMessage());
                // Only a success code starts the countdown on the send button. The phone field
                // stays locked until the countdown's finish callback re-enables it and relabels
                // the button. The is20000 code instead prompts the user to exit and update.
                if (mAllJson.getCode().equals(constact.code.is200)) {
                    CountDownButtonHelper mCountDownHelper = new CountDownButtonHelper(mRegistView.getregister_getPhone_Send_Yanzhengma(), 60, 1);
                    mRegistView.getregister_phone_number().setEnabled(false);
                    mCountDownHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                        @Override
                        public void finish() {
                            mRegistView.getregister_phone_number().setEnabled(true);
                            mRegistView.getregister_getPhone_Send_Yanzhengma().setText("重新发送");
                        }
                    });
                    mCountDownHelper.start();
                } else if (mAllJson.getCode().equals(constact.code.is20000)) {
                    ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                }
                break;
            }
            case MessageWhat.registerTwo: {
                if (msg.obj == null) {
                    showMessage("网络异常");
                    return;
                }
                AllJson mAllJson = (AllJson) msg.obj;
                showMessage(mAllJson.getMessage());
                if (mAllJson.getCode().equals(constact.code.is200)) {
                    //进入注册成功页面
                    ToolsPreferencesImpl.getInstanse(ac).setPreferences("LOGINAME_MAR_SIGN", phoneName + "");
                    Autil.finishPager(ac.getActivity());
                    setIntent(RegistCompleteATY.class, null, AnimaType.DOWN);

                } else if (mAllJson.getCode().equals(constact.code.is20000)) {
                    ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                }
                break;
            }
            case MessageWhat.buyerBuyerCate:
                if (msg.obj == null) {
                    showMessage("网络异常");
                    return;
                }
                mbuyerBuyerCateJson = (buyerBuyerCateJson) msg.obj;

                if (mbuyerBuyerCateJson.getCode().equals(constact.code.is200)) {
                    // A new popup is built for each reply, so it lists the types for the current
                    // province.
                    shopTypePop = new ShopTypeP(ac, mbuyerBuyerCateJson);
                    shopTypePop.showAtLocation((View) ac.getActivity().findViewById(R.id.register_layout_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    shopTypePop.setOnChangeData(new ChangeData() {
                        @Override
                        public void onChange(Object... args) {
                            mbuyerBuyerCateArray = (buyerBuyerCateArray) args[0];
                            shopType = mbuyerBuyerCateArray.getId();
                            // Type "1" needs a user-chosen attribute, so attribute is cleared. Any
                            // other type gets "-1", which passes CheckData without the attribute
                            // row.
                            attribute = "1".equals(shopType) ? "" : "-1";

                            // The row is hidden first and shown again only for id "1", so
                            // switching away from type "1" hides it.
                            mRegistView.getregister_layout_shopattribute_lin().setVisibility(View.GONE);
                            if (mbuyerBuyerCateArray.getId().equals("1"))
                                mRegistView.getregister_layout_shopattribute_lin().setVisibility(View.VISIBLE);

                            mRegistView.getregister_layout_shoptype_edittext().setText(mbuyerBuyerCateArray.getName());
                        }
                    });
                } else {
                    // On a failure code the server message is shown, and is20000 also prompts the
                    // user to exit and update.
                    showMessage(mbuyerBuyerCateJson.getMessage());
                    if (mbuyerBuyerCateJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    }
                }
                break;
        }
    }

}
