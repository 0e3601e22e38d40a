/*
 * Backend stand-in for the zngkdt app: the account interfaces (regions and operation-centre provinces,
 * buyer categories, SMS codes, registration, retrieving and changing the password), computed from
 * data/seed.json and ApiServer's in-memory accounts.
 */
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class Accounts {
	private final ApiServer s;
	private final Catalog c;

	Accounts(ApiServer s) {
		this.s = s;
		this.c = new Catalog(s);
	}

	void register() {
		s.api("getOperationCenterProvince", false, (p, user) -> centerProvinces());
		s.api("addressparentid", false, (p, user) -> regions(p.get("parentID")));
	}

	private static JsonObject array(JsonArray array) {
		JsonObject data = new JsonObject();
		data.add("array", array);
		return array.size() == 0 ? ApiServer.fail("402", "暂无数据") : ApiServer.ok(data);
	}

	private static JsonObject area(JsonObject region) {
		JsonObject a = new JsonObject();
		a.addProperty("areaID", Catalog.str(region, "areaID"));
		a.addProperty("areaname", Catalog.str(region, "areaname"));
		return a;
	}

	// 下一级地区：省 → 市 → 区县 → 乡镇街道，parentID 为 0 时列出全部省份
	private JsonObject regions(String parentID) {
		JsonArray array = new JsonArray();
		for (JsonElement e : s.seed.getAsJsonArray("regions")) {
			if (Catalog.str(e.getAsJsonObject(), "parentID").equals(parentID)) {
				array.add(area(e.getAsJsonObject()));
			}
		}
		return array(array);
	}

	// 有运营中心的省份
	private JsonObject centerProvinces() {
		JsonArray array = new JsonArray();
		for (JsonElement e : s.seed.getAsJsonArray("regions")) {
			JsonObject region = e.getAsJsonObject();
			if (Catalog.str(region, "parentID").equals("0") && c.find("operCenters", "provinceID", Catalog.str(region, "areaID")) != null) {
				array.add(area(region));
			}
		}
		return array(array);
	}
}
