/*
 * Converts strings to numbers or formatted strings. Null or blank input, and any input that fails
 * to parse, gives 0 (or "0"); the stack trace is printed and no exception reaches the caller.
 */
package com.example.zngkdt.framework.tools;

import java.text.DecimalFormat;

public class StringConvertUtil {
	public static double parseStringToDouble(String num) {
		double floatnum = 0;
		if (num != null && !"".equals(num.trim())) {
			try {
				// Double.parseDouble ignores surrounding spaces, so " 1.5" gives 1.5.
				floatnum = Double.parseDouble(num);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return floatnum;
	}
	public static int parseStringToInteger(String num) {
		int intnum = 0;
		if (num != null && !"".equals(num.trim())) {
			try {
				// Integer.parseInt does not trim, so " 12" passes the blank check, fails to parse,
				// and gives 0.
				intnum = Integer.parseInt(num);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return intnum;
	}
	public static double parseStringToFloat(String num) {
		double floatnum = 0;
		if (num != null && !"".equals(num.trim())) {
			try {
				DecimalFormat df = new DecimalFormat("0.00");
				// DecimalFormat.parse reads the longest leading number and does not round, so
				// "12.345abc" gives 12.345.
				floatnum = df.parse(num).doubleValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return floatnum;
	}
	public static String parseStringToTwoSpotString(String num) {
		// Blank input returns "0", not "0.00".
		String stringnum = "0";
		if (num != null && !"".equals(num.trim())) {
			try {
				DecimalFormat df = new DecimalFormat("0.00");
				// Two decimals are always shown, so "2.5" gives "2.50"; extra digits are rounded
				// with DecimalFormat's default half-even mode, so "3.14159" gives "3.14".
				stringnum = df.format(Double.parseDouble(num));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return stringnum;
	}

	public static long parseStringToLong(String time) {
		long num = 0;
		if (time != null && !"".equals(time.trim())) {
			try {
				num = Long.parseLong(time);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return num;
	}
}
