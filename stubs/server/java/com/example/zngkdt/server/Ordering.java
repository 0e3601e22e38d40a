/*
 * Backend stand-in for the zngkdt app: writing, submitting and paying for an order. Payment types, logistics
 * companies, freight rules, bank accounts and the payment window are seeded in data/seed.json; the orders go into
 * ApiServer's in-memory orders, the ordered items leave the buyer's cart.
 */
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Ordering {
	private final ApiServer s;
	private final Catalog c;

	Ordering(ApiServer s) {
		this.s = s;
		this.c = new Catalog(s);
	}

	void register() {
		s.api("queryPaymentType", true, (p, user) -> paymentTypes(p));
		s.api("queryLogistiCompanyByClass", true, (p, user) -> logistics(p));
		s.api("queryProductFreight", true, (p, user) -> freight(p));
		s.api("searchBankList", true, (p, user) -> banks());
		s.api("saveOrderInfo", true, (p, user) -> save(p, user));
		s.api("searchTimerByOrderNOs", true, (p, user) -> timer(p, user));
		s.api("savePayConfirmInfo", true, (p, user) -> payConfirm(p, user));
	}

	private static double money(JsonObject o, String field) {
		return Double.parseDouble(Catalog.str(o, field));
	}

	static String yuan(double amount) {
		return String.format("%.2f", amount);
	}

	// 下单商品：逗号分隔的商品编号与数量一一对应；商品不存在或数量不对时为 null
	private Map<JsonObject, Integer> items(String productNos, String productNums) {
		Map<JsonObject, Integer> items = new LinkedHashMap<>();
		if (productNos == null || productNos.isEmpty() || productNums == null) {
			return null;
		}
		String[] nos = productNos.split(",");
		String[] nums = productNums.split(",");
		if (nos.length != nums.length) {
			return null;
		}
		for (int i = 0; i < nos.length; i++) {
			JsonObject product = c.find("products", "productNO", nos[i].trim());
			if (product == null || !nums[i].trim().matches("[1-9]\\d*")) {
				return null;
			}
			items.merge(product, Integer.parseInt(nums[i].trim()), Integer::sum);
		}
		return items;
	}

	// 支付方式：货到付款只在运营中心所在省份，并列出不支持货到付款的商品
	private JsonObject paymentTypes(Map<String, String> p) {
		Map<JsonObject, Integer> items = items(p.get("productNos"), p.get("productNums"));
		if (items == null) {
			return ApiServer.fail("402", "请选择商品");
		}
		boolean centre = c.find("operCenters", "provinceID", p.getOrDefault("proviceID", "")) != null;
		JsonArray array = new JsonArray();
		for (JsonElement e : s.seed.getAsJsonArray("paymentTypes")) {
			if (centre || !Catalog.str(e.getAsJsonObject(), "paymentTypeCode").equals("1")) {
				array.add(e.deepCopy());
			}
		}
		JsonArray productNos = new JsonArray();
		for (JsonObject product : items.keySet()) {
			if (Catalog.str(product, "cashOnDelivery").equals("0")) {
				productNos.add(Catalog.str(product, "productNO"));
			}
		}
		JsonObject data = new JsonObject();
		data.add("array", array);
		data.add("productNos", productNos);
		return ApiServer.ok(data);
	}

	// 配送方式：服务该运营中心、能运送所有这些商品大类的物流公司
	private JsonObject logistics(Map<String, String> p) {
		String classes = p.getOrDefault("classes", "");
		JsonArray list = new JsonArray();
		for (JsonElement e : s.seed.getAsJsonArray("logistics")) {
			JsonObject l = e.getAsJsonObject();
			boolean all = !classes.isEmpty() && Catalog.in(l, "operCenterIDs", p.getOrDefault("operCenterID", ""));
			for (String cls : classes.split(",")) {
				all &= Catalog.in(l, "classes", cls.trim());
			}
			if (all) {
				JsonObject item = new JsonObject();
				item.addProperty("id", Catalog.str(l, "id"));
				item.addProperty("logisticsName", Catalog.str(l, "logisticsName"));
				item.addProperty("isDelivery", Catalog.str(l, "isDelivery"));
				list.add(item);
			}
		}
		if (list.size() == 0) {
			return ApiServer.fail("402", "暂无可用的配送方式");
		}
		JsonObject data = new JsonObject();
		data.add("logistics", list);
		return ApiServer.ok(data);
	}

	/**
	 * 各店铺运费：店铺货款满 freeFrom 免运费，否则按收货省份是否为店铺所在省份取首件运费，每多一件加 perPiece；
	 * 没有该物流的运费规则时为 null
	 */
	Map<String, Double> shopFreight(String provinceID, String logisticsID, Map<JsonObject, Integer> items) {
		JsonObject rule = c.find("freightRules", "logisticsID", logisticsID == null ? "" : logisticsID);
		if (rule == null) {
			return null;
		}
		Map<String, Double> goods = new LinkedHashMap<>();
		Map<String, Integer> pieces = new LinkedHashMap<>();
		for (Map.Entry<JsonObject, Integer> e : items.entrySet()) {
			String shop = Catalog.str(e.getKey(), "businessID");
			goods.merge(shop, e.getValue() * money(e.getKey(), "productPrice"), Double::sum);
			pieces.merge(shop, e.getValue(), Integer::sum);
		}
		Map<String, Double> freight = new LinkedHashMap<>();
		for (String shop : goods.keySet()) {
			boolean same = Catalog.str(c.find("shops", "businessID", shop), "provinceID").equals(provinceID);
			double f = goods.get(shop) >= money(rule, "freeFrom") ? 0
					: money(rule, same ? "inProvince" : "outProvince") + money(rule, "perPiece") * (pieces.get(shop) - 1);
			freight.put(shop, f);
		}
		return freight;
	}

	private JsonObject freight(Map<String, String> p) {
		Map<JsonObject, Integer> items = items(p.get("productNos"), p.get("productNums"));
		if (items == null) {
			return ApiServer.fail("402", "请选择商品");
		}
		Map<String, Double> freight = shopFreight(p.getOrDefault("proviceID", ""), p.get("logisticsID"), items);
		if (freight == null) {
			return ApiServer.fail("402", "请选择配送方式");
		}
		JsonArray array = new JsonArray();
		double total = 0;
		for (Map.Entry<String, Double> e : freight.entrySet()) {
			JsonObject f = new JsonObject();
			f.addProperty("businessID", e.getKey());
			f.addProperty("freight", yuan(e.getValue()));
			array.add(f);
			total += e.getValue();
		}
		JsonObject data = new JsonObject();
		data.add("array", array);
		// app 以 "0" 表示不含运费
		data.addProperty("totalFreight", total == 0 ? "0" : yuan(total));
		return ApiServer.ok(data);
	}

	private JsonObject banks() {
		JsonObject data = new JsonObject();
		data.add("banks", s.seed.getAsJsonArray("banks").deepCopy());
		return ApiServer.ok(data);
	}

	private JsonObject logistic(String operCenterID, String logisticsID, Map<JsonObject, Integer> items) {
		JsonObject l = c.find("logistics", "id", logisticsID == null ? "" : logisticsID);
		if (l == null || !Catalog.in(l, "operCenterIDs", operCenterID)) {
			return null;
		}
		for (JsonObject product : items.keySet()) {
			if (!Catalog.in(l, "classes", Catalog.str(product, "classID"))) {
				return null;
			}
		}
		return l;
	}

	// 付款期限：下单时刻加种子里的付款时长
	private long payWindow() {
		return s.seed.getAsJsonObject("payWindow").get("minutes").getAsLong() * 60 * 1000;
	}

	// 待付款订单过了付款期限即取消；返回是否已取消
	private static boolean expire(JsonObject order) {
		if (Catalog.str(order, "status").equals("1") && Catalog.str(order, "paymentType").equals("2")
				&& order.get("payBy").getAsLong() <= System.currentTimeMillis()) {
			order.addProperty("status", "0");
			Orders.step(order, "0", "超时未付款，订单已取消");
		}
		return Catalog.str(order, "status").equals("0");
	}

	/**
	 * 提交订单：orderItem 每个店铺一单，商品须在购物车中、在售且有库存，运费按收货省份和配送方式重算；
	 * 下单的商品移出购物车
	 */
	private JsonObject save(Map<String, String> p, String user) {
		JsonArray orderItem;
		try {
			orderItem = new Gson().fromJson(p.getOrDefault("orderItem", ""), JsonArray.class);
		} catch (RuntimeException e) {
			orderItem = null;
		}
		if (orderItem == null || orderItem.size() == 0) {
			return ApiServer.fail("402", "请选择商品");
		}
		String[] area = {p.get("province"), p.get("city"), p.get("county"), p.get("village")};
		StringBuilder where = new StringBuilder();
		for (String id : area) {
			JsonObject region = c.find("regions", "areaID", id == null ? "" : id);
			if (region == null) {
				return ApiServer.fail("402", "请选择收货地址");
			}
			where.append(Catalog.str(region, "areaname"));
		}
		if (p.getOrDefault("consigneeName", "").isEmpty() || p.getOrDefault("consigneePhone", "").isEmpty()
				|| p.getOrDefault("consigneeAddress", "").isEmpty()) {
			return ApiServer.fail("402", "请选择收货地址");
		}
		String type = p.getOrDefault("paymentType", "");
		if (type.equals("3")) {
			return ApiServer.fail("402", "抱歉,暂未开通");
		}
		if (c.find("paymentTypes", "paymentTypeCode", type) == null) {
			return ApiServer.fail("402", "请选择支付方式");
		}
		JsonArray cart = c.cartOf(user);
		synchronized (cart) {
			Map<JsonObject, Integer> items = new LinkedHashMap<>();
			Map<String, JsonArray> shops = new LinkedHashMap<>();
			for (JsonElement e : orderItem) {
				for (JsonElement pe : e.getAsJsonObject().getAsJsonArray("prodductArray")) {
					String productNO = Catalog.str(pe.getAsJsonObject(), "productNO");
					JsonObject product = c.find("products", "productNO", productNO);
					JsonObject had = null;
					for (JsonElement ce : cart) {
						had = Catalog.str(ce.getAsJsonObject(), "productNO").equals(productNO) ? ce.getAsJsonObject() : had;
					}
					int quantity = Integer.parseInt(Catalog.str(pe.getAsJsonObject(), "quantity"));
					if (product == null || had == null || quantity > Integer.parseInt(Catalog.str(had, "quantity"))) {
						return ApiServer.fail("508", "商品已不在购物车中，请返回购物车重新结算");
					}
					if (Cart.offSale(product) || quantity > Integer.parseInt(Catalog.str(product, "stock"))) {
						return ApiServer.fail("507", Catalog.str(product, "productName") + " 已下架或库存不足");
					}
					items.merge(product, quantity, Integer::sum);
					JsonObject item = new JsonObject();
					item.addProperty("productNO", productNO);
					item.addProperty("quantity", String.valueOf(quantity));
					shops.computeIfAbsent(Catalog.str(product, "businessID"), k -> new JsonArray()).add(item);
				}
			}
			JsonObject logistic = logistic(p.getOrDefault("operCenterID", ""), p.get("logisticsID"), items);
			if (logistic == null) {
				return ApiServer.fail("402", "请选择配送方式");
			}
			if (type.equals("1")) {
				for (JsonObject product : items.keySet()) {
					if (Catalog.str(product, "cashOnDelivery").equals("0") || Catalog.str(logistic, "isDelivery").equals("0")
							|| c.find("operCenters", "provinceID", area[0]) == null) {
						return ApiServer.fail("504", "该订单不支持货到付款，请选择其他支付方式");
					}
				}
			}
			Map<String, Double> freight = shopFreight(area[0], p.get("logisticsID"), items);
			Map<String, String> form = new HashMap<>(p);
			form.put("consigneeAddress", where + p.get("consigneeAddress"));
			form.put("logisticsName", Catalog.str(logistic, "logisticsName"));
			form.remove("orderItem");
			List<String> orderNOs = new ArrayList<>();
			double total = 0, freightTotal = 0;
			int number = 0;
			for (Map.Entry<String, JsonArray> shop : shops.entrySet()) {
				JsonObject order = Orders.add(s, user, shop.getKey(), shop.getValue(), yuan(freight.get(shop.getKey())), form);
				if (type.equals("2")) {
					order.addProperty("payBy", System.currentTimeMillis() + payWindow());
				}
				for (JsonElement e : orderItem) {
					if (Catalog.str(e.getAsJsonObject(), "businessID").equals(shop.getKey())) {
						order.addProperty("buyerRemark", Catalog.str(e.getAsJsonObject(), "buyerRemark"));
					}
				}
				orderNOs.add(Catalog.str(order, "orderNO"));
				total += money(order, "payableAmount");
				freightTotal += money(order, "freight");
			}
			// 下单的商品移出购物车
			for (Map.Entry<JsonObject, Integer> e : items.entrySet()) {
				number += e.getValue();
				for (int i = cart.size() - 1; i >= 0; i--) {
					JsonObject had = cart.get(i).getAsJsonObject();
					if (Catalog.str(had, "productNO").equals(Catalog.str(e.getKey(), "productNO"))) {
						int left = Integer.parseInt(Catalog.str(had, "quantity")) - e.getValue();
						if (left > 0) {
							had.addProperty("quantity", String.valueOf(left));
						} else {
							cart.remove(i);
						}
					}
				}
			}
			JsonObject data = new JsonObject();
			data.addProperty("orderNO", String.join(",", orderNOs));
			data.addProperty("orderType", p.getOrDefault("orderType", "1"));
			data.addProperty("timer", String.valueOf(type.equals("2") ? payWindow() : 0));
			data.addProperty("totalPrice", yuan(total));
			data.addProperty("freight", yuan(freightTotal));
			data.addProperty("type", String.valueOf(items.size()));
			data.addProperty("number", String.valueOf(number));
			JsonObject answer = ApiServer.ok(data);
			answer.addProperty("message", "订单提交成功");
			return answer;
		}
	}

	// 买家的这些订单（逗号分隔）；有不存在的时为 null
	private List<JsonObject> orders(String user, String orderNOs) {
		List<JsonObject> list = new ArrayList<>();
		for (String no : (orderNOs == null ? "" : orderNOs).split(",")) {
			JsonObject order = Orders.find(s, user, no.trim());
			if (order == null) {
				return null;
			}
			list.add(order);
		}
		return list;
	}

	// 与 app 给出“立即付款”的一样：未付款、银行转账或信用支付（已取消的由 expire 先拒绝）
	private static boolean payable(JsonObject order) {
		String type = Catalog.str(order, "paymentType");
		return Catalog.str(order, "payStatus").equals("1") && (type.equals("2") || type.equals("4"));
	}

	// 剩余付款时间（毫秒）：各订单付款期限中最早的；过期的订单取消，为 0
	private JsonObject timer(Map<String, String> p, String user) {
		List<JsonObject> list = orders(user, p.get("orderNO"));
		if (list == null) {
			return ApiServer.fail("402", "订单不存在");
		}
		long left = Long.MAX_VALUE;
		for (JsonObject order : list) {
			if (expire(order)) {
				left = 0;
			} else if (!payable(order)) {
				return ApiServer.fail("430", "订单已付款，无需再次付款");
			} else {
				left = Math.min(left, order.get("payBy").getAsLong() - System.currentTimeMillis());
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("timer", String.valueOf(left));
		return ApiServer.ok(data);
	}

	// 付款确认：收下交易凭证；银行转账的订单转为付款确认中，信用支付的保持发货状态，都记为已付款
	private JsonObject payConfirm(Map<String, String> p, String user) {
		List<String> vouchers = new ArrayList<>();
		for (String f : new String[] {"imageFileUrl", "imageFileUrl1", "imageFileUrl2"}) {
			byte[] image = p.containsKey(f) ? s.uploads.get(p.get(f)) : null;
			if (image != null && image.length > 0) {
				vouchers.add(p.get(f));
			}
		}
		if (vouchers.isEmpty()) {
			return ApiServer.fail("402", "请上传交易凭证");
		}
		if (c.find("banks", "bankID", p.getOrDefault("bankID", "")) == null) {
			return ApiServer.fail("402", "请选择收款账户");
		}
		List<JsonObject> list = orders(user, p.get("orderNO"));
		if (list == null) {
			return ApiServer.fail("402", "订单不存在");
		}
		for (JsonObject order : list) {
			if (expire(order)) {
				return ApiServer.fail("430", "订单已超时取消");
			}
			if (!payable(order)) {
				return ApiServer.fail("430", "订单当前状态不能付款");
			}
		}
		for (JsonObject order : list) {
			JsonArray images = new JsonArray();
			vouchers.forEach(images::add);
			order.add("payVouchers", images);
			order.addProperty("bankID", p.get("bankID"));
			// 买家填报的转账金额，由商家核对
			order.addProperty("payAmount", p.getOrDefault("totalPrice", ""));
			if (Catalog.str(order, "paymentType").equals("2")) {
				order.addProperty("status", "2");
			}
			order.addProperty("payStatus", "3");
			Orders.step(order, Catalog.str(order, "status"), "您已提交汇款信息，等待商家确认收款");
		}
		JsonObject answer = ApiServer.ok(null);
		answer.addProperty("message", "提交成功，等待商家确认收款");
		return answer;
	}
}
