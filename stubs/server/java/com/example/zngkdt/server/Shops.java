/*
 * Backend stand-in for the zngkdt app: the supplier search, a shop's pages (head and booths, products,
 * enterprise info, authorised brands, all products, classes), a shop's product list and the platform's
 * showThing list, computed from the seeded shops and products (data/seed.json: shops, products and
 * the keys shopInfos, shopBrands, shopLicences, shopBooths, showThings).
 */
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.zngkdt.server.Catalog.str;

class Shops {
	private final ApiServer s;
	private final Catalog c;
	private final Search search;

	Shops(ApiServer s) {
		this.s = s;
		this.c = new Catalog(s);
		this.search = new Search(s);
	}

	void register() {
		s.api("queryShop", true, (p, user) -> queryShop(p));
		s.api("sellerShopQuery", true, (p, user) -> shopHome(p, user));
		s.api("sellershopqueryProduct", true, (p, user) -> shopProducts(p, user));
		s.api("businessInfo", true, (p, user) -> businessInfo(p));
		s.api("businessBrand", true, (p, user) -> businessBrand(p));
		s.api("queryShopStore", true, (p, user) -> shopStore(p, user));
		s.api("queryClassAndTypeAndBrandShop", true, (p, user) -> shop(p) == null ? noShop() : c.classTree(p));
		s.api("queryShopProductList", true, (p, user) -> shop(p) == null ? noShop() : search.productList(p, user));
		s.api("showThing", true, (p, user) -> showThing(p, user));
	}

	private JsonArray list(String name) {
		return s.seed.getAsJsonArray(name);
	}

	private JsonObject shop(Map<String, String> p) {
		return c.find("shops", "businessID", p.get("businessID"));
	}

	private static JsonObject noShop() {
		return ApiServer.fail("402", "店铺不存在");
	}

	private JsonArray of(String name, String businessID) {
		JsonArray array = new JsonArray();
		for (JsonElement e : list(name)) {
			if (str(e.getAsJsonObject(), "businessID").equals(businessID)) {
				array.add(e);
			}
		}
		return array;
	}

	// 该买家（运营中心、买家分类）能买到的店铺商品；resting 时休息中店铺的也算（供应商搜索）
	private List<JsonObject> sold(String businessID, String operCenterID, String buyerCate, boolean resting) {
		Map<String, String> q = new HashMap<>();
		q.put("operCenterID", operCenterID);
		q.put("buyerCate", buyerCate);
		List<JsonObject> products = new ArrayList<>();
		for (JsonElement e : list("products")) {
			JsonObject product = e.getAsJsonObject();
			if (str(product, "businessID").equals(businessID) && (resting ? c.offered(product, q, "buyerCate") : c.sold(product, q, "buyerCate"))) {
				products.add(product);
			}
		}
		return products;
	}

	private List<JsonObject> soldTo(String businessID, String user) {
		JsonObject buyer = s.buyer("userID", user);
		return sold(businessID, str(buyer, "operCenterID"), str(buyer, "shopType"), false);
	}

	// 该店铺在买家运营中心的商品列表（Search 的商品列表，限定店铺）
	private JsonObject shopList(Map<String, String> p, String user, String orders, String page, String pageSize) {
		Map<String, String> q = new HashMap<>();
		q.put("businessID", p.get("businessID"));
		q.put("operCenterID", str(s.buyer("userID", user), "operCenterID"));
		q.put("orders", orders);
		q.put("page", page);
		q.put("pageSize", pageSize);
		return search.productList(q, user);
	}

	private JsonArray goods(List<JsonObject> products) {
		JsonArray array = new JsonArray();
		for (JsonObject product : products) {
			array.add(c.goods(product));
		}
		return array;
	}

	// 供应商搜索：店铺名或公司名含关键词、在该运营中心有在售商品的店铺，分页
	private JsonObject queryShop(Map<String, String> p) {
		String keyword = p.getOrDefault("keyword", "");
		JsonArray all = new JsonArray();
		for (JsonElement e : list("shops")) {
			JsonObject shop = e.getAsJsonObject();
			String id = str(shop, "businessID");
			JsonObject info = c.find("shopInfos", "businessID", id);
			List<JsonObject> products = sold(id, p.get("operCenterID"), p.get("buyerCateID"), true);
			if (info == null || products.isEmpty()
					|| !(str(shop, "shopName").contains(keyword) || str(info, "businessName").contains(keyword))) {
				continue;
			}
			Set<String> classes = new LinkedHashSet<>();
			int sales = 0;
			for (JsonObject product : products) {
				classes.add(str(c.find("classes", "classID", str(product, "classID")), "className"));
				sales += Integer.parseInt(str(product, "salesAmount"));
			}
			Set<String> brands = new LinkedHashSet<>();
			for (JsonElement b : of("shopBrands", id)) {
				brands.add(str(c.find("brands", "brandID", str(b.getAsJsonObject(), "brandID")), "brandName"));
			}
			JsonObject item = new JsonObject();
			item.addProperty("shopID", id);
			item.addProperty("shopName", str(shop, "shopName"));
			item.addProperty("businessName", str(info, "businessName"));
			item.addProperty("className", String.join(" ", classes));
			item.addProperty("brandName", String.join(" ", brands));
			item.addProperty("salesCount", String.valueOf(sales));
			item.addProperty("address", str(info, "areaName") + str(info, "address"));
			item.addProperty("shopStatus", str(shop, "shopStatus"));
			all.add(item);
		}
		return Catalog.page(all, p);
	}

