package com.example.zngkdt;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.http.HttpClientUtil;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesParent;
import com.example.zngkdt.server.ApiServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * 测试用：进程内启动后台替身并让 app 指向它，清掉上个测试留下的静态状态
 */
public class StandIn extends ExternalResource {
	public ApiServer server;

	@Override
	protected void before() throws Exception {
		clear(ToolsPreferencesParent.class, "tools");
		clear(HttpClientUtil.class, "header");
		clear(HttpClientUtil.class, "receivedCookie");
		constact.mloginJson = null;
		server = new ApiServer(0);
		ApiFactory.setValue("base", "http://127.0.0.1:" + server.port() + "/app/");
	}

	@Override
	protected void after() {
		server.stop();
	}

	private static void clear(Class<?> cla, String name) throws Exception {
		Field field = cla.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	/** 网络请求在后台线程：处理主线程消息直到条件成立 */
	public static void waitUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300; i++) {
			if (done.call()) {
				return;
			}
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		}
		throw new AssertionError("等待超时");
	}
}
