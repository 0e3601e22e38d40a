/*
 * View contract for the refund application form; a presenter fills the order number and amount
 * labels and reads the editable refund fields when submit is pressed.
 */
package com.example.zngkdt.mvp.order.biz;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface RefundApplyView extends BaseInteface {
	public TextView getrefund_apply_layout_orderNo();
	public TextView getrefund_apply_layout_money();

	/**
	 * The editable fields below carry the payee and bank details sent with the refund.
	 */
	public EditText getrefund_apply_layout_name();
	public EditText getrefund_apply_layout_phoneName();
	public EditText getrefund_apply_layout_bankCarName();
	public EditText getrefund_apply_layout_bankCarAddress();
	public EditText getrefund_apply_layout_bankCarNum();

	public Button getrefund_apply_layout_submit();
}
