/*
 * Backend stand-in for the zngkdt app: search and the product lists (hot words, keyword search,
 * a class's filter attributes, the filtered and sorted product list), computed from the seeded
 * catalogue (data/seed.json).
 */
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.zngkdt.server.Catalog.str;

class Search {
	// 热门搜索最多条数
	private static final int HOT_NUM = 8;
	private final ApiServer s;
	private final Catalog catalog;

	Search(ApiServer s) {
		this.s = s;
		this.catalog = new Catalog(s);
	}

	void register() {
		s.api("hotPinpai", false, (p, user) -> hotWords());
		s.api("queryProductCategory", false, (p, user) -> search(p));
		s.api("queryAttribute", false, (p, user) -> attribute(p));
		s.api("queryProductList", true, (p, user) -> productList(p, user));
	}

	private List<JsonObject> products() {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : s.seed.getAsJsonArray("products")) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private String brandOf(JsonObject product) {
		return str(catalog.find("brands", "brandID", str(product, "brandID")), "brandName");
	}

	// 热门搜索：按品牌商品的总销量从高到低的品牌名
	private JsonObject hotWords() {
		Map<String, Integer> sales = new LinkedHashMap<>();
		for (JsonObject product : products()) {
			String brand = brandOf(product);
			if (!brand.isEmpty()) {
				sales.merge(brand, Integer.parseInt(str(product, "salesAmount")), Integer::sum);
			}
		}
		JsonArray array = new JsonArray();
		sales.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(HOT_NUM).forEach(e -> {
			JsonObject item = new JsonObject();
			item.addProperty("name", e.getKey());
			array.add(item);
		});
		JsonObject data = new JsonObject();
		data.add("array", array);
		return array.size() == 0 ? ApiServer.fail("402", "暂无热门搜索") : ApiServer.ok(data);
	}

	// 搜索：关键词匹配商品名、型号名、品牌名，可限定店铺；只列该买家分类、运营中心能买的
	private JsonObject search(Map<String, String> p) {
		String word = p.getOrDefault("keyword", "").trim().toLowerCase();
		String businessID = p.getOrDefault("businessID", "");
		JsonArray all = new JsonArray();
		if (!word.isEmpty()) {
			for (JsonObject product : products()) {
				String text = (str(product, "productName") + " " + str(product, "title") + " " + brandOf(product) + " "
						+ str(catalog.find("types", "typeID", str(product, "typeID")), "typeName")).toLowerCase();
				if (text.contains(word) && (businessID.isEmpty() || businessID.equals(str(product, "businessID")))
						&& catalog.sold(product, p, "buyerCateID")) {
					all.add(catalog.goods(product));
				}
			}
		}
		return Catalog.page(all, p);
	}

	// 筛选条件：该大类的品牌，以及该大类商品规格的名称和取值
	private JsonObject attribute(Map<String, String> p) {
		String classID = p.getOrDefault("classID", "");
		JsonArray brands = new JsonArray();
		Map<String, Set<String>> values = new LinkedHashMap<>();
		Set<String> brandIDs = new LinkedHashSet<>();
		for (JsonObject product : products()) {
			if (!str(product, "classID").equals(classID)) {
				continue;
			}
			brandIDs.add(str(product, "brandID"));
			String[] keys = str(product, "speciKey").split(",");
			String[] vals = str(product, "speciValue").split(",");
			for (int i = 0; i < keys.length && i < vals.length; i++) {
				if (!keys[i].isEmpty()) {
					values.computeIfAbsent(keys[i], k -> new LinkedHashSet<>()).add(vals[i]);
				}
			}
		}
		if (brandIDs.isEmpty()) {
			return ApiServer.fail("402", "该分类暂无筛选条件");
		}
		for (String id : brandIDs) {
			JsonObject b = new JsonObject();
			b.addProperty("brandID", id);
			b.addProperty("brandName", str(catalog.find("brands", "brandID", id), "brandName"));
			brands.add(b);
		}
		JsonArray attribute = new JsonArray();
		for (Map.Entry<String, Set<String>> e : values.entrySet()) {
			JsonObject a = new JsonObject();
			a.addProperty("attrValueNameID", e.getKey());
			a.addProperty("attrValueName", e.getKey());
			JsonArray names = new JsonArray();
			for (String v : e.getValue()) {
				JsonObject n = new JsonObject();
				n.addProperty("attrValueNameID", e.getKey() + ":" + v);
				n.addProperty("attrValueName", v);
				names.add(n);
			}
			a.add("attrValueNames", names);
			attribute.add(a);
		}
		JsonObject data = new JsonObject();
		data.add("brands", brands);
		data.add("Attribute", attribute);
		return ApiServer.ok(data);
	}

	// 商品列表：按大类、品牌、型号、店铺、所选属性值（空为不限）筛选，只列运营中心里登录的买家能买的，按 orders 排序后分页
	// orders：0 综合（上架顺序）1 销量从高到低 2 销量从低到高 3 价格从高到低 4 价格从低到高
	JsonObject productList(Map<String, String> p, String user) {
		p.put("buyerCate", str(s.buyer("userID", user), "shopType"));
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject product : products()) {
			if (matches(product, p, "classID") && matches(product, p, "brandID") && matches(product, p, "typeID")
					&& matches(product, p, "businessID") && catalog.sold(product, p, "buyerCate") && hasAttributes(product, p)) {
				list.add(product);
			}
		}
		Comparator<JsonObject> sales = Comparator.comparingInt(o -> Integer.parseInt(str(o, "salesAmount")));
		Comparator<JsonObject> price = Comparator.comparingDouble(o -> Double.parseDouble(str(o, "productPrice")));
		switch (p.getOrDefault("orders", "0")) {
		case "1":
			list.sort(sales.reversed());
			break;
		case "2":
			list.sort(sales);
			break;
		case "3":
			list.sort(price.reversed());
			break;
		case "4":
			list.sort(price);
			break;
		default:
			break;
		}
		JsonArray all = new JsonArray();
		for (JsonObject product : list) {
			all.add(catalog.goods(product));
		}
		return Catalog.page(all, p);
	}

	// attributes：所选属性值的 ID（queryAttribute 给的“规格名:取值”），逗号分隔，空为不限；商品要有其中每一个
	private static boolean hasAttributes(JsonObject product, Map<String, String> p) {
		List<String> specs = new ArrayList<>();
		for (JsonElement e : Catalog.speci(product)) {
			specs.add(str(e.getAsJsonObject(), "speciName") + ":" + str(e.getAsJsonObject(), "speciValueName"));
		}
		for (String id : p.getOrDefault("attributes", "").split(",")) {
			if (!id.isEmpty() && !specs.contains(id)) {
				return false;
			}
		}
		return true;
	}

	private static boolean matches(JsonObject product, Map<String, String> p, String field) {
		String value = p.getOrDefault(field, "");
		return value.isEmpty() || value.equals(str(product, field));
	}
}
