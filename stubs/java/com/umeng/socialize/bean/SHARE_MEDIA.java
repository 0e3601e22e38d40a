/*
 * Stand-in for UMeng share's SHARE_MEDIA (com.umeng.socialize.bean), which no registry here serves:
 * the platforms the app lists.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
