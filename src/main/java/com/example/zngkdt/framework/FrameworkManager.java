package com.example.zngkdt.framework;

/**
 * 框架管理总配置
 */
public class FrameworkManager {
}
