/*
 * Calls BaseAppEngineImpl directly as the logged-in buyer 9001, skipping the screens, to check
 * ordering rules: only one default address, refused address fields, freight per shop, refused
 * orders, what stays in the cart, the province-only shop, and the pay deadline. orderItem and
 * order build the arguments for saveOrderInfo, and cart turns a cart reply into a sorted text.
 * stored() reads the private orders map of standIn.server by reflection, which lets a test move an
 * order's pay deadline. Each test starts with standIn.login().
 */
package com.example.zngkdt;

import android.content.Intent;

import android.widget.TextView;

import com.example.zngkdt.framework.engine.impl.BaseAppEngineImpl;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.mvp.car.CarATY;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListJson;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.WriteOrderATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryProductFreightJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * 送货地址、运费、下单与付款期限的规则（经 app 的接口层直接请求后台替身）
 */
@RunWith(RobolectricTestRunner.class)
public class OrderingRulesTest {
	@Rule
	public StandIn standIn = new StandIn();

	private final BaseAppEngineImpl engine = new BaseAppEngineImpl();

	/**
	 * Ids of the default addresses joined by spaces, e.g. "1" or "1 3", so splitting on spaces
	 * counts the defaults.
	 */
	private String defaults() {
		StringBuilder b = new StringBuilder();
		for (addressListArray a : engine.addressList("9001").getData().getArray()) {
			b.append(a.getIsDefault().equals("1") ? a.getId() + " " : "");
		}
		return b.toString().trim();
	}

	private String add(String phone, String street, String isDefault) {
		// Region codes 440000/440300/440305 are fixed; only the phone, the street code and the
		// default flag vary.
		return engine.addAddress("9001", "王工", phone, "440000", "440300", "440305", street, "科技园南路9号", isDefault).getMessage();
	}

	// 一个店铺一个 orderItem：商品编号与数量成对
	private static String orderItem(String... productAndQuantity) {
		// Pairs are read as product, quantity, so an odd count throws
		// ArrayIndexOutOfBoundsException. E.g. ("P10001","3","P10003","2") gives one orderItem
		// holding two products. The keys are sent as written, including prodductArray.
		StringBuilder b = new StringBuilder("[{\"businessID\":\"\",\"freight\":\"0\",\"buyerRemark\":\"\",\"prodductArray\":[");
		for (int i = 0; i < productAndQuantity.length; i += 2) {
			b.append(i == 0 ? "" : ",").append("{\"productNO\":\"").append(productAndQuantity[i])
					.append("\",\"quantity\":\"").append(productAndQuantity[i + 1]).append("\"}");
		}
		return b.append("]}]").toString();
	}

	private saveOrderInfoJson order(String paymentType, String orderItem) {
		// Fixed buyer and Shanghai address; paymentType and the items are what vary, and the last
		// argument names the delivery company.
		return engine.saveOrderInfo("9001", "张建国", "13800138000", "科苑路88号", "310000", "310100", "310115", "310115125",
				paymentType, "1", "5", orderItem, "1", "1", "德邦物流");
	}

	private static String cart(shoppingCartsearchProductListJson cart) {
		List<String> items = new ArrayList<>();
		// Empty cart data gives "[]". Sorting makes the result independent of shop order.
		if (cart.getData() != null) {
			cart.getData().getProductArray().forEach(shop -> shop.getProductData().forEach(d -> items.add(d.getProductNO() + "x" + d.getQuantity())));
		}
		Collections.sort(items);
		return items.toString();
	}

	@Test
	public void onlyOneDefaultAddressAndRefusedFields() throws Exception {
		standIn.login();
		assertEquals("1", defaults());
		assertEquals("请输入正确的手机号码", add("1370013700", "440305005", "1"));
		// Street 310115125 does not lie under district 440305, so the address counts as not
		// chosen.
		assertEquals("请选择收货地址", add("13700137000", "310115125", "1"));
		assertEquals("添加成功", add("13700137000", "440305005", "1"));
		// Adding a new default still leaves exactly one default.
		assertEquals(1, defaults().split(" ").length);
		assertEquals("设置成功", engine.myupdateDefaultAddress("2", "9001").getMessage());
		assertEquals("2", defaults());
		// 删除默认地址后第一个地址成为默认
		assertEquals("删除成功", engine.deleteAddress("2").getMessage());
		assertEquals("1", defaults());
		// A second delete of the same id is refused.
		assertEquals("收货地址不存在", engine.deleteAddress("2").getMessage());
		// 不能把唯一的默认地址取消
		assertEquals("修改成功", engine.updateAddress("1", "张建国", "13800138000", "310000", "310100", "310115", "310115125", "科苑路88号", "0").getMessage());
		assertEquals("1", defaults());
		assertEquals("1", engine.defaultAddress("9001", "1").getData().getAddress().getId());
	}

