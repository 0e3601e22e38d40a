/*
 * Reads package and device information through a Context or ac. The version and package lookups
 * catch every exception and return a fallback, null or 0 instead of throwing; the IMEI lookup does
 * no such catching.
 */
package com.example.zngkdt.framework.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.example.zngkdt.framework.tools.model.AC;

public class VersionUtil {

	/**
	 * 获取版本名称
	 * 
	 * @return 当前应用的版本名称
	 */
	public static String getVersionName(Context context) {

		try {

			PackageManager packageManager = context.getPackageManager();
			String versionName = "";

			String pkName = context.getPackageName();
			versionName = packageManager.getPackageInfo(pkName, 0).versionName;
			// If StringUtil.isNullOrEmpty accepts the name, a fixed display label is returned
			// instead.
			if (StringUtil.isNullOrEmpty(versionName)) {
				versionName = "最新版";
			}
			return versionName;
		} catch (Exception e) {
		}

		// Null is returned only when the package lookup throws.
		return null;
	}

	/**
	 * 获取版本号
	 * 
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageManager packageManager = context.getPackageManager();
			String pkName = context.getPackageName();
			// This stays 0 if the lookup throws.
			versionCode = packageManager.getPackageInfo(pkName, 0).versionCode;
		} catch (Exception e) {

		}
		return versionCode;
	}

	/**
	 * 获取包名
	 * 
	 * @return 当前应用的包名
	 */
	public static String getPackName(Context context) {

		try {

			String pacakgeName = "";

			String pkName = context.getPackageName();
			pacakgeName = pkName;
			if (StringUtil.isNullOrEmpty(pacakgeName)) {
				// Falls back to a fixed package name when the context returns none.
				pacakgeName = "com.example.zngkdt";
			}
			return pacakgeName;
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * 读取设备的imei号
	 * 
	 * @param ac
	 * @return
	 */

	public static String getIMEI(AC ac) {
		// TELEPHONY_SERVICE is a static constant of Context, read here through an instance.
		TelephonyManager tm = (TelephonyManager) ac.getContext().getSystemService(ac.getContext().TELEPHONY_SERVICE);

		// getDeviceId needs the phone-state permission, and a SecurityException from it is not
		// caught here.
		return tm.getDeviceId();
	}
}
