/*
 * Declares the widgets a confirm screen exposes: inputs for area, address, contact name and phone,
 * a layout section, and four inputs named for account, sub-bank, bank and holder.
 */
package com.example.zngkdt.mvp.aftersaleservice.biz;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface AfterSaleServiceApplyForConfirmView extends BaseInteface{
          //收件地址
          EditText getArea();
          //详细地址
          EditText getAddress();
          //联系人
          EditText getConsigneeName();
          //电话
          EditText getConsigneePhone();
          //退货字段
          LinearLayout getExitProductLin();
          EditText getAccount();
          EditText getSubBank();
          EditText getBank();
          EditText getAccountHolder();
}
