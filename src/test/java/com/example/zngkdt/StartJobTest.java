package com.example.zngkdt;

import android.content.Intent;
import android.os.Looper;

import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.mvp.guider.AdGuiderPager;
import com.example.zngkdt.mvp.start.StartAppATY;
import com.example.zngkdt.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
	private ApiServer server;

	@Before
	public void setUp() throws Exception {
		server = new ApiServer(0);
		ApiFactory.setValue("base", "http://127.0.0.1:" + server.port() + "/app/");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void firstStartShowsGuide() {
		StartAppATY start = Robolectric.buildActivity(StartAppATY.class).setup().get();
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		Intent next = Shadows.shadowOf(start).getNextStartedActivity();
		assertEquals(AdGuiderPager.class.getName(), next.getComponent().getClassName());
	}
}
