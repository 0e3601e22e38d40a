/*
 * Backend stand-in for the zngkdt app: the buyer's delivery addresses (list, add, edit, delete, default),
 * kept in memory per buyer and started from the seeded "addresses" of data/seed.json; region names come
 * from the seeded "regions".
 */
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Addresses {
	private static final String[] LEVELS = {"province", "city", "county", "street"};
	private final ApiServer s;
	private final Catalog c;
	// 买家 → 收货地址
	private final Map<String, JsonArray> addresses = new ConcurrentHashMap<>();
	private int nextID = 100;

	Addresses(ApiServer s) {
		this.s = s;
		this.c = new Catalog(s);
	}

	void register() {
		s.api("addressList", true, (p, user) -> list(user));
		s.api("addAddress", true, (p, user) -> add(p, user));
		s.api("updateAddress", true, (p, user) -> update(p, user));
		s.api("deleteAddress", true, (p, user) -> delete(p, user));
		s.api("mymupdateDefaultAddress", true, (p, user) -> setDefault(p.get("id"), user));
		s.api("defaultAddress", true, (p, user) -> defaultAddress(user));
	}

	// 该买家的地址，首次取时复制种子数据
	JsonArray of(String user) {
		return addresses.computeIfAbsent(user, k -> {
			JsonArray list = new JsonArray();
			for (JsonElement e : s.seed.getAsJsonArray("addresses")) {
				if (Catalog.str(e.getAsJsonObject(), "buyerID").equals(user)) {
					JsonObject a = e.getAsJsonObject().deepCopy();
					a.remove("buyerID");
					list.add(a);
				}
			}
			return list;
		});
	}

	private JsonObject byID(String user, String id) {
		for (JsonElement e : of(user)) {
			if (Catalog.str(e.getAsJsonObject(), "id").equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	JsonObject defaultOf(String user) {
		for (JsonElement e : of(user)) {
			if (Catalog.str(e.getAsJsonObject(), "isDefault").equals("1")) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private JsonObject list(String user) {
		if (of(user).size() == 0) {
			return ApiServer.fail("402", "暂无收货地址");
		}
		JsonObject data = new JsonObject();
		data.add("array", of(user).deepCopy());
		return ApiServer.ok(data);
	}

	// 校验并填入收件人、电话、省市区乡（名称取自地区表）、详细地址；有错时返回提示
	private String fill(JsonObject a, Map<String, String> p) {
		String receiver = p.getOrDefault("receiver", "").trim();
		String phone = p.getOrDefault("mobilePhone", "").trim();
		String address = p.getOrDefault("address", "").trim();
		if (receiver.isEmpty()) {
			return "请填写收件人";
		}
		if (!phone.matches("1\\d{10}")) {
			return "请输入正确的手机号码";
		}
		if (address.isEmpty()) {
			return "请输入详细地址";
		}
		String parent = "0";
		JsonObject[] areas = new JsonObject[LEVELS.length];
		for (int i = 0; i < LEVELS.length; i++) {
			areas[i] = c.find("regions", "areaID", p.getOrDefault(LEVELS[i] + "ID", ""));
			if (areas[i] == null || !Catalog.str(areas[i], "parentID").equals(parent)) {
				return "请选择收货地址";
			}
			parent = Catalog.str(areas[i], "areaID");
		}
		a.addProperty("receiver", receiver);
		a.addProperty("mobilePhone", phone);
		for (int i = 0; i < LEVELS.length; i++) {
			a.addProperty(LEVELS[i] + "ID", Catalog.str(areas[i], "areaID"));
			a.addProperty(LEVELS[i] + "Name", Catalog.str(areas[i], "areaname"));
		}
		a.addProperty("address", address);
		return null;
	}

	// 只有一个默认地址
	private void makeDefault(String user, JsonObject a) {
		for (JsonElement e : of(user)) {
			e.getAsJsonObject().addProperty("isDefault", e.getAsJsonObject() == a ? "1" : "0");
		}
	}

	private synchronized JsonObject add(Map<String, String> p, String user) {
		JsonObject a = new JsonObject();
		String error = fill(a, p);
		if (error != null) {
			return ApiServer.fail("402", error);
		}
		a.addProperty("id", String.valueOf(nextID++));
		a.addProperty("isDefault", "0");
		of(user).add(a);
		// 第一个地址即为默认地址
		if ("1".equals(p.get("isDefault")) || of(user).size() == 1) {
			makeDefault(user, a);
		}
		return saved("添加成功");
	}

	private synchronized JsonObject update(Map<String, String> p, String user) {
		JsonObject a = byID(user, p.get("id"));
		if (a == null) {
			return ApiServer.fail("404", "收货地址不存在");
		}
		JsonObject edited = a.deepCopy();
		String error = fill(edited, p);
		if (error != null) {
			return ApiServer.fail("402", error);
		}
		for (Map.Entry<String, JsonElement> e : edited.entrySet()) {
			a.add(e.getKey(), e.getValue());
		}
		// 默认地址不能取消，只能改设别的地址
		if ("1".equals(p.get("isDefault"))) {
			makeDefault(user, a);
		}
		return saved("修改成功");
	}

	private synchronized JsonObject delete(Map<String, String> p, String user) {
		JsonObject a = byID(user, p.get("id"));
		if (a == null) {
			return ApiServer.fail("404", "收货地址不存在");
		}
		of(user).remove(a);
		if (Catalog.str(a, "isDefault").equals("1") && of(user).size() > 0) {
			makeDefault(user, of(user).get(0).getAsJsonObject());
		}
		return saved("删除成功");
	}

	private synchronized JsonObject setDefault(String id, String user) {
		JsonObject a = byID(user, id);
		if (a == null) {
			return ApiServer.fail("404", "收货地址不存在");
		}
		makeDefault(user, a);
		return saved("设置成功");
	}

	// 填单页的默认地址和买家信息
	private JsonObject defaultAddress(String user) {
		JsonObject data = new JsonObject();
		JsonObject a = defaultOf(user);
		if (a != null) {
			data.add("address", a.deepCopy());
		}
		data.add("buyerInfo", new JsonObject());
		return ApiServer.ok(data);
	}

	private static JsonObject saved(String message) {
		JsonObject o = ApiServer.ok(null);
		o.addProperty("message", message);
		return o;
	}
}
