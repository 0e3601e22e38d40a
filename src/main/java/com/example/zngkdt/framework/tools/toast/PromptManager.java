/*
 * Shows short user messages: text goes through CustomToast for two seconds, string resources
 * through a long platform Toast, and the test variant shows nothing.
 */
package com.example.zngkdt.framework.tools.toast;

import android.content.Context;
import android.widget.Toast;

import com.example.zngkdt.framework.tools.StringUtil;

/**
 * Toast统一管理类
 *
 */
public class PromptManager
{
	private static final boolean isShow = false;
	/**  
	 * 显示Toast消息
	 */
	public static void showToast(Context context, String msg)
	{  
	    // Null or empty text is skipped, so no blank toast appears.
	    if (!StringUtil.isNullOrEmpty(msg))
	        CustomToast.showToast(context, "" + msg, 2000);
    }  
	
	/**  
	 * 显示字符串资源消息
	 */
	public static void showToast(Context context, int str)
	{  
	    Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }  
	
	/**
	 * 测试用，不做任何显示
	 */
	public static void showToastTest(Context context, String msg)
	{
	}
}
