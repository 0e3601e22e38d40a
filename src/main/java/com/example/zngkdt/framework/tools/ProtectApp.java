/*
 * For each certificate that signed the installed package, this computes a SHA digest,
 * Base64-encodes it, logs it and compares it with SIGNATURE. Any exception during the lookup or
 * hashing ends the check with no result.
 */
package com.example.zngkdt.framework.tools;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.example.zngkdt.framework.tools.model.AC;

import java.security.MessageDigest;

public class ProtectApp {

	private static final String SIGNATURE = "XMYSHip2+EV1dxeEQ0GGoOZ0ZGg=";

	/**
	 * Logs the SHA hash of each signing certificate and compares it with SIGNATURE
	 */
	public static void checkAppSignature(AC ac) {
		try {
			PackageManager pm = ac.getContext().getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(ac.getContext().getPackageName(), PackageManager.GET_SIGNATURES);
			// One digest is computed for each signature that the package manager reports.
			for (Signature signature : packageInfo.signatures) {
				MessageDigest md;
				md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// Base64.DEFAULT ends the encoded string with a line break.
				String currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT);
				// This goes through LogUtil, so nothing is printed while its isLog switch is off.
				LogUtil.log("Include this string as a value for SIGNATURE:" + currentSignature);
				//compare signatures; a match currently triggers nothing
				if (SIGNATURE.equals(currentSignature)) {
				}
			}
		} catch (Exception e) {
		}

	}
}
