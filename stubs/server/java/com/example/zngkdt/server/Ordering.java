/*
 * Backend stand-in for the zngkdt app: writing, submitting and paying for an order. Payment types, logistics
 * companies, freight rules, bank accounts and the payment window are seeded in data/seed.json; the orders go into
 * ApiServer's in-memory orders, the ordered items leave the buyer's cart.
 */
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
	}

	private static boolean in(JsonObject o, String field, String value) {
		for (JsonElement e : o.getAsJsonArray(field)) {
			if (e.getAsString().equals(value)) {
				return true;
			}
		}
		return false;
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
			boolean all = !classes.isEmpty() && in(l, "operCenterIDs", p.getOrDefault("operCenterID", ""));
			for (String cls : classes.split(",")) {
				all &= in(l, "classes", cls.trim());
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
}
