/*
 * Presenter for the screen that creates or edits a delivery address. The mode is set once, at
 * construction: if the launching intent carries an address under "mymsearchAddressArray", the form
 * is prefilled and later saved with updateAddress; otherwise it is saved with addAddress. The
 * region names and ids come from the stored address or from the picker popup opened by
 * choiceAddress. submit runs checkData first and sends the form through managerEngine with
 * mHandler. The reply arrives in callBackMessage, which closes the page on success and handles
 * token expiry and forced-update codes.
 */
package com.example.zngkdt.mvp.deliveryaddress.presenter;

import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.address.SelectorAddressView;
import com.example.zngkdt.framework.tools.weight.address.biz.SelectorChange;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.deliveryaddress.biz.CreateUpdateAddressAddView;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;

import java.util.List;

public class CreateUpdateAddressAddPresenter extends BasePresenter {

    private CreateUpdateAddressAddView mCreateUpdateAddressAddView;
    private addressListArray mmymsearchAddressArray;
    /**
     * True only when an existing address came in the intent; submit uses it to choose update or
     * add, and checkData uses it to relax the phone check.
     */
    private boolean isUpdate = false;
    /**
     * Becomes true the first time the phone field gains focus in edit mode; from then on submit
     * sends the typed number instead of the stored one.
     */
    private boolean isexchangePhone = false;
    private SelectorAddressView mSelectorAddressView;
    /**
     * Filled either from the stored address or by the picker callback; checkData treats an empty
     * province as "no region chosen".
     */
    private String province, city, county, street;
    private String provinceId, cityId, countyId, streetId;
    /**
     * Rebuilt on every checkData call and holds only the message of the first rule that failed,
     * which submit then shows.
     */
    private StringBuffer strB;

    public CreateUpdateAddressAddPresenter(AC ac, CreateUpdateAddressAddView mCreateUpdateAddressAddView) {
        super(ac,false);
        this.mCreateUpdateAddressAddView = mCreateUpdateAddressAddView;
        mIntent = ac.getActivity().getIntent();
        if (mIntent.getExtras() != null) {
            // The cast assumes this extra is an addressListArray; if it is absent the field stays
            // null and the screen runs in add mode.
            mmymsearchAddressArray = (addressListArray) mIntent.getExtras().getSerializable("mymsearchAddressArray");
        }
        // Runs during construction, so the mode flags and prefilled fields are ready before any
        // click handler can call submit.
        initUI();
    }

