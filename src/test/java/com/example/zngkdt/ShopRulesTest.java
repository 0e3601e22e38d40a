/*
 * Checks shop rules under Robolectric with native graphics: the favourite toggle and its storage
 * in CollectionShopDbDao; supplier search with a resting shop, paging to the end and no matches;
 * sorting and paging of a shop's full product list; and re-querying the shop product list through
 * the filter drawer. It reuses ShopJobTest's openShop, openShopList, items, loadMore and
 * clickItem, plus SearchJobTest.footText, passing 0 as the header count for these lists. Every
 * test logs in first.
 */
package com.example.zngkdt;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.dbdao.CollectionShopDbDao;
import com.example.zngkdt.framework.dbdao.model.CollectionShopJson;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.productlist.ProductSellerListATY;
import com.example.zngkdt.mvp.seller.sellerContainer;
import com.example.zngkdt.mvp.supplier.SupplierListATY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.example.zngkdt.ShopJobTest.clickItem;
import static com.example.zngkdt.ShopJobTest.items;
import static com.example.zngkdt.ShopJobTest.loadMore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 店铺的规则：收藏切换、休息中的店铺与无结果、全部商品的排序与翻页到底、店铺商品列表的筛选
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopRulesTest {
	@Rule
	public StandIn standIn = new StandIn();

	private static String name(XRecyclerView lv, int headers, int i, int id) {
		// Child 0 is the refresh header and the next children are extra headers, so row i is child
		// 1 + headers + i; with headers = 0, row 0 is child 1.
		return ((TextView) lv.getChildAt(1 + headers + i).findViewById(id)).getText().toString();
	}

	@Test
	public void favouriteToggles() throws Exception {
		standIn.login();
		sellerContainer shop = ShopJobTest.openShop("511");
		// The favourite view may not exist until the shop loads, so the wait checks it for null
		// first.
		StandIn.waitUntil(() -> shop.findViewById(R.id.seller_activity_top_layout_collection) != null
				&& "收藏本店".equals(((TextView) shop.findViewById(R.id.seller_activity_top_layout_collection)).getText().toString()));
		TextView star = shop.findViewById(R.id.seller_activity_top_layout_collection);
		CollectionShopDbDao db = new CollectionShopDbDao(RuntimeEnvironment.getApplication());
		// The stored key combines shop ID 511 with the logged-in user's header phone and
		// operations-center ID from constact.mloginJson, so login must run first.
		CollectionShopJson key = new CollectionShopJson("511", constact.mloginJson.getData().getHeaderPhone(),
				constact.mloginJson.getData().getOperCenterID());
		star.performClick();
		assertEquals("已收藏", star.getText().toString());
		assertTrue(db.isHasData(key));
		star.performClick();
		assertEquals("收藏本店", star.getText().toString());
		// Each click writes straight through: switching on adds the row and switching off removes
		// it.
		assertFalse(db.isHasData(key));
		// 再次打开店铺时按数据库显示
		star.performClick();
		// The favourite is left on, so a newly opened page for shop 511 must read 已收藏 from the
		// database.
		sellerContainer again = ShopJobTest.openShop("511");
		StandIn.waitUntil(() -> again.findViewById(R.id.seller_activity_top_layout_collection) != null
				&& "已收藏".equals(((TextView) again.findViewById(R.id.seller_activity_top_layout_collection)).getText().toString()));
	}

	@Test
	public void restingShopAndNoMatch() throws Exception {
		standIn.login();
		SupplierListATY list = StandIn.open(SupplierListATY.class, new Intent().putExtra("data", "机电"));
		XRecyclerView lv = list.findViewById(R.id.supplier_list_layout_lv);
		// The 机电 search finds one shop marked as resting. Clicking it only shows a toast and
		// starts nothing.
		StandIn.waitUntil(() -> items(lv, 0) == 1);
		assertEquals("休息中", name(lv, 0, 0, R.id.item_supplier_list_layout_shopStatus));
		clickItem(lv, 0, 0);
		assertEquals("抱歉,广州机电设备商行 目前处于休息状态", ShadowToast.getTextOfLatestToast());
		assertNull(Shadows.shadowOf(list).getNextStartedActivity());

		// 翻页到底：第二页无数据时显示没有更多
		SupplierListATY two = StandIn.open(SupplierListATY.class, new Intent().putExtra("data", "工控"));
		XRecyclerView twoLv = two.findViewById(R.id.supplier_list_layout_lv);
		StandIn.waitUntil(() -> items(twoLv, 0) == 2);
		// The two suppliers fit on one page. The extra load brings no rows, only the footer
		// changes, and the count stays at 2.
		loadMore(twoLv);
		StandIn.waitUntil(() -> "没有更多了".equals(SearchJobTest.footText(twoLv)));
		assertEquals(2, items(twoLv, 0));

		SupplierListATY none = StandIn.open(SupplierListATY.class, new Intent().putExtra("data", "五金"));
		StandIn.waitUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, items(none.findViewById(R.id.supplier_list_layout_lv), 0));
	}

	@Test
	public void shopStoreSortsAndEnds() throws Exception {
		standIn.login();
		sellerContainer shop = ShopJobTest.openShop("511");
		shop.findViewById(R.id.seller_container_layout_tab4).performClick();
		XRecyclerView all = shop.findViewById(R.id.seller_container_three_layout_lv);
		StandIn.waitUntil(() -> items(all, 0) == 20);
		// 销量从高到低
		assertEquals("已售23台", name(all, 0, 0, R.id.item_main_first_list_layout_saled));
		// 价格：先从低到高，再从高到低
		shop.findViewById(R.id.seller_three_text3_re).performClick();
		StandIn.waitUntil(() -> items(all, 0) == 20);
		assertEquals("￥213.00", name(all, 0, 0, R.id.item_main_first_list_layout_price));
		shop.findViewById(R.id.seller_three_text3_re).performClick();
		StandIn.waitUntil(() -> items(all, 0) == 20);
		assertEquals("￥1421.00", name(all, 0, 0, R.id.item_main_first_list_layout_price));
		// 翻页到底
		loadMore(all);
		StandIn.waitUntil(() -> items(all, 0) == 22);
		loadMore(all);
		StandIn.waitUntil(() -> "没有更多了".equals(SearchJobTest.footText(all)));
		assertEquals(22, items(all, 0));
	}

	@Test
	public void shopFilterRequeries() throws Exception {
		standIn.login();
		ProductSellerListATY list = ShopJobTest.openShopList("", "全部");
		XRecyclerView lv = list.findViewById(R.id.product_list_lv);
		StandIn.waitUntil(() -> items(lv, 0) == 12);
		// 筛选：先载入大类的筛选条件，再打开抽屉选品牌
		list.findViewById(R.id.product_list_text4_re).performClick();
		// The first filter click loads the attributes and shows the toast; the second opens the
		// drawer.
		assertEquals("请稍后...", ShadowToast.getTextOfLatestToast());
		ListView attrs = list.findViewById(R.id.product_select1_layout_lv);
		StandIn.waitUntil(() -> attrs.getAdapter() != null);
		list.findViewById(R.id.product_list_text4_re).performClick();
		DrawerLayout drawer = list.findViewById(R.id.product_list_drawerLayout);
		assertTrue(drawer.isDrawerOpen(list.findViewById(R.id.product_list_drawerLayout_right)));
		// Calls performItemClick on the ListView itself with a null view. Index 0 is the brand
		// attribute, whose first value is 福禄克.
		attrs.performItemClick(null, 0, 0);
		ShadowLooper.idleMainLooper();
		ListView values = list.findViewById(R.id.product_select2_layout_lv);
		assertEquals("福禄克", ((TextView) values.getAdapter().getView(0, null, values)
				.findViewById(R.id.item_product_select2_layout_text)).getText().toString());
		values.performItemClick(null, 0, 0);
		ShadowLooper.idleMainLooper();
		// “确定”：关抽屉，在本店内按所选品牌重新查询（全站福禄克万用表 14 件，本店 12 件）
		list.getSupportFragmentManager().findFragmentById(R.id.product_list_drawerLayout_right).getView()
				.findViewById(R.id.title_rightText).performClick();
		assertFalse(drawer.isDrawerOpen(list.findViewById(R.id.product_list_drawerLayout_right)));
		StandIn.waitUntil(() -> items(lv, 0) == 12);
		// 再选型号 F17B+：只剩这一件
		list.findViewById(R.id.product_list_text4_re).performClick();
		// Attribute index 1 with value 0 picks model F17B+, which narrows the list to 1 product.
		attrs.performItemClick(null, 1, 0);
		ShadowLooper.idleMainLooper();
		((ListView) list.findViewById(R.id.product_select2_layout_lv)).performItemClick(null, 0, 0);
		ShadowLooper.idleMainLooper();
		list.getSupportFragmentManager().findFragmentById(R.id.product_list_drawerLayout_right).getView()
				.findViewById(R.id.title_rightText).performClick();
		StandIn.waitUntil(() -> items(lv, 0) == 1);
	}
}
