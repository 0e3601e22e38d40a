/*
 * Stand-in for UMeng's update agent (com.umeng.update), a service that is not rebuilt and that no registry
 * here serves: the check answers from the agent's own record of the latest version, which holds none
 * (only a test's own setLatest call puts one there), so it reports UpdateStatus.No; there is no download
 * service: a download reports its start, full progress and end at once; ignoring a version is kept in preferences.
 */
package com.umeng.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class UmengUpdateAgent {

	private static UmengUpdateListener sListener;
	// 服务端登记的最新版本：没有
	private static UpdateResponse sLatest;
	private static UmengDownloadListener sDownloadListener;

	/**
	 * Ignored here; in UMeng, true lets the SDK show its own update dialog.
	 */
	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	/**
	 * Ignored here; UMeng skips the check off Wi-Fi when this is true.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setDeltaUpdate(boolean delta) {
	}

	/** 登记服务端的最新版本（测试用，null 为没有） */
	public static void setLatest(UpdateResponse latest) {
		sLatest = latest;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		sListener = listener;
	}

	/** 检查更新，结果在主线程回调给监听器 */
	public static void forceUpdate(Context context) {
		final UmengUpdateListener listener = sListener;
		final UpdateResponse response = sLatest;
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (response != null && response.hasUpdate) {
					listener.onUpdateReturned(UpdateStatus.Yes, response);
				} else {
					listener.onUpdateReturned(UpdateStatus.No, null);
				}
			}
		});
	}

	public static boolean isIgnore(Context context, UpdateResponse response) {
		return response.version != null
				&& response.version.equals(context.getSharedPreferences("umeng_update", Context.MODE_PRIVATE).getString("ignore", null));
	}

	public static void ignoreUpdate(Context context, UpdateResponse response) {
		context.getSharedPreferences("umeng_update", Context.MODE_PRIVATE).edit().putString("ignore", response.version).apply();
	}

	/** 已下载的安装包：没有下载服务，所以没有 */
	public static File downloadedFile(Context context, UpdateResponse response) {
		return null;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
		sDownloadListener = listener;
	}

	/** 没有下载服务：在主线程依次回调开始、全部进度和结束，安装包路径在缓存目录（不写入内容） */
	public static void startDownload(final Context context, final UpdateResponse response) {
		final UmengDownloadListener listener = sDownloadListener;
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.OnDownloadStart();
				listener.OnDownloadUpdate(100);
				listener.OnDownloadEnd(UpdateStatus.DOWNLOAD_COMPLETE_SUCCESS,
						new File(context.getCacheDir(), "zngkdt_" + response.version + ".apk").getPath());
			}
		});
	}

	public static void startInstall(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
