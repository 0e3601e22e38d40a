/*
 * Backend stand-in for the zngkdt app: product detail (queryProductsDetail, queryAppPictureDetail,
 * queryProductsRecommend) and the buyer's cart in ApiServer's carts map (saveShoppingCart, updateShoppingCart,
 * delShoppingCart; the list and count stay in Catalog). Computed from data/seed.json and the in-memory carts.
 */
package com.example.zngkdt.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class Cart {
	private final ApiServer s;
	private final Catalog c;

	Cart(ApiServer s) {
		this.s = s;
		this.c = new Catalog(s);
	}

	void register() {
		s.api("queryProductsRecommend", false, (p, user) -> recommend(p));
		s.api("queryProductsDetail", false, (p, user) -> detail(p));
		s.api("queryAppPictureDetail", false, (p, user) -> pictureDetail(p));
		s.api("saveShoppingCart", true, (p, user) -> save(p, user));
		s.api("updateShoppingCart", true, (p, user) -> update(p, user));
		s.api("delShoppingCart", true, (p, user) -> delete(p, user));
	}

	private static String str(JsonObject o, String field) {
		return Catalog.str(o, field);
	}

	// 下架的商品：种子里 offSale 为 true
	static boolean offSale(JsonObject product) {
		return product.has("offSale") && product.get("offSale").getAsBoolean();
	}

	private JsonObject withPictures(JsonObject g, JsonObject product) {
		for (String f : new String[] {"picture2", "picture3", "picture4", "picture5"}) {
			g.addProperty(f, str(product, f));
		}
		return g;
	}

	// 按商品编号查看详情（首页展位、购物车、订单进入商品详情）
	private JsonObject recommend(Map<String, String> p) {
		JsonObject product = c.find("products", "productNO", p.get("productNO"));
		if (product == null) {
			return ApiServer.fail("402", "商品不存在");
		}
		JsonArray array = new JsonArray();
		array.add(withPictures(c.goods(product), product));
		JsonObject data = new JsonObject();
		data.add("array", array);
		return ApiServer.ok(data);
	}

	// 商品详情：同一店铺同一型号的全部商品（各规格），店铺、大类的促销
	private JsonObject detail(Map<String, String> p) {
		JsonArray array = new JsonArray();
		String classID = "";
		for (JsonElement e : s.seed.getAsJsonArray("products")) {
			JsonObject product = e.getAsJsonObject();
			if (!str(product, "typeID").equals(p.get("typeID")) || !str(product, "businessID").equals(p.get("businessID"))) {
				continue;
			}
			JsonObject a = new JsonObject();
			for (String f : new String[] {"productNO", "businessID", "typeID", "productName", "title", "viceTitle",
					"productPrice", "salesAmount", "speciKey", "speciValue", "defPicture", "serverfor", "freight", "freeShipping"}) {
				a.addProperty(f, str(product, f));
			}
			a.addProperty("status", offSale(product) ? "已下架" : "");
			array.add(withPictures(a, product));
			classID = str(product, "classID");
		}
		if (array.size() == 0) {
			return ApiServer.fail("402", "当前商品已下架");
		}
		JsonArray rebates = new JsonArray();
		if (s.seed.has("classRebates")) {
			for (JsonElement e : s.seed.getAsJsonArray("classRebates")) {
				JsonObject r = e.getAsJsonObject();
				if (str(r, "classID").equals(classID)) {
					JsonObject o = new JsonObject();
					o.addProperty("type", str(r, "type"));
					o.addProperty("classRebate", str(r, "classRebate"));
					rebates.add(o);
				}
			}
		}
		JsonObject data = new JsonObject();
		data.add("classRebate", rebates);
		data.add("array", array);
		return ApiServer.ok(data);
	}

	// 图文详情（种子 pictures，没有的为空）与规格参数页（由该型号商品的规格生成）
	private JsonObject pictureDetail(Map<String, String> p) {
		JsonObject picture = c.find("pictures", "typeID", p.get("typeID"));
		if (c.find("types", "typeID", p.get("typeID")) == null) {
			return ApiServer.fail("402", "暂无商品详情");
		}
		StringBuilder table = new StringBuilder("<table>");
		for (JsonElement e : s.seed.getAsJsonArray("products")) {
			JsonObject product = e.getAsJsonObject();
			if (str(product, "typeID").equals(p.get("typeID"))) {
				table.append("<tr><td>").append(str(product, "productName")).append("</td>");
				for (JsonElement sp : Catalog.speci(product)) {
					table.append("<td>").append(str(sp.getAsJsonObject(), "speciName")).append("：")
							.append(str(sp.getAsJsonObject(), "speciValueName")).append("</td>");
				}
				table.append("</tr>");
			}
		}
		table.append("</table>");
		JsonObject date1 = new JsonObject();
		date1.addProperty("array", table.toString());
		JsonObject date2 = new JsonObject();
		date2.addProperty("appPictureDetail", picture == null ? "" : str(picture, "appPictureDetail"));
		JsonObject data = new JsonObject();
		data.add("date1", date1);
		data.add("date2", date2);
		return ApiServer.ok(data);
	}

	private static JsonObject json(Map<String, String> p) {
		try {
			return new Gson().fromJson(p.get("jsonData"), JsonObject.class);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private JsonObject item(JsonArray items, String productNO) {
		for (JsonElement e : items) {
			if (str(e.getAsJsonObject(), "productNO").equals(productNO)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static int number(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// 能否放入购物车该数量：商品存在、在售、不超过库存；可以时返回 null
	private JsonObject refuse(JsonObject product, int quantity) {
		if (product == null) {
			return ApiServer.fail("402", "商品不存在");
		}
		if (offSale(product)) {
			return ApiServer.fail("501", "商品已下架");
		}
		if (quantity <= 0) {
			return ApiServer.fail("501", "商品数量不能小于0");
		}
		if (quantity > number(str(product, "stock"))) {
			return ApiServer.fail("501", str(product, "productName") + " 库存不足，最多可购买" + str(product, "stock") + "件");
		}
		return null;
	}

	// 加入购物车：已有的商品数量累加，一项不行则都不加
	private JsonObject save(Map<String, String> p, String user) {
		JsonObject json = json(p);
		if (json == null || !json.has("jsonArray")) {
			return ApiServer.fail("402", "请选择商品");
		}
		JsonArray items = c.cartOf(user);
		synchronized (items) {
			for (JsonElement e : json.getAsJsonArray("jsonArray")) {
				JsonObject add = e.getAsJsonObject();
				JsonObject had = item(items, str(add, "productNO"));
				int quantity = number(str(add, "quantity"));
				JsonObject no = refuse(c.find("products", "productNO", str(add, "productNO")),
						had == null || quantity <= 0 ? quantity : quantity + number(str(had, "quantity")));
				if (no != null) {
					return no;
				}
			}
			for (JsonElement e : json.getAsJsonArray("jsonArray")) {
				JsonObject add = e.getAsJsonObject();
				JsonObject had = item(items, str(add, "productNO"));
				if (had == null) {
					had = new JsonObject();
					had.addProperty("productNO", str(add, "productNO"));
					had.addProperty("quantity", "0");
					items.add(had);
				}
				had.addProperty("quantity", String.valueOf(number(str(had, "quantity")) + number(str(add, "quantity"))));
			}
			JsonObject data = new JsonObject();
			data.addProperty("total", String.valueOf(items.size()));
			JsonObject answer = ApiServer.ok(data);
			answer.addProperty("message", "加入购物车成功");
			return answer;
		}
	}

	// 修改数量，返回新的购物车
	private JsonObject update(Map<String, String> p, String user) {
		JsonObject json = json(p);
		JsonArray items = c.cartOf(user);
		JsonObject had = json == null ? null : item(items, str(json, "productNO"));
		if (had == null) {
			return ApiServer.fail("402", "购物车中没有该商品");
		}
		int quantity = number(str(json, "quantity"));
		JsonObject no = refuse(c.find("products", "productNO", str(had, "productNO")), quantity);
		if (no != null) {
			return no;
		}
		had.addProperty("quantity", String.valueOf(quantity));
		return c.cart(user);
	}

	// 删除勾选的商品，返回剩下的购物车（空时 402）
	private JsonObject delete(Map<String, String> p, String user) {
		JsonObject json = json(p);
		if (json == null || !json.has("productList") || json.getAsJsonArray("productList").size() == 0) {
			return ApiServer.fail("501", "请勾选商品");
		}
		JsonArray items = c.cartOf(user);
		synchronized (items) {
			for (JsonElement e : json.getAsJsonArray("productList")) {
				JsonObject had = item(items, str(e.getAsJsonObject(), "productNO"));
				if (had != null) {
					items.remove(had);
				}
			}
		}
		return c.cart(user);
	}
}
