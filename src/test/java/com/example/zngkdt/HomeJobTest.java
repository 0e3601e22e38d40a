/*
 * Exercises the logged-in home screen, the category tab and the brand index by sending real click
 * and touch events and checking which screen each gesture starts. tap and drag build MotionEvent
 * sequences for widgets that react to gestures rather than to performClick, then run the main
 * looper so that delayed handling finishes before the assertions. text, row and indexOf read a
 * row's text by building the row fresh from its adapter. home logs in and waits for the first page
 * of hot products before a test starts.
 */
package com.example.zngkdt;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.push.view.PushWebView;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.framework.tools.weight.sidebar.SideBar;
import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import com.example.zngkdt.mvp.Base.BaseFragmentATY;
import com.example.zngkdt.mvp.brandindex.PurchaseIndexListATY;
import com.example.zngkdt.mvp.brandindex.model.SortModel;
import com.example.zngkdt.mvp.company.companyContainer;
import com.example.zngkdt.mvp.enterprise.EnterPriseInfoATY;
import com.example.zngkdt.mvp.hotword.HotWordATY;
import com.example.zngkdt.mvp.main.fragment.adapter.mainSecondLeftAdapter;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.onekeyhelp.OneKeyHelpATY;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.ProductBrandListATY;
import com.example.zngkdt.mvp.productlist.ProductListATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.seller.sellerContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 首页、分类、品牌索引：从登录后的首页出发
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	/** 像手指一样点一下（HorizontalListView 用手势识别单击） */
	static void tap(View child) {
		// The coordinates are the child's centre in its parent's space, because the events are
		// sent to the parent, which handles the gesture.
		ViewGroup parent = (ViewGroup) child.getParent();
		float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Idling 500 ms of looper time lets any tap callbacks posted with a delay run before the
		// caller checks the result.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
	}

	/** 在列表上竖直拖动 dy（负数为上拉） */
	static void drag(View list, int dy) {
		// Ten MOVE steps of dy/10 each, 10 ms apart, starting from (100, 400); with dy = −100000,
		// each step moves 10000 px up, so the list is dragged well past its end.
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 100, 400 + dy * i / 10f, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 100, 400 + dy, 0));
		ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
	}

	static mainContainer home(StandIn standIn) throws Exception {
		mainContainer main = standIn.login();
		XRecyclerView lv = main.findViewById(R.id.main_container_first_layout_lv);
		// More than four rows means at least one product row exists beyond the three non-product
		// rows counted in homeListsHotProductsPageByPage.
		StandIn.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getItemCount() > 4);
		return main;
	}

	// 首页展位：0 热门品牌 1 四格 2 左右两图 3 公司 4 三图 5 左右两图 6 横幅；banner 在上方
	static View booth(mainContainer main, int index) {
		// The index is the child position inside main_activity_top_layout_gv, in the order given
		// by the booth list above.
		return ((ViewGroup) main.findViewById(R.id.main_activity_top_layout_gv)).getChildAt(index);
	}

	@Test
	public void homeListsHotProductsPageByPage() throws Exception {
		mainContainer main = home(standIn);
		XRecyclerView lv = main.findViewById(R.id.main_container_first_layout_lv);
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_activity_top_layout_zng_recommend).getVisibility());
		int first = lv.getAdapter().getItemCount() - 3; // 刷新头、展位头、底部
		// The first page holds 20 products.
		assertEquals(20, first);
		// 上拉到底：加载下一页，直到最后一页
		TextView foot = null;
		// Up to five pull-ups; each one waits for more rows or for the footer's end text, so the
		// wait also ends once the list is exhausted.
		for (int i = 0; i < 5; i++) {
			int before = lv.getAdapter().getItemCount();
			drag(lv, -100000);
			StandIn.waitUntil(() -> lv.getAdapter().getItemCount() > before || "没有更多了".equals(footText(lv)));
		}
		assertEquals("没有更多了", footText(lv));
		int all = lv.getAdapter().getItemCount() - 3;
		assertTrue(all > first);
		// 下拉刷新：回到第一页
		drag(lv, 100000);
		// A second pull-down follows the first; the test then waits until the count drops back to
		// the first page's 20.
		drag(lv, 100000);
		StandIn.waitUntil(() -> lv.getAdapter().getItemCount() - 3 == first);
		// 每个展位都画出来了
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_activity_top_layout_banner).getVisibility());
		// All seven booths, 0 to 6, must be visible after the refresh.
		for (int i = 0; i < 7; i++) {
			assertEquals("展位 " + i, View.VISIBLE, booth(main, i).getVisibility());
		}
	}

	static String footText(XRecyclerView lv) {
		// The footer is taken to be the last laid-out child, with its text view at child index 1;
		// when the footer is hidden, the result is an empty string.
		ViewGroup foot = (ViewGroup) lv.getChildAt(lv.getChildCount() - 1);
		return foot.getVisibility() == View.VISIBLE ? ((TextView) foot.getChildAt(1)).getText().toString() : "";
	}

	@Test
	public void homeTapsOpenTheirScreens() throws Exception {
		mainContainer main = home(standIn);
		XRecyclerView lv = main.findViewById(R.id.main_container_first_layout_lv);
		// 热销商品 → 商品详情
		lv.getChildAt(2).performClick();
		// Child 2 is the first product after the two header rows and opens P10001; after the top
		// button, child 3 opens P10002.
		Intent detail = StandIn.next(main, ProductDetailATY.class);
		assertEquals("P10001", ((queryGoodsArray) detail.getSerializableExtra("queryGoodsArray")).getProductNO());
		// 回到顶部后点击仍打开那件商品
		main.findViewById(R.id.main_container_first_layout_top_btn).performClick();
		lv.getChildAt(3).performClick();
		assertEquals("P10002", ((queryGoodsArray) StandIn.next(main, ProductDetailATY.class).getSerializableExtra("queryGoodsArray")).getProductNO());
		// 四格展位：网页、店铺、商品列表（按排序）
		AdapterView<?> grid = booth(main, 1).findViewById(R.id.zng_activity_two_content);
		// The four-grid reacts to gesture taps: cell 0 opens a web page, cell 1 opens a seller
		// with data 501, and cell 2 opens the product list for class 20.
		tap(grid.getChildAt(0));
		assertEquals("https://www.example.com/zng/huodong.html", StandIn.next(main, PushWebView.class).getStringExtra("url"));
		tap(grid.getChildAt(1));
		assertEquals("501", StandIn.next(main, sellerContainer.class).getStringExtra("data"));
		tap(grid.getChildAt(2));
		Intent list = StandIn.next(main, ProductListATY.class);
		assertEquals("20", list.getStringExtra("classID"));
		assertEquals("仪器仪表", list.getStringExtra("name"));
		// 左右两图展位右图：按编号查商品 → 商品详情；下方横幅：商品列表
		booth(main, 2).findViewById(R.id.zng_activity_three_right_image).performClick();
		detail = StandIn.next(main, ProductDetailATY.class);
		assertEquals("P30001", ((queryGoodsArray) detail.getSerializableExtra("queryGoodsArray")).getProductNO());
		((ViewPager) booth(main, 6).findViewById(R.id.carouse_viewpager)).getChildAt(0).performClick();
		// The banner in booth 6 opens the list for class 10.
		assertEquals("10", StandIn.next(main, ProductListATY.class).getStringExtra("classID"));
		// 三图展位第三个：分类标签
		booth(main, 4).findViewById(R.id.zng_activity_five_right_image).performClick();
		// The right image of booth 4 switches the pager to page 1, the category tab; tab_zero
		// brings the home page back before the remaining booths are clicked.
		assertEquals(1, ((NoFlingViewPager) main.findViewById(R.id.fragment_viewpager)).getCurrentItem());
		main.findViewById(R.id.tab_zero).performClick();
		// 公司、企业信息、一键求助、搜索框、更多品牌
		ViewPager company = booth(main, 3).findViewById(R.id.carouse_viewpager);
		company.getChildAt(0).performClick();
		StandIn.next(main, companyContainer.class);
		main.findViewById(R.id.activity_view_layout_tab02).performClick();
		StandIn.next(main, EnterPriseInfoATY.class);
		main.findViewById(R.id.activity_view_layout_tab04).performClick();
		StandIn.next(main, OneKeyHelpATY.class);
		main.findViewById(R.id.search_exittext_top_layout_lin).performClick();
		StandIn.next(main, HotWordATY.class);
		booth(main, 0).findViewById(R.id.zng_activity_zero_more_brand).performClick();
		StandIn.next(main, PurchaseIndexListATY.class);
		// 热门品牌 → 分类标签并选中该品牌
		AdapterView<?> brands = booth(main, 0).findViewById(R.id.zng_activity_zero_content);
		// Clicking hot brand 1 switches to the category tab (curTab 1) and selects that brand in
		// the left brand list.
		brands.performItemClick(brands.getChildAt(1), 1, 0);
		ShadowLooper.idleMainLooper();
		assertEquals(1, BaseFragmentATY.curTab);
		ListView left = main.findViewById(R.id.main_container_second_layout_lv);
		mainSecondLeftAdapter adapter = (mainSecondLeftAdapter) left.getAdapter();
		assertEquals("正泰", adapter.getList().get(adapter.getSelectIndex()).getBrandName());
	}

	/** 一行里全部文字 */
	static String text(View v) {
		// A TextView gives its own text, a ViewGroup gives its children's texts joined
		// depth-first, and any other view gives an empty string.
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		StringBuilder b = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			b.append(text(((ViewGroup) v).getChildAt(i)));
		}
		return b.toString();
	}

	/**
	 * Builds row i fresh from the adapter, with a null convertView, and flattens its text.
	 */
	static String row(AdapterView<?> list, int i) {
		return text(list.getAdapter().getView(i, null, list));
	}

	/**
	 * Returns the first row whose whole text equals name; if no row does, the test fails with an
	 * AssertionError.
	 */
	static int indexOf(AdapterView<?> list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (row(list, i).equals(name)) {
				return i;
			}
		}
		throw new AssertionError("没有 " + name);
	}

	@Test
	public void categoriesShowBrandsThenTypesAndOpenTheList() throws Exception {
		mainContainer main = standIn.login();
		main.findViewById(R.id.tab_first).performClick();
		HorizontalListView top = main.findViewById(R.id.main_container_second_layout_top_lv);
		ListView left = main.findViewById(R.id.main_container_second_layout_lv);
		ListView right = main.findViewById(R.id.main_container_second_layout_right_lv);
		// The right list's adapter is set last; idling afterwards lets any work posted to the main
		// looper finish before the rows are read.
		StandIn.waitUntil(() -> right.getAdapter() != null);
		ShadowLooper.idleMainLooper();
		assertEquals("低压电器", row(top, 0));
		// Stored so the test can check later that going back to the first category restores the
		// same brand count.
		int brands = left.getAdapter().getCount();
		assertEquals("施耐德", row(left, 0));
		assertEquals("全部", row(right, 0));
		assertEquals("小型断路器", row(right, 1));
		// 选品牌，再选型号 → 商品列表
		left.performItemClick(left.getChildAt(1), 1, 0);
		assertEquals("正泰", row(left, 1));
		assertEquals(2, right.getAdapter().getCount());
		right.performItemClick(right.getChildAt(1), 1, 0);
		Intent list = StandIn.next(main, ProductListATY.class);
		assertEquals("10", list.getStringExtra("classID"));
		assertEquals("102", list.getStringExtra("brandID"));
		assertEquals("1003", list.getStringExtra("typeID"));
		assertEquals("小型断路器", list.getStringExtra("name"));
		// 没有品牌的大类，再回到原来的大类：品牌还在
		tap(top.getChildAt(indexOf(top, "传感器")));
		assertEquals("抱歉,暂无品牌", ShadowToast.getTextOfLatestToast());
		assertEquals(0, left.getAdapter().getCount());
		assertEquals(0, right.getAdapter().getCount());
		tap(top.getChildAt(0));
		assertEquals(brands, left.getAdapter().getCount());
		assertEquals("施耐德", row(left, 0));
	}

	@Test
	public void brandIndexGroupsByInitialAndOpensTheBrand() throws Exception {
		mainContainer main = home(standIn);
		booth(main, 0).findViewById(R.id.zng_activity_zero_more_brand).performClick();
		PurchaseIndexListATY index = StandIn.open(PurchaseIndexListATY.class, StandIn.next(main, PurchaseIndexListATY.class));
		ListView lv = index.findViewById(R.id.brand_purchase_index_list_layout_lv);
		StandIn.waitUntil(() -> lv.getAdapter() != null);
		ShadowLooper.idleMainLooper();
		// 同一首字母的品牌在一行，字母按顺序
		String letters = "";
		// Collects one letter per row, in row order.
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			letters += ((SortModel) lv.getAdapter().getItem(i)).getSortLetters();
		}
		// The pattern allows each listed letter at most once and only in alphabetical order, so it
		// proves both the grouping and the sort; more than 10 letters rules out a nearly empty
		// list.
		assertTrue(letters, letters.matches("A?B?D?F?H?L?M?O?S?T?X?Y?Z?") && letters.length() > 10);
		SortModel s = (SortModel) lv.getAdapter().getItem(letters.indexOf('S'));
		// The S row groups two brands.
		assertEquals(2, s.getArray().size());
		// 字母栏跳到 S
		SideBar bar = index.findViewById(R.id.brand_purchase_index_list_layout_sidebar);
		assertEquals(View.VISIBLE, bar.getVisibility());
		float density = bar.getResources().getDisplayMetrics().density;
		// The touch position assumes equal letter cells of height min(barHeight/letters, 20dp),
		// centred vertically. For example, with height 600, 12 letters and density 1: each cell is
		// 20, the top offset is (600 − 240)/2 = 180, and S at index 8 gives 180 + 8.5·20 = 350.
		float single = Math.min((float) bar.getHeight() / letters.length(), 20 * density);
		float y = (bar.getHeight() - single * letters.length()) / 2 + single * (letters.indexOf('S') + 0.5f);
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, y, 0));
		ShadowLooper.idleMainLooper();
		// Touching S moves the list selection to the S row.
		assertEquals(letters.indexOf('S'), lv.getSelectedItemPosition());
		// 点品牌 → 该品牌的商品列表
		View row = lv.getAdapter().getView(letters.indexOf('S'), null, lv);
		AdapterView<?> grid = row.findViewById(R.id.item_brand_purchase_index_list_layout_gv);
		grid.performItemClick(null, 1, 0);
		Intent brand = StandIn.next(index, ProductBrandListATY.class);
		assertEquals(s.getArray().get(1).getBrandID(), brand.getStringExtra("brandID"));
		assertEquals(s.getArray().get(1).getName(), brand.getStringExtra("name"));
	}
}
