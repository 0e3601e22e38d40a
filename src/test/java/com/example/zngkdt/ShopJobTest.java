/*
 * Covers shop screens: supplier search, the shop page's four tabs, a shop's own product list and
 * in-shop search, favourite shops, and the company page. The tests reach each screen through the
 * intents the previous screen starts and wait for network-filled lists before clicking. The
 * XRecyclerView helpers take a count of header rows, because some lists place a header view
 * between the pull-down header and the first product. Horizontal lists are driven with synthetic
 * touch events via tap(), which takes the tap point from the child's laid-out bounds; the class
 * runs in native graphics mode. Some tests block the network executor or reopen activities to
 * check behaviour while data is pending or after restarting.
 */
package com.example.zngkdt;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.framework.netmanager.impl.NetManagerEngineImpl;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import com.example.zngkdt.mvp.collection.CollectionATY;
import com.example.zngkdt.mvp.company.companyContainer;
import com.example.zngkdt.mvp.enterprise.EnterPriseInfoATY;
import com.example.zngkdt.mvp.hotword.HotWordATY;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productdetail.ViewPagerATY;
import com.example.zngkdt.mvp.productdetail.view.SwitchView;
import com.example.zngkdt.mvp.productlist.ProductSearchResultATY;
import com.example.zngkdt.mvp.productlist.ProductSellerListATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.ClassShopSearchATY;
import com.example.zngkdt.mvp.seller.sellerContainer;
import com.example.zngkdt.mvp.supplier.SupplierListATY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 店铺：供应商搜索、店铺的四个标签、店铺商品列表与店内搜索、收藏店铺、公司页与企业信息
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	/** 列表第 i 项（跳过下拉头和 headers 个头部） */
	static void clickItem(XRecyclerView lv, int headers, int i) {
		// The 1 skips the pull-down header; for example headers 1 and i 0 click child 2.
		lv.getChildAt(1 + headers + i).performClick();
	}

	/** 列表项数（去掉下拉头、头部和底部） */
	static int items(XRecyclerView lv, int headers) {
		// Example: 22 products with one header give an adapter count of 25.
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getItemCount() - headers - 2;
	}

	/** 滑到底部停下：加载下一页 */
	static void loadMore(XRecyclerView lv) {
		lv.scrollToPosition(lv.getAdapter().getItemCount() - 1);
		ShadowLooper.idleMainLooper();
		// After the jump to the footer, an idle scroll state is reported directly, which the doc
		// comment ties to loading the next page.
		lv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
	}

	/** 点按横向列表的第 i 个子项（它以手势识别单击） */
	static void tap(HorizontalListView lv, int i) {
		android.view.View child = lv.getChildAt(i);
		// getLeft, getRight, getTop and getBottom are relative to the list, which is the
		// coordinate space dispatchTouchEvent on the list expects.
		float x = (child.getLeft() + child.getRight()) / 2f, y = (child.getTop() + child.getBottom()) / 2f;
		long now = android.os.SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event at the same point 50 ms later completes a tap; advancing one second lets
		// any delayed single-tap confirmation of a gesture detector fire.
		lv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	/** 店铺分类页顶部大类列表里名为 name 的一项 */
	static int classIndex(HorizontalListView classes, String name) {
		// Only children that have been laid out are searched, not every adapter entry.
		for (int i = 0; i < classes.getChildCount(); i++) {
			SwitchView item = classes.getChildAt(i).findViewById(R.id.item_seller_container_four_layout_switchview);
			if (item.getText().getText().toString().equals(name)) {
				return i;
			}
		}
		throw new AssertionError("没有大类 " + name);
	}

	static sellerContainer openShop(String businessID) {
		// The shop id is passed as the "data" extra, the same extra supplierSearchOpensShop reads
		// from the intent the list starts.
		return StandIn.open(sellerContainer.class, new Intent().putExtra("data", businessID));
	}

	/** 店铺 511 分类页点型号时打开的商品列表（福禄克，大类 20） */
	static ProductSellerListATY openShopList(String typeID, String name) {
		// Matches the intent checked at the end of shopPageTabs: shop 511, class 20, brand 201,
		// plus the given type.
		return StandIn.open(ProductSellerListATY.class, new Intent().putExtra("data", "511").putExtra("classID", "20")
				.putExtra("brandID", "201").putExtra("typeID", typeID).putExtra("businessID", "511").putExtra("name", name));
	}

	@Test
	public void supplierSearchOpensShop() throws Exception {
		mainContainer main = standIn.login();
		main.findViewById(R.id.search_exittext_top_layout_lin).performClick();
		HotWordATY hot = StandIn.open(HotWordATY.class, StandIn.next(main, HotWordATY.class));
		hot.findViewById(R.id.title_leftText).performClick();
		assertEquals("供应商", ((TextView) hot.findViewById(R.id.title_leftText)).getText().toString());
		((EditText) hot.findViewById(R.id.title_centerEditText)).setText("工控");
		hot.findViewById(R.id.title_rightText).performClick();

		Intent intent = StandIn.next(hot, SupplierListATY.class);
		assertEquals("工控", intent.getStringExtra("data"));
		SupplierListATY list = StandIn.open(SupplierListATY.class, intent);
		XRecyclerView lv = list.findViewById(R.id.supplier_list_layout_lv);
		StandIn.waitUntil(() -> items(lv, 0) == 2);
		TextView name = lv.getChildAt(2).findViewById(R.id.item_supplier_list_layout_shopName);
		assertEquals("杭州工控自动化旗舰店", name.getText().toString());
		clickItem(lv, 0, 1);
		assertEquals("511", StandIn.next(list, sellerContainer.class).getStringExtra("data"));
	}

	@Test
	public void profileCallTappedBeforeTheShopLoadsDoesNothing() throws Exception {
		standIn.login();
		CountDownLatch answer = new CountDownLatch(1);
		// The queued task holds the single network thread until countDown, for at most 10 seconds,
		// so the shop's requests cannot answer before the phone button is tapped.
		NetManagerEngineImpl.singleThreadExecutor.submit(() -> answer.await(10, TimeUnit.SECONDS));
		sellerContainer shop = openShop("511");
		shop.findViewById(R.id.seller_container_layout_tab2).performClick();
		shop.findViewById(R.id.seller_container_second_layout_ll_phone).performClick();
		answer.countDown();
		// Once the profile request is released, the earlier tap must still not have started a dial
		// activity.
		assertNull(Shadows.shadowOf(shop).getNextStartedActivity());
	}

	@Test
	public void shopPageTabs() throws Exception {
		standIn.login();
		sellerContainer shop = openShop("511");
		// 首页：店铺头（档案加载后广播店名）、商品
		XRecyclerView first = shop.findViewById(R.id.seller_container_first_layout_lv);
		// 店铺头在列表有了适配器后才在窗口里
		StandIn.waitUntil(() -> items(first, 1) == 22);
		TextView shopName = shop.findViewById(R.id.seller_activity_top_layout_showName);
		// The shop name reaches the top bar only after the profile loads, so it is waited on
		// separately from the list.
		StandIn.waitUntil(() -> "杭州工控自动化旗舰店".equals(shopName.getText().toString()));
		shop.findViewById(R.id.seller_activity_top_layout_callout).performClick();
		Intent dial = Shadows.shadowOf(shop).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-8800511", dial.getDataString());
		// With one header row, product 0 is child 2.
		clickItem(first, 1, 0);
		queryGoodsArray goods = (queryGoodsArray) StandIn.next(shop, ProductDetailATY.class).getSerializableExtra("queryGoodsArray");
		assertEquals("P12001", goods.getProductNO());

		// 档案：资质图片、分享
		shop.findViewById(R.id.seller_container_layout_tab2).performClick();
		HorizontalListView licences = shop.findViewById(R.id.seller_container_second_layout_hlv);
		assertEquals(2, licences.getAdapter().getCount());
		tap(licences, 1);
		// The second licence tap passes only that image, as a one-element JSON array, to the image
		// pager.
		assertEquals("[\"tax511.jpg\"]", StandIn.next(shop, ViewPagerATY.class).getStringExtra("data"));
		shop.findViewById(R.id.seller_container_second_layout_share).performClick();
		// The share action, as run in this test, ends with the "分享取消" toast.
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
		// 看过资质后，店内搜索仍是本店
		shop.findViewById(R.id.seller_container_first_layout_search_editText).performClick();
		assertEquals("511", StandIn.next(shop, ClassShopSearchATY.class).getStringExtra("data"));

		// 全部商品（第四个标签）：按销量，20 条一页
		shop.findViewById(R.id.seller_container_layout_tab4).performClick();
		XRecyclerView all = shop.findViewById(R.id.seller_container_three_layout_lv);
		// The all-products tab loads 20 per page; loadMore brings the total to 22.
		StandIn.waitUntil(() -> items(all, 0) == 20);
		loadMore(all);
		StandIn.waitUntil(() -> items(all, 0) == 22);

		// 分类（第三个标签）：大类、品牌、型号，型号打开店铺商品列表
		shop.findViewById(R.id.seller_container_layout_tab3).performClick();
		HorizontalListView classes = shop.findViewById(R.id.seller_container_four_layout_top_lv);
		// At least two classes must be loaded before classIndex looks one up by name.
		StandIn.waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getCount() >= 2);
		tap(classes, classIndex(classes, "仪器仪表"));
		ListView types = shop.findViewById(R.id.seller_container_four_layout_right_lv);
		// performItemClick on the ListView itself avoids tapping the row; position 1 is the first
		// real type.
		types.performItemClick(null, 1, 0); // 第 0 项为引擎加的“全部”
		Intent type = StandIn.next(shop, ProductSellerListATY.class);
		assertEquals("20", type.getStringExtra("classID"));
		assertEquals("201", type.getStringExtra("brandID"));
		assertEquals("2001", type.getStringExtra("typeID"));
		assertEquals("511", type.getStringExtra("businessID"));
	}

	@Test
	public void shopProductListAndSearch() throws Exception {
		standIn.login();
		ProductSellerListATY list = openShopList("2001", "数字万用表");
		XRecyclerView lv = list.findViewById(R.id.product_list_lv);
		StandIn.waitUntil(() -> items(lv, 0) == 12);
		clickItem(lv, 0, 0);
		assertEquals("P12003", ((queryGoodsArray) StandIn.next(list, ProductDetailATY.class)
				.getSerializableExtra("queryGoodsArray")).getProductNO());

		// 搜索框：店内搜索，空词提示，搜索词打开带店铺标识的搜索结果
		list.findViewById(R.id.product_list_drawerLayout_search_editText).performClick();
		ClassShopSearchATY search = StandIn.open(ClassShopSearchATY.class, StandIn.next(list, ClassShopSearchATY.class));
		search.findViewById(R.id.title_rightText).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertNull(Shadows.shadowOf(search).getNextStartedActivity());
		((EditText) search.findViewById(R.id.title_centerEditText)).setText("万用表");
		search.findViewById(R.id.title_rightText).performClick();
		Intent result = StandIn.next(search, ProductSearchResultATY.class);
		assertEquals("万用表", result.getStringExtra("data"));
		assertEquals("511", result.getStringExtra("businessID"));
		ClassShopSearchATY again = StandIn.open(ClassShopSearchATY.class, new Intent().putExtra("data", "511"));
		// A page reopened with the same shop id lists the last in-shop search at the top of its
		// history.
		assertEquals("万用表", ((ListView) again.findViewById(R.id.class_shop_search_layout_history_lv)).getAdapter().getItem(0));
	}

	@Test
	public void favouriteShops() throws Exception {
		mainContainer main = standIn.login();
		for (String id : new String[] {"501", "511"}) {
			sellerContainer shop = openShop(id);
			// The wait needs the button present with the not-yet-favourited label, so the click
			// below acts on a fully loaded shop.
			StandIn.waitUntil(() -> shop.findViewById(R.id.seller_activity_top_layout_collection) != null
					&& "收藏本店".equals(((TextView) shop.findViewById(R.id.seller_activity_top_layout_collection)).getText().toString()));
			TextView star = shop.findViewById(R.id.seller_activity_top_layout_collection);
			star.performClick();
			assertEquals("已收藏", star.getText().toString());
		}
		main.findViewById(R.id.tab_zero).performClick();
		main.findViewById(R.id.main_container_four_layout_collection).performClick();
		CollectionATY collection = StandIn.open(CollectionATY.class, StandIn.next(main, CollectionATY.class));
		XRecyclerView lv = collection.findViewById(R.id.collection_layout_lv);
		// Shop 511 was added last and shows at child 1, so clickItem with i 1 opens 501.
		assertEquals(2, items(lv, 0));
		assertEquals("杭州工控自动化旗舰店", ((TextView) lv.getChildAt(1).findViewById(R.id.item_collection_layout_shopName)).getText().toString());
		clickItem(lv, 0, 1);
		assertEquals("501", StandIn.next(collection, sellerContainer.class).getStringExtra("data"));

		// 编辑：未勾选时提示，勾选后确认删除
		collection.findViewById(R.id.title_rightText).performClick();
		// Pressing delete with nothing selected only shows the "请选择店铺" toast.
		collection.findViewById(R.id.collection_layout_cancel).performClick();
		assertEquals("请选择店铺", ShadowToast.getTextOfLatestToast());
		// Checking the row at child 1 selects shop 511, so after confirming, 501 is the one that
		// remains.
		lv.getChildAt(1).findViewById(R.id.item_collection_layout_checkbox).performClick();
		collection.findViewById(R.id.collection_layout_cancel).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_view_layout_sure).performClick();
		assertEquals(1, items(lv, 0));

		// 重新打开（数据库保存）
		CollectionATY reopened = StandIn.open(CollectionATY.class, new Intent());
		XRecyclerView lv2 = reopened.findViewById(R.id.collection_layout_lv);
		// The reopened page reads its list again and still shows only 501's shop.
		assertEquals(1, items(lv2, 0));
		assertEquals("上海电气直营店", ((TextView) lv2.getChildAt(1).findViewById(R.id.item_collection_layout_shopName)).getText().toString());
	}

	@Test
	public void companyPageAndEnterpriseInfo() throws Exception {
		// The main page comes from HomeJobTest.home instead of standIn.login.
		mainContainer main = HomeJobTest.home(standIn);
		main.findViewById(R.id.tab_zero).performClick();
		main.findViewById(R.id.main_container_four_layout_company).performClick();
		companyContainer company = StandIn.open(companyContainer.class, StandIn.next(main, companyContainer.class));
		XRecyclerView lv = company.findViewById(R.id.company_container_first_layout_lv);
		StandIn.waitUntil(() -> items(lv, 1) == 20);
		loadMore(lv);
		// 展示的 24 件中 P20001 只卖经销商，终端用户看到 23 件
		StandIn.waitUntil(() -> items(lv, 1) == 23);
		// 回到顶部后点击仍打开那件商品
		company.findViewById(R.id.company_container_first_layout_top_btn).performClick();
		// With one header, i 3 clicks child 5 after the list is scrolled back to the top.
		clickItem(lv, 1, 3);
		assertEquals("P12001", ((queryGoodsArray) StandIn.next(company, ProductDetailATY.class)
				.getSerializableExtra("queryGoodsArray")).getProductNO());
		// 首页的热销商品仍打开自己的那一件
		((XRecyclerView) main.findViewById(R.id.main_container_first_layout_lv)).getChildAt(3).performClick();
		assertEquals("P10002", ((queryGoodsArray) StandIn.next(main, ProductDetailATY.class)
				.getSerializableExtra("queryGoodsArray")).getProductNO());
		// 第二个标签：分类
		company.findViewById(R.id.company_container_layout_tab2).performClick();
		// tab2 switches the pager to page 1 of the company page.
		assertEquals(1, ((NoFlingViewPager) company.findViewById(R.id.company_container_layout_viewpager)).getCurrentItem());
		HorizontalListView classes = company.findViewById(R.id.main_container_second_layout_top_lv);
		StandIn.waitUntil(() -> classes.getAdapter() != null && classes.getAdapter().getCount() > 0);

		// 首页的企业信息
		main.findViewById(R.id.tab_first).performClick();
		// On the main page's category screen, tab02 opens the enterprise info page.
		main.findViewById(R.id.activity_view_layout_tab02).performClick();
		EnterPriseInfoATY info = StandIn.open(EnterPriseInfoATY.class, StandIn.next(main, EnterPriseInfoATY.class));
		assertEquals("企业信息", ((TextView) info.findViewById(R.id.title_centerText)).getText().toString());
	}
}
