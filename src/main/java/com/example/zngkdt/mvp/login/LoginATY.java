/*
 * Runs the login screen: it collects a phone number, a password and an image verification code,
 * and passes every user action to a LoginPresenter. The presenter reads the form back through the
 * LoginView getters, so the view and the presenter share these widgets as their state. Three text
 * watchers keep the login button enabled only while all three trimmed fields are non-empty. The
 * back key and the title back image both go to the presenter's statusToFinishPager, and onDestroy
 * tells the presenter to drop its pending callbacks.
 */
package com.example.zngkdt.mvp.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.framework.tools.weight.exittext.ClearEditText;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.login.biz.LoginView;
import com.example.zngkdt.mvp.login.presenter.LoginPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class LoginATY extends BaseActivity implements LoginView {

	@ViewInject(R.id.login_name)
	private ClearEditText login_name;
	@ViewInject(R.id.login_password)
	private ClearEditText login_password;
	@ViewInject(R.id.login_button)
	private Button login_button;
	@ViewInject(R.id.login_forget)
	private TextView login_forget;
	@ViewInject(R.id.login_yanzhengma)
	private ImageView login_yanzhengma;
	@ViewInject(R.id.login_edit_yanzhengma)
	private EditText login_edit_yanzhengma;
	private LoginPresenter mLoginPresenter;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(R.layout.user_login_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		// TAG is set here, and the page is registered with Autil as a pre-login activity; the
		// presenter is built last so that ac and the injected views exist before it receives this
		// view.
		TAG = getClass().getSimpleName();
		Autil.addToBeforeLoginActivity(activity);
		mLoginPresenter = new LoginPresenter(ac, this);
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac).setTitle04(R.drawable.back).setTitle02("登录", getResources().getColor(R.color.title)).setTitle03("注册", getResources().getColor(R.color.title));
		// An empty default marks "no saved name"; with a stored name such as "13800000000" the
		// field is prefilled and focus jumps straight to the password field.
		String login_name_value = ToolsPreferencesImpl.getInstanse(ac).getPreferences("LOGINAME_MAR_SIGN", "");
		if (!StringUtil.isNullOrEmpty(login_name_value)) {
			login_name.setText(login_name_value);
			login_password.requestFocus();
		}
	}

	@Override
	public void initView() {
		login_button.setOnClickListener(this);
		login_yanzhengma.setOnClickListener(this);
		TitleManager.getRight_Text().setOnClickListener(this);
		TitleManager.getLeft_Image().setOnClickListener(this);
		login_forget.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		// Only this watcher also requires the name to pass VerifyCheck.isMobilePhoneVerify, so
		// editing the name to "1380" greys out the button even when the password and code are
		// filled.
		login_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String name = login_name.getText().toString().trim();
				String password = login_password.getText().toString().trim();
				String vcode = login_edit_yanzhengma.getText().toString().trim();
				if (!StringUtil.isNullOrEmpty(name) && VerifyCheck.isMobilePhoneVerify(name) && !StringUtil.isNullOrEmpty(password) && !StringUtil.isNullOrEmpty(vcode)) {
					login_button.setBackgroundResource(R.drawable.button_onclick_view);
					login_button.setEnabled(true);
				} else {
					login_button.setBackgroundResource(R.drawable.button_lose_event_view);
					login_button.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Same enabling rule as the name watcher, but without the phone format check; the button
		// state follows whichever field was edited last.
		login_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String name = login_name.getText().toString().trim();
				String password = login_password.getText().toString().trim();
				String vcode = login_edit_yanzhengma.getText().toString().trim();
				if (!StringUtil.isNullOrEmpty(name) && !StringUtil.isNullOrEmpty(password) && !StringUtil.isNullOrEmpty(vcode)) {
					login_button.setBackgroundResource(R.drawable.button_onclick_view);
					login_button.setEnabled(true);
				} else {
					login_button.setBackgroundResource(R.drawable.button_lose_event_view);
					login_button.setEnabled(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		login_edit_yanzhengma.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String name = login_name.getText().toString().trim();
				String password = login_password.getText().toString().trim();
				String vcode = login_edit_yanzhengma.getText().toString().trim();
				if (!StringUtil.isNullOrEmpty(name) && !StringUtil.isNullOrEmpty(password) && !StringUtil.isNullOrEmpty(vcode)) {
					// The trimmed length must be exactly 4: typing "123" only enables the button,
					// while "1234" also runs the same keyboard helper that the login click calls.
					if (vcode.length() == 4) {
						InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
					}
					login_button.setBackgroundResource(R.drawable.button_onclick_view);
					login_button.setEnabled(true);
				} else {
					login_button.setBackgroundResource(R.drawable.button_lose_event_view);
					login_button.setEnabled(false);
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
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.title_leftImage:
			mLoginPresenter.statusToFinishPager();
			break;
		case R.id.title_rightText:
			mLoginPresenter.goRegister();
			break;
		case R.id.login_yanzhengma:
			mLoginPresenter.getVodeBitMap();
			break;
		case R.id.login_button:
			// The keyboard helper runs before the presenter's login, so the input method is dealt
			// with before any result of the login is shown.
			InputMethodManagerWay.onClickhintInputSoftAlways(this);
			mLoginPresenter.login();
			break;
		case R.id.login_forget:
			mLoginPresenter.getRetrevePsw();
			break;
		}
	}

	// LoginView
	@Override
	public ClearEditText getMobi() {
		return login_name;
	}

	@Override
	public ClearEditText getPass() {
		return login_password;
	}

	@Override
	public Button getLoginButton() {
		return login_button;
	}

	@Override
	public TextView getRegister() {
		// The layout has no register text view; registration is reached through the title's right
		// text instead.
		return null;
	}

	@Override
	public TextView getForget() {
		return login_forget;
	}

	@Override
	public ImageView getBitMapVode() {
		return login_yanzhengma;
	}

	@Override
	public EditText getVode() {
		return login_edit_yanzhengma;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the page comes back to the foreground, the soft keyboard is requested again
		// for the focused field.
		InputMethodManagerWay.showInputSoft(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter's cleanup runs after the superclass teardown, once this page is being
		// destroyed.
		mLoginPresenter.removeCallbacksAndMessages();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed to the same presenter call as the title back image; returning
		// without calling super skips the default back handling, so the presenter alone decides
		// how the page closes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mLoginPresenter.statusToFinishPager();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
