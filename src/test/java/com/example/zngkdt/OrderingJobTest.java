/*
 * Walks through the real screens for three jobs: managing delivery addresses from the mine tab,
 * writing and submitting an order from the cart, and paying a seeded unpaid order with an uploaded
 * voucher. Screens that return a result are built with StandIn.open from the Intent their parent
 * started, driven, and then giveResult hands their result code and Intent back to the parent.
 * Lists fill from replies, so most steps wait with StandIn.waitUntil before reading rows. The
 * static helpers are shared: OrderingRulesTest uses toast and addToCart, and this file uses
 * OrdersJobTest.fromMine and item.
 */
package com.example.zngkdt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.zngkdt.framework.engine.impl.BaseAppEngineImpl;
import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.mvp.car.CarATY;
import com.example.zngkdt.mvp.deliveryaddress.CreateOrderAddAndUpdateAddressATY;
import com.example.zngkdt.mvp.deliveryaddress.CreateUpdateAddressATY;
import com.example.zngkdt.mvp.brandindex.model.SortModel;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.pay.ordinarypay.ChooseDPATY;
import com.example.zngkdt.mvp.pay.ordinarypay.ChoosePDATY;
import com.example.zngkdt.mvp.order.AllOrderATY;
import com.example.zngkdt.mvp.pay.ordinarypay.EntrustATY;
import com.example.zngkdt.mvp.pay.ordinarypay.EntrustLookBigImageATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.PayConfirmATY;
import com.example.zngkdt.mvp.pay.ordinarypay.WriteOrderATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 送货地址、填写并提交订单、付款
 */
