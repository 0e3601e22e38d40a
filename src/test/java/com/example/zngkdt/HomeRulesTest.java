/*
 * Feeds MainActivityManager hand-written recommend JSON, then checks which of the seven booth
 * views in main_activity_top_layout_gv are visible and where the company booth's banner leads. The
 * manager works on a separately inflated top layout that is attached to the logged-in main screen.
 * startActivity is called twice on the same views: first with an empty reply, then with seven
 * entries. booth builds one array entry as a JSON string.
 */
package com.example.zngkdt;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.mvp.activity.MainActivityManager;
import com.example.zngkdt.mvp.activity.activitystyle.ActivityStyle;
import com.example.zngkdt.mvp.company.companyContainer;
import com.example.zngkdt.mvp.main.fragment.model.queryHotBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendJson;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.productlist.ProductListATY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * 首页展位规则：recommendID 决定样式，条数不合样式的不画，展位 8 占用公司展位
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * sort is written as a number and the other fields as strings; recommendName is n plus
	 * content, and picture is empty. For example, booth("8", 7, "4", "70") gives recommendID 8,
	 * content 70 and recommendName n70.
	 */
	static String booth(String id, int sort, String type, String content) {
		return "{\"recommendID\":\"" + id + "\",\"sort\":" + sort + ",\"type\":\"" + type + "\",\"content\":\"" + content
				+ "\",\"recommendName\":\"n" + content + "\",\"picture\":\"\"}";
	}

	@Test
	public void boothStyleFollowsRecommendIdAndItemCount() throws Exception {
		mainContainer main = standIn.login();
		View top = LayoutInflater.from(main).inflate(R.layout.main_activity_top_layout, null);
		// The manager is built over the freshly inflated top layout, not over the main screen's
		// own booths.
		MainActivityManager manager = new MainActivityManager(top, main.ac,
				ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER, ActivityStyle.ACTIVITY_STYLE_GRADVIEW,
				ActivityStyle.ACTIVITY_STYLE_RIMERPRODUCT, ActivityStyle.ACTIVITY_STYLE_TWOIAMGE_LEFT_RIGHT,
				ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER_LRFT_RIGHT_5DP, ActivityStyle.ACTIVITY_STYLE_THREEIAMGE_LEFT_CENTER_RIGHT,
				ActivityStyle.ACTIVITY_STYLE_TWOIAMGE_LEFT_RIGHT, ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER);
		// Attached to the activity, so the booth views sit in a window the way the real ones do.
		main.addContentView(top, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		ViewGroup gv = top.findViewById(R.id.main_activity_top_layout_gv);
		// A reply with code 402 and no data; it serves as the hot-brand input in both calls.
		queryHotBrandJson none = Analyze.analyzeJson("{\"code\":\"402\",\"message\":\"暂无数据\"}", queryHotBrandJson.class);
		// 没有展位：只有公司展位
		manager.startActivity(Analyze.analyzeJson("{\"code\":\"402\",\"message\":\"暂无数据\"}", queryRecommendJson.class), none);
		// With no recommend data, only booth 3, the company booth, is visible, and its first
		// banner page opens the company screen.
		int[] shown = {View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE};
		for (int i = 0; i < shown.length; i++) {
			assertEquals("展位 " + i, shown[i], gv.getChildAt(i).getVisibility());
		}
		ShadowLooper.idleMainLooper();
		((ViewPager) gv.getChildAt(3).findViewById(R.id.carouse_viewpager)).getChildAt(0).performClick();
		StandIn.next(main, companyContainer.class);
		// 四格只有三条、三图有三条、展位 8 占用公司展位
		String array = booth("2", 1, "4", "10") + "," + booth("3", 2, "4", "20") + "," + booth("4", 3, "4", "30") + ","
				+ booth("9", 4, "4", "10") + "," + booth("10", 5, "4", "20") + "," + booth("11", 6, "4", "30") + ","
				+ booth("8", 7, "4", "70");
		// Going by the expected visibility: IDs 2–4 give three entries where the four-grid needs
		// four, so booth 1 stays hidden; IDs 9–11 give three entries, and booth 4 shows; ID 8,
		// with content 70, takes over booth 3.
		manager.startActivity(Analyze.analyzeJson("{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"array\":[" + array + "]}}",
				queryRecommendJson.class), none);
		shown = new int[] {View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
		for (int i = 0; i < shown.length; i++) {
			assertEquals("展位 " + i, shown[i], gv.getChildAt(i).getVisibility());
		}
		// After idling, the first page of booth 3 now opens the product list for class 70 instead
		// of the company screen.
		ShadowLooper.idleMainLooper();
		((ViewPager) gv.getChildAt(3).findViewById(R.id.carouse_viewpager)).getChildAt(0).performClick();
		assertEquals("70", StandIn.next(main, ProductListATY.class).getStringExtra("classID"));
	}
}
