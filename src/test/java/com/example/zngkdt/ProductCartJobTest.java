/*
 * Drives the product detail, spec picker and cart screens under Robolectric and asserts the texts,
 * counts and started activities they produce. Static helpers build a detail intent from
 * BaseAppEngineImpl's recommend query, fill the cart through saveShoppingCart, and find views by
 * their text or by their row position below a list's refresh header. Each test calls
 * standIn.login() first. It then opens activities with StandIn.open, reads the next intent an
 * activity started with StandIn.next, and waits on StandIn.waitUntil for loaded content before
 * asserting. The cart test relies on the lines that add() puts in earlier in the same test.
 */
package com.example.zngkdt;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zngkdt.framework.engine.impl.BaseAppEngineImpl;
import com.example.zngkdt.framework.tools.weight.NavigationChild;
import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import android.widget.CheckBox;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.car.CarATY;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListJson;
import com.example.zngkdt.mvp.pay.ordinarypay.WriteOrderATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productdetail.ViewPagerATY;
import com.example.zngkdt.mvp.seller.sellerContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 商品详情、选规格加入购物车、购物车
 */
@RunWith(RobolectricTestRunner.class)
public class ProductCartJobTest {
	/**
	 * JUnit applies StandIn as a rule around every test, and every test here begins by calling its
	 * login().
	 */
	@Rule
	public StandIn standIn = new StandIn();

	/** 按商品编号查到的商品（首页展位、购物车进入详情时带的那一项） */
	static Intent detailIntent(String productNO) {
		// Puts element 0 of the recommend query's array under the queryGoodsArray key, the same
		// key the cart test reads back with getSerializableExtra. An empty array makes get(0)
		// throw.
		return new Intent().putExtra("queryGoodsArray",
				new BaseAppEngineImpl().queryProductsRecommend(productNO).getData().getArray().get(0));
	}

	static ProductDetailATY openDetail(String productNO, String speci) throws Exception {
		ProductDetailATY detail = StandIn.open(ProductDetailATY.class, detailIntent(productNO));
		TextView spec = detail.findViewById(R.id.product_detail_product_layout_speciValueName);
		// The spec label fills in after the detail loads, so waiting for the expected spec (3P,16A
		// for P90001) means every later assertion sees a loaded page.
		StandIn.waitUntil(() -> speci.equals(spec.getText().toString()));
		return detail;
	}

