/*
 * Checks the cart rules in two ways: directly, through BaseAppEngineImpl calls for buyer 9001, and
 * through the product detail and cart tab screens. The quantity helper reads the stored cart back,
 * so each screen check is backed by the stored quantity or by the product count total. Every test
 * logs in through the StandIn rule, except for the very first add, which checks the reply for an
 * expired login.
 */
package com.example.zngkdt;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.example.zngkdt.framework.engine.impl.BaseAppEngineImpl;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.weight.NavigationChild;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListJson;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.zngkdt.ProductCartJobTest.add;
import static com.example.zngkdt.ProductCartJobTest.item;
import static com.example.zngkdt.ProductCartJobTest.text;
import static com.example.zngkdt.ProductCartJobTest.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * 购物车的规则：重复加入合并数量，下架与超库存拒绝，数量不能小于0，未勾选不能删除
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Walks each product group and each product in it and returns the first quantity whose
	 * productNO matches, or null if the product isn't in the cart. The quantity is a string, so
	 * callers compare it with "5", not 5.
	 */
	private static String quantity(String productNO) {
		shoppingCartsearchProductListJson cart = new BaseAppEngineImpl().shoppingCartsearchProductList("9001");
		for (int i = 0; i < cart.getData().getProductArray().size(); i++) {
			for (int j = 0; j < cart.getData().getProductArray().get(i).getProductData().size(); j++) {
				if (cart.getData().getProductArray().get(i).getProductData().get(j).getProductNO().equals(productNO)) {
					return cart.getData().getProductArray().get(i).getProductData().get(j).getQuantity();
				}
			}
		}
		return null;
	}

	@Test
	public void repeatedAddsMergeAndStockAndOffSaleAreRefused() throws Exception {
		// Before login, the add is refused with the expired-login message.
		assertEquals("登录已过期，请重新登录", add("P10001", 1));
		standIn.login();
		assertEquals("加入购物车成功", add("P10001", 2));
		// Adding 2 and then 3 of P10001 merges into one line of 5; the count total of 1 shows that
		// both adds landed on a single cart line.
		assertEquals("加入购物车成功", add("P10001", 3));
		assertEquals("5", quantity("P10001"));
		assertEquals("1", new BaseAppEngineImpl().searchProductCount("9001").getData().getTotal());

		// P90002 库存 8：加到 5 件后再加 4 件超出
		add("P90002", 5);
		// 5 in the cart plus 4 more makes 9, which is over the stock of 8, so the add is refused
		// with the stock message and the quantity stays at 5.
		assertEquals("施耐德 iC65N 小型断路器 库存不足，最多可购买8件", add("P90002", 4));
		assertEquals("5", quantity("P90002"));
		// Setting the quantity straight to 9 through updateShoppingCart is refused with code 501,
		// and the quantity stays at 5.
		assertEquals("501", new BaseAppEngineImpl().updateShoppingCart(
				"{\"productNO\":\"P90002\",\"quantity\":\"9\",\"buyerID\":\"9001\"}").getCode());
		assertEquals("5", quantity("P90002"));

		// An off-sale product is refused and never reaches the cart, so quantity returns null.
		assertEquals("商品已下架", add("P90003", 1));
		assertNull(quantity("P90003"));
	}

	@Test
	public void offSaleModelShowsStatusAndIsNotAdded() throws Exception {
		standIn.login();
		// Opens P90001 on its 3P,16A model, then picks 32A in the SKU popup.
		ProductDetailATY detail = ProductCartJobTest.openDetail("P90001", "3P,16A");
		detail.findViewById(R.id.product_detail_product_layout_choice_sku).performClick();
		PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		text(pop.getContentView(), "32A").performClick();
		// The chosen model shows the status view; joining from the popup is refused with the 商品已下架
		// toast, and the count total stays at 0.
		StandIn.waitUntil(() -> "3P,32A".equals(textOf(detail, R.id.product_detail_product_layout_speciValueName)));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.product_detail_product_layout_product_status).getVisibility());
		pop.getContentView().findViewById(R.id.product_detail_choice_att_layout_join).performClick();
		assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
		assertEquals("0", new BaseAppEngineImpl().searchProductCount("9001").getData().getTotal());
	}

	@Test
	public void cartTabRefusesZeroQuantityAndDeleteWithoutCheck() throws Exception {
		standIn.login();
		// One P90004 in the cart gives the tab list three rows and a tab badge of 1.
		add("P90004", 1);
		// 再次进入首页（已登录启动）：购物车标签显示数量并列出商品
		mainContainer main = StandIn.open(mainContainer.class, new Intent());
		main.findViewById(R.id.tab_second).performClick();
		View car = main.findViewById(R.id.main_container_three_layout_parent);
		XRecyclerView list = car.findViewById(R.id.mycar_lv);
		StandIn.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
		assertEquals("1", ((NavigationChild) main.findViewById(R.id.tab_second)).getNum());

		// At quantity 1, jianhao is refused with the below-zero toast, and the stored quantity
		// stays at 1.
		item(car, 0).findViewById(R.id.item_mycar_jianhao).performClick();
		assertEquals("商品数量不能小于0", ShadowToast.getTextOfLatestToast());
		assertEquals("1", quantity("P90004"));

		// Items start out checked, so this first click clears them: the total becomes ￥0.00 and
		// jiesun is disabled.
		car.findViewById(R.id.mycar_check).performClick();
		assertEquals("￥0.00", textOf(car, R.id.mycar_total_price));
		assertEquals(false, car.findViewById(R.id.mycar_jiesun).isEnabled());
		// Clearing the recorded dialogs lets the assertNull below prove that this delete click
		// opened no dialog.
		ShadowDialog.reset();
		car.findViewById(R.id.title_rightText).performClick();
		assertEquals("请勾选商品", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		// 全选后删除：购物车空了
		car.findViewById(R.id.mycar_check).performClick();
		// The second check click selects all; delete then asks for confirmation, and after sure
		// the empty view mycar_ll shows and the count total drops to 0.
		car.findViewById(R.id.title_rightText).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_view_layout_sure).performClick();
		StandIn.waitUntil(() -> car.findViewById(R.id.mycar_ll).getVisibility() == View.VISIBLE);
		assertEquals("0", new BaseAppEngineImpl().searchProductCount("9001").getData().getTotal());
	}
}
