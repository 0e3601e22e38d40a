/*
 * Backend stand-in for the zngkdt app: after-sale requests on the buyer's completed orders (kept in each order's
 * "afters", seeded from data/seed.json "afterSales"), their list, count, flow history and the buyer's steps.
 * operateStatus: 1待审核 2审核通过待寄回 3已寄回 4商家已收货 7新商品已发出 8完成 5审核不通过 0已取消；
 * type: 1换货 2退货 3维修。
 */
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static com.example.zngkdt.server.Catalog.str;

class AfterSales {
	private static final String[] TYPES = {"", "换货", "退货", "维修"};
	private final ApiServer s;
	private final Catalog c;

	AfterSales(ApiServer s) {
		this.s = s;
		this.c = new Catalog(s);
		for (JsonElement e : s.seed.getAsJsonArray("afterSales")) {
			JsonObject a = e.getAsJsonObject().deepCopy();
			afters(Orders.find(s, str(a, "buyerID"), str(a, "orderNO"))).add(a);
		}
	}

	void register() {
		s.api("afterqueryOrderList", true, (p, user) -> orderList(user, p));
		s.api("createAfterSalesOrder", true, (p, user) -> create(user, p));
		s.api("queryAfterSalesCount", true, (p, user) -> count(user));
		s.api("queryAfterSalesList", true, (p, user) -> list(user, p));
		s.api("queryAfterSalesFlowHistory", true, (p, user) -> flow(user, p.get("afterSalesNO")));
		s.api("cancelAfterSalesList", true, (p, user) -> move(user, p.get("afterSalesNO"), "123", "0", "您已取消售后申请", "售后单已取消", "取消"));
		s.api("sendProduct", true, (p, user) -> send(user, p));
		s.api("confirmGet", true, (p, user) -> move(user, p.get("afterSalesNO"), "7", "8", "您已确认收到商品，售后完成", "已确认收货", "确认收货"));
	}

	/** 处理中的售后申请（我的页面“退换货”数量） */
	static boolean open(JsonObject after) {
		return !"058".contains(str(after, "operateStatus"));
	}

	private static JsonArray afters(JsonObject order) {
		if (!order.has("afters")) {
			order.add("afters", new JsonArray());
		}
		return order.getAsJsonArray("afters");
	}

	// 该商品还可申请售后的数量：购买数量减去未取消、未驳回的申请
	private static int left(JsonObject order, JsonObject item) {
		int left = Integer.parseInt(str(item, "quantity"));
		for (JsonElement e : afters(order)) {
			JsonObject a = e.getAsJsonObject();
			if (str(a, "productNO").equals(str(item, "productNO")) && !"05".contains(str(a, "operateStatus"))) {
				left -= Integer.parseInt(str(a, "amount"));
			}
		}
		return left;
	}

	// 信用支付还未付款的订单不能退货
	private static String allowReturn(JsonObject order) {
		return str(order, "paymentType").equals("4") && str(order, "payStatus").equals("1") ? "0" : "1";
	}

	// 可申请售后的订单：已完成的，按订单号或商品名搜索，新的在前
	private JsonObject orderList(String user, Map<String, String> p) {
		String keyword = p.getOrDefault("keyword", "");
		JsonArray all = new JsonArray();
		JsonArray list = Orders.of(s, user);
		for (int i = list.size() - 1; i >= 0; i--) {
			JsonObject order = list.get(i).getAsJsonObject();
			if (!str(order, "status").equals("6")) {
				continue;
			}
			boolean found = str(order, "orderNO").contains(keyword);
			JsonArray products = new JsonArray();
			for (JsonElement e : order.getAsJsonArray("itemJson")) {
				JsonObject item = e.getAsJsonObject();
				JsonObject product = c.find("products", "productNO", str(item, "productNO"));
				found |= str(item, "productName").contains(keyword);
				JsonObject o = new JsonObject();
				for (String f : new String[] {"productNO", "productName", "picture", "unitPrice", "quantity"}) {
					o.addProperty(f, str(item, f));
				}
				o.addProperty("classID", str(product, "classID"));
				o.addProperty("canAfterSalesAmount", String.valueOf(left(order, item)));
				o.addProperty("isHaveUniqueIdentifier", str(product, "uniqueIdentifier").equals("1") ? "1" : "0");
				products.add(o);
			}
			if (found) {
				JsonObject o = new JsonObject();
				for (String f : new String[] {"orderNO", "createTime", "businessID"}) {
					o.addProperty(f, str(order, f));
				}
				o.addProperty("isAllowReturn", allowReturn(order));
				o.add("products", products);
				all.add(o);
			}
		}
		JsonObject page = Catalog.page(all, p);
		if (!page.get("code").getAsString().equals("200") && p.getOrDefault("page", "1").equals("1")) {
			page.addProperty("message", keyword.isEmpty() ? "没有可申请售后的订单" : "没有找到相关订单");
		}
		return page;
	}