@RunWith(RobolectricTestRunner.class)
public class OrderingJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	/** 等待出现这条提示 */
	static void toast(String text) throws Exception {
		// Waits for the latest toast to match. If the wait fails, assertEquals reports the
		// expected and the actual toast text instead of a bare timeout. Only the latest toast
		// counts, so a later toast hides an earlier one.
		try {
			StandIn.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		} catch (AssertionError e) {
			assertEquals(text, ShadowToast.getTextOfLatestToast());
		}
	}

	/** 地址列表各项的收件人（默认地址带 *） */
	static List<String> receivers(ListView list) {
		// Rows are built with adapter.getView and no recycled view, so they do not depend on what
		// is drawn on screen. A default address gets a trailing *, e.g. [A*, B]. A null adapter
		// gives an empty list, which lets waits on size run before loading.
		List<String> names = new ArrayList<>();
		Adapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, list);
			boolean isDefault = item.findViewById(R.id.item_create_order_address_list_layout_default).getVisibility() == View.VISIBLE;
			names.add(((TextView) item.findViewById(R.id.item_create_order_address_list_layout_name)).getText() + (isDefault ? "*" : ""));
		}
		return names;
	}

	/** 在地区弹窗里依次点选省、市、区、街道 */
	static void pickRegion(String... names) throws Exception {
		// The region popup is the latest popup window of the application. Each level is shown in
		// the same ListView, so every name is waited for after the previous click.
		PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = popup.getContentView().findViewById(R.id.show_popwindow_selector_address_layout_lv);
		for (String name : names) {
			// A one-element array, because the lambda can only capture effectively final locals.
			// It holds the matched row; if no row ever matches, waitUntil fails before the click.
			int[] at = {-1};
			StandIn.waitUntil(() -> {
				for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
					View item = list.getAdapter().getView(i, null, list);
					if (name.equals(((TextView) item.findViewById(R.id.item_show_popwindow_selector_address_layout_text)).getText().toString())) {
						at[0] = i;
						return true;
					}
				}
				return false;
			});
			list.performItemClick(null, at[0], 0);
		}
	}

	static void confirmDialog() {
		// Clicks sure on whatever dialog was shown last, so call it right after the action that
		// opens the confirm dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.alert_view_layout_sure).performClick();
	}

	/** 以登录的买家加入购物车（商品详情的 saveShoppingCart） */
	static void addToCart(String productNO, int quantity) {
		// Saves straight through the engine rather than the product screen. buyerID 9001 is the
		// seeded buyer that standIn.login signs in. productNO and quantity are pasted into the
		// JSON without escaping, so productNO must not contain quotes.
		new BaseAppEngineImpl().saveShoppingCart("{\"buyerID\":\"9001\",\"jsonArray\":[{\"productNO\":\""
				+ productNO + "\",\"quantity\":\"" + quantity + "\"}]}");
	}

	/** from 用 startActivityForResult 打开的页面 child 结束后，把结果交回 from */
	static void giveResult(Activity from, Intent started, Activity child) {
		// The child must already be finishing, i.e. it set its result and called finish. Its
		// result code and Intent are then delivered to from for the Intent that started it.
		assertTrue(child.isFinishing());
		Shadows.shadowOf(from).receiveResult(started, Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** 购物车里两家店的商品去结算，打开填写订单页 */
	WriteOrderATY writeOrderFromCart() throws Exception {
		standIn.login();
		// P10001 × 2 and P10003 × 4 make the amounts checked later: goods ￥222.00, plus freight of
		// 21 and 23.
		addToCart("P10001", 2);
		addToCart("P10003", 4);
		CarATY car = StandIn.open(CarATY.class, new Intent());
		android.support.v7.widget.RecyclerView cartList = car.findViewById(R.id.mycar_lv);
		StandIn.waitUntil(() -> cartList.getAdapter() != null && cartList.getAdapter().getItemCount() == 4);
		car.findViewById(R.id.mycar_jiesun).performClick();
		return StandIn.open(WriteOrderATY.class, StandIn.next(car, WriteOrderATY.class));
	}

	@Test
	public void deliveryAddressesFromMineTab() throws Exception {
		mainContainer main = standIn.login();
		main.findViewById(R.id.tab_zero).performClick();
		main.findViewById(R.id.main_container_four_layout_address).performClick();
		// The controller is kept so the list page can later be paused and resumed, which makes it
		// show changes made in child screens.
		ActivityController<CreateUpdateAddressATY> listPage = Robolectric.buildActivity(CreateUpdateAddressATY.class,
				StandIn.next(main, CreateUpdateAddressATY.class)).setup();
		ListView list = listPage.get().findViewById(R.id.create_order_address_list_layout_lv);
		StandIn.waitUntil(() -> receivers(list).size() == 2);
		// Two seeded addresses; the first is the default.
		assertEquals("[张建国*, 李仓管]", receivers(list).toString());

		// 新增：手机号不对、没选地区时提示，选好后设为默认
		listPage.get().findViewById(R.id.create_order_address_list_layout_add).performClick();
		CreateOrderAddAndUpdateAddressATY add = StandIn.open(CreateOrderAddAndUpdateAddressATY.class,
				StandIn.next(listPage.get(), CreateOrderAddAndUpdateAddressATY.class));
		((EditText) add.findViewById(R.id.create_order_address_add_layout_name)).setText("王工");
		((EditText) add.findViewById(R.id.create_order_address_add_layout_phone)).setText("1370013700");
		((EditText) add.findViewById(R.id.create_order_address_add_layout_address)).setText("科技园南路9号");
		add.findViewById(R.id.create_order_address_add_layout_submit).performClick();
		// A ten-digit phone is refused before the region is checked; once the phone is fixed, the
		// missing region is reported next.
		toast("请输入正确的手机号码");
		((EditText) add.findViewById(R.id.create_order_address_add_layout_phone)).setText("13700137000");
		add.findViewById(R.id.create_order_address_add_layout_submit).performClick();
		toast("请选择收货地址");
		add.findViewById(R.id.create_order_address_add_layout_area_lin).performClick();
		pickRegion("广东省", "深圳市", "南山区", "粤海街道");
		// The area text joins province, city, district and street with single spaces.
		assertEquals("广东省 深圳市 南山区 粤海街道",
				((TextView) add.findViewById(R.id.create_order_address_add_layout_area)).getText().toString());
		((ToggleButton) add.findViewById(R.id.create_order_address_add_layout_tb)).setChecked(true);
		add.findViewById(R.id.create_order_address_add_layout_submit).performClick();
		toast("添加成功");
		assertTrue(add.isFinishing());
		listPage.pause().resume();
		StandIn.waitUntil(() -> receivers(list).size() == 3);
		// The new address is added at the end of the list.
		assertEquals("[张建国, 李仓管, 王工*]", receivers(list).toString());

		// 编辑李仓管：改详细地址并设为默认
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_create_order_address_list_layout_update).performClick();
		CreateOrderAddAndUpdateAddressATY edit = StandIn.open(CreateOrderAddAndUpdateAddressATY.class,
				StandIn.next(listPage.get(), CreateOrderAddAndUpdateAddressATY.class));
		// The edit form shows the stored phone masked: first 3 digits, four stars, last 4.
		assertEquals("139****9000", ((EditText) edit.findViewById(R.id.create_order_address_add_layout_phone)).getText().toString());
		((EditText) edit.findViewById(R.id.create_order_address_add_layout_address)).setText("长江路200号");
		((ToggleButton) edit.findViewById(R.id.create_order_address_add_layout_tb)).setChecked(true);
		edit.findViewById(R.id.create_order_address_add_layout_submit).performClick();
		toast("修改成功");
		listPage.pause().resume();
		StandIn.waitUntil(() -> receivers(list).contains("李仓管*"));
		assertEquals("[张建国, 李仓管*, 王工]", receivers(list).toString());
		View item = list.getAdapter().getView(1, null, list);
		// Only the detail part changes; the street name before it is kept.
		assertTrue(((TextView) item.findViewById(R.id.item_create_order_address_list_layout_address)).getText().toString()
				.endsWith("狮山街道长江路200号"));

		// 删除张建国
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_create_order_address_list_layout_update).performClick();
		CreateOrderAddAndUpdateAddressATY delete = StandIn.open(CreateOrderAddAndUpdateAddressATY.class,
				StandIn.next(listPage.get(), CreateOrderAddAndUpdateAddressATY.class));
		delete.findViewById(R.id.title_rightText).performClick();
		confirmDialog();
		toast("删除成功");
		listPage.pause().resume();
		StandIn.waitUntil(() -> receivers(list).size() == 2);
		// Removing the first, non-default address leaves the second address as default.
		assertEquals("[李仓管*, 王工]", receivers(list).toString());
	}

	@Test
	public void writeAndSubmitOrderFromCart() throws Exception {
		WriteOrderATY order = writeOrderFromCart();
		// Waits for the default address to fill the header; the sign view marks it as default.
		StandIn.waitUntil(() -> "张建国".equals(text(order, R.id.write_order_layout_ll_address_name)));
		assertEquals(View.VISIBLE, order.findViewById(R.id.write_order_layout_ll_address_sign).getVisibility());
		// Before a delivery method is chosen, the bottom total is goods only: ￥222.00.
		assertEquals("￥222.00", text(order, R.id.write_order_layout_bottom_price));

		// 从填单页选地址：点选的地址回到订单
		order.findViewById(R.id.write_order_layout_ll_address).performClick();
		// pick is kept because giveResult needs the Intent that started the list.
		Intent pick = StandIn.next(order, CreateUpdateAddressATY.class);
		CreateUpdateAddressATY addresses = StandIn.open(CreateUpdateAddressATY.class, pick);
		ListView list = addresses.findViewById(R.id.create_order_address_list_layout_lv);
		StandIn.waitUntil(() -> receivers(list).size() == 2);
		// Clicking row 1 on a list opened from the order selects that address and finishes the
		// list.
		list.performItemClick(null, 1, 0);
		giveResult(order, pick, addresses);
		assertEquals("李仓管", text(order, R.id.write_order_layout_ll_address_name));
		assertEquals("江苏省苏州市虎丘区狮山街道长江路168号仓库", text(order, R.id.write_order_layout_ll_address_address));

		// 支付方式：江苏不在运营中心省份，没有货到付款；在线支付未开通
		order.findViewById(R.id.write_order_layout_ll_paydelivery).performClick();
		Intent payIntent = StandIn.next(order, ChoosePDATY.class);
		ChoosePDATY pay = StandIn.open(ChoosePDATY.class, payIntent);
		ReGridView types = pay.findViewById(R.id.choose_pd_layout_pay_way);
		StandIn.waitUntil(() -> types.getAdapter() != null);
		// Two payment types are offered. The second answers that it is not yet open, and
		// submitting keeps bank transfer.
		assertEquals(2, types.getAdapter().getCount());
		types.getAdapter().getView(1, null, types).findViewById(R.id.item_choose_pay_pd_layout_container_re).performClick();
		toast("抱歉,暂未开通");
		pay.findViewById(R.id.choose_pd_layout_button_submit).performClick();
		giveResult(order, payIntent, pay);
		assertEquals("银行转账", text(order, R.id.write_order_layout_tv_paydelivery));

		// 没选配送方式不能提交
		order.findViewById(R.id.write_order_layout_submit).performClick();
		// Submitting without a delivery method is refused with this toast.
		toast("请选择配送方式");
		order.findViewById(R.id.write_order_layout_ll_deliverypay).performClick();
		Intent deliveryIntent = StandIn.next(order, ChooseDPATY.class);
		ChooseDPATY delivery = StandIn.open(ChooseDPATY.class, deliveryIntent);
		ListView companies = delivery.findViewById(R.id.choose_dp_layout_index_list_layout_lv);
		StandIn.waitUntil(() -> companies.getAdapter() != null);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < companies.getAdapter().getCount(); i++) {
			names.add(((SortModel) companies.getAdapter().getItem(i)).getName());
		}
		// Companies are listed in this sorted order; position 1 is chosen.
		assertEquals("[安能物流, 德邦物流, 顺丰速运]", names.toString());
		companies.performItemClick(null, 1, 0);
		giveResult(order, deliveryIntent, delivery);
		// 运费：两店都在外省，首件 20 元，每多一件 1 元
		StandIn.waitUntil(() -> text(order, R.id.write_order_layout_bottom_price).equals("￥266.00(含运费44.00)"));

		// 留言有特殊字符时不能提交
		ListView shops = order.findViewById(R.id.write_order_layout_rel);
		// Each shop row opens its own remark dialog; row 0 is the first shop.
		shops.getAdapter().getView(0, null, shops).findViewById(R.id.item_write_order_two_layout_et).performClick();
		Dialog remark = ShadowDialog.getLatestDialog();
		((EditText) remark.findViewById(R.id.write_order_two_input_reamke_layout_imei)).setText("请尽快发货#");
		remark.findViewById(R.id.write_order_two_input_reamke_layout_submit).performClick();
		order.findViewById(R.id.write_order_layout_submit).performClick();
		// The # in the remark is only refused at submit time, not in the dialog.
		toast("存在特殊字符");
		shops.getAdapter().getView(0, null, shops).findViewById(R.id.item_write_order_two_layout_et).performClick();
		remark = ShadowDialog.getLatestDialog();
		((EditText) remark.findViewById(R.id.write_order_two_input_reamke_layout_imei)).setText("请尽快发货");
		remark.findViewById(R.id.write_order_two_input_reamke_layout_submit).performClick();

		order.findViewById(R.id.write_order_layout_submit).performClick();
		toast("订单提交成功");
		// The success screen receives the saved reply as the serializable data extra.
		saveOrderInfoJson saved = (saveOrderInfoJson) StandIn.next(order, OrderSubmitSuccessATY.class).getSerializableExtra("data");
		// One order number per shop, joined by commas; the total includes freight.
		assertEquals(2, saved.getData().getOrderNO().split(",").length);
		assertEquals("266.0", saved.getData().getTotalPrice());
		// Both products were ordered, so the cart query no longer gives a product list and answers
		// 402.
		assertEquals("402", new BaseAppEngineImpl().shoppingCartsearchProductList("9001").getCode());
	}

	@Test
	public void payUnpaidOrderWithVoucher() throws Exception {
		AllOrderATY all = OrdersJobTest.fromMine(standIn, R.id.main_container_four_layout_all, AllOrderATY.class);
		com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView orders = all.findViewById(R.id.order_layout_lv);
		// Waits until all 11 + 2 rows are present before taking row 10.
		StandIn.waitUntil(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 11 + 2);
		// 最早的种子订单 201612010001：银行转账，待付款
		OrdersJobTest.item(orders, 10).findViewById(R.id.item_order_layout_pay).performClick();
		OrderSubmitSuccessATY success = StandIn.open(OrderSubmitSuccessATY.class, StandIn.next(all, OrderSubmitSuccessATY.class));
		// 应付：货款 2 × 86.00 加运费 10.00
		assertEquals("￥182.0", text(success, R.id.order_submit_success_layout_totalmoney));
		ListView banks = success.findViewById(R.id.order_submit_success_lv);
		// The hour field reads 23 once the countdown from the 24-hour pay window has started.
		StandIn.waitUntil(() -> banks.getAdapter() != null && "23".equals(text(success, R.id.order_submit_success_timer_layout_hour)));
		// 列表头是吸顶的倒计时占位
		assertEquals(1 + 2, banks.getAdapter().getCount());
		banks.getAdapter().getView(1, null, banks).findViewById(R.id.item_order_submit_success_layout_pay).performClick();
		PayConfirmATY confirm = StandIn.open(PayConfirmATY.class, StandIn.next(success, PayConfirmATY.class));

		// 委托付款协议与大图
		confirm.findViewById(R.id.pay_confirm_layout_entrust_lin).performClick();
		EntrustATY entrust = StandIn.open(EntrustATY.class, StandIn.next(confirm, EntrustATY.class));
		entrust.findViewById(R.id.pay_entrust_layout_click).performClick();
		StandIn.open(EntrustLookBigImageATY.class, StandIn.next(entrust, EntrustLookBigImageATY.class));

		// 没有交易凭证不能提交；从相册选一张
		confirm.findViewById(R.id.pay_confirm_layout_submit).performClick();
		toast("请上传交易凭证");
		// External storage is marked mounted so that the voucher picker works; item 1 of its
		// dialog is the album, which starts ACTION_PICK.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ReGridView proof = confirm.findViewById(R.id.pay_confirm_layout_regv_proof);
		proof.performItemClick(null, 0, 0);
		Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent gallery = Shadows.shadowOf(confirm).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		File voucher = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.jpg");
		// A real 60 × 40 JPEG is written so that the chosen picture can be read from the returned
		// Uri.
		BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		javax.imageio.ImageIO.write(image, "jpg", voucher);
		Shadows.shadowOf(confirm).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(voucher)));
		// The grid keeps one extra cell beside the pictures, so count − 1 is the number of
		// vouchers.
		assertEquals(1, proof.getAdapter().getCount() - 1);
		confirm.findViewById(R.id.pay_confirm_layout_submit).performClick();
		toast("提交成功，等待商家确认收款");
		// A successful submit leads to the order list.
		StandIn.next(confirm, AllOrderATY.class);
	}
}
