/*
 * Shows a refund form for one order and submits it, taking the order and its list index from the
 * launching Intent's "data" and "position" extras. The constructor totals item quantities once.
 * submit validates the form and sends the request through managerEngine with mHandler. The reply
 * comes back through callBackMessage: on success the index is stamped onto the returned data,
 * broadcast as JSON under "order.refresh.applybackmoney" through RefreshViewManager, and the page
 * closes; otherwise the server message is shown. setListener fills the bank-name field from the
 * card number as it is typed.
 */
package com.example.zngkdt.mvp.order.presenter;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.bank.BankInfo;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.order.biz.RefundApplyView;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;

/**
 * 申请退款控制器
 */
public class RefundApplyPresenter extends BasePresenter{

	private RefundApplyView mRefundApplyView;
	
	/**
	 * Order shown on this page; its number, buyer and payable amount go into the request.
	 */
	private searchOrderListArray msearchOrderListArray;
	
	/**
	 * Index of the order in the list that opened this page, echoed back in the refresh event so
	 * that list can find the row.
	 */
	private int position;
	
	//数量
	private  int num = 0;
	
	//退款方式
	private String refundType = "1";
	
	//退款账号
	private String account = "";
	
	//真实姓名
	private String name  = "";
	
	//联系电话
	private String phone = "";
	
	//退款银行
	private String bank  = "";
	
	//退款支行
	private String subBank  = "";
	
	/**
	 * The Intent must carry an extras bundle, since getExtras() is dereferenced directly; "data"
	 * must hold a searchOrderListArray.
	 */
	public RefundApplyPresenter(AC ac, RefundApplyView mRefundApplyView) {
		super(ac, false);
		this.mRefundApplyView =mRefundApplyView;
		this.mIntent = ac.getActivity().getIntent();
		msearchOrderListArray = (searchOrderListArray) mIntent.getExtras().getSerializable("data");
		position = mIntent.getExtras().getInt("position");
		// num starts at 0 and only accumulates, so totalNum must run exactly once or the count is
		// inflated.
		totalNum();
	}
	
	public void loadData() {
		mRefundApplyView.getrefund_apply_layout_money().setText("￥"+msearchOrderListArray.getPayableAmount());
		mRefundApplyView.getrefund_apply_layout_orderNo().setText("订单编号: "+msearchOrderListArray.getOrderNO());
	}
	
	/**
	 * Sums each item's quantity string; for example quantities "2" and "3" give num 5, sent as "5"
	 * in the request.
	 */
	private void totalNum() {
		for(int i = 0 ; i < msearchOrderListArray.getItemJson().size() ; i ++) {
			num = num+StringConvertUtil.parseStringToInteger(msearchOrderListArray.getItemJson().get(i).getQuantity());
		}
	}

	/**
	 * 申请退款
	 */
	public void submit() {
		// checkData also copies the trimmed form values into the fields the request reads, so it
		// must run first.
		if(checkData()) {
			showDialog("退款中...");
			managerEngine.saveRefundInfo(refundType, msearchOrderListArray.getOrderNO(), msearchOrderListArray.getBuyerID(), account, bank, subBank, num+"",msearchOrderListArray.getPayableAmount(), name, phone, mHandler);
		}
	}
	
	
	/**
	 * Checks in a fixed order and stops at the first failure with its message: name, phone
	 * present, phone format, account present, account length, bank, branch. For example, a
	 * 14-character account passes the empty check but fails the length check.
	 */
	private boolean checkData() {
		account = mRefundApplyView.getrefund_apply_layout_bankCarNum().getText().toString().trim();
		bank = mRefundApplyView.getrefund_apply_layout_bankCarName().getText().toString().trim();
		subBank = mRefundApplyView.getrefund_apply_layout_bankCarAddress().getText().toString().trim();
		name = mRefundApplyView.getrefund_apply_layout_name().getText().toString().trim();
		phone = mRefundApplyView.getrefund_apply_layout_phoneName().getText().toString().trim();
		if(StringUtil.isNullOrEmpty(name)) {
			showMessage("请输入开户人");
			return false;
		}else if(StringUtil.isNullOrEmpty(phone)) {
			showMessage("请输入联系号码");
			return false;
		}else if(!VerifyCheck.isMobilePhoneVerify(phone)) {
			showMessage("请输入正确的手机号码");
			return false;
		}else if(StringUtil.isNullOrEmpty(account)) {
			showMessage("请输入退款账号");
			return false;
		}else if(account.length() < 15) {
			showMessage("请检查退款账号是否有误");
			return false;
		}else if(StringUtil.isNullOrEmpty(bank)) {
			showMessage("请输入退款银行");
			return false;
		}else if(StringUtil.isNullOrEmpty(subBank)) {
			showMessage("请输入退款支行");
			return false;
		}
		return true;
	}
	
	
	/**
	 * 设置监听
	 */
	public void setListener() {
		mRefundApplyView.getrefund_apply_layout_bankCarNum().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The bank name is looked up on every text change; the field is overwritten only
				// when the lookup returns a non-empty name, so a hand-typed bank stays when the
				// number is not recognised.
				final String BankName = BankInfo.getNameOfBank(s.toString());
				if(!StringUtil.isNullOrEmpty(BankName)) {
					mRefundApplyView.getrefund_apply_layout_bankCarName().setText(BankName);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}		
			@Override
			public void afterTextChanged(Editable s) {
			}
			
		});
	}
	

	
	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {
		case MessageWhat.saveRefundInfo:
			// A null result is treated as a network failure and nothing else runs.
			if(msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			OrderBackJson mOrderBackJson = (OrderBackJson) msg.obj;
			if(mOrderBackJson.getCode().equals(constact.code.is200)) {
				// The list index is set as a string before serialising, so the receiver can update
				// the matching row.
				mOrderBackJson.getData().setPosition(position+"");
				RefreshViewManager.getInstance().sendEvent("order.refresh.applybackmoney",Analyze.analyzeToJson(mOrderBackJson));
				// The page closes only after the broadcast has been sent.
				Autil.finishPager(ac.getActivity());
			}else {
				showMessage(mOrderBackJson.getMessage());
				// Both special codes are handled after the server message has already been shown.
				if(mOrderBackJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
					return;
				}else if(mOrderBackJson.getCode().equals(constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				}
			}		
			break;
		default:
			break;
		  }
	   }

}
