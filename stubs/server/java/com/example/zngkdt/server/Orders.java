/*
 * Backend stand-in for the zngkdt app: the buyer's orders (ApiServer.orders, seeded from data/seed.json "orders"),
 * their lists by state, counts, detail, tracking steps and the actions on them.
 * status: 1待付款 2付款确认中 3正在出库 4等待收货 6完成 0已取消；
 * payStatus: 1未付款 2已结算 3已付款 4退款中 5已退款；paymentType: 1货到付款 2银行转账 3在线支付 4信用支付。
 */
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.Predicate;

import static com.example.zngkdt.server.Catalog.str;

class Orders {
	private static final long DAY = 24 * 60 * 60 * 1000L;
	private final ApiServer s;

	Orders(ApiServer s) {
		this.s = s;
		for (JsonElement e : s.seed.getAsJsonArray("orders")) {
			JsonObject o = e.getAsJsonObject();
			JsonObject order = build(s, str(o, "buyerID"), str(o, "businessID"), o.getAsJsonArray("items"), str(o, "freight"), o);
			long left = o.has("timer") ? Long.parseLong(str(o, "timer")) : Long.parseLong(o.has("surplusDay") ? str(o, "surplusDay") : "0") * DAY;
			order.addProperty("payBy", System.currentTimeMillis() + left);
			order.add("track", o.getAsJsonArray("track"));
			for (String f : new String[] {"orderNO", "status", "payStatus", "createTime", "logisticsNO"}) {
				order.addProperty(f, str(o, f));
			}
		}
	}