    public void initUI() {
        if (mmymsearchAddressArray != null) {
            isUpdate = true;
            TitleManager.getInstanse(ac)
                    .setTitle02("编辑收货地址", ac.getContext().getResources().getColor(R.color.title))
                    .setTitle03("删除", ac.getContext().getResources().getColor(R.color.title))
                    .setTitle04(R.drawable.back);
            province = mmymsearchAddressArray.getProvinceName();
            city = mmymsearchAddressArray.getCityName();
            county = mmymsearchAddressArray.getCountyName();
            street = mmymsearchAddressArray.getStreetName();
            provinceId = mmymsearchAddressArray.getProvinceID();
            cityId = mmymsearchAddressArray.getCityID();
            countyId = mmymsearchAddressArray.getCountyID();
            streetId = mmymsearchAddressArray.getStreetID();

            mCreateUpdateAddressAddView.getcreate_order_address_add_layout_name().setText(mmymsearchAddressArray.getReceiver());
            // Selects the whole receiver name so typing replaces it; the guard avoids calling
            // length() on a null or empty name.
            if (!StringUtil.isNullOrEmpty(mmymsearchAddressArray.getReceiver())) {
                mCreateUpdateAddressAddView.getcreate_order_address_add_layout_name().setSelection(0, mmymsearchAddressArray.getReceiver().length());
            }
            // Only the display is masked; the full number stays in mmymsearchAddressArray and is
            // what submit sends unless the phone is re-entered.
            mCreateUpdateAddressAddView.getcreate_order_address_add_layout_phone().setText(StringUtil.getPassPhone(mmymsearchAddressArray.getMobilePhone()));

            mCreateUpdateAddressAddView.getcreate_order_address_add_layout_address().setText(mmymsearchAddressArray.getAddress());
            // "1" marks the default address: the toggle starts checked, and the layout below is
            // hidden for the default address and shown for any other.
            mCreateUpdateAddressAddView.getToggleButton().setChecked(mmymsearchAddressArray.getIsDefault().equals("1"));
            if (mmymsearchAddressArray.getIsDefault().equals("1")) {
                mCreateUpdateAddressAddView.getRelativeLayout().setVisibility(View.GONE);
            } else {
                mCreateUpdateAddressAddView.getRelativeLayout().setVisibility(View.VISIBLE);
            }
            // Stored names are joined with no separator here, whereas the picker callback joins
            // them with spaces.
            mCreateUpdateAddressAddView.getcreate_order_address_add_layout_area().setText(province + city + county + street);
            // The phone field shows a masked number; focusing it clears it so a new one can be entered
            mCreateUpdateAddressAddView.getcreate_order_address_add_layout_phone().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        isexchangePhone = true;
                        mCreateUpdateAddressAddView.getcreate_order_address_add_layout_phone().setText("");
                    }
                }
            });
        } else {
            isUpdate = false;
            TitleManager.getInstanse(ac)
                    .setTitle02("编辑收货地址", ac.getContext().getResources().getColor(R.color.title))
                    .setTitle04(R.drawable.back);
        }

    }

    public void intelligenceListener() {

    }

    public void choiceAddress() {
        // Hides the soft keyboard so it does not cover the popup picker.
        InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
        mSelectorAddressView = new SelectorAddressView(ac, new SelectorChange() {
            @Override
            public void onChange(List<AddressparentIdArray> areaList) {
                // Expects at least four levels, ordered province, city, county, street; a shorter
                // list would throw IndexOutOfBoundsException at one of these get calls.
                province = areaList.get(0).getAreaname();
                city = areaList.get(1).getAreaname();
                county = areaList.get(2).getAreaname();
                street = areaList.get(3).getAreaname();
                provinceId = areaList.get(0).getAreaID();
                cityId = areaList.get(1).getAreaID();
                countyId = areaList.get(2).getAreaID();
                streetId = areaList.get(3).getAreaID();
                mCreateUpdateAddressAddView.getcreate_order_address_add_layout_area().setText(province + " " + city + " " + county + " " + street);
            }
        }, false);
        // Anchored to the form's root layout, bottom-centred, with zero offsets.
        mSelectorAddressView.showAtLocation((View) ac.getActivity().findViewById(R.id.create_order_address_add_layout_lin), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void submit() {
        // checkData must run first because it is what fills strB, which the else branch reads.
        if (checkData()) {
            InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
            showDialog("提交中...");
            if (isUpdate) {

                managerEngine.updateAddress(
                        mmymsearchAddressArray.getId(),
                        mCreateUpdateAddressAddView.getcreate_order_address_add_layout_name().getText().toString().trim(),
                        isexchangePhone ? mCreateUpdateAddressAddView.getcreate_order_address_add_layout_phone().getText().toString().trim() : mmymsearchAddressArray.getMobilePhone(),
                        provinceId,
                        cityId,
                        countyId,
                        streetId,
                        mCreateUpdateAddressAddView.getcreate_order_address_add_layout_address().getText().toString().trim(),
                        mCreateUpdateAddressAddView.getToggleButton().isChecked() ? "1" : "0"
                        , mHandler);
            } else {

                managerEngine.addAddress(
                        constact.mloginJson.getData().getUserID(),
                        mCreateUpdateAddressAddView.getcreate_order_address_add_layout_name().getText().toString().trim(),
                        mCreateUpdateAddressAddView.getcreate_order_address_add_layout_phone().getText().toString().trim(),
                        provinceId,
                        cityId,
                        countyId,
                        streetId,
                        mCreateUpdateAddressAddView.getcreate_order_address_add_layout_address().getText().toString().trim(),
                        mCreateUpdateAddressAddView.getToggleButton().isChecked() ? "1" : "0"
                        , mHandler);
            }
        } else {
            showMessage(strB.toString());
        }
    }

    public void deleteAddress() {
        InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
        DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {
                showDialog("删除中...");
                // Uses the id of the address being edited, so this only works in edit mode, where
                // mmymsearchAddressArray is non-null.
                managerEngine.deleteAddress(mmymsearchAddressArray.getId(), mHandler);
            }

            @Override
            public void onClickCancel() {
            }
        }, "确认删除");
    }

    public boolean checkData() {
        // Rules are checked in order and stop at the first failure, so the user sees one message
        // at a time.
        boolean result = false;
        strB = new StringBuffer();
        if (StringUtil.isNullOrEmpty(mCreateUpdateAddressAddView.getcreate_order_address_add_layout_name().getText().toString().trim())) {
            strB.append("请填写收件人");
        } else if (StringUtil.isNullOrEmpty(mCreateUpdateAddressAddView.getcreate_order_address_add_layout_phone().getText().toString().trim())) {
            strB.append("请填写联系方式");
        } else if (!VerifyCheck.isMobilePhoneVerify(mCreateUpdateAddressAddView.getcreate_order_address_add_layout_phone().getText().toString().trim())
                && (isexchangePhone || !isUpdate)
                ) {
            strB.append("请输入正确的手机号码");
        } else if (StringUtil.isNullOrEmpty(province)) {
            strB.append("请选择收货地址");
        } else if (StringUtil.isNullOrEmpty(mCreateUpdateAddressAddView.getcreate_order_address_add_layout_address().getText().toString().trim())) {
            strB.append("请输入详细地址");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void callBackMessage(Message msg) {
        // All three replies are handled the same way. A null obj is reported as a network error;
        // otherwise the server message is shown, and then the code decides what follows.
        switch (msg.what) {
            case MessageWhat.deleteAddress:
                if (msg.obj == null) {
                    showMessage("网络异常");
                    return;
                }
                AllJson mAllJson = (AllJson) msg.obj;
                showMessage(mAllJson.getMessage());
                // 200 closes the form with a downward animation, 601 goes to token-expiry
                // handling, and 20000 forces an update prompt; any other code just leaves the
                // message shown.
                if (mAllJson.getCode().equals(constact.code.is200)) {
                    Autil.finishPager(ac.getActivity(), AnimaType.DOWN);
                } else if (mAllJson.getCode().equals(constact.code.is601)) {
                    ExitUtils.tokenHistory(ac);
                } else if (mAllJson.getCode().equals(constact.code.is20000)) {
                    ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                }
                break;
            case MessageWhat.addAddress:
                if (msg.obj == null) {
                    showMessage("网络异常");
                    return;
                }


                AllJson mAllJson1 = (AllJson) msg.obj;
                showMessage(mAllJson1.getMessage());
                if (mAllJson1.getCode().equals(constact.code.is200)) {
                    Autil.finishPager(ac.getActivity(), AnimaType.DOWN);
                } else if (mAllJson1.getCode().equals(constact.code.is601)) {
                    ExitUtils.tokenHistory(ac);
                } else if (mAllJson1.getCode().equals(constact.code.is20000)) {
                    ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                }
                break;
            case MessageWhat.updateAddress:
                if (msg.obj == null) {
                    showMessage("网络异常");
                    return;
                }
                AllJson mAllJson2 = (AllJson) msg.obj;
                showMessage(mAllJson2.getMessage());
                if (mAllJson2.getCode().equals(constact.code.is200)) {
                    Autil.finishPager(ac.getActivity(), AnimaType.DOWN);
                } else if (mAllJson2.getCode().equals(constact.code.is601)) {
                    ExitUtils.tokenHistory(ac);
                } else if (mAllJson2.getCode().equals(constact.code.is20000)) {
                    ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                }
                break;

            default:
                break;
        }
    }
}
