/*
 * Stand-in for UMeng's update agent (com.umeng.update), a service that is not rebuilt and that no registry
 * here serves: the check answers from the agent's own record of the latest version, which holds none,
 * so it reports UpdateStatus.No; there is no download service; ignoring a version is kept in preferences.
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

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setDeltaUpdate(boolean delta) {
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

	/** 没有下载服务：不下载，也不回调下载监听器 */
	public static void setDownloadListener(UmengDownloadListener listener) {
	}

	public static void startDownload(Context context, UpdateResponse response) {
	}

	public static void startInstall(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
