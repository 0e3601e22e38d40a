/*
 * Backend stand-in for the zngkdt app: the account interfaces (regions and operation-centre provinces,
 * buyer categories, SMS codes, registration, retrieving and changing the password), computed from
 * data/seed.json and ApiServer's in-memory accounts.
 */
package com.example.zngkdt.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.regex.Pattern;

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
		s.api("buyerBuyerCate", false, (p, user) -> buyerCates(p.get("provinceID")));
		s.api("sendSMS", false, (p, user) -> sendSMS(p.get("mobilePhone"), p.get("msgType")));
		s.api("registerTwo", false, (p, user) -> registerTwo(p));
		s.api("findPassword", false, (p, user) -> findPassword(p));
		s.api("modifyPassword", true, (p, user) -> modifyPassword(p, user));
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

	// 省份所在运营中心的买家分类
	private JsonObject buyerCates(String provinceID) {
		JsonObject center = c.find("operCenters", "provinceID", provinceID);
		if (center == null) {
			return ApiServer.fail("402", "该地区暂无运营中心");
		}
		JsonArray array = new JsonArray();
		for (JsonElement e : center.getAsJsonArray("buyerCates")) {
			JsonObject cate = c.find("buyerCates", "id", e.getAsString());
			array.add(cate.deepCopy());
		}
		return array(array);
	}

	private static boolean isPhone(String phone) {
		return phone != null && Pattern.matches("^1[0-9]{10}$", phone);
	}

	// 短信验证码：六位数字，注册(0)只发给未注册的手机号，找回密码(1)只发给已注册的
	private JsonObject sendSMS(String phone, String msgType) {
		if (!isPhone(phone)) {
			return ApiServer.fail("403", "手机号格式不对");
		}
		if ("0".equals(msgType) && s.buyer("mobilePhone", phone) != null) {
			return ApiServer.fail("430", "该手机号已注册");
		}
		if ("1".equals(msgType) && s.buyer("mobilePhone", phone) == null) {
			return ApiServer.fail("430", "该手机号未注册");
		}
		if (!"0".equals(msgType) && !"1".equals(msgType)) {
			return ApiServer.fail("403", "短信类型不对");
		}
		String code = String.format("%06d", s.random.nextInt(1000000));
		s.sms.put(phone + "/" + msgType, code);
		// 替身不发短信：验证码打印在控制台
		System.out.println("短信验证码 " + phone + "（类型 " + msgType + "）：" + code);
		return done("验证码已发送");
	}

	private static JsonObject done(String message) {
		JsonObject o = ApiServer.ok(null);
		o.addProperty("message", message);
		return o;
	}

	// 核对短信验证码与两次密码，出错时返回提示
	private JsonObject checkCode(String phone, String msgType, String vcode, String password, String repPassword) {
		String code = s.sms.get(phone + "/" + msgType);
		if (code == null || !code.equals(vcode)) {
			return ApiServer.fail("403", "短信验证码错误");
		}
		return checkPassword(password, repPassword);
	}

	private static JsonObject checkPassword(String password, String repPassword) {
		if (password == null || password.length() < 6 || password.length() > 20) {
			return ApiServer.fail("401", "请输入6到20位密码");
		}
		if (!password.equals(repPassword)) {
			return ApiServer.fail("401", "两次密码不一致");
		}
		return null;
	}

	private String areaName(String areaID) {
		JsonObject region = c.find("regions", "areaID", areaID);
		return region == null ? "" : Catalog.str(region, "areaname");
	}

	// 买家注册：手机号和密码为 RSA 密文，通过后加入买家账户，可以登录
	private JsonObject registerTwo(Map<String, String> p) {
		String phone = ApiServer.decrypt(p.get("mobilePhone"));
		if (!isPhone(phone)) {
			return ApiServer.fail("403", "手机号格式不对");
		}
		JsonObject wrong = checkCode(phone, "0", p.get("vcode"), ApiServer.decrypt(p.get("password")), ApiServer.decrypt(p.get("repPassword")));
		if (wrong != null) {
			return wrong;
		}
		if (s.buyer("mobilePhone", phone) != null) {
			return ApiServer.fail("430", "该手机号已注册");
		}
		JsonObject center = c.find("operCenters", "provinceID", p.get("provinceID"));
		if (center == null) {
			return ApiServer.fail("402", "该地区暂无运营中心");
		}
		if (!center.getAsJsonArray("buyerCates").contains(new JsonPrimitive(p.getOrDefault("shopType", "")))) {
			return ApiServer.fail("402", "请选择店铺类型");
		}
		if (p.getOrDefault("shopName", "").isEmpty() || p.getOrDefault("header", "").isEmpty()) {
			return ApiServer.fail("402", "请填写企业名称和店铺负责人");
		}
		if (!s.uploads.containsKey(p.getOrDefault("shopLicenseImage", ""))) {
			return ApiServer.fail("402", "请上传营业执照");
		}
		JsonArray buyers = s.seed.getAsJsonArray("buyers");
		JsonObject buyer = new JsonObject();
		buyer.addProperty("userID", String.valueOf(9600 + buyers.size()));
		buyer.addProperty("mobilePhone", phone);
		buyer.addProperty("password", ApiServer.decrypt(p.get("password")));
		buyer.addProperty("operCenterID", Catalog.str(center, "operCenterID"));
		buyer.addProperty("shopType", p.get("shopType"));
		buyer.addProperty("headerPhone", phone);
		buyer.addProperty("header", p.get("header"));
		buyer.addProperty("name", p.get("shopName"));
		buyer.addProperty("property", "1");
		buyer.addProperty("provinceName", areaName(p.get("provinceID")));
		buyer.addProperty("cityName", areaName(p.get("cityID")));
		buyer.addProperty("countyName", areaName(p.get("countyID")));
		buyer.addProperty("streetName", areaName(p.get("streetID")));
		buyer.addProperty("address", p.getOrDefault("address", ""));
		buyer.addProperty("attribute", p.getOrDefault("attribute", ""));
		buyer.addProperty("shopLicenseImage", p.get("shopLicenseImage"));
		buyers.add(buyer);
		s.sms.remove(phone + "/0");
		return done("注册成功");
	}

	// 找回密码：核对短信验证码后改为新密码
	private JsonObject findPassword(Map<String, String> p) {
		String phone = ApiServer.decrypt(p.get("mobilePhone"));
		JsonObject buyer = s.buyer("mobilePhone", phone);
		if (buyer == null) {
			return ApiServer.fail("430", "该手机号未注册");
		}
		String password = ApiServer.decrypt(p.get("password"));
		JsonObject wrong = checkCode(phone, "1", p.get("vcode"), password, ApiServer.decrypt(p.get("repPassword")));
		if (wrong != null) {
			return wrong;
		}
		buyer.addProperty("password", password);
		s.sms.remove(phone + "/1");
		return done("密码已重置，请登录");
	}

	// 修改密码：核对登录买家的原密码
	private JsonObject modifyPassword(Map<String, String> p, String userID) {
		JsonObject buyer = s.buyer("userID", userID);
		if (!Catalog.str(buyer, "password").equals(ApiServer.decrypt(p.get("oldPassword")))) {
			return ApiServer.fail("401", "原密码错误");
		}
		String password = ApiServer.decrypt(p.get("password"));
		JsonObject wrong = checkPassword(password, ApiServer.decrypt(p.get("repPassword")));
		if (wrong != null) {
			return wrong;
		}
		buyer.addProperty("password", password);
		return done("密码修改成功，请重新登录");
	}
}
