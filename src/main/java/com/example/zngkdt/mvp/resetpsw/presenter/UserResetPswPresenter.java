/*
 * Validates the three password entries from the reset-password view and, if they pass, sends a
 * modify-password request through the inherited managerEngine. The reply comes back through
 * mHandler into callBackMessage. checkData fills pass1 to pass3 and the strB message that
 * updatePass then reads, so checkData must run first, as updatePass does.
 */
package com.example.zngkdt.mvp.resetpsw.presenter;

import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.resetpsw.biz.IUserResetPswView;

public class UserResetPswPresenter extends BasePresenter {

	private IUserResetPswView mIUserResetPswView;

	/**
	 * pass1 comes from the old-password field, while pass2 and pass3 come from the new and
	 * repeated fields; all three are sent unchanged.
	 */
	private String pass1;

	private String pass2;

	private String pass3;

	private StringBuffer strB;  // message shown when validation fails

	public UserResetPswPresenter(AC ac,
			IUserResetPswView mIUserResetPswView) {
		super(ac, false);
		this.mIUserResetPswView = mIUserResetPswView;
		this.mIntent=ac.getActivity().getIntent();
	}

	/**
	 * Reads the three password fields and validates them.
	 * @return true if the input is valid
	 */
	public boolean checkData(){
		boolean isPass=false;
		// A new buffer on each call keeps an earlier failure message from carrying over.
		strB=new StringBuffer();
		pass1=mIUserResetPswView.getOldPassword().getText().toString();
		pass2=mIUserResetPswView.getNewPassword().getText().toString();
		pass3=mIUserResetPswView.getAgainNewPassword().getText().toString();
		
		LogUtil.log(VerifyCheck.isPasswordVerify(pass1)+"     ");
		
		
		// Checks stop at the first failure, so strB holds one message; for example, pass2 and
		// pass3 both "abc" fail the length test before the equality test.
		if(StringUtil.isNullOrEmpty(pass1)){
			strB.append("\u539f\u5bc6\u7801\u4e3a\u7a7a!");
		}else if(StringUtil.isNullOrEmpty(pass2)){
			strB.append("\u65b0\u5bc6\u7801\u4e3a\u7a7a!");
		}else if(StringUtil.isNullOrEmpty(pass3)){
			strB.append("\u8bf7\u518d\u6b21\u8f93\u5165\u5bc6\u7801!");
		}else if(pass2.length()<6||pass2.length()>20){
			strB.append("\u8bf7\u8f93\u51656\u523020\u4f4d\u5bc6\u7801!");
		}else if(pass3.length()<6||pass3.length()>20){
			strB.append("\u8bf7\u8f93\u51656\u523020\u4f4d\u5bc6\u7801!");
		}
		else if (!pass2.equals(pass3)) {
			strB.append("\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4!");
		}else {
			isPass=true;
		}
		
		return isPass;
	}
	
	public void updatePass(){
		boolean flag=checkData();
		if(flag){
			showDialog("\u4fee\u6539\u4e2d...");
			// The phone number comes from the stored login data.
			managerEngine.modifyPassword(
					constact.mloginJson.getData().getHeaderPhone(),
					pass1,
					pass2,
					pass3,
					mHandler);
		}else {
			showMessage(strB.toString());
		}
	}
	

	
	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {

		case MessageWhat.modifyPassword:   // modify password response
			
			
			
			// A null result gets a fixed message instead of a server reply.
			if (msg.obj == null) {
				showMessage("\u7f51\u7edc\u5f02\u5e38");
			} else {
				AllJson mAllJson=(AllJson) msg.obj;
				// The server message is shown for every code; codes other than the three matched
				// below do nothing more.
				showMessage(mAllJson.getMessage());
				if(mAllJson.getCode().equals(constact.code.is200)){
					ExitUtils.exitLogin(ac);
				}else if(mAllJson.getCode().equals(constact.code.is601)){
					ExitUtils.tokenHistory(ac);
				}else if(mAllJson.getCode().equals(constact.code.is20000)){
					ExitUtils.exitUpdate(ac, "\u8bf7\u9000\u51fa\u66f4\u65b0\u5e94\u7528", "\u8b66\u544a");
				}
			}
			break;
		default:
			break;
		}
	}

	
	
}
