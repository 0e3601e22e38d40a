package com.example.zngkdt;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.impl.NetManagerEngineImpl;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.http.HttpClientUtil;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesParent;
import com.example.zngkdt.mvp.login.LoginATY;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.server.ApiServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * 测试用：进程内启动后台替身并让 app 指向它，清掉上个测试留下的静态状态
 */
public class StandIn extends ExternalResource {
	public ApiServer server;
	/**
	 * Keyed by msg.what: a second answer with the same what before call() replaces the first.
	 */
	private final Map<Integer, Object> answers = new HashMap<>();
	/** 直接调用引擎时用的 Handler：按 msg.what 记下答复 */
	public final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			answers.put(msg.what, msg.obj);
		}
	};

	@Override
	protected void before() throws Exception {
		// Static fields outlive a test. The names must match the private fields exactly, or
		// getDeclaredField throws and before() fails.
		clear(ToolsPreferencesParent.class, "tools");
		clear(HttpClientUtil.class, "header");
		clear(HttpClientUtil.class, "receivedCookie");
		constact.mloginJson = null;
		// 上个测试退出登录后 5 秒内 ExitUtils 不再退出登录
		set(ExitUtils.class, "isTimeOut5000S", true);
		server = new ApiServer(0);
		// Must run before any page opens, so every request goes to this test's server.
		ApiFactory.setValue("base", "http://127.0.0.1:" + server.port() + "/app/");
	}

	@Override
	protected void after() {
		// 等还在排队的网络请求做完，让它们的回调留在本测试里处理，不落到下个测试
		try {
			// The executor has one thread, so this empty task ends only after every request queued
			// before it. Over 10 s fails the test.
			NetManagerEngineImpl.singleThreadExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		// Runs the callbacks those requests posted while the server is still up.
		ShadowLooper.idleMainLooper();
		server.stop();
	}

	private static void clear(Class<?> cla, String name) throws Exception {
		set(cla, name, null);
	}

	private static void set(Class<?> cla, String name, Object value) throws Exception {
		Field field = cla.getDeclaredField(name);
		field.setAccessible(true);
		// A null target only works for static fields; an instance field throws
		// NullPointerException.
		field.set(null, value);
	}

	/** 等到引擎以 what 答复，取出答复 */
	@SuppressWarnings("unchecked")
	public <T> T call(int what) throws Exception {
		waitUntil(() -> answers.containsKey(what));
		// Removed so a later call with the same what waits for a fresh answer.
		return (T) answers.remove(what);
	}

	/** 网络请求在后台线程：处理主线程消息直到条件成立 */
	public static void waitUntil(Callable<Boolean> done) throws Exception {
		// Up to 1000 rounds of a 10 ms sleep plus 10 ms of main-looper time: about 10 s in all
		// before the timeout.
		for (int i = 0; i < 1000; i++) {
			if (done.call()) {
				return;
			}
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
		throw new AssertionError("等待超时");
	}

	public static <T extends Activity> T open(Class<T> cla, Intent intent) {
		return Robolectric.buildActivity(cla, intent).setup().get();
	}

	/** 等待 from 启动下一个页面，并核对它是 expected */
	public static Intent next(Activity from, Class<?> expected) throws Exception {
		Intent[] next = new Intent[1];
		// Assigned through an array because a lambda cannot assign a local variable.
		waitUntil(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
		org.junit.Assert.assertEquals(expected.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	/** 在登录页输入手机号、密码和读出的验证码后登录，返回打开的首页 */
	public mainContainer login(String phone, String password) throws Exception {
		LoginATY login = open(LoginATY.class, new Intent());
		((EditText) login.findViewById(R.id.login_name)).setText(phone);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_yanzhengma).performClick();
		// The phone typed before the code request, followed by the fixed suffix. With an empty
		// phone the key is the suffix alone, as the captcha test shows.
		String uuid = phone + "zng_201671";
		waitUntil(() -> server.vcodeOf(uuid) != null);
		((EditText) login.findViewById(R.id.login_edit_yanzhengma)).setText(server.vcodeOf(uuid));
		login.findViewById(R.id.login_button).performClick();
		// next() gives only the Intent; the home page is built from it here.
		return open(mainContainer.class, next(login, mainContainer.class));
	}

	/** 种子买家登录 */
	public mainContainer login() throws Exception {
		return login("13800138000", "zng123456");
	}
}
