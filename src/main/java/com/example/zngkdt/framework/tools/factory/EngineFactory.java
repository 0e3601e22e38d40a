/*
 * Builds an implementation by reflection: a.b.FooEngine maps to a.b.impl.FooEngineImpl, created
 * through its no-argument constructor. Any failure is logged and returns null.
 */
package com.example.zngkdt.framework.tools.factory;

import com.example.zngkdt.framework.tools.LogUtil;

/**
 * 引擎工厂：接口 xxx.XxxEngine 的实现为 xxx.impl.XxxEngineImpl
 */
public class EngineFactory {

	@SuppressWarnings("unchecked")
	public static <T> T getImpl(Class<T> clazz) {
		String name = clazz.getPackage().getName() + ".impl." + clazz.getSimpleName() + "Impl";
		try {
			return (T) Class.forName(name).newInstance();
		} catch (Exception e) {
			LogUtil.log("引擎创建失败：" + name);
			return null;
		}
	}
}
