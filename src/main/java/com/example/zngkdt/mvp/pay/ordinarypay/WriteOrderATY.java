/*
 * Order entry screen that shows the shipping address, payment method, delivery method, product
 * list and total price, while the chosen values live in WriteOrderPresenter. The activity hands
 * its widgets to the presenter through the WriteOrderView getters. Clicks open the address,
 * payment and delivery choosers with request codes 1, 3 and 5, which report a choice with result
 * codes 2, 4 and 6. onActivityResult stores each returned choice in the presenter. The payment
 * chooser needs an address because it is sent the province ID, and the delivery chooser is sent
 * the current payment code.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.brandindex.model.SortModel;
import com.example.zngkdt.mvp.deliveryaddress.CreateUpdateAddressATY;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.WriteOrderView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryaymentTypeArray;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.WriteOrderPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 填写订单
 */
public class WriteOrderATY extends BaseActivity implements WriteOrderView {
    @ViewInject(R.id.write_order_layout_scroll)
    private ScrollView write_order_layout_scroll;
    /**
     * Hint area, exposed to the presenter through getLinearLayoutHint.
     */
    @ViewInject(R.id.write_order_layout_ll_hint)
    private LinearLayout write_order_layout_ll_hint;
    @ViewInject(R.id.write_order_layout_ll_address)
    private LinearLayout write_order_layout_ll_address;
    @ViewInject(R.id.write_order_layout_ll_address_name)
    private TextView write_order_layout_ll_address_name;

    @ViewInject(R.id.write_order_layout_ll_address_phone)
    private TextView write_order_layout_ll_address_phone;

    @ViewInject(R.id.write_order_layout_ll_address_address)
    private TextView write_order_layout_ll_address_address;

    @ViewInject(R.id.write_order_layout_ll_address_sign)
    private TextView write_order_layout_ll_address_sign;

    /**
     * Shown when an address is set, with the no-address panel below hidden; onActivityResult
     * switches these two panels after an address is chosen.
     */
    @ViewInject(R.id.write_order_layout_has_address)
    private LinearLayout write_order_layout_has_address;

    @ViewInject(R.id.write_order_layout_no_has_address)
    private LinearLayout write_order_layout_no_has_address;

    @ViewInject(R.id.write_order_layout_ll_paydelivery)
    private LinearLayout write_order_layout_ll_paydelivery;

    @ViewInject(R.id.write_order_layout_tv_paydelivery)
    private TextView write_order_layout_tv_paydelivery;
    /**
     * Product list of the order, exposed through getReListView.
     */
    @ViewInject(R.id.write_order_layout_rel)
    private ReListView write_order_layout_rel;
    @ViewInject(R.id.write_order_layout_bottom_price)
    private TextView write_order_layout_bottom_price;

    /**
     * Row that opens the delivery method chooser; its label below is refreshed when that chooser
     * returns without a choice.
     */
    @ViewInject(R.id.write_order_layout_ll_deliverypay)
    private LinearLayout write_order_layout_ll_deliverypay;

    @ViewInject(R.id.write_order_layout_tv_deliverypay)
    private TextView write_order_layout_tv_deliverypay;
    @ViewInject(R.id.write_order_layout_submit)
    private Button write_order_layout_submit;

    //界面逻辑类
    private WriteOrderPresenter mWriteOrderPresenter;