	@Test
	public void freightTotalsAndCartAfterOrdering() throws Exception {
		standIn.login();
		// 德邦：上海店发上海首件 10 元，每多一件 1 元；深圳店发上海 20 元起；店铺货款满 2000 元免运费
		queryProductFreightJson freight = engine.queryProductFreight("310000", "P10001,P10003,P30001", "3,2,2", "", "1");
		// Worked: this shop's goods reach the 2000 line, so freight is 0.00; the other shop sends
		// 2 items, 20 + 1 = 21, which is also the total.
		assertEquals("0.00", freight.getData().getArray().get(0).getFreight());
		assertEquals("21.00", freight.getData().getArray().get(1).getFreight());
		assertEquals("21.00", freight.getData().getTotalFreight());
		freight = engine.queryProductFreight("310000", "P10001", "3", "", "1");
		// P10001 × 3 alone: 10 + 2 × 1 = 12.00.
		assertEquals("12.00", freight.getData().getTotalFreight());
		// Delivery code 9 is not a known method and is refused.
		assertEquals("请选择配送方式", engine.queryProductFreight("310000", "P10001", "3", "", "9").getMessage());

		OrderingJobTest.addToCart("P10001", 3);
		OrderingJobTest.addToCart("P10003", 5);
		OrderingJobTest.addToCart("P30001", 1);
		// Payment type 3 is not yet open. P10002 was never added, and 4 is more than the 3 in the
		// cart; both give 508.
		assertEquals("抱歉,暂未开通", order("3", orderItem("P10001", "3")).getMessage());
		assertEquals("504", order("1", orderItem("P30001", "1")).getCode());
		assertEquals("508", order("2", orderItem("P10002", "1")).getCode());
		assertEquals("508", order("2", orderItem("P10001", "4")).getCode());
		// 下单 P10001 三件、P10003 两件：两个店铺两单，金额按购物车价加运费
		saveOrderInfoJson saved = order("2", orderItem("P10001", "3", "P10003", "2"));
		assertEquals("200", saved.getCode());
		assertEquals(2, saved.getData().getOrderNO().split(",").length);
		// Worked: freight 12 + 21 = 33.00 on top of goods of 283.00 makes 316.00.
		assertEquals("316.00", saved.getData().getTotalPrice());
		assertEquals("33.00", saved.getData().getFreight());
		// Ordered items leave the cart: P10003 drops from 5 to 3, and P30001 stays.
		assertEquals("[P10003x3, P30001x1]", cart(engine.shoppingCartsearchProductList("9001")));
	}

	@SuppressWarnings("unchecked")
	private JsonObject stored(String orderNO) throws Exception {
		// Returns the server's own JsonObject rather than a copy, so changes made to it change the
		// stored order. Gives null if buyer 9001 has no order with this number.
		Field field = standIn.server.getClass().getDeclaredField("orders");
		field.setAccessible(true);
		for (JsonElement e : ((Map<String, JsonArray>) field.get(standIn.server)).get("9001")) {
			if (e.getAsJsonObject().get("orderNO").getAsString().equals(orderNO)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	@Test
	public void provinceOnlyShopOffersToChangeTheAddress() throws Exception {
		standIn.login();
		// 杭州店只卖本省（sellRange 1），默认地址在上海
		OrderingJobTest.addToCart("P90004", 1);
		CarATY car = StandIn.open(CarATY.class, new Intent());
		android.support.v7.widget.RecyclerView cartList = car.findViewById(R.id.mycar_lv);
		StandIn.waitUntil(() -> cartList.getAdapter() != null && cartList.getAdapter().getItemCount() > 0);
		car.findViewById(R.id.mycar_jiesun).performClick();
		StandIn.open(WriteOrderATY.class, StandIn.next(car, WriteOrderATY.class));
		StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog()
				.findViewById(R.id.alert_circle_listview_view_layout_content) != null);
		assertEquals("您选购的商品只支持省内发货", ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.alert_circle_listview_view_layout_content)).getText().toString());
	}

	@Test
	public void unpaidOrderIsCancelledWhenPayTimeIsOver() throws Exception {
		standIn.login();
		OrderingJobTest.addToCart("P10001", 1);
		saveOrderInfoJson saved = order("2", orderItem("P10001", "1"));
		String orderNO = saved.getData().getOrderNO();
		long left = Long.parseLong(engine.searchTimerByOrderNOs(orderNO).getData().getTimer());
		// The timer is in milliseconds: 24 × 60 = 1440 minutes right after ordering.
		assertEquals(24 * 60, Math.round(left / 60000.0));
		File voucher = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.jpg");
		// The file only needs to exist so its path can be sent as a voucher later.
		try (FileOutputStream out = new FileOutputStream(voucher)) {
			out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
		}
		// An empty voucher list is refused.
		assertEquals("请上传交易凭证", engine.savePayConfirmInfo(orderNO, "1", "96.00", "9001", "1",
				new ArrayList<>(), "1").getMessage());

		// 下单 25 小时后：剩余时间为 0，订单取消，不能再付款
		JsonObject order = stored(orderNO);
		// Worked: the deadline is 24 hours after ordering, so setting payBy to one hour ago stands
		// for 25 hours after ordering.
		order.addProperty("payBy", System.currentTimeMillis() - 60 * 60 * 1000);
		assertEquals("0", engine.searchTimerByOrderNOs(orderNO).getData().getTimer());
		// Status is read only after the timer query, which is where the timer has already reached
		// 0.
		assertEquals("0", order.get("status").getAsString());
		AllJson paid = engine.savePayConfirmInfo(orderNO, "1", "96.00", "9001", "1",
				Collections.singletonList(voucher.getPath()), "1");
		// Even with a voucher, paying is refused once the order is cancelled.
		assertEquals("订单已超时取消", paid.getMessage());
		// 提交成功页的倒计时为 0：提示订单取消
		Intent intent = new Intent().putExtra("data", saved);
		// The success screen built from the saved reply finds a countdown of 0 and shows the
		// cancel toast.
		StandIn.open(OrderSubmitSuccessATY.class, intent);
		OrderingJobTest.toast("订单取消");
	}
}
