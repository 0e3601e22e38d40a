/*
 * Backend stand-in for the zngkdt app: the home, category and count interfaces, computed from
 * the seeded catalogue (data/seed.json) and the in-memory carts and orders of ApiServer.
 */
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class Catalog {
	private final ApiServer s;

	Catalog(ApiServer s) {
		this.s = s;
	}

	void register() {
		s.api("queryHotBrand", false, (p, user) -> hotBrand(p));
		s.api("queryHotProduct", false, (p, user) -> hotProduct(p));
		s.api("queryRecommend", false, (p, user) -> recommend(p));
		s.api("queryClassAndTypeAndBrand", false, (p, user) -> classTree(p));
		s.api("Pinpai", false, (p, user) -> pinpai());
		s.api("shoppingCartsearchProductList", true, (p, user) -> cart(user));
		s.api("searchProductCount", true, (p, user) -> count(cartOf(user).size()));
	}

	private JsonArray list(String name) {
		return s.seed.getAsJsonArray(name);
	}

	static String str(JsonObject o, String field) {
		return o.has(field) ? o.get(field).getAsString() : "";
	}

	static boolean in(JsonObject o, String field, String value) {
		for (JsonElement e : o.getAsJsonArray(field)) {
			if (e.getAsString().equals(value)) {
				return true;
			}
		}
		return false;
	}

	// 卖给该买家分类、运营中心的商品（供应商搜索按它，休息中的店铺也列出）
	boolean offered(JsonObject product, Map<String, String> p, String cateKey) {
		return in(product, "buyerCates", p.get(cateKey)) && in(product, "operCenterIDs", p.get("operCenterID"));
	}

	// 该买家能买的商品：卖给他的分类、运营中心，且店铺不在休息；各商品列表都按它
	boolean sold(JsonObject product, Map<String, String> p, String cateKey) {
		return offered(product, p, cateKey) && !str(find("shops", "businessID", str(product, "businessID")), "shopStatus").equals("0");
	}

	JsonObject find(String list, String field, String value) {
		for (JsonElement e : list(list)) {
			if (str(e.getAsJsonObject(), field).equals(value)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject array(JsonArray array) {
		JsonObject data = new JsonObject();
		data.add("array", array);
		return data;
	}

	private static JsonObject noData() {
		return ApiServer.fail("402", "暂无数据");
	}

	// 商品列表项（queryGoodsArray）
	JsonObject goods(JsonObject product) {
		JsonObject shop = find("shops", "businessID", str(product, "businessID"));
		JsonObject g = new JsonObject();
		for (String f : new String[] {"productNO", "productName", "title", "productPrice", "salesAmount", "typeID", "businessID"}) {
			g.addProperty(f, str(product, f));
		}
		g.addProperty("shopName", str(shop, "shopName"));
		g.addProperty("sellerIdentification", str(shop, "sellerIdentification"));
		g.addProperty("provinceID", str(shop, "provinceID"));
		g.addProperty("defPicture", str(product, "defPicture"));
		return g;
	}

	// 热门品牌：有在售商品的热门品牌
	private JsonObject hotBrand(Map<String, String> p) {
		JsonArray array = new JsonArray();
		for (JsonElement e : list("brands")) {
			JsonObject brand = e.getAsJsonObject();
			if (!brand.get("hot").getAsBoolean()) {
				continue;
			}
			for (JsonElement pe : list("products")) {
				JsonObject product = pe.getAsJsonObject();
				if (str(product, "brandID").equals(str(brand, "brandID")) && sold(product, p, "buyerCate")) {
					JsonObject item = new JsonObject();
					item.addProperty("id", str(brand, "brandID"));
					item.addProperty("classID", str(brand, "classID"));
					item.addProperty("logo", str(brand, "logo"));
					array.add(item);
					break;
				}
			}
		}
		return array.size() == 0 ? noData() : ApiServer.ok(array(array));
	}

	// 热销商品，分页
	private JsonObject hotProduct(Map<String, String> p) {
		JsonArray all = new JsonArray();
		for (JsonElement e : list("products")) {
			JsonObject product = e.getAsJsonObject();
			if (product.get("hot").getAsBoolean() && sold(product, p, "buyerCate")) {
				all.add(goods(product));
			}
		}
		return page(all, p);
	}

	static JsonObject page(JsonArray all, Map<String, String> p) {
		int page = Integer.parseInt(p.getOrDefault("page", "1"));
		int size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
		JsonArray array = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
			array.add(all.get(i));
		}
		return array.size() == 0 ? noData() : ApiServer.ok(array(array));
	}

	// 首页展位
	private JsonObject recommend(Map<String, String> p) {
		JsonArray array = new JsonArray();
		for (JsonElement e : list("recommends")) {
			JsonObject r = e.getAsJsonObject();
			if (str(r, "operCenterID").equals(p.get("operCenterID"))) {
				JsonObject item = r.deepCopy();
				item.remove("operCenterID");
				array.add(item);
			}
		}
		return array.size() == 0 ? noData() : ApiServer.ok(array(array));
	}

	// 分类：大类 - 品牌 - 型号，品牌和型号只列有在售商品的（没有这样品牌的大类 brands 为空；带 businessID 时只列该店铺的）
	JsonObject classTree(Map<String, String> p) {
		JsonArray array = new JsonArray();
		for (JsonElement ce : list("classes")) {
			JsonObject cls = ce.getAsJsonObject();
			JsonArray brands = new JsonArray();
			for (JsonElement be : list("brands")) {
				JsonObject brand = be.getAsJsonObject();
				if (!str(brand, "classID").equals(str(cls, "classID"))) {
					continue;
				}
				JsonArray types = new JsonArray();
				for (JsonElement te : list("types")) {
					JsonObject type = te.getAsJsonObject();
					for (JsonElement pe : list("products")) {
						JsonObject product = pe.getAsJsonObject();
						if (str(product, "typeID").equals(str(type, "typeID")) && str(type, "brandID").equals(str(brand, "brandID"))
								&& sold(product, p, "buyerCateID") && p.getOrDefault("businessID", str(product, "businessID")).equals(str(product, "businessID"))) {
							JsonObject t = new JsonObject();
							t.addProperty("typeID", str(type, "typeID"));
							t.addProperty("typeName", str(type, "typeName"));
							types.add(t);
							break;
						}
					}
				}
				if (types.size() > 0) {
					JsonObject b = new JsonObject();
					b.addProperty("brandID", str(brand, "brandID"));
					b.addProperty("brandName", str(brand, "brandName"));
					b.addProperty("brandOrders", str(brand, "brandOrders"));
					b.add("types", types);
					brands.add(b);
				}
			}
			JsonObject c = new JsonObject();
			c.addProperty("classID", str(cls, "classID"));
			c.addProperty("className", str(cls, "className"));
			c.addProperty("orders", str(cls, "orders"));
			c.add("brands", brands);
			array.add(c);
		}
		return array.size() == 0 ? noData() : ApiServer.ok(array(array));
	}

	// 品牌列表（品牌索引）：全部品牌
	private JsonObject pinpai() {
		JsonArray array = new JsonArray();
		for (JsonElement e : list("brands")) {
			JsonObject item = new JsonObject();
			item.addProperty("id", str(e.getAsJsonObject(), "brandID"));
			item.addProperty("name", str(e.getAsJsonObject(), "brandName"));
			array.add(item);
		}
		return array.size() == 0 ? noData() : ApiServer.ok(array(array));
	}

	JsonArray cartOf(String user) {
		return s.carts.computeIfAbsent(user, k -> new JsonArray());
	}

	private static JsonObject count(int total) {
		JsonObject data = new JsonObject();
		data.addProperty("total", String.valueOf(total));
		return ApiServer.ok(data);
	}

	// 购物车：按店铺分组
	JsonObject cart(String user) {
		JsonArray items = cartOf(user);
		if (items.size() == 0) {
			return ApiServer.fail("402", "购物车是空的");
		}
		JsonArray shops = new JsonArray();
		double total = 0;
		for (JsonElement se : list("shops")) {
			JsonObject shop = se.getAsJsonObject();
			JsonArray productData = new JsonArray();
			double shopPrice = 0;
			for (JsonElement ie : items) {
				JsonObject item = ie.getAsJsonObject();
				JsonObject product = find("products", "productNO", str(item, "productNO"));
				if (!str(product, "businessID").equals(str(shop, "businessID"))) {
					continue;
				}
				int quantity = Integer.parseInt(str(item, "quantity"));
				double amount = quantity * Double.parseDouble(str(product, "productPrice"));
				shopPrice += amount;
				JsonObject d = new JsonObject();
				for (String f : new String[] {"businessID", "productName", "productNO", "classID", "stock"}) {
					d.addProperty(f, str(product, f));
				}
				// app 以 marketPrice 显示单价、下单时作 unitPrice：即所收的商品价
				d.addProperty("marketPrice", str(product, "productPrice"));
				d.addProperty("image", str(product, "defPicture"));
				d.addProperty("quantity", String.valueOf(quantity));
				d.addProperty("buyerID", user);
				d.addProperty("CompanyPrice", str(product, "productPrice"));
				d.addProperty("totalAmount", String.format("%.2f", amount));
				d.addProperty("shopName", str(shop, "shopName"));
				// 状态：1 在售，2 已下架，4 店铺休息
				d.addProperty("status", Cart.offSale(product) ? "2" : str(shop, "shopStatus").equals("0") ? "4" : "1");
				d.addProperty("isDelivery", "1");
				d.addProperty("shopProvinceID", str(shop, "provinceID"));
				d.addProperty("sellRange", str(shop, "sellRange"));
				d.addProperty("shopStatus", str(shop, "shopStatus"));
				d.add("speci", speci(product));
				productData.add(d);
			}
			if (productData.size() > 0) {
				JsonObject a = new JsonObject();
				a.addProperty("shopName", str(shop, "shopName"));
				a.addProperty("sellRange", str(shop, "sellRange"));
				a.addProperty("shopProvinceId", str(shop, "provinceID"));
				a.addProperty("shopStatus", str(shop, "shopStatus"));
				a.addProperty("shopTotalPrice", String.format("%.2f", shopPrice));
				a.addProperty("shopTotal", String.valueOf(productData.size()));
				a.add("productData", productData);
				shops.add(a);
				total += shopPrice;
			}
		}
		JsonObject data = new JsonObject();
		data.addProperty("total", String.valueOf(items.size()));
		data.addProperty("productTotalPrice", String.format("%.2f", total));
		data.addProperty("productTypeCount", String.valueOf(items.size()));
		data.add("productArray", shops);
		return ApiServer.ok(data);
	}

	// 规格：speciKey 与 speciValue 按逗号一一对应
	static JsonArray speci(JsonObject product) {
		JsonArray speci = new JsonArray();
		String[] keys = str(product, "speciKey").split(",");
		String[] values = str(product, "speciValue").split(",");
		for (int i = 0; i < keys.length && i < values.length; i++) {
			JsonObject sp = new JsonObject();
			sp.addProperty("speciName", keys[i]);
			sp.addProperty("speciValueName", values[i]);
			speci.add(sp);
		}
		return speci;
	}
}