    @Override
    public void setContentLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.write_order_two_layout, null);
        setContentView(view);
        context = this;
        activity = this;
        ac = new AC(context, activity, view);
        ViewUtils.inject(this);
        Autil.addAfterCarActivity(this);
        TAG = this.getClass().getSimpleName();
        // Presenter built with the AC wrapper and this view, after the widgets have been injected.
        mWriteOrderPresenter = new WriteOrderPresenter(ac, this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        TitleManager.getInstanse(ac).setTitle04(R.drawable.back).setTitle02("填写订单",
                getResources().getColor(R.color.title));
    }

    @Override
    public void initView() {
        TitleManager.getLeft_Image().setOnClickListener(this);

        write_order_layout_submit.setOnClickListener(this);
        write_order_layout_ll_address.setOnClickListener(this);
        write_order_layout_ll_paydelivery.setOnClickListener(this);
        write_order_layout_ll_deliverypay.setOnClickListener(this);
        write_order_layout_no_has_address.setOnClickListener(this);

    }

    @Override
    public void dealLogicAfterInitView() {
        // Three presenter calls fill the screen in this order: saved order data, then the main
        // data, then the default address.
        mWriteOrderPresenter.getSaveOrderArray();
        mWriteOrderPresenter.loadData();
        mWriteOrderPresenter.loadDefaultAddress();
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.title_leftImage:
                Autil.finishPager(this);
                break;
            // The filled address row and the empty-address row both open the same address screen.
            case R.id.write_order_layout_ll_address:
                //选择地址,有
                goChoiceAddress();
                break;
            case R.id.write_order_layout_no_has_address:
                //选择地址，无
                goChoiceAddress();

                break;
            case R.id.write_order_layout_ll_paydelivery:
                //验证选择地址

                if (mWriteOrderPresenter.getAddress() == null) {
                    mWriteOrderPresenter.showMessage("请先设置收货地址");
                } else {
                    goChoosePayDeliveryWay();
                }
                break;
            case R.id.write_order_layout_submit:
                //订单提交
                mWriteOrderPresenter.goOrderubmitSuccess();
                break;
            case R.id.write_order_layout_ll_deliverypay:
                goChooseDeliveryPayWay();
                break;
        }
    }

    /****
     * 去选择支付方式界面
     ****************/
    public void goChoosePayDeliveryWay() {
        Intent mIntent = new Intent();
        // Extras for the payment chooser. If no delivery method is chosen yet, isDelivery defaults
        // to "1" and LogName to "".
        mIntent.putExtra("productNos", mWriteOrderPresenter.getProductNos());
        mIntent.putExtra("isDelivery",
                mWriteOrderPresenter.getLog() == null ? "1" : mWriteOrderPresenter.getLog().getIsDelivery());
        mIntent.putExtra("LogName",
                mWriteOrderPresenter.getLog() == null ? "" : mWriteOrderPresenter.getLog().getName());
        mIntent.putExtra("productNums", mWriteOrderPresenter.getProductNums());
        mIntent.putExtra("proviceID", mWriteOrderPresenter.getAddress().getProvinceID());
        // The selected cart products are sent as a JSON string produced by Analyze.analyzeToJson.
        mIntent.putExtra("mycarselectedproduct", Analyze.analyzeToJson(mWriteOrderPresenter.getMyCarSelectedProduct()));

        mIntent.setClass(this, ChoosePDATY.class);
        // Request code 3 is matched in onActivityResult; result code 4 carries the chosen payment
        // type.
        startActivityForResult(mIntent, 3);
    }

    /****
     * 去选择配送方式界面
     ****************/
    public void goChooseDeliveryPayWay() {
        Intent mIntent = new Intent();
        // Sends the current payment type code, or "" when none is chosen, along with the class ID.
        mIntent.putExtra("pay", mWriteOrderPresenter.getPay() == null ? "" :
                mWriteOrderPresenter.getPay().getPaymentTypeCode());
        mIntent.putExtra("classID", mWriteOrderPresenter.getClassID());
        mIntent.setClass(this, ChooseDPATY.class);
        // Request code 5 is matched in onActivityResult; result code 6 carries the chosen delivery
        // method as a SortModel.
        startActivityForResult(mIntent, 5);

    }

    @Override
    public void goChoiceAddress() {
        Intent mIntent = new Intent();
        mIntent.setClass(this, CreateUpdateAddressATY.class);

        // Request code 1 is matched in onActivityResult; result code 2 carries the chosen address
        // in a bundle.
        startActivityForResult(mIntent, 1);
    }

    @Override
    public TextView getName() {
        return write_order_layout_ll_address_name;
    }

    @Override
    public TextView getPhone() {
        return write_order_layout_ll_address_phone;
    }

    @Override
    public TextView getAddress() {
        return write_order_layout_ll_address_address;
    }

    @Override
    public TextView getSign() {
        return write_order_layout_ll_address_sign;
    }

    @Override
    public LinearLayout getwrite_order_layout_has_address() {
        return write_order_layout_has_address;
    }

    @Override
    public LinearLayout getwrite_order_layout_no_has_address() {
        return write_order_layout_no_has_address;
    }

    @Override
    public TextView getwrite_order_layout_bottom_price() {
        return write_order_layout_bottom_price;
    }

    @Override
    public LinearLayout getLinearLayoutHint() {
        return write_order_layout_ll_hint;
    }

    @Override
    public TextView getTextViewPay() {
        return write_order_layout_tv_paydelivery;
    }

    @Override
    public ReListView getReListView() {
        return write_order_layout_rel;
    }

    @Override
    public TextView getTextViewDelivery() {
        return write_order_layout_tv_deliverypay;
    }

    @Override
    public Button getSubmitButton() {
        return write_order_layout_submit;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A chosen address shows the address panel and clears the payment choice, so payment has
        // to be chosen again for the new address. This branch reads the bundle from data, so it
        // expects a non-null Intent with result code 2.
        if (requestCode == 1 && resultCode == 2) {
//从选择地址到订单填写
            write_order_layout_has_address.setVisibility(View.VISIBLE);
            write_order_layout_no_has_address.setVisibility(View.GONE);
            Bundle bundle = data.getBundleExtra("bundle");
            mWriteOrderPresenter.setPay(null);
            if (bundle != null) {

                mWriteOrderPresenter.setAddress((addressListArray) bundle.getSerializable("mymsearchAddressArray"));
            }

        } else if (requestCode == 1 && resultCode != 2) {
            //从选择地址到订单填写
            mWriteOrderPresenter.setPay(null);
            // Returning without a chosen address also clears payment and reloads the default
            // address through the presenter.
            mWriteOrderPresenter.loadDefaultAddress();

        } else if (requestCode == 3 && resultCode == 4) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                // Stores the chosen payment type in the presenter under the key
                // mqueryaymentTypeArray.
                mWriteOrderPresenter.setPay((queryaymentTypeArray) bundle.getSerializable("mqueryaymentTypeArray"));
            }
//            写支付方式
        } else if (requestCode == 3 && resultCode != 4) {
            // Any other result from the payment chooser redraws the label from the presenter's
            // current payment, or shows the placeholder prompt when none is set.
            write_order_layout_tv_paydelivery.setText(mWriteOrderPresenter.getPay() == null ? "请选择支付方式" :
                    mWriteOrderPresenter.getPay().getPaymentTypeName());
        } else if (requestCode == 5 && resultCode == 6) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                // Stores the chosen delivery method in the presenter; getLog returns it to both
                // choosers.
                mWriteOrderPresenter.setLog((SortModel) bundle.getSerializable("SortModel"));
            }

        } else if (requestCode == 5 && resultCode != 6) {
            // Any other result from the delivery chooser redraws the label from the stored
            // delivery method, or shows the placeholder prompt when none is set.
            write_order_layout_tv_deliverypay.setText(mWriteOrderPresenter.getLog() == null ? "请选择配送方式" :
                    mWriteOrderPresenter.getLog().getName());
        }
        // The superclass handler runs after every branch, whatever the request and result codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
