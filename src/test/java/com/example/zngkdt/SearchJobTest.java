/*
 * Exercises the search flow under Robolectric: the hot-word screen with its hot list and saved
 * history, paged search results, shop-scoped search, category and brand product lists with sorting
 * and the filter drawer, and the step on to product detail. The helpers at the bottom read
 * XRecyclerView contents by child position: child 0 is the refresh header and the last child is
 * the load footer. loadMore scrolls to the end to trigger the next page. Each test logs in through
 * the StandIn rule, opens activities with StandIn.open, follows started intents with StandIn.next
 * and waits with StandIn.waitUntil until loaded data appears. ShopRulesTest also uses footText.
 */
package com.example.zngkdt;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.mvp.hotword.HotWordATY;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.ProductBrandListATY;
import com.example.zngkdt.mvp.productlist.ProductListATY;
import com.example.zngkdt.mvp.productlist.ProductSearchResultATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 搜索：热门搜索与搜索历史 → 搜索结果（分页）→ 商品详情
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	@Test
	public void searchFromHomeSearchBar() throws Exception {
		mainContainer main = standIn.login();
		main.findViewById(R.id.search_exittext_top_layout_lin).performClick();
		// The home search bar starts HotWordATY, and the test relaunches it from that intent so
		// its own lifecycle runs.
		HotWordATY hot = StandIn.open(HotWordATY.class, StandIn.next(main, HotWordATY.class));
		ReGridView hotGv = hot.findViewById(R.id.hot_word_layout_hot_gv);
		StandIn.waitUntil(() -> hotGv.getAdapter() != null);
		// 热门搜索：按品牌总销量排列，最多 8 个（德力西、ABB 销量最高）
		assertEquals(8, hotGv.getAdapter().getCount());
		// texts relies on each adapter item's toString being the word that is shown.
		assertEquals(Arrays.asList("德力西", "ABB"), texts(hotGv.getAdapter()).subList(0, 2));

		((EditText) hot.findViewById(R.id.title_centerEditText)).setText("断路器");
		hot.findViewById(R.id.title_rightText).performClick();
		Intent intent = StandIn.next(hot, ProductSearchResultATY.class);
		assertEquals("断路器", intent.getStringExtra("data"));
		// A search from the hot-word screen sends an empty businessID; searchIntent copies this
		// for site-wide searches.
		assertEquals("", intent.getStringExtra("businessID"));
	}

	@Test
	public void searchResultsPageByPageAndOpenProduct() throws Exception {
		standIn.login();
		ProductSearchResultATY result = StandIn.open(ProductSearchResultATY.class, searchIntent("ABB"));
		XRecyclerView lv = result.findViewById(R.id.product_search_result_list_lv);
		// The first page holds 10 products. The next loadMore brings 3 more for 13 in all, and a
		// further load only changes the footer.
		StandIn.waitUntil(() -> items(lv) == 10);
		loadMore(lv);
		// 名称、品牌、型号含“ABB”的 13 件：第二页 3 件
		StandIn.waitUntil(() -> items(lv) == 13);
		loadMore(lv);
		StandIn.waitUntil(() -> "没有更多了".equals(footText(lv)));
		assertEquals(13, items(lv));

		// 之后打开的店铺商品列表不抢走搜索结果的点击
		XRecyclerView shopList = ShopJobTest.openShopList("2001", "数字万用表").findViewById(R.id.product_list_lv);
		StandIn.waitUntil(() -> items(shopList) > 0);
		// Child 3 is the third product, because child 0 is the refresh header.
		lv.getChildAt(3).performClick();
		Intent detail = StandIn.next(result, ProductDetailATY.class);
		queryGoodsArray goods = (queryGoodsArray) detail.getSerializableExtra("queryGoodsArray");
		assertTrue(goods.getProductName().contains("ABB"));

		result.findViewById(R.id.product_search_result_list_Layout_search_editText).performClick();
		StandIn.next(result, HotWordATY.class);
	}

	@Test
	public void searchHistoryOrderLimitAndClear() throws Exception {
		standIn.login();
		HotWordATY hot = StandIn.open(HotWordATY.class, new Intent());
		// 空搜索：提示且不发送
		hot.findViewById(R.id.title_rightText).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		// An empty keyword only shows a toast; getNextStartedActivity returning null shows that no
		// result page was launched.
		assertNull(Shadows.shadowOf(hot).getNextStartedActivity());

		for (String word : new String[] {"w1", "w2", "w3", "w2", "w4", "w5", "w6", "w7", "w8", "w9"}) {
			// Each search reopens the screen, so the history shown is read back from storage. Only
			// the last reopened screen is kept in hot.
			hot = search(word);
		}
		// 新的在前，重复的留在原位，最多 8 条（最早的 w1 被删掉）
		ListView history = hot.findViewById(R.id.hot_word_layout_history_lv);
		// Nine distinct words go past the cap of 8, so w1, the oldest, is gone. Searching w2 a
		// second time did not move it forward, so it stays last, behind w3.
		assertEquals(Arrays.asList("w9", "w8", "w7", "w6", "w5", "w4", "w3", "w2"), texts(history.getAdapter()));

		// 点一条历史即搜索它
		Shadows.shadowOf(history).performItemClick(2);
		// Position 2 of [w9, w8, w7, …] is w7.
		assertEquals("w7", StandIn.next(hot, ProductSearchResultATY.class).getStringExtra("data"));

		// 点一个热门搜索即搜索它
		hot = StandIn.open(HotWordATY.class, new Intent());
		ReGridView hotGv = hot.findViewById(R.id.hot_word_layout_hot_gv);
		StandIn.waitUntil(() -> hotGv.getAdapter() != null);
		Shadows.shadowOf(hotGv).performItemClick(1);
		// Position 1 of the hot list is ABB, second after 德力西 as asserted above. Searching it also
		// puts ABB at the top of the history.
		assertEquals("ABB", StandIn.next(hot, ProductSearchResultATY.class).getStringExtra("data"));

		hot = StandIn.open(HotWordATY.class, new Intent());
		assertEquals("ABB", texts(((ListView) hot.findViewById(R.id.hot_word_layout_history_lv)).getAdapter()).get(0));
		// Clearing empties both the visible list and the stored history; opening a fresh screen
		// checks the stored part.
		hot.findViewById(R.id.hot_word_layout_clear).performClick();
		assertEquals(0, ((ListView) hot.findViewById(R.id.hot_word_layout_history_lv)).getAdapter().getCount());
		assertEquals(0, ((ListView) StandIn.open(HotWordATY.class, new Intent())
				.findViewById(R.id.hot_word_layout_history_lv)).getAdapter().getCount());
	}

	@Test
	public void searchThatFindsNothingAndShopSearch() throws Exception {
		standIn.login();
		ProductSearchResultATY result = StandIn.open(ProductSearchResultATY.class, searchIntent("软启动器"));
		StandIn.waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		// A keyword with no matches ends with the 暂无数据 toast and zero rows.
		assertEquals(0, items(result.findViewById(R.id.product_search_result_list_lv)));

		// 店铺内搜索：只列该店的，搜索框回到店铺搜索
		Intent shop = searchIntent("ABB");
		// A non-empty businessID limits the search to shop 502: 5 rows instead of the site-wide
		// 13. The search box then opens the shop's class search with that ID as data.
		shop.putExtra("businessID", "502");
		result = StandIn.open(ProductSearchResultATY.class, shop);
		XRecyclerView lv = result.findViewById(R.id.product_search_result_list_lv);
		StandIn.waitUntil(() -> items(lv) == 5);
		result.findViewById(R.id.product_search_result_list_Layout_search_editText).performClick();
		assertEquals("502", StandIn.next(result, com.example.zngkdt.mvp.seller.fragment.classshopsearch.ClassShopSearchATY.class)
				.getStringExtra("data"));
	}

	@Test
	public void productListFromCategoriesWithSortsAndFilter() throws Exception {
		mainContainer main = standIn.login();
		main.findViewById(R.id.tab_first).performClick();
		ListView brands = main.findViewById(R.id.main_container_second_layout_lv);
		StandIn.waitUntil(() -> brands.getAdapter() != null && brands.getAdapter().getCount() == 6);
		Shadows.shadowOf(brands).performItemClick(3);// 低压电器 - ABB
		ListView types = main.findViewById(R.id.main_container_second_layout_right_lv);
		Shadows.shadowOf(types).performItemClick(2);// 交流接触器（第一项为“全部”）
		Intent intent = StandIn.next(main, ProductListATY.class);
		// The chosen type's ID travels as typeID, 8004 here.
		assertEquals("8004", intent.getStringExtra("typeID"));

		ProductListATY list = StandIn.open(ProductListATY.class, intent);
		XRecyclerView lv = list.findViewById(R.id.product_list_lv);
		// 初始按价格从低到高，再点价格从高到低
		StandIn.waitUntil(() -> items(lv) == 8);
		// The default sort is ascending price, so the cheapest row, 118.00, comes first. The price
		// header then switches to descending, with 545.00 first.
		assertEquals("118.00", price(lv, 0));
		list.findViewById(R.id.product_list_text3_re).performClick();
		// Each sort refetches the list, so the wait checks both the row count and the first row.
		// Checking the count alone could pass on the old list.
		StandIn.waitUntil(() -> items(lv) == 8 && "545.00".equals(price(lv, 0)));
		// 销量从高到低
		list.findViewById(R.id.product_list_text2_re).performClick();
		StandIn.waitUntil(() -> items(lv) == 8 && "已售260台".equals(text(lv, 0, R.id.item_product_list_totalAmount)));

		// 筛选：第一次点取筛选条件，再点打开侧栏，选品牌后确定
		list.findViewById(R.id.product_list_text4_re).performClick();
		// The first filter click only starts loading the attributes and shows the please-wait
		// toast. The drawer opens on the second click, once attrs has an adapter.
		assertEquals("请稍后...", ShadowToast.getTextOfLatestToast());
		ListView attrs = list.findViewById(R.id.product_select1_layout_lv);
		StandIn.waitUntil(() -> attrs.getAdapter() != null);
		assertEquals(Arrays.asList("品牌", "极数", "额定电流", "线圈电压", "型号"), attrTexts(attrs));
		list.findViewById(R.id.product_list_text4_re).performClick();
		DrawerLayout drawer = list.findViewById(R.id.product_list_drawerLayout);
		assertTrue(drawer.isDrawerOpen(list.findViewById(R.id.product_list_drawerLayout_right)));
		// 线圈电压 380V：8 个里有 3 个
		Shadows.shadowOf(attrs).performItemClick(3);
		ShadowLooper.idleMainLooper();
		Shadows.shadowOf((ListView) list.findViewById(R.id.product_select2_layout_lv)).performItemClick(1);
		ShadowLooper.idleMainLooper();
		// The drawer's title-bar button applies the filter, leaving 3 of the 8 contactors.
		list.findViewById(R.id.product_list_drawerLayout_right).findViewById(R.id.title_rightText).performClick();
		StandIn.waitUntil(() -> items(lv) == 3);
		list.findViewById(R.id.product_list_text4_re).performClick();
		// Brand is attribute 0 and value 2 is 德力西. The 380V choice is kept, so brand and voltage
		// combine and the query returns nothing.
		Shadows.shadowOf(attrs).performItemClick(0);
		ShadowLooper.idleMainLooper();
		ListView values = list.findViewById(R.id.product_select2_layout_lv);
		Shadows.shadowOf(values).performItemClick(2);// 德力西
		ShadowLooper.idleMainLooper();
		assertEquals("德力西", ((TextView) attrs.getAdapter().getView(0, null, attrs)
				.findViewById(R.id.item_product_select1_layout_result)).getText().toString());
		list.findViewById(R.id.product_list_drawerLayout_right).findViewById(R.id.title_rightText).performClick();
		// 德力西没有 380V 的交流接触器
		StandIn.waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, items(lv));
		assertTrue(!drawer.isDrawerOpen(list.findViewById(R.id.product_list_drawerLayout_right)));

		// 返回键：先关侧栏，再关页面
		list.findViewById(R.id.product_list_text4_re).performClick();
		assertTrue(drawer.isDrawerOpen(list.findViewById(R.id.product_list_drawerLayout_right)));
		// The first back press only closes the open drawer; the second finishes the activity.
		back(list);
		assertTrue(!drawer.isDrawerOpen(list.findViewById(R.id.product_list_drawerLayout_right)));
		assertTrue(!list.isFinishing());
		back(list);
		assertTrue(list.isFinishing());
	}

	static void back(android.app.Activity activity) {
		// Sends a full press, down then up, then idles the looper so work posted by the key runs
		// before the next assertion.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void brandListOpenedWithBrandIDAndName() throws Exception {
		standIn.login();
		Intent intent = new Intent();
		intent.putExtra("brandID", "801");
		intent.putExtra("name", "德力西");
		ProductBrandListATY list = StandIn.open(ProductBrandListATY.class, intent);
		// The brand list takes brandID and name and also puts the name into its search box.
		assertEquals("德力西", ((EditText) list.findViewById(R.id.product_brand_list_drawerLayout_search_editText)).getText().toString());
		XRecyclerView lv = list.findViewById(R.id.product_brand_list_lv);
		StandIn.waitUntil(() -> items(lv) == 11);
		// Brand 801 lists 11 rows, ascending by price (9.80 first). Clicking the sales header puts
		// 已售2100台 first.
		assertEquals("9.80", price(lv, 0));
		list.findViewById(R.id.product_brand_list_text2_re).performClick();
		StandIn.waitUntil(() -> items(lv) == 11 && "已售2100台".equals(text(lv, 0, R.id.item_product_list_totalAmount)));
		// Child 1 is the first product after the header, P80001.
		lv.getChildAt(1).performClick();
		assertEquals("P80001", ((queryGoodsArray) StandIn.next(list, ProductDetailATY.class)
				.getSerializableExtra("queryGoodsArray")).getProductNO());
	}

	@Test
	public void classListPagesSortsAndEnds() throws Exception {
		standIn.login();
		// 首页展位打开：只有 classID 和 name
		Intent intent = new Intent();
		intent.putExtra("classID", "10");
		intent.putExtra("name", "低压电器");
		ProductListATY list = StandIn.open(ProductListATY.class, intent);
		XRecyclerView lv = list.findViewById(R.id.product_list_lv);
		// A home-page entry carries only classID and name, and the first page holds 20 rows.
		StandIn.waitUntil(() -> items(lv) == 20);
		// 翻页到底：只有最后一页不满 20 件，之后没有更多
		int[] n = {0};
		while (!"没有更多了".equals(footText(lv))) {
			assertEquals(0, n[0] % 20);
			n[0] = items(lv);
			loadMore(lv);
			StandIn.waitUntil(() -> items(lv) > n[0] || "没有更多了".equals(footText(lv)));
		}
		assertEquals(n[0], items(lv));
		// Once the footer says there is no more, the list must not have grown past n. More than 20
		// shows that a second page was loaded.
		assertTrue(n[0] > 20);
		List<Double> prices = new ArrayList<>();
		List<String> sold = new ArrayList<>();
		for (int i = 0; i < n[0]; i++) {
			prices.add(Double.valueOf(price(lv, i)));
			sold.add(text(lv, i, R.id.item_product_list_totalAmount));
		}
		List<Double> sorted = new ArrayList<>(prices);
		java.util.Collections.sort(sorted);
		// The prices from all pages must already be ascending, the default sort, so sorting a copy
		// must leave the order unchanged.
		assertEquals("价格从低到高，跨页", sorted, prices);
		// Removing non-digits makes 已售2100台 sort as 2100, so sold.get(0) is the lowest sales
		// figure across every page.
		sold.sort(java.util.Comparator.comparingInt(s -> Integer.parseInt(s.replaceAll("\\D", ""))));

		// 销量：再点一次从低到高（首件为全部中销量最低的）；综合为上架顺序
		list.findViewById(R.id.product_list_text2_re).performClick();
		// The first click sorts sales descending (2100 first) and the second ascending, so the
		// first row must match sold.get(0). Each re-sort reloads a single page of 20.
		StandIn.waitUntil(() -> items(lv) == 20 && "已售2100台".equals(text(lv, 0, R.id.item_product_list_totalAmount)));
		list.findViewById(R.id.product_list_text2_re).performClick();
		StandIn.waitUntil(() -> items(lv) == 20 && sold.get(0).equals(text(lv, 0, R.id.item_product_list_totalAmount)));
		list.findViewById(R.id.product_list_text1_re).performClick();
		// The 综合 header goes back to listing order, whose first row's brand name starts with 施耐德
		// iC65N.
		StandIn.waitUntil(() -> items(lv) == 20 && text(lv, 0, R.id.item_product_list_brandName).startsWith("施耐德 iC65N"));
		// 到过底的列表换了排序，仍能再翻到底
		while (items(lv) < n[0]) {
			int before = items(lv);
			loadMore(lv);
			StandIn.waitUntil(() -> items(lv) > before);
		}
	}

	// 在新打开的搜索页输入并搜索，返回再次打开的搜索页（历史从数据库读出）
	private HotWordATY search(String word) throws Exception {
		HotWordATY hot = StandIn.open(HotWordATY.class, new Intent());
		((EditText) hot.findViewById(R.id.title_centerEditText)).setText(word);
		hot.findViewById(R.id.title_rightText).performClick();
		StandIn.next(hot, ProductSearchResultATY.class);
		return StandIn.open(HotWordATY.class, new Intent());
	}

	/**
	 * Matches the extras the hot-word screen sends: the keyword as data and an empty businessID
	 * for a site-wide search.
	 */
	static Intent searchIntent(String word) {
		Intent intent = new Intent();
		intent.putExtra("data", word);
		intent.putExtra("businessID", "");
		return intent;
	}

	static List<String> texts(ListAdapter adapter) {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// String.valueOf turns a null item into "null" instead of throwing.
			list.add(String.valueOf(adapter.getItem(i)));
		}
		return list;
	}

	/** 列表里的商品数（去掉刷新头和加载底部） */
	static int items(XRecyclerView lv) {
		// Subtracts the refresh header and the load footer, so 12 adapter entries mean 10
		// products. A list with no adapter yet counts as 0.
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getItemCount() - 2;
	}

	/** 滚到底部，松手后加载下一页 */
	static void loadMore(XRecyclerView lv) {
		// Scrolls to the last adapter position, the footer, and idles the looper so the list can
		// ask for the next page.
		lv.scrollToPosition(lv.getAdapter().getItemCount() - 1);
		ShadowLooper.idleMainLooper();
	}

	static String text(XRecyclerView lv, int item, int id) {
		// item + 1 skips the header child. Only rows currently attached as children can be read.
		return ((TextView) lv.getChildAt(item + 1).findViewById(id)).getText().toString();
	}

	static String price(XRecyclerView lv, int item) {
		// Drops the first character, so a row showing ￥118.00 gives 118.00.
		return text(lv, item, R.id.item_product_list_lowPrice).substring(1);
	}

	static List<String> attrTexts(ListView lv) {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// Builds a fresh row view for each position with getView and reads its attribute name.
			list.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.item_product_select1_layout_att)).getText().toString());
		}
		return list;
	}

	static String footText(XRecyclerView lv) {
		// The footer is the last child, and its child at index 1 holds the status text, such as
		// 没有更多了.
		android.view.ViewGroup foot = (android.view.ViewGroup) lv.getChildAt(lv.getChildCount() - 1);
		return ((TextView) foot.getChildAt(1)).getText().toString();
	}
}
