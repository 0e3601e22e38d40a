/*
 * Password-recovery screen that collects a phone number and a verification code. The activity only
 * gathers input and keeps the submit button's state in step with it. It passes itself to
 * RetrievePswPresenter as a RetrievePswView, and the presenter reaches the fields and send button
 * through the getters when asked to send or check a code. Both the title back icon and the
 * hardware back key close the page with the DOWN animation. The presenter is created in
 * setContentLayout, so it exists before any click arrives, and onDestroy asks it to remove its
 * pending callbacks and messages.
 */
package com.example.zngkdt.mvp.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.login.biz.RetrievePswView;
import com.example.zngkdt.mvp.login.presenter.RetrievePswPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RetrievePswATY extends BaseActivity implements RetrievePswView {

	private RetrievePswPresenter mRetrievePswPresenter;

	@ViewInject(R.id.retrieve_password_layout_phone)
	private EditText retrieve_password_layout_phone;

	@ViewInject(R.id.retrieve_password_layout_vode)
	private EditText retrieve_password_layout_vode;

	@ViewInject(R.id.retrieve_password_layout_send)
	private TextView retrieve_password_layout_send;

	@ViewInject(R.id.retrieve_password_layout_submit)
	private Button retrieve_password_layout_submit;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(
				R.layout.retrieve_password_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		// AC bundles context, activity and root view; it must be built before the presenter and
		// TitleManager, which take it as their argument.
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		//1] 设置Activity 容器
		Autil.addToBeforeLoginActivity(activity);

		//2] 初始化业务层控制器
		mRetrievePswPresenter = new RetrievePswPresenter(ac, this);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Prefills the phone field from the stored LOGINAME_MAR_SIGN preference. If nothing is
		// stored, the default leaves the field untouched and focus stays where it is. When a name
		// exists, focus jumps to the code field because only the code remains to type.
		String login_name_value = ToolsPreferencesImpl.getInstanse(ac)
				.getPreferences("LOGINAME_MAR_SIGN", "");
		if (!StringUtil.isNullOrEmpty(login_name_value)) {
			retrieve_password_layout_phone.setText(login_name_value);
			retrieve_password_layout_vode.requestFocus();
		}

		TitleManager.getInstanse(ac)
				.setTitle02("找回密码",
						getResources().getColor(R.color.title))
				.setTitle04(R.drawable.back);
	}

	@Override
	public void initView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		retrieve_password_layout_send.setOnClickListener(this);
		retrieve_password_layout_submit.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {

		// Submit is enabled only while both phone and code are non-empty, and its background
		// switches between the disabled and clickable drawables to match. Each watcher re-reads
		// both fields instead of using s, so an edit in either field re-evaluates the same rule.
		retrieve_password_layout_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				String name = retrieve_password_layout_phone.getText()
						.toString();
				String pass = retrieve_password_layout_vode.getText().toString();
				if (StringUtil.isNullOrEmpty(name)
						|| StringUtil.isNullOrEmpty(pass)) {
					retrieve_password_layout_submit.setEnabled(false);
					retrieve_password_layout_submit
							.setBackgroundResource(R.drawable.button_lose_event_view);
				} else {
					retrieve_password_layout_submit.setEnabled(true);
					retrieve_password_layout_submit
							.setBackgroundResource(R.drawable.button_onclick_view);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		retrieve_password_layout_vode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				String name = retrieve_password_layout_phone.getText()
						.toString();
				String vode = retrieve_password_layout_vode.getText().toString();
				if (StringUtil.isNullOrEmpty(name)
						|| StringUtil.isNullOrEmpty(vode)) {
					retrieve_password_layout_submit.setEnabled(false);
					retrieve_password_layout_submit
							.setBackgroundResource(R.drawable.button_lose_event_view);
				} else {
					// Only the code watcher checks length. When the code reaches exactly 6
					// characters, for example on typing the sixth digit of 123456, it calls
					// InputMethodManagerWay.onClickhintInputSoftAlways on the host activity; a 5-
					// or 7-character code does not trigger it.
					if (vode.length() == 6) {
						InputMethodManagerWay.onClickhintInputSoftAlways(ac
								.getActivity());
					}
					retrieve_password_layout_submit.setEnabled(true);
					retrieve_password_layout_submit
							.setBackgroundResource(R.drawable.button_onclick_view);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.title_leftImage:
			// 关闭页面
			Autil.finishPager(this, BasePresenter.AnimaType.DOWN);
			break;
		case R.id.retrieve_password_layout_send:
			// 发送验证码
			mRetrievePswPresenter.senderVode();
			break;
		case R.id.retrieve_password_layout_submit:
			// 验证码
			mRetrievePswPresenter.checkVode();
			break;
		}
	}

	@Override
	public EditText getPhone() {
		return retrieve_password_layout_phone;
	}

	@Override
	public TextView getSendBtn() {
		return retrieve_password_layout_send;
	}

	@Override
	public EditText getVode() {
		return retrieve_password_layout_vode;
	}

	@Override
	public Button getSubmit() {
		return retrieve_password_layout_submit;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requests the soft keyboard each time the screen resumes, not only on first display.
		InputMethodManagerWay
		.showInputSoft(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mRetrievePswPresenter.removeCallbacksAndMessages();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 关闭页面
			Autil.finishPager(this, BasePresenter.AnimaType.DOWN);
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	
}