	private JsonObject booth(JsonObject product, String location, String picture) {
		JsonObject b = new JsonObject();
		b.addProperty("location", location);
		b.addProperty("productNO", str(product, "productNO"));
		b.addProperty("productName", str(product, "productName"));
		b.addProperty("productPrice", str(product, "productPrice"));
		b.addProperty("picture", picture);
		return b;
	}

	// 店铺首页：展位（1 轮播，2/3/4 三图）与销量最高的四件热销商品
	private JsonObject shopHome(Map<String, String> p, String user) {
		JsonObject shop = shop(p);
		if (shop == null) {
			return noShop();
		}
		JsonArray array = new JsonArray();
		for (JsonElement e : of("shopBooths", str(shop, "businessID"))) {
			JsonObject b = e.getAsJsonObject();
			array.add(booth(c.find("products", "productNO", str(b, "productNO")), str(b, "location"), str(b, "picture")));
		}
		JsonObject best = shopList(p, user, "1", "1", "4");
		JsonArray hot = new JsonArray();
		if (best.has("data")) {
			for (JsonElement e : best.getAsJsonObject("data").getAsJsonArray("array")) {
				JsonObject product = e.getAsJsonObject();
				hot.add(booth(product, "", str(product, "defPicture")));
			}
		}
		JsonObject data = new JsonObject();
		data.add("array", array);
		data.add("hotProduct", hot);
		return ApiServer.ok(data);
	}

	// 店铺名称、标识、电话，加上 shopInfos 里的 fields
	private JsonObject shopData(JsonObject shop, String... fields) {
		JsonObject info = c.find("shopInfos", "businessID", str(shop, "businessID"));
		JsonObject data = new JsonObject();
		for (String f : new String[] {"shopName", "sellerIdentification", "headerPhone"}) {
			data.addProperty(f, str(shop, f));
		}
		for (String f : fields) {
			data.addProperty(f, info == null ? "" : str(info, f));
		}
		return data;
	}

	// 店铺首页商品与店铺信息；无商品时 402，仍带店铺信息
	private JsonObject shopProducts(Map<String, String> p, String user) {
		JsonObject shop = shop(p);
		if (shop == null) {
			return noShop();
		}
		JsonObject data = shopData(shop, "waiterPhone", "shopNotice", "afterSaleDesc");
		List<JsonObject> products = soldTo(str(shop, "businessID"), user);
		data.add("array", goods(products));
		JsonObject answer = products.isEmpty() ? ApiServer.fail("402", "该店铺暂无商品") : ApiServer.ok(null);
		answer.add("data", data);
		return answer;
	}

	// 卖家基本信息与资质图片
	private JsonObject businessInfo(Map<String, String> p) {
		JsonObject shop = shop(p);
		if (shop == null) {
			return noShop();
		}
		JsonObject data = shopData(shop, "areaName", "address", "onlineTime", "remark");
		JsonArray images = new JsonArray();
		for (JsonElement e : of("shopLicences", str(shop, "businessID"))) {
			JsonObject image = e.getAsJsonObject().deepCopy();
			image.remove("businessID");
			images.add(image);
		}
		JsonObject aptitude = new JsonObject();
		aptitude.add("array", images);
		data.add("aptitudeImage", aptitude);
		return ApiServer.ok(data);
	}

	// 卖家授权品牌
	private JsonObject businessBrand(Map<String, String> p) {
		JsonObject shop = shop(p);
		if (shop == null) {
			return noShop();
		}
		JsonArray array = new JsonArray();
		for (JsonElement e : of("shopBrands", str(shop, "businessID"))) {
			JsonObject b = e.getAsJsonObject();
			JsonObject brand = c.find("brands", "brandID", str(b, "brandID"));
			JsonObject item = b.deepCopy();
			item.addProperty("brandCname", str(brand, "brandName"));
			item.addProperty("brandLogo", str(brand, "logo"));
			array.add(item);
		}
		if (array.size() == 0) {
			return ApiServer.fail("402", "暂无授权品牌");
		}
		JsonObject data = new JsonObject();
		data.add("array", array);
		return ApiServer.ok(data);
	}

	// 店铺全部商品：按 orders 排序，分页，带商品总数
	private JsonObject shopStore(Map<String, String> p, String user) {
		if (shop(p) == null) {
			return noShop();
		}
		JsonObject answer = shopList(p, user, p.get("orders"), p.getOrDefault("page", "1"), p.getOrDefault("pageSize", "20"));
		if (answer.has("data")) {
			int total = soldTo(p.get("businessID"), user).size();
			answer.getAsJsonObject("data").addProperty("total", String.valueOf(total));
		}
		return answer;
	}

	// 平台展示商品：isAll 为 1 时全部商品，否则 showThings 所列商品，只列该买家能买的，分页
	private JsonObject showThing(Map<String, String> p, String user) {
		List<JsonObject> products = new ArrayList<>();
		if ("1".equals(p.get("isAll"))) {
			for (JsonElement e : list("products")) {
				products.add(e.getAsJsonObject());
			}
		} else {
			for (JsonElement e : list("showThings")) {
				products.add(c.find("products", "productNO", e.getAsString()));
			}
		}
		products.removeIf(product -> !soldTo(str(product, "businessID"), user).contains(product));
		return Catalog.page(goods(products), p);
	}
}
