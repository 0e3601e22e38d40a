/*
 * Completes password recovery using the phone number and verification code from the launching
 * intent and the two password fields on the view. submit validates the fields and, if they pass,
 * sends a findPassword request through managerEngine with mHandler. The reply arrives later in
 * callBackMessage. Code is200 closes the page, is20000 offers to end the process, and a null reply
 * shows a network error.
 */
package com.example.zngkdt.mvp.login.presenter;

import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.login.biz.RetrievePswSubmitView;
import com.umeng.analytics.MobclickAgent;

public class RetrievePswSubmitPresenter extends BasePresenter
{

	private RetrievePswSubmitView mRetrievePswSubmitView;

	private String mobilePhoneNum;
	
	private String yanzhengma;
	
	private StringBuffer strB;

	public RetrievePswSubmitPresenter(AC ac, RetrievePswSubmitView mRetrievePswSubmitView)
	{
		super(ac, false);

		this.mRetrievePswSubmitView = mRetrievePswSubmitView;

		mIntent = ac.getActivity().getIntent();

		// getExtras() must not be null, so the launching intent has to carry both extras or
		// construction throws.
		mobilePhoneNum = mIntent.getExtras().getString("mobilePhoneNum");
		
		yanzhengma = mIntent.getExtras().getString("yanzhengma");
	}

	public void submit()
	{
		boolean flag = checkData();

		if (flag)
		{
			String pass1 = mRetrievePswSubmitView.getPass1().getText().toString();

			String pass2 = mRetrievePswSubmitView.getPass2().getText().toString();

			showDialog("修改中...");
			
			// The result is not returned here; it comes back asynchronously as a findPassword
			// message in callBackMessage.
			managerEngine.findPassword(mobilePhoneNum, yanzhengma, pass1, pass2, mHandler);
		}
		else
		{

			// strB holds the single message appended by the first failed check in checkData.
			showMessage(strB.toString());
		}
	}

	/**
	 * Checks stop at the first failure, in this order: empty, length outside 6 to 20, then
	 * mismatch. For example, abc123 and abc124 pass every length check and fail on equality.
	 * Returns true only when nothing was appended.
	 */
	private boolean checkData()
	{
		boolean result = false;

		// A new buffer on each call keeps messages from earlier attempts out of the text shown.
		strB = new StringBuffer();

		// 密码
		String pass1 = mRetrievePswSubmitView.getPass1().getText().toString();
		String pass2 = mRetrievePswSubmitView.getPass2().getText().toString();

		// 密码为空
		if (StringUtil.isNullOrEmpty(pass1))
		{
			strB.append("密码为空!");
		}
		else if (StringUtil.isNullOrEmpty(pass2))
		{
			strB.append("密码为空!");
		}
		else if (pass1.length() < 6 || pass1.length() > 20)
		{
			strB.append("请输入6到20位密码!");
		}
		else if (pass2.length() < 6 || pass2.length() > 20)
		{
			strB.append("请输入6到20位密码!");
		}

		else
		{
			if (!pass1.equals(pass2))
			{
				strB.append("两次密码输入不一致!");
			}

			else
			{
				result = true;
			}
		}

		return result;
	}

	@Override
	public void removeCallbacksAndMessages()
	{
		super.removeCallbacksAndMessages();
	}

	@Override
	public void callBackMessage(Message msg)
	{
		switch (msg.what)
		{
			case MessageWhat.findPassword:
				
				if (null != msg.obj)
				{
					AllJson json = (AllJson) msg.obj;
					
					showMessage(json.getMessage());

					// The server message is shown for every code, but only is200 and is20000 lead
					// to further action.
					if (json.getCode().equals(constact.code.is200))
						
						Autil.finishPager(ac.getActivity());
					
					else if (json.getCode().equals(constact.code.is20000))
					{
						DialogUtil.getInstanse().showOneDialog(ac, new DialogUtil.onChange()
						{

							@Override
							public void onClickSure()
							{
								// Lets the analytics library save its data before the process is
								// killed.
								MobclickAgent.onKillProcess(ac.getContext());
								
					             int pid = android.os.Process.myPid();
					             android.os.Process.killProcess(pid);
				            }

							@Override
							public void onClickCancel()
							{
				            }
				        },"请退出更新应用",null,"警告");
					}
				}
				else
				{
					showMessage("网络异常");
				}
				break;
		}

	}
}
