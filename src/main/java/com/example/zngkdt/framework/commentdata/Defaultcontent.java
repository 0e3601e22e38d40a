/*
 * Holds default share content (link, body text, title and image link) in public static fields that
 * any code may reassign at runtime.
 */
package com.example.zngkdt.framework.commentdata;

public class Defaultcontent {
	
	public static String url="http://fir.im/xwrl";
	public static String text="集市通APP分享测试";
	public static String title="集市通";
	public static String imageurl="https://mmbiz.qlogo.cn/mmbiz/MYWaUXd0C7GyoVXhDgx7AEq2ZR1mOZsoT8pL80ibesntHTzZPNX0nwXzaj4sEj5hicBzSia0EBbdsLKNAamJ3RSfw/0?wx_fmt=png";

}
