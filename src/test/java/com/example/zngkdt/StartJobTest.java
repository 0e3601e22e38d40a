/*
 * Robolectric tests of app start-up and login: the launcher path through the start screen, guide
 * and login to the four main tabs, then a simulated restart; the guide-already-seen path; a
 * captcha loaded when the login screen opens; and a wrong password. StandIn.next takes the intent
 * an activity started for the given class, and StandIn.open starts that class with it, so each
 * screen hands over to the next in turn. Captcha codes are read back from standIn.server.vcodeOf
 * under a key built from the typed phone followed by zng_201671, or zng_201671 alone when no phone
 * was typed.
 */
package com.example.zngkdt;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.cache.SoftRefUtils;
import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import com.example.zngkdt.mvp.Base.application.CrashApplication;
import com.example.zngkdt.mvp.guider.AdGuiderPager;
import com.example.zngkdt.mvp.login.LoginATY;
import com.example.zngkdt.mvp.login.RegistAndLoginATY;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.start.StartAppATY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 启动：引导页 → 登录 → 首页四个标签；已登录时再次启动直接进首页
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void startFromLauncher() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.zngkdt");
		StartAppATY start = StandIn.open(StartAppATY.class, launch);
		// Advances the main looper clock by three seconds, so work the start screen posts with a
		// delay runs before its next activity is looked up.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		AdGuiderPager guide = StandIn.open(AdGuiderPager.class, StandIn.next(start, AdGuiderPager.class));
		NoFlingViewPager pager = guide.findViewById(R.id.ad_guide_layout_viewpager);
		// Moves the guide through pages 1 to 4 before the login button on it is clicked.
		for (int i = 1; i <= 4; i++) {
			pager.setCurrentItem(i);
		}
		guide.findViewById(R.id.regist_and_login_layout_login).performClick();

		LoginATY login = StandIn.open(LoginATY.class, StandIn.next(guide, LoginATY.class));
		EditText phone = login.findViewById(R.id.login_name);
		EditText password = login.findViewById(R.id.login_password);
		EditText vcode = login.findViewById(R.id.login_edit_yanzhengma);
		phone.setText("13800138000");
		vcode.setText("1234");
		// With phone and code filled in but no password, the login button stays disabled.
		assertFalse("密码为空时不能登录", login.findViewById(R.id.login_button).isEnabled());
		password.setText("zng123456");
		login.findViewById(R.id.login_yanzhengma).performClick();
		// The code is requested after the phone is typed, so it is stored under the phone followed
		// by zng_201671.
		StandIn.waitUntil(() -> standIn.server.vcodeOf("13800138000zng_201671") != null);
		vcode.setText(standIn.server.vcodeOf("13800138000zng_201671"));
		Button button = login.findViewById(R.id.login_button);
		// checkedPerformClick fails if the button is hidden or disabled, so this also proves that
		// filling in the password enabled it.
		assertTrue(Shadows.shadowOf(button).checkedPerformClick());

		mainContainer main = StandIn.open(mainContainer.class, StandIn.next(login, mainContainer.class));
		NoFlingViewPager tabs = main.findViewById(R.id.fragment_viewpager);
		// Tabs and their expected pager pages are paired by index (tab_first → 1, tab_second → 2,
		// tab_third → 3, tab_zero → 0); the loop ends back on page 0, whose list is checked next.
		int[] ids = {R.id.tab_first, R.id.tab_second, R.id.tab_third, R.id.tab_zero};
		int[] pages = {1, 2, 3, 0};
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			assertEquals(pages[i], tabs.getCurrentItem());
		}
		XRecyclerView home = main.findViewById(R.id.main_container_first_layout_lv);
		StandIn.waitUntil(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 3);

		// 进程重启：Application 读出保存的登录，启动页加载首页数据后直接进首页
		constact.mloginJson = null;
		((CrashApplication) RuntimeEnvironment.getApplication()).onCreate();
		// Clearing the login and re-running the Application's onCreate must bring back user 9001
		// from what the earlier login saved.
		assertEquals("9001", constact.mloginJson.getData().getUserID());
		StartAppATY again = StandIn.open(StartAppATY.class, launch);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		StandIn.next(again, mainContainer.class);
		// After the restart, the start screen goes straight to the main screen, and the home data
		// is cached under the key mainFirstPresenter.
		assertNotNull("首页数据已缓存", SoftRefUtils.getSoftRData("mainFirstPresenter"));
	}

	@Test
	public void guideSeenWithoutLoginOpensRegistAndLogin() throws Exception {
		// Marks the disclaimer as already seen; with no saved login, the start screen then opens
		// RegistAndLoginATY instead of the guide.
		RuntimeEnvironment.getApplication().getSharedPreferences("APP_WATER_FLAG", 0).edit()
				.putBoolean("DISCLAIMER_2.0_MAR_SIGN", true).commit();
		StartAppATY start = StandIn.open(StartAppATY.class, new Intent());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		RegistAndLoginATY choose = StandIn.open(RegistAndLoginATY.class, StandIn.next(start, RegistAndLoginATY.class));
		choose.findViewById(R.id.regist_and_login_layout_login).performClick();
		StandIn.next(choose, LoginATY.class);
	}

	@Test
	public void captchaShownOnOpenLogsInWithThePhoneTypedAfter() throws Exception {
		LoginATY login = StandIn.open(LoginATY.class, new Intent());
		// The captcha is fetched when the screen opens, before any phone is typed, so it is keyed
		// by zng_201671 alone; the login must still succeed with the phone typed afterwards.
		StandIn.waitUntil(() -> standIn.server.vcodeOf("zng_201671") != null);
		((EditText) login.findViewById(R.id.login_name)).setText("13800138000");
		((EditText) login.findViewById(R.id.login_password)).setText("zng123456");
		((EditText) login.findViewById(R.id.login_edit_yanzhengma)).setText(standIn.server.vcodeOf("zng_201671"));
		login.findViewById(R.id.login_button).performClick();
		StandIn.next(login, mainContainer.class);
	}

	@Test
	public void wrongPasswordIsShownAndStaysOnLogin() throws Exception {
		LoginATY login = StandIn.open(LoginATY.class, new Intent());
		((EditText) login.findViewById(R.id.login_name)).setText("13800138000");
		((EditText) login.findViewById(R.id.login_password)).setText("zng000000");
		login.findViewById(R.id.login_yanzhengma).performClick();
		StandIn.waitUntil(() -> standIn.server.vcodeOf("13800138000zng_201671") != null);
		((EditText) login.findViewById(R.id.login_edit_yanzhengma)).setText(standIn.server.vcodeOf("13800138000zng_201671"));
		login.findViewById(R.id.login_button).performClick();
		// A wrong password only shows 用户名或密码错误 as a toast: no activity is started and
		// constact.mloginJson stays null.
		StandIn.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(Shadows.shadowOf(login).getNextStartedActivity());
		assertNull(constact.mloginJson);
	}
}
