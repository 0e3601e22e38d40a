/*
 * Shows the summary of a submitted order, passed in as the serializable "data" extra, together
 * with a bank list for paying it. initView fills the total, item counts and freight text.
 * searchBankList requests the banks, and callBackMessage appends them to array and builds the
 * adapter with the order. Most failure paths send the user back to the cart through
 * Autil.finishToCar. close asks through a dialog whether to leave, and only its leavebeafter
 * choice goes back to the cart.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.OrderSubmitSuccessAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.OrderSubmitSuccessOtherPayView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListBanks;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListJson;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitSuccessOtherPayPresenter extends BasePresenter {

	private OrderSubmitSuccessOtherPayView mOrderSubmitSuccessOtherPayView;
	private saveOrderInfoJson msaveOrderInfoJson;
	private OrderSubmitSuccessAdapter adapter;

	/**
	 * Banks shown in the list; each successful reply appends to it without clearing, so a repeated
	 * request would list the banks twice.
	 */
	private List<searchBankListBanks> array;

	public OrderSubmitSuccessOtherPayPresenter(AC ac, OrderSubmitSuccessOtherPayView mOrderSubmitSuccessOtherPayView) {
		super(ac);
		this.mOrderSubmitSuccessOtherPayView = mOrderSubmitSuccessOtherPayView;
		mIntent = ac.getActivity().getIntent();
		msaveOrderInfoJson = (saveOrderInfoJson) mIntent.getExtras().getSerializable("data");
		array = new ArrayList<searchBankListBanks>();
	}

	public void initView() {
		mOrderSubmitSuccessOtherPayView.getTotalMoney().setText("￥" + msaveOrderInfoJson.getData().getTotalPrice());
		mOrderSubmitSuccessOtherPayView.getType().setText(msaveOrderInfoJson.getData().getType() + "种,");
		mOrderSubmitSuccessOtherPayView.getJian().setText(msaveOrderInfoJson.getData().getNumber() + "件");
		// A null or empty freight leaves the freight text as it was.
		if (!StringUtil.isNullOrEmpty(msaveOrderInfoJson.getData().getFreight())) {
			// The parsed float widens to double, and freight + "" turns it back into a string for
			// formatting; a value of 0 or below shows "不含运费".
			double freight = StringConvertUtil.parseStringToFloat(msaveOrderInfoJson.getData().getFreight());
			if (freight > 0) {
				mOrderSubmitSuccessOtherPayView.getFreight().setText("(含运费 ￥" + StringConvertUtil.parseStringToTwoSpotString(freight + "") + ")");
			} else {
				mOrderSubmitSuccessOtherPayView.getFreight().setText("不含运费");
			}
		}
	}
	public void searchBankList(){
		showDialog("");
		// The reply comes back through mHandler to callBackMessage under
		// MessageWhat.searchBankList.
		managerEngine.searchBankList(mHandler);
	}
	public void close() {
		DialogUtil.getInstanse().showOrderSuccessClose(ac, new DialogUtil.OrderSubmitSuccessClose() {
			@Override
			public void leavebehind() {

			}

			@Override
			public void leavebeafter() {
				Autil.finishToCar();
			}
		});
	}

	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {
		case MessageWhat.searchBankList:
			if(msg.obj == null){
				// Without a bank list the screen cannot offer payment, so it goes back to the
				// cart.
				showMessage("网络异常");
				Autil.finishToCar();
				return;
			}
			searchBankListJson msearchBankListJson = (searchBankListJson) msg.obj;
			if(msearchBankListJson.getCode().equals(constact.code.is200)){
				for (int i = 0; i < msearchBankListJson.getData().getBanks().size(); i++) {
					array.add(msearchBankListJson.getData().getBanks().get(i));
				}
				// The adapter receives the order together with the banks.
				adapter = new OrderSubmitSuccessAdapter(ac,array,msaveOrderInfoJson);
				mOrderSubmitSuccessOtherPayView.getListView().setAdapter(adapter);
			}else{
				showMessage(msearchBankListJson.getMessage());
				// Code 20000 forces the update prompt and 601 goes to ExitUtils.tokenHistory;
				// every other failure code returns to the cart.
				if(msearchBankListJson.getCode().equals(constact.code.is20000)){
					ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
				}else if(msearchBankListJson.getCode().equals(constact.code.is601)){
					ExitUtils.tokenHistory(ac);
				}else{
					Autil.finishToCar();
				}
			}
			break;
		}
	}

}
