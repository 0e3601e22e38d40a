package com.example.zngkdt.framework.tools.mokic;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 统计事件工具
 */
public class MobclickAgentUtil {

	/**
	 * 监听触发事件
	 *
	 * @param context
	 * @param eventId
	 */
	public static void EventListener(Context context,String eventId){
		MobclickAgent.onEvent(context, eventId);
	}
	
	/**
	 * 计数统计
	 *
	 * @param context
	 * @param eventID
	 * @param eventName
	 */
	public static void EventListenerValue(Context context, String eventID,String eventName){
		MobclickAgent.onEvent(context, eventID, eventName);
	}
	
	/**
	 * 自定义参数统计
	 *
	 * @param context
	 * @param eventID
	 * @param map
	 */
	public static void EventListenerValue(Context context, String eventID,Map<String, String> map){
		MobclickAgent.onEvent(context, eventID, map);
	}
}