	void register() {
		s.api("searchOrderListByBuyerID", true, (p, user) -> list(user, p));
		s.api("searchOrderCount", true, (p, user) -> count(user));
		s.api("viewOrderDetail", true, (p, user) -> detail(user, p.get("orderNO")));
		s.api("viewOrderTrackInfo", true, (p, user) -> track(user, p.get("orderNO")));
		s.api("cancelOrder", true, (p, user) -> cancel(user, p.get("orderNO")));
		s.api("confirmArrival", true, (p, user) -> arrival(user, p.get("orderNO")));
		s.api("saveRefundInfo", true, (p, user) -> refund(user, p));
		s.api("refundConfirm", true, (p, user) -> refundGot(user, p.get("businessNO")));
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static JsonArray of(ApiServer s, String user) {
		return s.orders.computeIfAbsent(user, k -> new JsonArray());
	}

	/**
	 * 新建一个店铺的订单并加入买家订单（下单 saveOrderInfo 用）。items：[{productNO, quantity}]；
	 * p：下单表单的 consigneeName、consigneePhone、consigneeAddress、paymentType、orderType、logisticsName
	 * （可有 invoiceType、collectorName、address）。银行转账、在线支付的订单待付款（银行转账 24 小时内），
	 * 货到付款、信用支付的订单直接正在出库（信用支付 30 天内付款）。返回订单，orderNO 为订单号，payBy 为付款截止时刻。
	 */
	static JsonObject add(ApiServer s, String user, String businessID, JsonArray items, String freight, Map<String, String> p) {
		JsonObject o = new JsonObject();
		p.forEach(o::addProperty);
		JsonObject order = build(s, user, businessID, items, freight, o);
		String type = str(order, "paymentType");
		boolean later = type.equals("1") || type.equals("4");
		order.addProperty("status", later ? "3" : "1");
		order.addProperty("payBy", System.currentTimeMillis() + (type.equals("2") ? DAY : type.equals("4") ? 30 * DAY : 0));
		step(order, str(order, "status"), type.equals("1") ? "您提交了订单，货到付款" : type.equals("4") ? "您提交了订单，信用支付"
				: type.equals("2") ? "您提交了订单，请在24小时内完成银行转账" : "您提交了订单，请在线支付");
		return order;
	}

	private static JsonObject build(ApiServer s, String user, String businessID, JsonArray items, String freight, JsonObject from) {
		Catalog c = new Catalog(s);
		JsonObject shop = c.find("shops", "businessID", businessID);
		JsonObject buyer = s.buyer("userID", user);
		JsonArray list = of(s, user);
		JsonObject order = new JsonObject();
		int no = 1;
		for (JsonArray l : s.orders.values()) {
			no += l.size();
		}
		order.addProperty("orderNO", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", no));
		order.addProperty("buyerID", user);
		order.addProperty("businessID", businessID);
		order.addProperty("shopID", businessID);
		order.addProperty("shopName", str(shop, "shopName"));
		order.addProperty("businessName", str(shop, "shopName"));
		order.addProperty("buyerShopName", str(buyer, "name"));
		order.addProperty("payStatus", "1");
		order.addProperty("createTime", now());
		order.addProperty("logisticsNO", "");
		for (String f : new String[] {"paymentType", "orderType", "logisticsName", "invoiceType", "collectorName", "address"}) {
			order.addProperty(f, str(from, f));
		}
		order.addProperty("consigneeName", from.has("consigneeName") ? str(from, "consigneeName") : str(buyer, "header"));
		order.addProperty("consigneePhone", from.has("consigneePhone") ? str(from, "consigneePhone") : str(buyer, "headerPhone"));
		order.addProperty("consigneeAddress", from.has("consigneeAddress") ? str(from, "consigneeAddress")
				: str(buyer, "provinceName") + str(buyer, "cityName") + str(buyer, "countyName") + str(buyer, "streetName") + str(buyer, "address"));
		JsonArray itemJson = new JsonArray();
		double total = 0;
		for (JsonElement e : items) {
			JsonObject product = c.find("products", "productNO", str(e.getAsJsonObject(), "productNO"));
			JsonObject item = new JsonObject();
			for (String f : new String[] {"productNO", "productName", "title", "businessID"}) {
				item.addProperty(f, str(product, f));
			}
			item.addProperty("picture", str(product, "defPicture"));
			item.addProperty("quantity", str(e.getAsJsonObject(), "quantity"));
			item.addProperty("unitPrice", str(product, "productPrice"));
			item.add("speci", Catalog.speci(product));
			itemJson.add(item);
			total += Integer.parseInt(str(item, "quantity")) * Double.parseDouble(str(product, "productPrice"));
		}
		order.add("itemJson", itemJson);
		double fee = freight.isEmpty() ? 0 : Double.parseDouble(freight);
		// totalPrice 与 saveOrderInfo 的同义：含运费（app 立即付款时付它）；productTotal 为货款
		order.addProperty("totalPrice", String.format("%.2f", total + fee));
		order.addProperty("productTotal", String.format("%.2f", total));
		order.addProperty("freight", String.format("%.2f", fee));
		order.addProperty("payableAmount", String.format("%.2f", total + fee));
		order.add("track", new JsonArray());
		list.add(order);
		return order;
	}

	/** 记一步物流/状态（订单跟踪 viewOrderTrackInfo 列出） */
	static void step(JsonObject order, String status, String text) {
		JsonObject step = new JsonObject();
		step.addProperty("operateStatus", status);
		step.addProperty("operationTime", now());
		step.addProperty("clientDescription", text);
		order.getAsJsonArray("track").add(step);
	}

	static JsonObject find(ApiServer s, String user, String orderNO) {
		for (JsonElement e : of(s, user)) {
			if (str(e.getAsJsonObject(), "orderNO").equals(orderNO)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	// 给 app 的订单：剩余付款时间、信用支付剩余天数、最近一步物流
	private static JsonObject view(JsonObject order) {
		JsonObject o = order.deepCopy();
		long left = Math.max(0, order.get("payBy").getAsLong() - System.currentTimeMillis());
		boolean unpaid = str(order, "payStatus").equals("1") && !str(order, "status").equals("0");
		o.addProperty("timer", String.valueOf(unpaid && str(order, "paymentType").equals("2") ? left : 0));
		o.addProperty("surplusDay", String.valueOf(unpaid ? (left + DAY - 1) / DAY : 0));
		JsonArray track = order.getAsJsonArray("track");
		o.addProperty("log", track.size() == 0 ? "" : str(track.get(track.size() - 1).getAsJsonObject(), "clientDescription"));
		o.remove("payBy");
		o.remove("track");
		return o;
	}

	// 订单列表：status 为空是全部，否则逗号分隔的状态；新的在前
	private JsonObject list(String user, Map<String, String> p) {
		String status = p.getOrDefault("status", "");
		JsonArray all = new JsonArray();
		JsonArray orders = of(s, user);
		for (int i = orders.size() - 1; i >= 0; i--) {
			JsonObject order = orders.get(i).getAsJsonObject();
			if (status.isEmpty() || ("," + status + ",").contains("," + str(order, "status") + ",")) {
				all.add(view(order));
			}
		}
		JsonObject page = Catalog.page(all, p);
		if (!page.get("code").getAsString().equals("200") && p.getOrDefault("page", "1").equals("1")) {
			page.addProperty("message", "暂无订单");
		}
		return page;
	}

	// 订单数量：与各列表的状态一致；after 为处理中的售后申请
	private JsonObject count(String user) {
		int waitPay = 0, waitSend = 0, waitReceive = 0, after = 0;
		JsonArray list = of(s, user);
		for (JsonElement e : list) {
			String status = str(e.getAsJsonObject(), "status");
			waitPay += status.equals("1") ? 1 : 0;
			waitSend += status.equals("2") || status.equals("3") ? 1 : 0;
			waitReceive += status.equals("4") ? 1 : 0;
			if (e.getAsJsonObject().has("afters")) {
				for (JsonElement a : e.getAsJsonObject().getAsJsonArray("afters")) {
					after += AfterSales.open(a.getAsJsonObject()) ? 1 : 0;
				}
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("all", String.valueOf(list.size()));
		data.addProperty("waitPay", String.valueOf(waitPay));
		data.addProperty("waitSend", String.valueOf(waitSend));
		data.addProperty("waitReceive", String.valueOf(waitReceive));
		data.addProperty("after", String.valueOf(after));
		return ApiServer.ok(data);
	}

	private JsonObject detail(String user, String orderNO) {
		JsonObject order = find(s, user, orderNO);
		return order == null ? ApiServer.fail("402", "订单不存在") : ApiServer.ok(view(order));
	}

	private JsonObject track(String user, String orderNO) {
		JsonObject order = find(s, user, orderNO);
		if (order == null) {
			return ApiServer.fail("402", "订单不存在");
		}
		JsonArray log = new JsonArray();
		for (JsonElement e : order.getAsJsonArray("track")) {
			JsonObject step = e.getAsJsonObject().deepCopy();
			step.addProperty("operateID", String.valueOf(log.size() + 1));
			log.add(step);
		}
		JsonObject data = new JsonObject();
		data.add("log", log);
		return ApiServer.ok(data);
	}

	// 操作后的订单状态（OrderBackData）
	private static JsonObject back(JsonObject order, String message) {
		JsonObject data = new JsonObject();
		for (String f : new String[] {"orderNO", "status", "payStatus"}) {
			data.addProperty(f, str(order, f));
		}
		data.addProperty("log", str(view(order), "log"));
		JsonObject o = ApiServer.ok(data);
		o.addProperty("message", message);
		return o;
	}

	// 找不到订单 402，状态不允许 430，可以操作时为 null
	private static JsonObject refuse(JsonObject order, Predicate<JsonObject> allowed, String message) {
		return order == null ? ApiServer.fail("402", "订单不存在") : allowed.test(order) ? null : ApiServer.fail("430", message);
	}

	// 取消：待付款或正在出库且未结算；已付款的取消后可申请退款
	private JsonObject cancel(String user, String orderNO) {
		JsonObject order = find(s, user, orderNO);
		JsonObject no = refuse(order, o -> (str(o, "status").equals("1") || str(o, "status").equals("3"))
				&& !str(o, "payStatus").equals("2"), "订单当前状态不能取消");
		if (no != null) {
			return no;
		}
		order.addProperty("status", "0");
		step(order, "0", str(order, "payStatus").equals("3") ? "您已取消订单，可申请退款" : "您已取消订单");
		return back(order, "订单已取消");
	}

	// 确认收货：等待收货的订单完成；已付款、货到付款的结算，信用支付的仍待付款
	private JsonObject arrival(String user, String orderNO) {
		JsonObject order = find(s, user, orderNO);
		JsonObject no = refuse(order, o -> str(o, "status").equals("4"), "订单还未发货，不能确认收货");
		if (no != null) {
			return no;
		}
		order.addProperty("status", "6");
		if (!str(order, "paymentType").equals("4")) {
			order.addProperty("payStatus", "2");
		}
		step(order, "6", "您已确认收货，交易完成");
		return back(order, "确认收货成功");
	}

	// 申请退款：已取消且已付款的订单，退款中
	private JsonObject refund(String user, Map<String, String> p) {
		JsonObject order = find(s, user, p.get("businessNO"));
		JsonObject no = refuse(order, o -> str(o, "status").equals("0") && str(o, "payStatus").equals("3"), "订单当前状态不能申请退款");
		if (no != null) {
			return no;
		}
		for (String f : new String[] {"account", "bank", "subBank", "buyerName", "buyerPhone"}) {
			if (p.getOrDefault(f, "").isEmpty()) {
				return ApiServer.fail("403", "退款信息不完整");
			}
		}
		if (!p.get("buyerPhone").matches("1\\d{10}")) {
			return ApiServer.fail("403", "联系电话有误");
		}
		JsonObject info = new JsonObject();
		p.forEach(info::addProperty);
		info.addProperty("refundAmount", str(order, "payableAmount"));
		order.add("refund", info);
		order.addProperty("payStatus", "4");
		step(order, "0", "您已申请退款 ￥" + str(order, "payableAmount") + "，退至" + p.get("bank") + "尾号"
				+ p.get("account").substring(Math.max(0, p.get("account").length() - 4)));
		return back(order, "退款申请已提交");
	}

	// 确认收到退款：退款中的订单已退款
	private JsonObject refundGot(String user, String orderNO) {
		JsonObject order = find(s, user, orderNO);
		JsonObject no = refuse(order, o -> str(o, "payStatus").equals("4"), "订单没有处理中的退款");
		if (no != null) {
			return no;
		}
		order.addProperty("payStatus", "5");
		step(order, "0", "您已确认收到退款");
		return back(order, "已确认收到退款");
	}
}
