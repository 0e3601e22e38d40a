/*
 * Screen for changing the password. It inflates its layout, binds three password inputs and a
 * submit button, sets a title with a back image, and builds a UserResetPswPresenter with itself as
 * the view. A submit click calls the presenter's updatePass, and the presenter can reach the
 * inputs and the button through the IUserResetPswView getters. The title's left image closes the
 * page through Autil.
 */
package com.example.zngkdt.mvp.resetpsw;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.resetpsw.biz.IUserResetPswView;
import com.example.zngkdt.mvp.resetpsw.presenter.UserResetPswPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UserResetPswATY extends BaseActivity implements
		IUserResetPswView {

	private UserResetPswPresenter mUserResetPswPresenter;

	@ViewInject(R.id.main_user_reset_pass1)
	private EditText main_user_reset_pass1;

	@ViewInject(R.id.main_user_reset_pass2)
	private EditText main_user_reset_pass2;

	@ViewInject(R.id.main_user_reset_pass3)
	private EditText main_user_reset_pass3;

	@ViewInject(R.id.main_user_reset_submit)
	private Button main_user_reset_submit;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(
				R.layout.main_user_reset_psw_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		// Injection looks up the @ViewInject ids in the content view, so it must come after
		// setContentView or the annotated fields stay null.
		ViewUtils.inject(this);
		TAG = this.getClass().getSimpleName();
	}


	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac).setTitle02("\u4fee\u6539\u5bc6\u7801",
				getResources().getColor(R.color.title))
				.setTitle04(R.drawable.back);
		// The presenter is created here because onClickEvent dereferences it on submit, and this
		// activity is passed to it as the IUserResetPswView.
		mUserResetPswPresenter=new UserResetPswPresenter(ac,this);


	}

	@Override
	public void initView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		main_user_reset_submit.setOnClickListener(this);
	}


	@Override
	public void dealLogicAfterInitView() {
		
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.main_user_reset_submit:
			mUserResetPswPresenter.updatePass();
			break;
		case R.id.title_leftImage:
			Autil.finishPager(activity);
			break;
		default:
			break;
		}
	}


	/**
	 * The three getters map pass1 to the old password, pass2 to the new password and pass3 to its
	 * repeat, so swapping the layout ids changes which value the presenter reads as which.
	 */
	@Override
	public EditText getOldPassword() {
		return main_user_reset_pass1;
	}


	@Override
	public EditText getNewPassword() {
		return main_user_reset_pass2;
	}


	@Override
	public EditText getAgainNewPassword() {
		return main_user_reset_pass3;
	}


	@Override
	public Button getButton() {
		return main_user_reset_submit;
	}


}
