package com.example.zngkdt;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.mvp.hotword.HotWordATY;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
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
		HotWordATY hot = StandIn.open(HotWordATY.class, StandIn.next(main, HotWordATY.class));
		ReGridView hotGv = hot.findViewById(R.id.hot_word_layout_hot_gv);
		StandIn.waitUntil(() -> hotGv.getAdapter() != null);
		// 热门搜索：按品牌总销量排列
		assertEquals(Arrays.asList("德力西", "ABB", "正泰", "施耐德", "福禄克", "西门子"), texts(hotGv.getAdapter()));

		((EditText) hot.findViewById(R.id.title_centerEditText)).setText("断路器");
		hot.findViewById(R.id.title_rightText).performClick();
		Intent intent = StandIn.next(hot, ProductSearchResultATY.class);
		assertEquals("断路器", intent.getStringExtra("data"));
		assertEquals("", intent.getStringExtra("businessID"));
	}

	@Test
	public void searchResultsPageByPageAndOpenProduct() throws Exception {
		standIn.login();
		ProductSearchResultATY result = StandIn.open(ProductSearchResultATY.class, searchIntent("断路器"));
		XRecyclerView lv = result.findViewById(R.id.product_search_result_list_lv);
		StandIn.waitUntil(() -> items(lv) == 10);
		loadMore(lv);
		// 名称、品牌、型号含“断路器”的 16 件：第二页 6 件
		StandIn.waitUntil(() -> items(lv) == 16);
		loadMore(lv);
		StandIn.waitUntil(() -> "没有更多了".equals(footText(lv)));
		assertEquals(16, items(lv));

		lv.getChildAt(3).performClick();
		Intent detail = StandIn.next(result, ProductDetailATY.class);
		queryGoodsArray goods = (queryGoodsArray) detail.getSerializableExtra("queryGoodsArray");
		assertTrue(goods.getProductName().contains("断路器"));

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
		assertNull(Shadows.shadowOf(hot).getNextStartedActivity());

		for (String word : new String[] {"w1", "w2", "w3", "w2", "w4", "w5", "w6", "w7", "w8", "w9"}) {
			hot = search(word);
		}
		// 新的在前，重复的留在原位，最多 8 条（最早的 w1 被删掉）
		ListView history = hot.findViewById(R.id.hot_word_layout_history_lv);
		assertEquals(Arrays.asList("w9", "w8", "w7", "w6", "w5", "w4", "w3", "w2"), texts(history.getAdapter()));

		// 点一条历史即搜索它
		Shadows.shadowOf(history).performItemClick(2);
		assertEquals("w7", StandIn.next(hot, ProductSearchResultATY.class).getStringExtra("data"));

		hot = StandIn.open(HotWordATY.class, new Intent());
		hot.findViewById(R.id.hot_word_layout_clear).performClick();
		assertEquals(0, ((ListView) hot.findViewById(R.id.hot_word_layout_history_lv)).getAdapter().getCount());
		assertEquals(0, ((ListView) StandIn.open(HotWordATY.class, new Intent())
				.findViewById(R.id.hot_word_layout_history_lv)).getAdapter().getCount());
	}

	@Test
	public void searchThatFindsNothingAndShopSearch() throws Exception {
		standIn.login();
		ProductSearchResultATY result = StandIn.open(ProductSearchResultATY.class, searchIntent("变频器"));
		StandIn.waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, items(result.findViewById(R.id.product_search_result_list_lv)));

		// 店铺内搜索：只列该店的，搜索框回到店铺搜索
		Intent shop = searchIntent("ABB");
		shop.putExtra("businessID", "502");
		result = StandIn.open(ProductSearchResultATY.class, shop);
		XRecyclerView lv = result.findViewById(R.id.product_search_result_list_lv);
		StandIn.waitUntil(() -> items(lv) == 5);
		result.findViewById(R.id.product_search_result_list_Layout_search_editText).performClick();
		assertEquals("502", StandIn.next(result, com.example.zngkdt.mvp.seller.fragment.classshopsearch.ClassShopSearchATY.class)
				.getStringExtra("data"));
	}

	// 在新打开的搜索页输入并搜索，返回再次打开的搜索页（历史从数据库读出）
	private HotWordATY search(String word) throws Exception {
		HotWordATY hot = StandIn.open(HotWordATY.class, new Intent());
		((EditText) hot.findViewById(R.id.title_centerEditText)).setText(word);
		hot.findViewById(R.id.title_rightText).performClick();
		StandIn.next(hot, ProductSearchResultATY.class);
		return StandIn.open(HotWordATY.class, new Intent());
	}

	static Intent searchIntent(String word) {
		Intent intent = new Intent();
		intent.putExtra("data", word);
		intent.putExtra("businessID", "");
		return intent;
	}

	static List<String> texts(ListAdapter adapter) {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			list.add(String.valueOf(adapter.getItem(i)));
		}
		return list;
	}

	/** 列表里的商品数（去掉刷新头和加载底部） */
	static int items(XRecyclerView lv) {
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getItemCount() - 2;
	}

	/** 滚到底部，松手后加载下一页 */
	static void loadMore(XRecyclerView lv) {
		lv.scrollToPosition(lv.getAdapter().getItemCount() - 1);
		ShadowLooper.idleMainLooper();
	}

	static String footText(XRecyclerView lv) {
		android.view.ViewGroup foot = (android.view.ViewGroup) lv.getChildAt(lv.getChildCount() - 1);
		return ((TextView) foot.getChildAt(1)).getText().toString();
	}
}
