/*
 * Second step of password recovery, where the user enters the new password twice. It hands itself
 * to RetrievePswSubmitPresenter as a RetrievePswSubmitView, and on submit the presenter reaches
 * both password fields and the button through the getters. This class only keeps the submit
 * button's enabled state in step with the input. The title back icon and the hardware back key
 * both close the page with the DOWN animation, and onDestroy asks the presenter to remove its
 * pending callbacks and messages. The presenter is built in setContentLayout, before initView
 * registers any listener that calls it.
 */
package com.example.zngkdt.mvp.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.login.biz.RetrievePswSubmitView;
import com.example.zngkdt.mvp.login.presenter.RetrievePswSubmitPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RetrievePswSubmitATY extends BaseActivity implements
		RetrievePswSubmitView {

	private RetrievePswSubmitPresenter mRetrievePswSubmitPresenter;

	@ViewInject(R.id.retrieve_password_submit_layout_pass1)
	private EditText retrieve_password_submit_layout_pass1;

	@ViewInject(R.id.retrieve_password_submit_layout_pass2)
	private EditText retrieve_password_submit_layout_pass2;

	@ViewInject(R.id.retrieve_password_submit_layout_submit)
	private Button retrieve_password_submit_layout_submit;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(
				R.layout.retrieve_password_submit_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		// AC is created after setContentView and before the presenter, which receives it.
		// ViewUtils.inject then fills the @ViewInject fields, which the listeners in initView
		// depend on.
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		// 1] 设置Activity 容器
		Autil.addToBeforeLoginActivity(activity);

		// 2] 初始化业务层控制器
		mRetrievePswSubmitPresenter = new RetrievePswSubmitPresenter(ac, this);
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac)
				.setTitle02("重置登录密码",
						getResources().getColor(R.color.title))
				.setTitle04(R.drawable.back);
	}

	@Override
	public void initView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		retrieve_password_submit_layout_submit.setOnClickListener(this);
		// Submit is enabled only while both fields are non-empty; this watcher does no equality or
		// length check. For example, pass1 "abc" with an empty pass2 disables the button, and
		// typing "x" into pass2 enables it even though the two differ.
		retrieve_password_submit_layout_pass1
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						String pass1 = retrieve_password_submit_layout_pass1
								.getText().toString();
						String pass2 = retrieve_password_submit_layout_pass2
								.getText().toString();
						if (StringUtil.isNullOrEmpty(pass1)
								|| StringUtil.isNullOrEmpty(pass2)) {
							retrieve_password_submit_layout_submit
									.setEnabled(false);
							retrieve_password_submit_layout_submit
									.setBackgroundResource(R.drawable.button_lose_event_view);
						} else {
							retrieve_password_submit_layout_submit
									.setEnabled(true);
							retrieve_password_submit_layout_submit
									.setBackgroundResource(R.drawable.button_onclick_view);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});

		// Mirror of the pass1 watcher, needed because each watcher fires only for its own field.
		// Both re-read the two fields, so whichever field changes last decides the button state.
		retrieve_password_submit_layout_pass2
				.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						String pass1 = retrieve_password_submit_layout_pass1
								.getText().toString();
						String pass2 = retrieve_password_submit_layout_pass2
								.getText().toString();
						if (StringUtil.isNullOrEmpty(pass1)
								|| StringUtil.isNullOrEmpty(pass2)) {
							retrieve_password_submit_layout_submit
									.setEnabled(false);
							retrieve_password_submit_layout_submit
									.setBackgroundResource(R.drawable.button_lose_event_view);
						} else {
							retrieve_password_submit_layout_submit
									.setEnabled(true);
							retrieve_password_submit_layout_submit
									.setBackgroundResource(R.drawable.button_onclick_view);
						}
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
					}
				});
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.title_leftImage:
			Autil.finishPager(this, BasePresenter.AnimaType.DOWN);
			break;
		case R.id.retrieve_password_submit_layout_submit:
			mRetrievePswSubmitPresenter.submit();
			break;
		}
	}

	@Override
	public EditText getPass1() {
		return retrieve_password_submit_layout_pass1;
	}

	@Override
	public EditText getPass2() {
		return retrieve_password_submit_layout_pass2;
	}

	@Override
	public Button getSubmit() {
		return retrieve_password_submit_layout_submit;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Opens the soft keyboard on every resume so the password can be typed right away.
		InputMethodManagerWay
		.showInputSoft(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRetrievePswSubmitPresenter.removeCallbacksAndMessages();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super skips the default back handling, so closing
		// happens through finishPager with the same animation as the title icon.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 关闭页面
			Autil.finishPager(this, BasePresenter.AnimaType.DOWN);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