	/** 在 root 下找文字为 text 的 TextView */
	static TextView text(View root, String text) {
		// Depth-first search: the root is matched first, then the children in index order. The
		// first match in that order wins, and null means no TextView has exactly that text.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = text(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** 以登录的买家加入购物车（商品详情的 saveShoppingCart） */
	static String add(String productNO, int quantity) {
		// Builds the request JSON by concatenation, with a fixed buyerID of 9001 and the quantity
		// written as a string. For example, add("P10001", 2) sends one jsonArray entry with
		// productNO P10001 and quantity "2". Only the response message is returned.
		return new BaseAppEngineImpl().saveShoppingCart("{\"buyerID\":\"9001\",\"jsonArray\":[{\"productNO\":\""
				+ productNO + "\",\"quantity\":\"" + quantity + "\"}]}").getMessage();
	}

	/** 购物车第 i 件商品的条目（第 0 个子 View 是下拉刷新头） */
	static View item(View car, int i) {
		// The index is offset by one to skip the refresh header, so item(root, 0) is child 1 of
		// mycar_lv.
		return ((ViewGroup) car.findViewById(R.id.mycar_lv)).getChildAt(i + 1);
	}

	static String textOf(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String textOf(android.app.Activity activity, int id) {
		// Searches from the decor view, so any id inside the activity's window is found.
		return textOf(activity.getWindow().getDecorView(), id);
	}

	@Test
	public void productDetailShowsPicturesTabsShopAndCart() throws Exception {
		standIn.login();
		ProductDetailATY detail = openDetail("P90001", "3P,16A");
		assertEquals("￥128.00", textOf(detail, R.id.product_detail_product_layout_makePrice));
		// The carousel has three pictures: the counter reads 1/3 at the start and 2/3 after moving
		// to index 1.
		assertEquals("1/3", textOf(detail, R.id.product_detail_product_layout_count_page));
		assertEquals(View.GONE, detail.findViewById(R.id.product_detail_product_layout_product_status).getVisibility());
		View promotion = detail.findViewById(R.id.product_detail_product_layout_promotion_lin);
		assertEquals(View.VISIBLE, promotion.getVisibility());

		// 轮播翻到第二张，点开大图从第二张开始
		ViewPager carousel = detail.findViewById(R.id.product_detail_product_layout_pictureDetail).findViewById(R.id.carouse_viewpager);
		carousel.setCurrentItem(1);
		assertEquals("2/3", textOf(detail, R.id.product_detail_product_layout_count_page));
		// The picture viewer must open on the same picture, so its own counter is expected to read
		// 2/3 as well.
		carousel.getChildAt(carousel.getChildCount() - 1).performClick();
		// The intent the detail started is relaunched with StandIn.open, so the extras it carries
		// decide the viewer's starting page.
		ViewPagerATY pictures = StandIn.open(ViewPagerATY.class, StandIn.next(detail, ViewPagerATY.class));
		assertEquals("2/3", textOf(pictures, R.id.view_pager_layout_count));

		// 商品 / 详情，商品介绍 / 参数规格
		NoFlingViewPager pages = detail.findViewById(R.id.product_detail_container_layout_viewpager);
		// tab2 moves the NoFlingViewPager to page 1 and tab1 moves it back to 0. tab3 and tab4
		// instead switch which of the product page's two web views is visible: web1 for tab3, web2
		// for tab4.
		detail.findViewById(R.id.product_detail_container_layout_tab2).performClick();
		assertEquals(1, pages.getCurrentItem());
		WebView intro = detail.findViewById(R.id.product_detail_product_detail_layout_bottom_web1);
		WebView specs = detail.findViewById(R.id.product_detail_product_detail_layout_bottom_web2);
		// The intro HTML arrives after the click, so the test waits until loadDataWithBaseURL has
		// been called. The specs web view is then read without a wait.
		StandIn.waitUntil(() -> Shadows.shadowOf(intro).getLastLoadDataWithBaseURL() != null);
		assertTrue(Shadows.shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("C型脱扣曲线"));
		assertTrue(Shadows.shadowOf(specs).getLastLoadDataWithBaseURL().data.contains("额定电流：32A"));
		detail.findViewById(R.id.product_detail_product_detail_layout_bottom_speci).performClick();
		assertEquals(View.VISIBLE, specs.getVisibility());
		detail.findViewById(R.id.product_detail_container_layout_tab1).performClick();
		assertEquals(0, pages.getCurrentItem());
		detail.findViewById(R.id.product_detail_container_layout_tab4).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.product_detail_product_layout_bottom_web2).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.product_detail_product_layout_bottom_web1).getVisibility());
		detail.findViewById(R.id.product_detail_container_layout_tab3).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.product_detail_product_layout_bottom_web1).getVisibility());

		detail.findViewById(R.id.product_detail_container_layout_shop).performClick();
		// The shop button passes the seller ID in the data extra; 501 is expected here.
		assertEquals("501", StandIn.next(detail, sellerContainer.class).getExtras().get("data"));
		detail.findViewById(R.id.product_detail_container_layout_car).performClick();
		StandIn.next(detail, CarATY.class);

		// 关掉的详情页注销它收详情图文的广播
		int open = detailReceivers();
		ActivityController<ProductDetailATY> other = Robolectric.buildActivity(ProductDetailATY.class, detailIntent("P90002")).setup();
		StandIn.waitUntil(() -> detailReceivers() == open + 1);
		other.pause().stop().destroy();
		assertEquals(open, detailReceivers());
	}

	/**
	 * Counts registered receivers whose filter has the com.date.oncallback action, the broadcast
	 * the detail pages register for their rich-text content.
	 */
	static int detailReceivers() {
		int n = 0;
		for (ShadowApplication.Wrapper receiver : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			if (receiver.getIntentFilter().hasAction("com.date.oncallback")) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void chooseSpecAndAddToCart() throws Exception {
		standIn.login();
		ProductDetailATY detail = openDetail("P90001", "3P,16A");
		detail.findViewById(R.id.product_detail_product_layout_choice_sku).performClick();
		// getLatestPopupWindow returns the most recently shown popup, so the spec view has to be
		// taken right after the SKU click.
		PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View window = pop.getContentView();
		// 选 2P、32A：对应型号 P90002
		text(window, "2P").performClick();
		// Picking 2P first resets the selection, so the prompt text stays until 32A completes the
		// pair. Only then do the price ￥92.00 and the detail page's spec label update.
		StandIn.waitUntil(() -> "请选择规格".equals(textOf(window, R.id.product_detail_choice_att_layout_speciValue)));
		text(window, "32A").performClick();
		StandIn.waitUntil(() -> "已选：2P,32A".equals(textOf(window, R.id.product_detail_choice_att_layout_speciValue)));
		assertEquals("￥92.00", textOf(window, R.id.product_detail_choice_att_layout_price));
		assertEquals("2P,32A", textOf(detail, R.id.product_detail_product_layout_speciValueName));
		window.findViewById(R.id.product_detail_choice_att_layout_add).performClick();
		window.findViewById(R.id.product_detail_choice_att_layout_add).performClick();
		window.findViewById(R.id.product_detail_choice_att_layout_reduce).performClick();
		// Two increments and one decrement give 2, so the quantity starts at 1: 1 + 1 + 1 − 1 = 2.
		assertEquals("2", textOf(window, R.id.product_detail_choice_att_layout_num));
		window.findViewById(R.id.product_detail_choice_att_layout_join).performClick();

		StandIn.waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
		NavigationChild car = detail.findViewById(R.id.product_detail_container_layout_car);
		// The badge reads 1 even though 2 pieces were added.
		assertEquals("1", car.getNum());
		Dialog reminder = ShadowDialog.getLatestDialog();
		// The success dialog's button leads on to the cart activity.
		reminder.findViewById(R.id.add_car_success_layout_compile).performClick();
		StandIn.next(detail, CarATY.class);
	}

	@Test
	public void cartChecksTotalsQuantityDeleteAndCheckout() throws Exception {
		standIn.login();
		// Puts three lines with 4 pieces in all into the cart; the footer later reports this as 4件
		// 3种.
		add("P10001", 2);
		add("P90002", 1);
		add("P90004", 1);
		// 首页的购物车标签先列出这三件
		mainContainer main = StandIn.open(mainContainer.class, new Intent());
		main.findViewById(R.id.tab_second).performClick();
		View tab = main.findViewById(R.id.main_container_three_layout_parent);
		XRecyclerView tabList = tab.findViewById(R.id.mycar_lv);
		// Five adapter entries mean three product rows plus the refresh header and the load
		// footer, the same minus-two rule that SearchJobTest.items uses.
		StandIn.waitUntil(() -> tabList.getAdapter() != null && tabList.getAdapter().getItemCount() == 5);
		CarATY car = StandIn.open(CarATY.class, new Intent());
		View root = car.getWindow().getDecorView();
		XRecyclerView list = car.findViewById(R.id.mycar_lv);
		StandIn.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
		// 按店铺分组：杭州智能电气专营店 P90004；上海电气直营店 P10001、P90002，全部勾选
		assertEquals("杭州智能电气专营店", textOf(item(root, 0), R.id.item_mycarouter_businessName));
		// 单价为所收的价格：单价 × 数量即该行金额
		assertEquals("￥1680.00", textOf(item(root, 0), R.id.item_mycar_inner_marketPrice));
		// Row 2 is the Shanghai shop's second product, so its shop header is hidden; rows 0 and 1
		// each begin a shop group.
		assertEquals(View.GONE, item(root, 2).findViewById(R.id.item_mycarouter_company_lin).getVisibility());
		// With every line checked, the total is 1944 = 1680 for the PLC row + 264 for the Shanghai
		// shop (two breakers at 86 each + P90002 at 92).
		assertEquals("￥1944.00", textOf(car, R.id.mycar_total_price));
		assertEquals("4件 3种", textOf(car, R.id.mycar_total_num_type));

		// 取消 PLC，总价只算勾选的；店铺与全选跟着取消
		item(root, 0).findViewById(R.id.item_mycarinner_check).performClick();
		// With row 0 unchecked, 264 is left. The checkout button counts pieces, 2 + 1 = 3, not
		// lines.
		assertEquals("￥264.00", textOf(car, R.id.mycar_total_price));
		assertEquals("去结算(3)", textOf(car, R.id.mycar_jiesun));
		assertFalse(((CheckBox) car.findViewById(R.id.mycar_check)).isChecked());

		// 断路器加一件
		item(root, 1).findViewById(R.id.item_mycar_jiahao).performClick();
		// The plus button goes through a server round trip, so the row's quantity is polled. The
		// total then rises by one unit price: 264 + 86 = 350.
		StandIn.waitUntil(() -> "3".equals(textOf(item(root, 1), R.id.item_mycar_storeAmount)));
		assertEquals("￥350.00", textOf(car, R.id.mycar_total_price));

		// 店铺名进店铺，商品进详情
		item(root, 0).findViewById(R.id.item_mycarouter_company_lin).performClick();
		assertEquals("591", StandIn.next(car, sellerContainer.class).getExtras().getString("data"));
		// Clicking the row body opens that product's detail with its queryGoodsArray, so row 2
		// gives P90002.
		item(root, 2).performClick();
		Intent detail = StandIn.next(car, ProductDetailATY.class);
		assertEquals("P90002", ((queryGoodsArray) detail.getSerializableExtra("queryGoodsArray")).getProductNO());

		// 删除勾选的 P90002：确认后只剩两件
		item(root, 1).findViewById(R.id.item_mycarinner_check).performClick();
		car.findViewById(R.id.title_rightText).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_view_layout_sure).performClick();
		StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 4);
		// 1938 = 1680 + 3 × 86, so after the reload both remaining lines count as checked again.
		assertEquals("￥1938.00", textOf(car, R.id.mycar_total_price));
		// 购物车页打开过，首页购物车标签的商品仍打开自己的那一件
		item(tab, 2).performClick();
		assertEquals("P90002", ((queryGoodsArray) StandIn.next(main, ProductDetailATY.class)
				.getSerializableExtra("queryGoodsArray")).getProductNO());

		// 只结算勾选的断路器：下单页拿到购物车和勾选
		item(root, 0).findViewById(R.id.item_mycarouter_check).performClick();
		car.findViewById(R.id.mycar_jiesun).performClick();
		shoppingCartsearchProductListJson order = (shoppingCartsearchProductListJson)
				StandIn.next(car, WriteOrderATY.class).getSerializableExtra("data");
		assertFalse(order.getData().getProductArray().get(0).getProductData().get(0).isInnerIsCheck());
		assertTrue(order.getData().getProductArray().get(1).getProductData().get(0).isInnerIsCheck());
		assertEquals("3", order.getData().getProductArray().get(1).getProductData().get(0).getQuantity());
	}
}
