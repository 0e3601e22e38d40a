/*
 * Drives the login flow through NetManagerEngineImpl in the same way LoginPresenter does. Each
 * engine call is given standIn.handler, and standIn.call with a MessageWhat code returns the
 * object delivered for that code. login() asks for a captcha under a uuid built from the phone
 * number, reads the expected code from standIn.server, then submits it with the credentials. The
 * tests check the seeded buyer's profile, a refused password, that a captcha is rejected when
 * wrong and also when reused, and that the order-count query only succeeds after login.
 */
package com.example.zngkdt;


import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.netmanager.impl.NetManagerEngineImpl;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.http.HttpClientUtil;
import com.example.zngkdt.mvp.login.model.loginJson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 登录接口：按 LoginPresenter 的调用方式走 NetManagerEngineImpl
 */
@RunWith(RobolectricTestRunner.class)
public class LoginEngineTest {
	@Rule
	public StandIn standIn = new StandIn();
	private final NetManagerEngineImpl engine = NetManagerEngineImpl.getInstance();
	private loginJson login(String phone, String password) throws Exception {
		// The same uuid has to reach vcode, vcodeOf and loginTwo, because the captcha is looked up
		// by it.
		String uuid = phone + "zng_201671";
		engine.vcode(uuid, standIn.handler);
		assertNotNull("验证码图片", standIn.call(MessageWhat.vcode));
		// vcodeOf gives the code stored for this uuid, so the test can answer the captcha without
		// reading the image.
		engine.loginTwo(phone, password, standIn.server.vcodeOf(uuid), uuid, standIn.handler);
		return (loginJson) standIn.call(MessageWhat.loginTwo);
	}

	@Test
	public void seededBuyerLogsInAndWrongPasswordIsRefused() throws Exception {
		loginJson ok = login("13800138000", "zng123456");
		assertEquals("200", ok.getCode());
		assertEquals("9001", ok.getData().getUserID());
		assertEquals("1", ok.getData().getShopType());
		assertEquals("1", ok.getData().getOperCenterID());
		assertEquals("13800138000", ok.getData().getHeaderPhone());

		loginJson wrong = login("13800138000", "zng654321");
		assertEquals("401", wrong.getCode());
		assertEquals("用户名或密码错误", wrong.getMessage());
	}

	@Test
	public void captchaIsCheckedAndUsedOnce() throws Exception {
		String uuid = "13800138000zng_201671";
		engine.vcode(uuid, standIn.handler);
		standIn.call(MessageWhat.vcode);
		String code = standIn.server.vcodeOf(uuid);
		// Picks a code that cannot be the real one: if the real code is 0000 this sends 1111,
		// otherwise it sends 0000.
		String other = code.equals("0000") ? "1111" : "0000";
		engine.loginTwo("13800138000", "zng123456", other, uuid, standIn.handler);
		assertEquals("403", ((loginJson) standIn.call(MessageWhat.loginTwo)).getCode());
		// The correct code still gets 403 after the failed attempt, so one captcha cannot be tried
		// twice.
		engine.loginTwo("13800138000", "zng123456", code, uuid, standIn.handler);
		assertEquals("403", ((loginJson) standIn.call(MessageWhat.loginTwo)).getCode());
	}

	@Test
	public void loginHeaderOpensTheBuyersInterfaces() throws Exception {
		// Before login the query is refused with 601.
		engine.searchOrderCount("9001", standIn.handler);
		assertEquals("601", ((AllJson) standIn.call(MessageWhat.searchOrderCount)).getCode());
		login("13800138000", "zng123456");
		// The order is login, then StartHeader, then the query; only then does it answer 200.
		HttpClientUtil.StartHeader(RuntimeEnvironment.getApplication());
		engine.searchOrderCount("9001", standIn.handler);
		assertEquals("200", ((AllJson) standIn.call(MessageWhat.searchOrderCount)).getCode());
	}
}
