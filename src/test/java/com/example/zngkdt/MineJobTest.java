/*
 * Opens the mine tab after standIn.login() and checks the seeded buyer fields and order counts,
 * the sticky header, and that each entry starts its screen and the phone entry starts a call. It
 * then checks logout through the confirm dialog, where StartAppATY leads once logged out, the
 * about page with its help web page, and one-key help reached from home. StandIn.next returns the
 * Intent that an activity started for the given screen, and StandIn.open builds that screen from
 * such an Intent. Many checks wait with StandIn.waitUntil because the values arrive from replies
 * rather than at once.
 */
package com.example.zngkdt;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.push.view.PushWebView;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.mvp.about.AboutATY;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServiceATY;
import com.example.zngkdt.mvp.collection.CollectionATY;
import com.example.zngkdt.mvp.company.companyContainer;
import com.example.zngkdt.mvp.deliveryaddress.CreateUpdateAddressATY;
import com.example.zngkdt.mvp.login.LoginATY;
import com.example.zngkdt.mvp.login.RegistAndLoginATY;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.onekeyhelp.OneKeyHelpATY;
import com.example.zngkdt.mvp.order.AllOrderATY;
import com.example.zngkdt.mvp.order.CollectOrderATY;
import com.example.zngkdt.mvp.order.DueOutATY;
import com.example.zngkdt.mvp.order.ObligationATY;
import com.example.zngkdt.mvp.resetpsw.UserResetPswATY;
import com.example.zngkdt.mvp.start.StartAppATY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 我的：买家信息、订单数量、各入口；退出登录；关于与使用指南；一键呼叫
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Casts without a check, so id must name a TextView in the loaded layout.
	 */
	private static String text(mainContainer main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * The phone entry on the mine tab and the one-key help screen both have to place a direct call
	 * to this one number, so a single check serves both.
	 */
	private static void assertCall(Intent call) {
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	/**
	 * Idling the main looper after the tab click lets the tab's content be set up before the
	 * caller looks up its views.
	 */
	private mainContainer mineTab() throws Exception {
		mainContainer main = standIn.login();
		main.findViewById(R.id.tab_third).performClick();
		ShadowLooper.idleMainLooper();
		return main;
	}

	@Test
	public void mineTabShowsBuyerAndCountsAndOpensEntries() throws Exception {
		mainContainer main = mineTab();
		// 种子订单：待付款 2（状态 1）、待发货 3（状态 2、3）、待收货 2（状态 4），共 11；处理中的售后申请 3
		StandIn.waitUntil(() -> "2".equals(text(main, R.id.main_container_four_layout_daifu_number)));
		assertEquals("3", text(main, R.id.main_container_four_layout_daifa_number));
		assertEquals("2", text(main, R.id.main_container_four_layout_daishou_number));
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_container_four_layout_daishou_number).getVisibility());
		assertEquals("11", text(main, R.id.main_container_four_layout_all_number));
		assertEquals("3", text(main, R.id.main_container_four_layout_tuihuan_number));
		assertEquals("上海建国机电设备有限公司", text(main, R.id.main_container_four_layout_name));
		assertEquals("企业", text(main, R.id.main_container_four_layout_level));
		assertEquals("V2.0", text(main, R.id.main_container_four_layout_version_name));
		// 吸顶头部：滚动内容让出头部的高度
		int head = main.findViewById(R.id.main_container_four_layout_head).getHeight();
		// Without the check for a positive height, a header that was never laid out would give 0
		// on both sides and the next check would still pass.
		assertTrue(head > 0);
		assertEquals(head, main.findViewById(R.id.main_container_four_layout_scroll_inner_lin).getPaddingTop());

		// ids and screens are paired by index: clicking ids[i] must open screens[i], so any new
		// entry goes into both arrays at the same position.
		int[] ids = {R.id.main_container_four_layout_daifu, R.id.main_container_four_layout_daifa,
				R.id.main_container_four_layout_daishou, R.id.main_container_four_layout_all,
				R.id.main_container_four_layout_tuihuan, R.id.main_container_four_layout_company,
				R.id.main_container_four_layout_changepassword, R.id.main_container_four_layout_collection,
				R.id.main_container_four_layout_version_rl, R.id.main_container_four_layout_address};
		Class<?>[] screens = {ObligationATY.class, DueOutATY.class, CollectOrderATY.class, AllOrderATY.class,
				AfterSaleServiceATY.class, companyContainer.class, UserResetPswATY.class, CollectionATY.class,
				AboutATY.class, CreateUpdateAddressATY.class};
		Intent opened = null;
		// Each click's Intent is taken by StandIn.next before the next click, so opened ends up
		// holding the address list Intent from the last pair.
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			opened = StandIn.next(main, screens[i]);
		}
		assertEquals("送货地址带 sign", "sign", opened.getStringExtra("sign"));
		main.findViewById(R.id.main_container_four_layout_telephone).performClick();
		// The phone entry starts the call from main itself, with no screen of its own in between.
		assertCall(Shadows.shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void logoutCancelKeepsLoginConfirmGoesToLogin() throws Exception {
		mainContainer main = mineTab();
		// ac is used only to reach the same preferences the logout clears.
		AC ac = new AC(RuntimeEnvironment.getApplication(), null, null);
		main.findViewById(R.id.main_container_four_layout_exit).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确认退出", ((TextView) dialog.findViewById(R.id.alert_view_layout_content)).getText().toString());
		// Cancelling has to close the dialog, start nothing, and leave the login key set.
		dialog.findViewById(R.id.alert_view_layout_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertNull(Shadows.shadowOf(main).getNextStartedActivity());
		assertFalse(ToolsPreferencesImpl.getInstanse(ac).getPreferences("LOGIN_2.0_MAR_SIGN", "").isEmpty());

		main.findViewById(R.id.main_container_four_layout_exit).performClick();
		// Confirming clears LOGIN_2.0_MAR_SIGN to an empty string, finishes main and opens
		// LoginATY.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.alert_view_layout_sure).performClick();
		StandIn.next(main, LoginATY.class);
		assertTrue(main.isFinishing());
		assertEquals("", ToolsPreferencesImpl.getInstanse(ac).getPreferences("LOGIN_2.0_MAR_SIGN", ""));

		// 进程还在时从启动图标打开：已退出登录，进注册/登录页而不是首页；再登录照常
		ToolsPreferencesImpl.getInstanse(ac).setPreferences("DISCLAIMER_2.0_MAR_SIGN", true);
		StartAppATY start = StandIn.open(StartAppATY.class, new Intent());
		// Moves the main looper three seconds ahead so that the start screen's delayed step runs.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		StandIn.next(start, RegistAndLoginATY.class);
		// mineTab logs in again, showing that a fresh login works after logout.
		assertEquals("上海建国机电设备有限公司", text(mineTab(), R.id.main_container_four_layout_name));
	}

	@Test
	public void aboutShowsVersionAndGuideOpensHelpPage() throws Exception {
		AboutATY about = StandIn.open(AboutATY.class, new Intent());
		assertEquals("For Android V2.0", ((TextView) about.findViewById(R.id.about_layout_version_name)).getText().toString());
		about.findViewById(R.id.about_layout_help).performClick();
		Intent help = StandIn.next(about, PushWebView.class);
		// The guide page gets its URL from the ApiFactory key helpuil, and the web view must load
		// exactly that URL.
		assertEquals(ApiFactory.getAPI("helpuil"), help.getStringExtra("url"));

		PushWebView web = StandIn.open(PushWebView.class, help);
		assertEquals("使用指南", ((TextView) web.findViewById(R.id.title_centerText)).getText().toString());
		android.webkit.WebView view = web.findViewById(R.id.push_web_view_layout_webview);
		ShadowWebView shadow = Shadows.shadowOf(view);
		assertEquals(ApiFactory.getAPI("helpuil"), shadow.getLastLoadedUrl());
		String link = "http://127.0.0.1:8686/help2.html";
		// Returning true, with the link then recorded as the last loaded URL, means the page's own
		// web view loads links.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, link));
		assertEquals("链接在本页打开", link, shadow.getLastLoadedUrl());
	}

	@Test
	public void oneKeyHelpFromHomeCalls() throws Exception {
		mainContainer main = standIn.login();
		// The home tab's one-key help view appears only after loading, so the test waits for it
		// before clicking.
		StandIn.waitUntil(() -> main.findViewById(R.id.activity_view_layout_tab04) != null);
		main.findViewById(R.id.activity_view_layout_tab04).performClick();
		OneKeyHelpATY help = StandIn.open(OneKeyHelpATY.class, StandIn.next(main, OneKeyHelpATY.class));
		help.findViewById(R.id.one_key_help_image).performClick();
		assertCall(Shadows.shadowOf(help).getNextStartedActivity());
		// Placing the call also finishes the help screen.
		assertTrue(help.isFinishing());
	}
}
