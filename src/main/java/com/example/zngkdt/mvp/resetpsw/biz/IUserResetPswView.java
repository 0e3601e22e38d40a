/*
 * View contract that gives a presenter the old, new and repeated password fields and the submit
 * button.
 */
package com.example.zngkdt.mvp.resetpsw.biz;

import android.widget.Button;
import android.widget.EditText;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface IUserResetPswView extends BaseInteface {

	
	EditText getOldPassword();
	
	
	EditText getNewPassword();
	
	EditText getAgainNewPassword();
	
	Button getButton();
}
