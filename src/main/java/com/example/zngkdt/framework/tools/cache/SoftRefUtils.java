/*
 * Keeps maps in a static key-to-SoftReference table so the garbage collector may reclaim them
 * under memory pressure. A lookup yields null when the key was never saved or its map was
 * reclaimed.
 */
package com.example.zngkdt.framework.tools.cache;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class SoftRefUtils {

	private static Map<String, SoftReference<Map<String, Object>>> mapSoft = new HashMap<String, SoftReference<Map<String, Object>>>();

	public static Map<String, Object> getSoftRData(String key) {
		Map<String, Object> msm;
		if (mapSoft.containsKey(key)) {
			msm = mapSoft.get(key).get();
			if (msm == null)
				msm = null;
		} else
			msm = null;

		return msm;
	}

	public static void saveSoftData(String key, Map<String, Object> list) {
		SoftReference<Map<String, Object>> msoft = new SoftReference<Map<String, Object>>(list);
		// Saving under a key already present replaces its old reference.
		mapSoft.put(key, msoft);
	}

	public static void deleteSoftData(String key) {
		if (mapSoft != null) {
			if (mapSoft.containsKey(key)) {
				// Removing a key that was never saved changes nothing.
				mapSoft.remove(key);
			}
		}
	}
}
