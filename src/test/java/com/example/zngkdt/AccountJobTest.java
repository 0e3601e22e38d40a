/*
 * Drives whole account journeys through the real screens under Robolectric: registering a buyer
 * shop, recovering a password by SMS, and changing it from the account tab. Each journey ends with
 * a login that checks the new credentials. The StandIn rule supplies a server whose sent codes the
 * test reads back. It also provides helpers to open activities, take the intent an activity
 * started, and wait for background replies. AccountRulesTest reuses the static set helper.
 */
package com.example.zngkdt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.mvp.login.DisClaimerATY;
import com.example.zngkdt.mvp.login.LoginATY;
import com.example.zngkdt.mvp.login.RegistATY;
import com.example.zngkdt.mvp.login.RegistAndLoginATY;
import com.example.zngkdt.mvp.login.RegistCompleteATY;
import com.example.zngkdt.mvp.login.RetrievePswATY;
import com.example.zngkdt.mvp.login.RetrievePswSubmitATY;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.resetpsw.UserResetPswATY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;

/**
 * 账户：注册买家店铺、找回密码、修改密码，之后用新账户或新密码登录
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Types text into the EditText with the given id on an already created screen.
	 */
	static void set(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Returns the popup most recently shown anywhere in the app, read from the application shadow,
	 * so call it only after the click that opens it.
	 */
	static PopupWindow popup() {
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** 地区弹窗：等每一级列表载入后点选 */
	static void pickArea(PopupWindow pop, String... names) throws Exception {
		// All levels share one list. Names are matched in order (province, city, district,
		// street), at most four since there are four tab ids.
		ListView list = pop.getContentView().findViewById(R.id.show_popwindow_selector_address_layout_lv);
		int[] tabs = {R.id.show_popwindow_selector_address_layout_tab1, R.id.show_popwindow_selector_address_layout_tab2,
				R.id.show_popwindow_selector_address_layout_tab3, R.id.show_popwindow_selector_address_layout_tab4};
		for (int level = 0; level < names.length; level++) {
			TextView tab = pop.getContentView().findViewById(tabs[level]);
			boolean first = level == 0;
			// The first level waits only for the adapter. Later levels also wait for their tab to
			// be visible and to read the placeholder, which shows the previous click has loaded
			// this level.
			StandIn.waitUntil(() -> list.getAdapter() != null
					&& (first || tab.getVisibility() == View.VISIBLE && "请选择".contentEquals(tab.getText())));
			int i = 0;
			// Rows are built straight from the adapter rather than taken from laid-out children,
			// so the match does not depend on what is on screen.
			while (!names[level].contentEquals(((TextView) list.getAdapter().getView(i, null, list)
					.findViewById(R.id.item_show_popwindow_selector_address_layout_text)).getText())) {
				i++;
			}
			list.performItemClick(null, i, i);
		}
	}

	@Test
	public void registerBuyerShopThenLogIn() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // 手机装有SD卡
		RegistAndLoginATY choose = StandIn.open(RegistAndLoginATY.class, new Intent());
		choose.findViewById(R.id.regist_and_login_layout_regist).performClick();
		// Opens the registration screen with the intent the chooser started, so any extras it set
		// are kept.
		RegistATY regist = StandIn.open(RegistATY.class, StandIn.next(choose, RegistATY.class));

		regist.findViewById(R.id.register_layout_area_lin).performClick();
		pickArea(popup(), "上海市", "上海市", "徐汇区", "徐家汇街道");
		assertEquals("上海市 上海市 徐汇区 徐家汇街道", ((TextView) regist.findViewById(R.id.register_layout_area)).getText().toString());
		regist.findViewById(R.id.register_layout_shoptype_lin).performClick();
		// The shop-type popup fills in only after a reply, so the test waits for its button before
		// clicking.
		StandIn.waitUntil(() -> popup().getContentView().findViewById(R.id.shop_type_choice_layout_essue) != null);
		popup().getContentView().findViewById(R.id.shop_type_choice_layout_essue).performClick();
		// The chosen type's name lands in the field. In AccountRulesTest the same name is the
		// first buyer category returned for a region.
		assertEquals("终端用户", ((TextView) regist.findViewById(R.id.register_layout_shoptype_edittext)).getText().toString());
		regist.findViewById(R.id.register_layout_shopattribute_lin).performClick();
		popup().getContentView().findViewById(R.id.shop_attribute_choice_layout_essue).performClick();

		set(regist, R.id.register_layout_phone, "13900139000");
		regist.findViewById(R.id.register_layout_sendvode).performClick();
		// Message type 0 is the registration code. AccountRulesTest shows that type 1 is for
		// registered numbers recovering a password.
		StandIn.waitUntil(() -> standIn.server.smsOf("13900139000", "0") != null);
		set(regist, R.id.register_layout_vode, standIn.server.smsOf("13900139000", "0"));
		set(regist, R.id.register_layout_psw, "new123456");
		set(regist, R.id.register_layout_psw_again, "new123456");
		set(regist, R.id.register_layout_shopName, "徐汇新风机电商行");
		set(regist, R.id.register_layout_address, "漕溪北路1号");
		set(regist, R.id.register_layout_header, "李新风");

		// 营业执照：从相册选取
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
		// A blank 60x40 PNG gives the picker a real file to return.
		ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
		regist.findViewById(R.id.register_layout_shopLicenseImage).performClick();
		// Item 1 of the source dialog opens the gallery, as the ACTION_PICK check below confirms.
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent gallery = Shadows.shadowOf(regist).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// Feeds back the file's URI as if the gallery had returned it.
		Shadows.shadowOf(regist).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		regist.findViewById(R.id.register_layout_agreement).performClick();
		// The agreement only opens the disclaimer; registration stays on its own screen for
		// submit.
		StandIn.next(regist, DisClaimerATY.class);
		regist.findViewById(R.id.register_layout_submit).performClick();
		StandIn.next(regist, RegistCompleteATY.class);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

		// Logs in as the new account. The login data then carries the shop name, district and
		// operation centre from registration.
		mainContainer main = standIn.login("13900139000", "new123456");
		assertEquals("徐汇新风机电商行", constact.mloginJson.getData().getName());
		assertEquals("徐汇区", constact.mloginJson.getData().getCountyName());
		assertEquals("1", constact.mloginJson.getData().getOperCenterID());
		main.finish();
	}

	@Test
	public void retrievePasswordThenLogInWithTheNewOne() throws Exception {
		LoginATY login = StandIn.open(LoginATY.class, new Intent());
		login.findViewById(R.id.login_forget).performClick();
		RetrievePswATY retrieve = StandIn.open(RetrievePswATY.class, StandIn.next(login, RetrievePswATY.class));
		set(retrieve, R.id.retrieve_password_layout_phone, "13800138000");
		retrieve.findViewById(R.id.retrieve_password_layout_send).performClick();
		StandIn.waitUntil(() -> standIn.server.smsOf("13800138000", "1") != null);
		set(retrieve, R.id.retrieve_password_layout_vode, standIn.server.smsOf("13800138000", "1"));
		retrieve.findViewById(R.id.retrieve_password_layout_submit).performClick();

		RetrievePswSubmitATY submit = StandIn.open(RetrievePswSubmitATY.class, StandIn.next(retrieve, RetrievePswSubmitATY.class));
		set(submit, R.id.retrieve_password_submit_layout_pass1, "zng654321");
		set(submit, R.id.retrieve_password_submit_layout_pass2, "zng654321");
		submit.findViewById(R.id.retrieve_password_submit_layout_submit).performClick();
		// The submit page finishes itself once the reset succeeds.
		StandIn.waitUntil(submit::isFinishing);
		assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());

		// A fresh login page first tries the old password, which must now fail.
		LoginATY again = StandIn.open(LoginATY.class, new Intent());
		set(again, R.id.login_name, "13800138000");
		set(again, R.id.login_password, "zng123456");
		again.findViewById(R.id.login_yanzhengma).performClick();
		// The image code is read back from the server under a key built from the phone number.
		StandIn.waitUntil(() -> standIn.server.vcodeOf("13800138000zng_201671") != null);
		set(again, R.id.login_edit_yanzhengma, standIn.server.vcodeOf("13800138000zng_201671"));
		again.findViewById(R.id.login_button).performClick();
		StandIn.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// 登录失败后页面换了新验证码
		StandIn.waitUntil(() -> standIn.server.vcodeOf("13800138000zng_201671") != null);
		set(again, R.id.login_password, "zng654321");
		set(again, R.id.login_edit_yanzhengma, standIn.server.vcodeOf("13800138000zng_201671"));
		// The second try uses the new password and the code read after the failure.
		again.findViewById(R.id.login_button).performClick();
		StandIn.next(again, mainContainer.class);
		// 9001 is the account behind this phone number, as the password-change test below also
		// checks.
		assertEquals("9001", constact.mloginJson.getData().getUserID());
	}

	@Test
	public void changePasswordFromMineThenLogInWithTheNewOne() throws Exception {
		// Logs in the default account; the test relies on its current password being zng123456.
		mainContainer main = standIn.login();
		main.findViewById(R.id.tab_third).performClick();
		main.findViewById(R.id.main_container_four_layout_changepassword).performClick();
		UserResetPswATY reset = StandIn.open(UserResetPswATY.class, StandIn.next(main, UserResetPswATY.class));
		set(reset, R.id.main_user_reset_pass1, "zng123456");
		set(reset, R.id.main_user_reset_pass2, "zng777888");
		set(reset, R.id.main_user_reset_pass3, "zng777888");
		// On success the screen goes to login and asks the user to sign in again.
		reset.findViewById(R.id.main_user_reset_submit).performClick();
		StandIn.next(reset, LoginATY.class);
		assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());

		standIn.login("13800138000", "zng777888");
		assertEquals("9001", constact.mloginJson.getData().getUserID());
	}
}
