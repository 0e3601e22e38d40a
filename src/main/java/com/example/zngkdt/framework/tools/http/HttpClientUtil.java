/*
 * Sends form-encoded and multipart POST requests over HttpURLConnection and carries a session
 * cookie between them. Every request goes through open, which sets the timeouts, the POST method
 * and any saved Cookie header. Before the body is read, response stores the cookie pair from
 * Set-Cookie in receivedCookie. That value is sent only after StartHeader has copied it into
 * header through preferences, so a login request must finish before StartHeader is called. The
 * string and bitmap helpers return null on any failure, while uploadSubmit lets IOException reach
 * the caller.
 */
package com.example.zngkdt.framework.tools.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 网络请求：表单提交、图片获取、文件上传
 */
public class HttpClientUtil {
	/**
	 * Milliseconds, used for both the connect timeout and the read timeout.
	 */
	private static final int TIME_OUT = 15000;
	/**
	 * Preference key for the stored session cookie.
	 */
	private static final String COOKIE_MARK = "COOKIE_MAR_SIGN";
	// 服务端返回的会话
	private static String receivedCookie;
	// 登录后每次请求带上的会话头
	private static String header;

	/**
	 * 登录后设置请求头：保存刚拿到的会话，没有时取上次保存的会话
	 */
	public static void StartHeader(Context context) {
		ToolsPreferencesImpl sp = ToolsPreferencesImpl.getInstanse(new AC(context, null, null));
		// A cookie from the latest response overwrites the stored one. Without one, the previously
		// stored value, or an empty string, is reused.
		if (!StringUtil.isNullOrEmpty(receivedCookie)) {
			sp.setPreferences(COOKIE_MARK, receivedCookie);
		}
		header = sp.getPreferences(COOKIE_MARK, "");
	}

	private HttpURLConnection open(String path) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		conn.setConnectTimeout(TIME_OUT);
		conn.setReadTimeout(TIME_OUT);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		if (!StringUtil.isNullOrEmpty(header)) {
			conn.setRequestProperty("Cookie", header);
		}
		return conn;
	}

	private InputStream post(String path, Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Null values are skipped. For example, {a=1, b=null, c=x y} encodes to a=1&c=x+y, and an
		// empty map sends an empty body.
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = open(path);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(sb.toString().getBytes("UTF-8"));
		out.close();
		return response(conn);
	}

	private InputStream response(HttpURLConnection conn) throws IOException {
		String cookie = conn.getHeaderField("Set-Cookie");
		if (!StringUtil.isNullOrEmpty(cookie)) {
			// Only the name=value pair before the first semicolon is kept, so attributes such as
			// Path are dropped.
			receivedCookie = cookie.split(";")[0];
		}
		return conn.getInputStream();
	}

	/**
	 * Reads the whole stream, closes it and decodes all bytes as UTF-8 at once, so a multibyte
	 * character split across 4096-byte chunks still decodes correctly.
	 */
	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int len;
		while ((len = in.read(buf)) != -1) {
			bos.write(buf, 0, len);
		}
		in.close();
		return bos.toString("UTF-8");
	}

	/**
	 * 表单提交，返回字符串
	 */
	public String sendPost(String path, Map<String, String> params) {
		try {
			// Any failure, including an HTTP error status raised by getInputStream, is logged with
			// the path and becomes null, so callers must check for null.
			return read(post(path, params));
		} catch (Exception e) {
			LogUtil.log("请求失败===" + path + "  " + e);
			return null;
		}
	}

	/**
	 * 表单提交，返回图片
	 */
	public Bitmap sendPostGetBitmap(String path, Map<String, String> params) {
		try {
			InputStream in = post(path, params);
			// decodeStream returns null when the body is not an image, so the caller sees null in
			// that case too.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			LogUtil.log("请求失败===" + path + "  " + e);
			return null;
		}
	}

	/**
	 * 表单加文件上传（multipart/form-data）
	 *
	 * @param files 文件
	 * @param names 文件对应的参数名
	 */
	public String uploadSubmit(String path, Map<String, String> params, List<File> files, List<String> names)
			throws IOException {
		String boundary = UUID.randomUUID().toString();
		HttpURLConnection conn = open(path);
		conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getValue() == null) {
				continue;
			}
			// Values are written raw in UTF-8 rather than URL-encoded, and null values are skipped
			// as in post.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
					+ "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
		}
		// files and names are paired by index, so names needs at least as many entries as files.
		for (int i = 0; i < files.size(); i++) {
			File file = files.get(i);
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + names.get(i)
					+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
					.getBytes("UTF-8"));
			FileInputStream in = new FileInputStream(file);
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			in.close();
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.close();
		return read(response(conn));
	}
}