	private static void step(JsonObject after, String text) {
		JsonObject step = new JsonObject();
		step.addProperty("statusDesc", text);
		step.addProperty("operateTime", Orders.now());
		after.getAsJsonArray("flow").add(step);
	}

	// 申请售后（multipart，图片 picture、picture2、picture3 存入 uploads）
	private JsonObject create(String user, Map<String, String> p) {
		JsonObject order = Orders.find(s, user, p.get("orderNO"));
		JsonObject item = null;
		if (order != null && str(order, "status").equals("6")) {
			for (JsonElement e : order.getAsJsonArray("itemJson")) {
				item = str(e.getAsJsonObject(), "productNO").equals(p.get("productNO")) ? e.getAsJsonObject() : item;
			}
		}
		if (item == null) {
			return ApiServer.fail("402", "订单中没有可申请售后的该商品");
		}
		String type = p.getOrDefault("type", "");
		int left = left(order, item);
		int amount = p.getOrDefault("amount", "").matches("\\d{1,6}") ? Integer.parseInt(p.get("amount")) : 0;
		String[] ids = p.getOrDefault("uniqueIdentifiers", "").split(",", -1);
		if (!type.matches("[123]")) {
			return ApiServer.fail("403", "请选择售后类型");
		} else if (type.equals("2") && allowReturn(order).equals("0")) {
			return ApiServer.fail("403", "该信用支付订单未完成支付，无法发起退货");
		} else if (amount < 1 || amount > left) {
			return ApiServer.fail("403", left == 0 ? "该商品已没有可申请售后的数量" : "售后数量应为1到" + left + "个");
		} else if (p.getOrDefault("description", "").isEmpty()) {
			return ApiServer.fail("403", "请描述详细问题");
		} else if (str(c.find("products", "productNO", str(item, "productNO")), "uniqueIdentifier").equals("1")
				&& (ids.length != amount || String.join(",", ids).contains(",,") || ids[0].isEmpty() || ids[ids.length - 1].isEmpty())) {
			return ApiServer.fail("403", "请填写每件商品的唯一标识码");
		}
		for (String f : type.equals("2") ? new String[] {"consigneeName", "consigneePhone", "consigneeAddress", "account", "bank", "subBank", "accountHolder"}
				: new String[] {"consigneeName", "consigneePhone", "consigneeAddress"}) {
			if (p.getOrDefault(f, "").isEmpty()) {
				return ApiServer.fail("403", "请填写完整的联系人、地址" + (type.equals("2") ? "和退款账户" : ""));
			}
		}
		JsonObject a = new JsonObject();
		int no = 1;
		for (JsonElement e : Orders.of(s, user)) {
			no += afters(e.getAsJsonObject()).size();
		}
		a.addProperty("afterSalesNO", "SH" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", no));
		a.addProperty("operateStatus", "1");
		a.addProperty("createTime", Orders.now());
		JsonArray pictures = new JsonArray();
		for (String f : new String[] {"picture", "picture2", "picture3"}) {
			if (s.uploads.containsKey(p.getOrDefault(f, ""))) {
				pictures.add(p.get(f));
			}
		}
		p.forEach(a::addProperty);
		a.add("pictures", pictures);
		a.add("flow", new JsonArray());
		step(a, "您提交了" + TYPES[Integer.parseInt(type)] + "申请" + (pictures.size() > 0 ? "（附图片" + pictures.size() + "张）" : "") + "，等待商家审核");
		afters(order).add(a);
		return done("售后申请已提交");
	}

	private JsonObject count(String user) {
		int total = 0;
		for (JsonElement e : Orders.of(s, user)) {
			total += afters(e.getAsJsonObject()).size();
		}
		JsonObject data = new JsonObject();
		data.addProperty("total", String.valueOf(total));
		return ApiServer.ok(data);
	}

	private static String statusDesc(JsonObject a) {
		switch (str(a, "operateStatus")) {
		case "1": return "待审核";
		case "2": return "审核通过，请寄回商品";
		case "3": return "已寄回，等待商家收货";
		case "4": return "商家已收货，处理中";
		case "7": return "商家已发出商品，请确认收货";
		case "8": return "完成";
		case "5": return "审核不通过";
		default: return "已取消";
		}
	}

	// 售后单列表：新的在前，分页
	private JsonObject list(String user, Map<String, String> p) {
		JsonArray all = new JsonArray();
		for (JsonElement e : Orders.of(s, user)) {
			JsonObject order = e.getAsJsonObject();
			JsonObject shop = c.find("shops", "businessID", str(order, "businessID"));
			for (JsonElement ae : afters(order)) {
				JsonObject a = ae.getAsJsonObject();
				JsonObject o = new JsonObject();
				for (String f : new String[] {"afterSalesNO", "createTime", "amount", "operateStatus"}) {
					o.addProperty(f, str(a, f));
				}
				o.addProperty("productName", str(c.find("products", "productNO", str(a, "productNO")), "productName"));
				o.addProperty("typeDesc", TYPES[Integer.parseInt(str(a, "type"))]);
				o.addProperty("statusDesc", statusDesc(a));
				o.addProperty("businessName", str(shop, "shopName"));
				o.addProperty("businessPhone", str(shop, "headerPhone"));
				o.addProperty("businessAddress", str(shop, "address"));
				all.add(o);
			}
		}
		JsonArray sorted = new JsonArray();
		while (all.size() > 0) {
			int newest = 0;
			for (int i = 1; i < all.size(); i++) {
				newest = str(all.get(i).getAsJsonObject(), "createTime").compareTo(str(all.get(newest).getAsJsonObject(), "createTime")) >= 0 ? i : newest;
			}
			sorted.add(all.remove(newest));
		}
		return Catalog.page(sorted, p);
	}

	private JsonObject find(String user, String afterSalesNO) {
		for (JsonElement e : Orders.of(s, user)) {
			for (JsonElement a : afters(e.getAsJsonObject())) {
				if (str(a.getAsJsonObject(), "afterSalesNO").equals(afterSalesNO)) {
					return a.getAsJsonObject();
				}
			}
		}
		return null;
	}

	private JsonObject flow(String user, String afterSalesNO) {
		JsonObject a = find(user, afterSalesNO);
		if (a == null) {
			return ApiServer.fail("402", "售后单不存在");
		}
		JsonObject data = new JsonObject();
		data.addProperty("statusDesc", statusDesc(a));
		data.addProperty("closeRemark", str(a, "closeRemark"));
		data.addProperty("rejectRemark", str(a, "rejectRemark"));
		data.add("array", a.getAsJsonArray("flow"));
		return ApiServer.ok(data);
	}

	private static JsonObject done(String message) {
		JsonObject o = ApiServer.ok(null);
		o.addProperty("message", message);
		return o;
	}

	// 按状态推进一步：from 为允许的状态
	private JsonObject move(String user, String afterSalesNO, String from, String to, String text, String message, String verb) {
		JsonObject a = find(user, afterSalesNO);
		if (a == null) {
			return ApiServer.fail("402", "售后单不存在");
		}
		if (!from.contains(str(a, "operateStatus"))) {
			return ApiServer.fail("430", "售后单当前状态（" + statusDesc(a) + "）不能" + verb);
		}
		a.addProperty("operateStatus", to);
		if (to.equals("0")) {
			a.addProperty("closeRemark", "买家取消");
		}
		step(a, text);
		return done(message);
	}

	// 寄回商品：审核通过的售后单，填物流公司和运单号
	private JsonObject send(String user, Map<String, String> p) {
		if (p.getOrDefault("logisticsName", "").isEmpty() || p.getOrDefault("logisticsNO", "").isEmpty()) {
			return ApiServer.fail("403", "请填写物流公司和运单号");
		}
		JsonObject answer = move(user, p.get("afterSalesNO"), "2", "3", "您已寄回商品，" + p.get("logisticsName") + " " + p.get("logisticsNO"),
				"已提交寄回信息", "寄回商品");
		if (answer.get("code").getAsString().equals("200")) {
			find(user, p.get("afterSalesNO")).addProperty("logisticsName", p.get("logisticsName"));
			find(user, p.get("afterSalesNO")).addProperty("logisticsNO", p.get("logisticsNO"));
		}
		return answer;
	}
}
