/*
 * Sends push broadcasts to the application and checks what the app does with them: the stored
 * registration id, the StartAppATY intent a notification tap produces, and the message dialog the
 * main page shows afterwards. The update tests register an UpdateResponse with UmengUpdateAgent,
 * open AboutATY through check(), and act on the dialog it shows. Each broadcast and click is
 * followed by idling the main looper, so queued receivers and posted work finish before anything
 * is asserted. The @After reset clears the registered response, so no test starts with a pending
 * newer version.
 */
package com.example.zngkdt;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.framework.tools.weight.update.NumberProgressBar;
import com.example.zngkdt.mvp.about.AboutATY;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.start.StartAppATY;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * 推送：广播经清单里的接收器到达；更新检查：友盟更新替身登记了新版本时弹出更新对话框
 */
@RunWith(RobolectricTestRunner.class)
public class PushUpdateJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Both fields are per-test instances; ac wraps the application only so ToolsPreferencesImpl
	 * can be reached for reading and writing preferences.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final AC ac = new AC(app, null, null);

	@After
	public void noNewerVersion() {
		// Test order is not fixed, so without this reset a version registered by one test would
		// make the first check() in updateDialogRules return a dialog instead of null.
		UmengUpdateAgent.setLatest(null);
	}

	/** 点击通知：极光发出的广播，返回接收器启动的页面 */
	private Intent openNotification(String alert) {
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_ALERT, alert));
		// The broadcast is delivered on the main looper, so the receiver has not run and no
		// activity has started until the looper is idled.
		ShadowLooper.idleMainLooper();
		Intent start = Shadows.shadowOf(app).getNextStartedActivity();
		// getNextStartedActivity also removes the intent from the queue, so later lookups see only
		// activities started after this one.
		assertEquals(StartAppATY.class.getName(), start.getComponent().getClassName());
		return start;
	}

	/** 已登录买家从通知打开 app：启动页转交给首页 */
	private mainContainer startFrom(Intent start) throws Exception {
		StartAppATY atStart = StandIn.open(StartAppATY.class, start);
		// Advancing the clock three seconds runs any work the start page posts with a delay of up
		// to that long, before next() looks for the mainContainer intent.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return StandIn.open(mainContainer.class, StandIn.next(atStart, mainContainer.class));
	}

	@Test
	public void pushRegistrationAndOpenedNotificationShowMessage() throws Exception {
		String id = JPushInterface.getRegistrationID(app);
		// The broadcast carries the id reported by JPushInterface itself, so the assertion below
		// only checks that the receiver stores it under the PUSH_2.0_MAR_SIGN key.
		app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, id));
		ShadowLooper.idleMainLooper();
		assertEquals(id, ToolsPreferencesImpl.getInstanse(ac).getPreferences("PUSH_2.0_MAR_SIGN", ""));

		standIn.login();
		// The flag is written before the notification is opened, so it is already in place when
		// the start page is created.
		ToolsPreferencesImpl.getInstanse(ac).setPreferences("DISCLAIMER_2.0_MAR_SIGN", true);
		Intent start = openNotification("您的订单已发货");
		// The alert text travels to the start page as the "dialog" extra; startFrom then hands the
		// same intent on to mainContainer.
		assertEquals("您的订单已发货", start.getStringExtra("dialog"));
		startFrom(start);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("消息内容", ((TextView) dialog.findViewById(R.id.alert_one_key_view_layout_title)).getText().toString());
		assertEquals("您的订单已发货", ((TextView) dialog.findViewById(R.id.alert_one_key_view_layout_content1)).getText().toString());
	}

	@Test
	public void notificationWithoutAlertShowsNothing() throws Exception {
		standIn.login();
		ToolsPreferencesImpl.getInstanse(ac).setPreferences("DISCLAIMER_2.0_MAR_SIGN", true);
		// Earlier dialogs may already exist, so the check compares identity with the one taken
		// here rather than testing for null.
		Dialog before = ShadowAlertDialog.getLatestAlertDialog();
		startFrom(openNotification(""));
		assertSame("没有消息对话框", before, ShadowAlertDialog.getLatestAlertDialog());
	}

	private static UpdateResponse newer(String version) {
		UpdateResponse response = new UpdateResponse();
		response.hasUpdate = true;
		response.version = version;
		response.updateLog = "修复已知问题";
		// 5 * 1024 * 1024 = 5242880 bytes, which the dialog content at the start of the next test
		// is expected to show as "5.0M".
		response.target_size = String.valueOf(5 * 1024 * 1024);
		return response;
	}

	/** 打开一个检查更新的页面，返回弹出的更新对话框（没有时为 null） */
	private static Dialog check() {
		Dialog before = ShadowDialog.getLatestDialog();
		StandIn.open(AboutATY.class, new Intent());
		ShadowLooper.idleMainLooper();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog counts only if it is new, non-null and showing; a dismissed dialog left over
		// from an earlier check() therefore yields null.
		return dialog != before && dialog != null && dialog.isShowing() ? dialog : null;
	}

	@Test
	public void newerVersionDownloadsToInstall() throws Exception {
		UmengUpdateAgent.setLatest(newer("2.1"));
		Dialog dialog = check();
		String content = ((TextView) dialog.findViewById(R.id.umeng_update_content)).getText().toString();
		assertTrue(content, content.startsWith("最新版本： 2.1\n新版本大小： 5.0M"));
		assertTrue(content.contains("修复已知问题"));
		dialog.findViewById(R.id.umeng_update_id_ok).performClick();
		ShadowLooper.idleMainLooper();

		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件版本更新", Shadows.shadowOf(download).getTitle().toString());
		NumberProgressBar bar = download.findViewById(R.id.progress);
		// The progress value is read through reflection from the private field; 100 means the
		// download ran to the end.
		Field progress = NumberProgressBar.class.getDeclaredField("mCurrentProgress");
		progress.setAccessible(true);
		assertEquals(100, progress.get(bar));
		assertFalse("下载结束关闭进度", download.isShowing());
		Intent install = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer intent points to a file named after the version, here 2.1 giving a path
		// ending in "2.1.apk".
		assertTrue(install.getData().getPath().endsWith("2.1.apk"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void updateDialogRules() throws Exception {
		assertNull("没有新版本不弹出", check());

		// 以后再说：下次还弹出；下载有问题：浏览器打开 apk_url
		UmengUpdateAgent.setLatest(newer("2.1"));
		// Cancel only closes the dialog, so the next check() for the same version still returns
		// one.
		check().findViewById(R.id.umeng_update_id_cancel).performClick();
		Dialog again = check();
		again.findViewById(R.id.umeng_update_id_wrong).performClick();
		Intent browser = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(ApiFactory.getAPI("apk_url"), browser.getDataString());

		// 忽略此版：这一版不再弹出，更新的一版照常弹出
		check().findViewById(R.id.umeng_update_id_ignore).performClick();
		// After ignore, check() returns null for 2.1 while a response with 2.2 still shows a
		// dialog.
		assertNull(check());
		UmengUpdateAgent.setLatest(newer("2.2"));
		Dialog box = check();
		// 勾选忽略后关闭：同样不再弹出
		((CheckBox) box.findViewById(R.id.umeng_update_id_check)).setChecked(true);
		box.findViewById(R.id.umeng_update_id_close).performClick();
		assertNull(check());
	}
}
