/*
 * Drives the order screens under Robolectric. A test logs in through the StandIn rule and switches
 * the main container to its third tab. It taps an order entry and launches the list screen from
 * the Intent that tab started. List helpers wait until the adapter holds the expected number of
 * orders; tests then tap row buttons, accept the latest dialog and poll for the toast or the
 * changed status. The tests share the counts and order numbers of the served data, such as eleven
 * orders in all, with row 9 being order 201612010002.
 */
package com.example.zngkdt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.framework.netmanager.impl.NetManagerEngineImpl;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.car.CarATY;
import com.example.zngkdt.mvp.order.AllOrderATY;
import com.example.zngkdt.mvp.order.CollectOrderATY;
import com.example.zngkdt.mvp.order.DueOutATY;
import com.example.zngkdt.mvp.order.ObligationATY;
import com.example.zngkdt.mvp.order.OrderTrackingATY;
import com.example.zngkdt.mvp.order.RefundApplyATY;
import com.example.zngkdt.mvp.orderdetail.OrderDetailATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 订单：从“我的”进入各状态的订单列表，条目上的操作，订单详情、物流跟踪与退款
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {
	/**
	 * JUnit builds a new test instance for each test, so each test gets its own rule; the static
	 * helpers take it as a parameter.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	/** 登录后在“我的”页点开 id 对应的入口，打开并等列表载入 */
	static <T extends Activity> T fromMine(StandIn standIn, int entry, Class<T> cla) throws Exception {
		mainContainer main = standIn.login();
		// The third tab holds the entries whose ids are passed in as entry.
		main.findViewById(R.id.tab_third).performClick();
		main.findViewById(entry).performClick();
		// next yields the Intent main issued for cla, and open launches that screen with it, so
		// the list starts with the extras the entry put in.
		return StandIn.open(cla, StandIn.next(main, cla));
	}

	/** 列表第 i 个订单的条目 */
	static View item(XRecyclerView lv, int i) {
		// Child 0 of the list is the pull-refresh header, so order i sits at child i + 1.
		return lv.getChildAt(i + 1);
	}

	static String text(View v, int id) {
		// Fails with a ClassCastException if the view is not a TextView and a NullPointerException
		// if v has no view with that id.
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void sure() {
		// Takes whichever dialog was shown last, so it must be called right after the click that
		// opens the confirmation.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.alert_view_layout_sure).performClick();
	}

	@Test
	public void allOrdersListAndCancel() throws Exception {
		AllOrderATY all = fromMine(standIn, R.id.main_container_four_layout_all, AllOrderATY.class);
		// Eleven orders are expected; the last one, at index 10, is unpaid and shows the confirm
		// button.
		XRecyclerView lv = loaded(all, 11);
		View last = item(lv, 10);
		assertEquals("待付款", text(last, R.id.item_order_layout_status));
		assertEquals(View.VISIBLE, last.findViewById(R.id.item_order_layout_confirm).getVisibility());
		// On an unpaid row the confirm button cancels, but only after the confirmation dialog is
		// accepted.
		last.findViewById(R.id.item_order_layout_confirm).performClick();
		sure();
		// The cancel result arrives asynchronously, so the test polls for the toast before reading
		// the row again.
		StandIn.waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已取消", text(item(lv, 10), R.id.item_order_layout_status));
	}

	/** 打开列表并等 n 个订单载入 */
	static XRecyclerView loaded(Activity list, int n) throws Exception {
		XRecyclerView lv = list.findViewById(R.id.order_layout_lv);
		// The adapter counts two rows beyond the orders, so n orders show as n + 2 items; for
		// example, 11 orders mean 13. The adapter can still be null before the first reply, hence
		// the null check.
		StandIn.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getItemCount() == n + 2);
		return lv;
	}

	@Test
	public void countsOnMineAgreeWithStateLists() throws Exception {
		mainContainer main = standIn.login();
		main.findViewById(R.id.tab_third).performClick();
		// Badge counts arrive asynchronously, so the test waits on the unpaid figure and then
		// reads the others without waiting.
		StandIn.waitUntil(() -> "2".equals(text(main.getWindow().getDecorView(), R.id.main_container_four_layout_daifu_number)));
		View mine = main.getWindow().getDecorView();
		assertEquals("3", text(mine, R.id.main_container_four_layout_daifa_number));
		assertEquals("2", text(mine, R.id.main_container_four_layout_daishou_number));
		assertEquals("11", text(mine, R.id.main_container_four_layout_all_number));
		assertEquals("3", text(mine, R.id.main_container_four_layout_tuihuan_number));
		// The three arrays are parallel: entry i opens screens[i], whose list must hold sizes[i]
		// orders, the same 2, 3 and 2 shown on the badges above.
		int[] entries = {R.id.main_container_four_layout_daifu, R.id.main_container_four_layout_daifa, R.id.main_container_four_layout_daishou};
		Class<?>[] screens = {ObligationATY.class, DueOutATY.class, CollectOrderATY.class};
		int[] sizes = {2, 3, 2};
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			// The unchecked cast holds because every element of screens is an Activity subclass.
			Activity list = StandIn.open((Class<? extends Activity>) screens[i], StandIn.next(main, screens[i]));
			loaded(list, sizes[i]);
		}
	}

	@Test
	public void payCheckedUnpaidOrders() throws Exception {
		AllOrderATY all = fromMine(standIn, R.id.main_container_four_layout_all, AllOrderATY.class);
		loaded(all, 11);
		// Pay stays disabled until orders are selected.
		assertFalse(all.findViewById(R.id.order_layout_gopay).isEnabled());
		// The header checkbox selects the two unpaid orders out of eleven, 102 pieces in all.
		all.findViewById(R.id.order_layout_checkbox).performClick();
		assertEquals("2个订单 102件商品", text(all.getWindow().getDecorView(), R.id.order_layout_bottom_num));
		all.findViewById(R.id.order_layout_gopay).performClick();
		Intent pay = StandIn.next(all, OrderSubmitSuccessATY.class);
		// The pay screen gets the saved orders as a serializable data extra whose order numbers
		// are joined by commas.
		saveOrderInfoJson data = (saveOrderInfoJson) pay.getExtras().getSerializable("data");
		assertEquals("201612010007,201612010001", data.getData().getOrderNO());
		// 信用支付与银行转账一起付：给出最近的付款期限（转账单的 23 小时）
		OrderSubmitSuccessATY success = StandIn.open(OrderSubmitSuccessATY.class, pay);
		StandIn.waitUntil(() -> "23".equals(text(success.getWindow().getDecorView(), R.id.order_submit_success_timer_layout_hour)));
		// The success screen stays open while the countdown runs.
		assertFalse(success.isFinishing());
	}

	@Test
	public void confirmReceiptThenBuyAgain() throws Exception {
		CollectOrderATY collect = fromMine(standIn, R.id.main_container_four_layout_daishou, CollectOrderATY.class);
		XRecyclerView lv = loaded(collect, 2);
		// The first order awaiting receipt offers a receive button; after confirmation its status
		// turns to 完成 and buy again acts on the same row.
		item(lv, 0).findViewById(R.id.item_order_layout_getGood).performClick();
		sure();
		StandIn.waitUntil(() -> "完成".equals(text(item(lv, 0), R.id.item_order_layout_status)));
		assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
		// Buy again is expected to start the cart screen.
		item(lv, 0).findViewById(R.id.item_order_layout_buyAgain).performClick();
		StandIn.next(collect, CarATY.class);
	}

	@Test
	public void rowTappedWhileRefreshingOpensItsOrder() throws Exception {
		AllOrderATY all = fromMine(standIn, R.id.main_container_four_layout_all, AllOrderATY.class);
		XRecyclerView lv = loaded(all, 11);
		// 下拉刷新，答复未到时点条目
		CountDownLatch answer = new CountDownLatch(1);
		// Blocking the engine's single-thread executor queues all work submitted after it, so the
		// refresh reply cannot arrive until countDown, or for 10 seconds at most.
		NetManagerEngineImpl.singleThreadExecutor.submit(() -> answer.await(10, TimeUnit.SECONDS));
		// The drag helper is used twice with a large distance to start a pull-to-refresh.
		HomeJobTest.drag(lv, 100000);
		HomeJobTest.drag(lv, 100000);
		// Row 9 is tapped while the old data is still bound, and it must still open order
		// 201612010002, the order row 9 shows after a normal load.
		item(lv, 9).performClick();
		// Releases the blocked task so the queued refresh can run.
		answer.countDown();
		assertEquals("201612010002", StandIn.next(all, OrderDetailATY.class).getStringExtra("orderNO"));
	}

	@Test
	public void detailWithItsActionsAndTracking() throws Exception {
		AllOrderATY all = fromMine(standIn, R.id.main_container_four_layout_all, AllOrderATY.class);
		XRecyclerView lv = loaded(all, 11);
		item(lv, 9).performClick();
		Intent intent = StandIn.next(all, OrderDetailATY.class);
		assertEquals("201612010002", intent.getStringExtra("orderNO"));
		OrderDetailATY detail = StandIn.open(OrderDetailATY.class, intent);
		View page = detail.getWindow().getDecorView();
		// The detail screen loads the order itself, so the test waits for the status before
		// reading the payment fields.
		StandIn.waitUntil(() -> "待付款".equals(text(page, R.id.order_detail_layout_order_status)));
		assertEquals("在线支付", text(page, R.id.order_detail_layout_logistics_payment_method));
		assertEquals("￥125.00", text(page, R.id.order_detail_layout_actual_payment));
		// For this unpaid online order the pay-confirm button is hidden, and inline pay only opens
		// a dialog that says where to pay.
		assertEquals(View.GONE, page.findViewById(R.id.order_detail_layout_pay_confirm).getVisibility());
		detail.findViewById(R.id.order_detail_layout_inlinePay).performClick();
		assertEquals("请到http://127.0.0.1:8686/去支付", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alert_one_key_view_layout_content1));

		ListView items = detail.findViewById(R.id.order_detail_layout_rlv);
		// performItemClick needs a row view, so one is built from the adapter for position 0
		// rather than taken from the layout.
		items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
		// The first product row opens product detail, with the product carried as a serializable
		// extra.
		assertEquals("P10003", ((queryGoodsArray) StandIn.next(detail, ProductDetailATY.class).getExtras().getSerializable("queryGoodsArray")).getProductNO());

		detail.findViewById(R.id.order_detail_layout_logistics_details).performClick();
		OrderTrackingATY tracking = StandIn.open(OrderTrackingATY.class, StandIn.next(detail, OrderTrackingATY.class));
		XRecyclerView steps = tracking.findViewById(R.id.order_tracking_layout_rlv);
		// The expected count is written as a sum; this test (1 + 2 + 1) and the next (2 + 2 + 1)
		// differ only in the first term, which depends on the order.
		StandIn.waitUntil(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 1 + 2 + 1);
	}

	@Test
	public void trackingFromListItem() throws Exception {
		DueOutATY dueOut = fromMine(standIn, R.id.main_container_four_layout_daifa, DueOutATY.class);
		XRecyclerView lv = loaded(dueOut, 3);
		item(lv, 0).findViewById(R.id.item_order_layout_ordertracking).performClick();
		Intent intent = StandIn.next(dueOut, OrderTrackingATY.class);
		OrderTrackingATY tracking = StandIn.open(OrderTrackingATY.class, intent);
		XRecyclerView steps = tracking.findViewById(R.id.order_tracking_layout_rlv);
		StandIn.waitUntil(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 2 + 2 + 1);
		// Child 3 counts the refresh header at child 0.
		assertEquals("商家已接单，正在出库", text(steps.getChildAt(3), R.id.item_order_tracking_layout_describe));
	}

	@Test
	public void refundAppliedThenReceived() throws Exception {
		AllOrderATY all = fromMine(standIn, R.id.main_container_four_layout_all, AllOrderATY.class);
		XRecyclerView lv = loaded(all, 11);
		item(lv, 0).findViewById(R.id.item_order_layout_applybackmoney).performClick();
		RefundApplyATY refund = StandIn.open(RefundApplyATY.class, StandIn.next(all, RefundApplyATY.class));
		// Each pair holds the toast expected on submit while a field is still wrong and the value
		// typed next; fields lines up with it index by index.
		String[][] form = {{"请输入开户人", "张建国"}, {"请输入联系号码", "1380013"}, {"请输入正确的手机号码", "13800138000"},
				{"请输入退款账号", "9999888877776666555"}, {"请输入退款银行", "中国工商银行"}, {"请输入退款支行", "上海张江支行"}};
		// The phone field appears twice: a short number is typed first, which the next submit
		// rejects as invalid, and then a full mobile number. This pins the check order: name,
		// phone present, phone valid, account, bank, branch.
		int[] fields = {R.id.refund_apply_layout_name, R.id.refund_apply_layout_phoneName, R.id.refund_apply_layout_phoneName,
				R.id.refund_apply_layout_bankCarNum, R.id.refund_apply_layout_bankCarName, R.id.refund_apply_layout_bankCarAddress};
		// Each round submits before it fills, so round i shows that fields 0 to i-1 pass and field
		// i is the one checked next.
		for (int i = 0; i < form.length; i++) {
			refund.findViewById(R.id.refund_apply_layout_submit).performClick();
			assertEquals(form[i][0], ShadowToast.getTextOfLatestToast());
			((EditText) refund.findViewById(fields[i])).setText(form[i][1]);
		}
		refund.findViewById(R.id.refund_apply_layout_submit).performClick();
		// A valid submit finishes the form, and the list row, still reached through lv, turns to
		// 退款中.
		StandIn.waitUntil(() -> "退款中".equals(text(item(lv, 0), R.id.item_order_layout_status)));
		assertTrue(refund.isFinishing());
		// While a refund is in progress the row offers a received-money button; confirming it
		// hides that button.
		item(lv, 0).findViewById(R.id.item_order_layout_getMoney).performClick();
		sure();
		StandIn.waitUntil(() -> "已确认收到退款".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, item(lv, 0).findViewById(R.id.item_order_layout_getMoney).getVisibility());
	}
}
