/*
 * Backend stand-in for the zngkdt app (its real server can't be had): a small HTTP server on the JDK's
 * com.sun.net.httpserver that answers the app's form posts at base + interface name (assets/api.properties).
 * Catalogue and accounts are seeded from data/seed.json; captchas, sessions, carts and orders live in memory.
 * Every answer is computed from that state and the request: code "200" on success, a constact.code otherwise.
 * Start: see README ("mvn -q test-compile exec:java ..."); tests start it in-process on a free port.
 */
package com.example.zngkdt.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public class ApiServer {
	// 与 app 中 RsaUtil 的公钥成对的私钥
	private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBANzu21N1Bgz5xm0usLWLE574Qf5OeWZdPngl3l4pAz+AF8mfoqenbJ3riadgpKIfRK1KNwu+CMdvZf+vncdPhBMyzbz8xvDXFXdvYTwqamBwifmn7+Y1rYu4pJL2P+kU4F5SuF11iJPBtaNCK6Lt66/ruCrP9G8kRJOIvDgErtFpAgMBAAECgYASL8/qdHZLbGbFD1xAz4ptkkhlcaqM7oVRUOW3mNbxe98JbAyQ0keOzug5mOsohNwrizHRk8LHfxA1jmx1ryIjJsqIC+svIztPJXfOrWM7pHOG9k4B/cepfVogq/dSr0I/6FlJmqcwzXHqh+ts6eQn/OAQ1F34ZnSaKNmk5t88gQJBAO14V2IAX31HLI00wSaeSUz3i7y2ahR3uU9/NmhQIw/p2iEFdWomnNM/689c1DAXC/yzNOfBGnGBfSezzuT47YECQQDuLCyiZgv9XXTWCjyYAFuapVZcWkQzBXeJ43R0Q90sG8Cyf87tWV2taPJ1Gv0QVdLSNQ/Lp87YKpToRQ+J8CfpAkAxFyuZStJyp4ACQOGdBiPJEXOFs4ACcy2PzZCFx+s3ovRA10wKgajx0skAuQP0XQ9RUgqhzj2VMVuaFYWzt/IBAkEAlWhwt498hfxShtL1IAVZcbG2c0jM75TGYGGndCf+XuUqBM/YZ1xgP6BOONgtWEn+bo+K0R77yu8rammoTcexwQJAa8mpB28XZvZuNjKb0ePfjPuz31zihtVgev60J2K0Uh76O4oPNoTHQyvaV/b7B+Nvp7xMfxmA8mHCMc0Tgucurg==";
	private static final String SESSION = "ZNGSESSION";

	interface Api {
		JsonObject answer(Map<String, String> p, String userID);
	}

	private final HttpServer http;
	private final Map<String, Api> apis = new HashMap<>();
	// 需要登录的接口
	private final List<String> needLogin = new ArrayList<>();
	final JsonObject seed;
	private final Map<String, String> vcodes = new ConcurrentHashMap<>();
	// 短信验证码：手机号/短信类型 → 验证码
	final Map<String, String> sms = new ConcurrentHashMap<>();
	// 上传的文件：文件名 → 内容（multipart 表单里文件字段的值为文件名）
	final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
	private final Map<String, String> sessions = new ConcurrentHashMap<>();
	final Map<String, JsonArray> carts = new ConcurrentHashMap<>();
	final Map<String, JsonArray> orders = new ConcurrentHashMap<>();
	final SecureRandom random = new SecureRandom();

	public ApiServer(int port) throws Exception {
		try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
			seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
		}
		new Catalog(this).register();
		new Accounts(this).register();
		new Search(this).register();
		new Orders(this).register();
		new AfterSales(this).register();
		new Cart(this).register();
		new Addresses(this).register();
		new Ordering(this).register();
		new Shops(this).register();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/app/", this::handle);
		http.createContext("/help.html", this::help);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** 发给该 uuid 的验证码（测试读取图片里的数字用） */
	public String vcodeOf(String uuid) {
		return vcodes.get(uuid);
	}

	/** 发给该手机号的短信验证码，msgType 0 注册、1 找回密码（测试读取用） */
	public String smsOf(String mobilePhone, String msgType) {
		return sms.get(mobilePhone + "/" + msgType);
	}

	void api(String name, boolean login, Api api) {
		apis.put(name, api);
		if (login) {
			needLogin.add(name);
		}
	}

	private void handle(HttpExchange ex) throws java.io.IOException {
		String name = ex.getRequestURI().getPath().substring("/app/".length());
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		Map<String, String> p = type != null && type.startsWith("multipart/form-data")
				? multipart(body, type.substring(type.indexOf("boundary=") + 9))
				: form(new String(body, StandardCharsets.UTF_8));
		p.putAll(form(ex.getRequestURI().getRawQuery()));
		String userID = sessions.get(cookie(ex.getRequestHeaders().getFirst("Cookie")));
		if (name.equals("vcode")) {
			send(ex, "image/png", vcode(p.get("uuid")));
			return;
		}
		JsonObject answer;
		if (name.equals("loginTwo")) {
			answer = login(p, ex);
		} else if (!apis.containsKey(name)) {
			answer = fail("404", "接口不存在：" + name);
		} else if (needLogin.contains(name) && userID == null) {
			answer = fail("601", "登录已过期，请重新登录");
		} else {
			answer = apis.get(name).answer(p, userID);
		}
		send(ex, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	// 使用指南页（关于页的“使用指南”打开 api.properties 的 helpuil）：种子 help 的各条
	private void help(HttpExchange ex) throws java.io.IOException {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>使用指南</title></head><body><h3>使用指南</h3><ol>");
		for (JsonElement e : seed.getAsJsonArray("help")) {
			html.append("<li>").append(e.getAsString()).append("</li>");
		}
		send(ex, "text/html;charset=UTF-8", html.append("</ol></body></html>").toString().getBytes(StandardCharsets.UTF_8));
	}

	private static Map<String, String> form(String body) {
		Map<String, String> p = new HashMap<>();
		if (body == null || body.isEmpty()) {
			return p;
		}
		for (String pair : body.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		return p;
	}

	// multipart/form-data：文本字段放进参数，文件存入 uploads
	private Map<String, String> multipart(byte[] body, String boundary) {
		Map<String, String> p = new HashMap<>();
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0 || !part.endsWith("\r\n")) {
				continue;
			}
			String header = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
			byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(header);
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(header);
			if (!name.find()) {
				continue;
			}
			if (file.find()) {
				uploads.put(file.group(1), value);
				p.put(name.group(1), file.group(1));
			} else {
				p.put(name.group(1), new String(value, StandardCharsets.UTF_8));
			}
		}
		return p;
	}

	private static String cookie(String header) {
		if (header != null) {
			for (String c : header.split(";")) {
				String[] kv = c.trim().split("=", 2);
				if (kv.length == 2 && kv[0].equals(SESSION)) {
					return kv[1];
				}
			}
		}
		return "";
	}

	private static void send(HttpExchange ex, String type, byte[] body) throws java.io.IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	static JsonObject ok(JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("code", "200");
		o.addProperty("message", "成功");
		if (data != null) {
			o.add("data", data);
		}
		return o;
	}

	static JsonObject fail(String code, String message) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("message", message);
		return o;
	}

	// 图形验证码：四位数字，画成 PNG
	private byte[] vcode(String uuid) throws java.io.IOException {
		String code = String.format("%04d", random.nextInt(10000));
		if (uuid != null) {
			vcodes.put(uuid, code);
		}
		String[] font = {"7B6F", "2492", "73E7", "73CF", "5BC9", "79CF", "79EF", "7249", "7BEF", "7BCF"}; // 3x5 点阵
		BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 80; x++) {
			for (int y = 0; y < 30; y++) {
				img.setRGB(x, y, 0xFFFFFF);
			}
		}
		for (int i = 0; i < 4; i++) {
			int bits = Integer.parseInt(font[code.charAt(i) - '0'], 16);
			for (int b = 0; b < 15; b++) {
				if ((bits >> (14 - b) & 1) == 1) {
					for (int dx = 0; dx < 4; dx++) {
						for (int dy = 0; dy < 4; dy++) {
							img.setRGB(6 + i * 18 + (b % 3) * 4 + dx, 5 + (b / 3) * 4 + dy, 0x333333);
						}
					}
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	static String decrypt(String value) {
		try {
			PrivateKey key = KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	JsonObject buyer(String field, String value) {
		for (JsonElement e : seed.getAsJsonArray("buyers")) {
			if (value != null && value.equals(e.getAsJsonObject().get(field).getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	// 买家登录：手机号和密码为 RSA 密文，验证码一次有效
	private JsonObject login(Map<String, String> p, HttpExchange ex) {
		String code = p.get("uuid") == null ? null : vcodes.remove(p.get("uuid"));
		if (code == null || !code.equalsIgnoreCase(p.get("vcode"))) {
			return fail("403", "验证码错误");
		}
		JsonObject buyer = buyer("mobilePhone", decrypt(p.get("mobilePhone")));
		String password = decrypt(p.get("password"));
		if (buyer == null || password == null || !password.equals(buyer.get("password").getAsString())) {
			return fail("401", "用户名或密码错误");
		}
		String token = UUID.randomUUID().toString();
		sessions.put(token, buyer.get("userID").getAsString());
		ex.getResponseHeaders().add("Set-Cookie", SESSION + "=" + token + "; Path=/");
		JsonObject data = buyer.deepCopy();
		data.remove("password");
		data.remove("mobilePhone");
		return ok(data);
	}

	public static void main(String[] args) throws Exception {
		ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
		System.out.println("zngkdt 后台替身已启动：http://127.0.0.1:" + server.port() + "/app/");
	}
}
