/*
 * Checks the account endpoints directly through the network engine, plus the checks two screens
 * make before calling them. Each engine call posts its reply to the rule's handler, and call
 * returns the reply for the given message id, typed by the caller. The tests cover region and
 * buyer-category lookups, SMS sending, refusals during registration and password change, and the
 * toasts shown for bad input.
 */
package com.example.zngkdt;

import android.content.Intent;

import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.netmanager.impl.NetManagerEngineImpl;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdJson;
import com.example.zngkdt.mvp.login.RegistATY;
import com.example.zngkdt.mvp.login.RetrievePswSubmitATY;
import com.example.zngkdt.mvp.login.model.buyerBuyerCateJson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * 账户接口的规则：地区与买家分类、短信验证码、注册与改密的拒绝；注册页和找回密码页的提示
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
	@Rule
	public StandIn standIn = new StandIn();
	/**
	 * The shared engine singleton; each call passes the handler that receives its reply.
	 */
	private final NetManagerEngineImpl engine = NetManagerEngineImpl.getInstance();
	private String sms(String phone, String msgType) throws Exception {
		engine.sendSMS(phone, msgType, standIn.handler);
		// Only the reply message is returned, since that is what the refusal checks compare.
		return standIn.<AllJson>call(MessageWhat.sendSMS).getMessage();
	}

	/**
	 * Every field except phone, code, repeated password, province, shop type and licence path is
	 * fixed, with the password always abc123456, so each call can vary one rule.
	 */
	private String register(String phone, String vcode, String rep, String provinceID, String shopType, String licence) throws Exception {
		engine.registerTwo(phone, vcode, "abc123456", rep, "新店", provinceID, "", "", "", "路1号", "王五", "0", shopType, licence, standIn.handler);
		return standIn.<AllJson>call(MessageWhat.registerTwo).getMessage();
	}

	@Test
	public void regionsAndBuyerCategoriesFollowTheOperationCentres() throws Exception {
		engine.getOperationCenterProvince(standIn.handler);
		// Two provinces have an operation centre, while the region list from parent 0 below holds
		// at least two entries.
		assertEquals(2, standIn.<AddressparentIdJson>call(MessageWhat.getOperationCenterProvince).getData().getArray().size());
		engine.addressparentid("0", standIn.handler);
		assertEquals("江苏省", standIn.<AddressparentIdJson>call(MessageWhat.addressparentid).getData().getArray().get(1).getAreaname());
		engine.addressparentid("310115125", standIn.handler);
		// A lookup under this id returns code 402 instead of a list.
		assertEquals("402", standIn.<AddressparentIdJson>call(MessageWhat.addressparentid).getCode());

		engine.buyerBuyerCate("310000", standIn.handler);
		assertEquals(2, standIn.<buyerBuyerCateJson>call(MessageWhat.buyerBuyerCate).getData().getArray().size());
		engine.buyerBuyerCate("440000", standIn.handler);
		assertEquals("终端用户", standIn.<buyerBuyerCateJson>call(MessageWhat.buyerBuyerCate).getData().getArray().get(0).getName());
		engine.buyerBuyerCate("320000", standIn.handler);
		// A region without an operation centre has no buyer categories, and registration there is
		// refused with the same message.
		assertEquals("该地区暂无运营中心", standIn.<buyerBuyerCateJson>call(MessageWhat.buyerBuyerCate).getMessage());
	}

	@Test
	public void registrationRefusalsAndTheCodeIsUsedOnce() throws Exception {
		// Type 0 is refused for a registered number and type 1 for an unregistered one, so 0
		// serves registration and 1 serves recovery.
		assertEquals("该手机号已注册", sms("13800138000", "0"));
		assertEquals("该手机号未注册", sms("13700137000", "1"));
		assertEquals("验证码已发送", sms("13700137000", "0"));
		String code = standIn.server.smsOf("13700137000", "0");
		File licence = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
		// Three bytes are enough to make the licence path an existing file.
		Files.write(licence.toPath(), new byte[] {1, 2, 3});

		// Picks a code sure to differ from the real one: a sent 000000 makes the test submit
		// 111111, and any other sent code makes it submit 000000.
		assertEquals("短信验证码错误", register("13700137000", code.equals("000000") ? "111111" : "000000", "abc123456", "310000", "2", licence.getPath()));
		// Each refusal changes one field and keeps the right code, so the code stays usable until
		// a registration succeeds.
		assertEquals("两次密码不一致", register("13700137000", code, "abc654321", "310000", "2", licence.getPath()));
		assertEquals("该地区暂无运营中心", register("13700137000", code, "abc123456", "320000", "1", licence.getPath()));
		assertEquals("请选择店铺类型", register("13700137000", code, "abc123456", "440000", "2", licence.getPath()));
		assertEquals("注册成功", register("13700137000", code, "abc123456", "310000", "2", licence.getPath()));
		// The same code is refused after a success, so a code works only once.
		assertEquals("短信验证码错误", register("13700137000", code, "abc123456", "310000", "2", licence.getPath()));
		// The number now counts as registered.
		assertEquals("该手机号已注册", sms("13700137000", "0"));
	}

	@Test
	public void passwordChangesNeedTheCodeOrTheOldPassword() throws Exception {
		sms("13800138000", "1");
		engine.findPassword("13800138000", "000000".equals(standIn.server.smsOf("13800138000", "1")) ? "111111" : "000000", "abc123456", "abc123456", standIn.handler);
		assertEquals("短信验证码错误", standIn.<AllJson>call(MessageWhat.findPassword).getMessage());

		engine.modifyPassword("13800138000", "zng123456", "abc123456", "abc123456", standIn.handler);
		// Without a login the server answers with code 601 instead of checking the passwords.
		assertEquals("601", standIn.<AllJson>call(MessageWhat.modifyPassword).getCode());
		standIn.login();
		// After login each call breaks one rule: first a wrong old password, then mismatched new
		// ones.
		engine.modifyPassword("13800138000", "zng000000", "abc123456", "abc123456", standIn.handler);
		assertEquals("原密码错误", standIn.<AllJson>call(MessageWhat.modifyPassword).getMessage());
		engine.modifyPassword("13800138000", "zng123456", "abc123456", "abc654321", standIn.handler);
		assertEquals("两次密码不一致", standIn.<AllJson>call(MessageWhat.modifyPassword).getMessage());
	}

	@Test
	public void screensShowTheirMistakes() throws Exception {
		RegistATY regist = StandIn.open(RegistATY.class, new Intent());
		regist.findViewById(R.id.register_layout_sendvode).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		// Ten digits passes the empty check but fails the phone format.
		AccountJobTest.set(regist, R.id.register_layout_phone, "1380013800");
		regist.findViewById(R.id.register_layout_sendvode).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		regist.findViewById(R.id.register_layout_shoptype_lin).performClick();
		// Shop types depend on the chosen region, so the popup is refused before an area is
		// picked.
		assertEquals("请先选择地区", ShadowToast.getTextOfLatestToast());

		// Opens the page directly with a phone and a code that this test never requested, so the
		// server refuses the reset.
		Intent intent = new Intent().putExtra("mobilePhoneNum", "13800138000").putExtra("yanzhengma", "123456");
		RetrievePswSubmitATY submit = StandIn.open(RetrievePswSubmitATY.class, intent);
		AccountJobTest.set(submit, R.id.retrieve_password_submit_layout_pass1, "abc123456");
		AccountJobTest.set(submit, R.id.retrieve_password_submit_layout_pass2, "abc123456");
		submit.findViewById(R.id.retrieve_password_submit_layout_submit).performClick();
		StandIn.waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused reset keeps the page open and starts no other screen.
		assertFalse(submit.isFinishing());
		assertNull(Shadows.shadowOf(submit).getNextStartedActivity());
	}
}
