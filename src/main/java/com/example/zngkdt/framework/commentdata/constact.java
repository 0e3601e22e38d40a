/*
 * Gathers app-wide constants: string codes for message types, delivery and payment options, search
 * modes and server response codes. It also holds paging sizes and two shared mutable slots for the
 * login data and app info. The codes are strings, so callers compare them with equals, not ==.
 */
package com.example.zngkdt.framework.commentdata;

import com.example.zngkdt.framework.tools.model.AppInfo;
import com.example.zngkdt.mvp.login.model.loginJson;

/**
 * 常量
 */
public class constact {


	public final static String MSGTYPE_REGISTER = "0";// 注册
	public final static String MSGTYPE_FANDPSW = "1";// 找回密码

	public final static String SHOW_TYPE = "1";

	public static final String DELIVERY_YES = "1";// 可配送
	public static final String DELIVERY_NO = "0";// 不配送

	public static final String PAY_ON_LINE = "2";// 在线支付
	public static final String CASH_ON_DELIVERY = "1";// 货到付款
	public static final String PAY_OTHER_ON_LINE = "3";// 其他支付方式
	public static final String SOURCE="5";//android

	/**
	 * Both slots start as null and stay null until other code assigns them, so readers must check
	 * for null first.
	 */
	public static loginJson mloginJson=null;
	public static AppInfo mAppInfo=null;

	/**
	 * Default of 20 items per page; pagerSizeTen gives 10 for smaller pages.
	 */
	public static int pagerSize=20;//每页的条数
	public static int pagerSizeTen=10;//每页的条数

	/**
	 * Flag pair where 1 means all items and 0 means not all; unlike the codes above, these ints
	 * are not final.
	 */
	public static int isAll=1;//全部
	public static int NotAll=0;//没有全部

	/**
	 * 搜索根据什么搜索
	 */
	public final static  String ORDER_PROPERTY = "1";// 属性搜索
	public final static  String ORDER_COMPANY = "2";// 品名搜索

	public final static int SEARCH_SIZR = 10;// 搜索结果的数据

	/**
	 * 请求返回的状态码
	 */
	public static final class code {
		public static String is601="601";
		public static String is200="200";
		public static String is404="404";
		public static String is401="401";
		public static String is402="402";
		public static String is403="403";
		public static String is430="430";
		public static String is440="440";
		public static String is504="504";

		public static String is500="500";
		public static String is501="501";
		public static String is503="503";

		public static String is505="505";
		public static String is506="506";

		public static String is507="507";
		public static String is508="508";
		public static String is509="509";
		public static String is510="510";
		public static String is511="511";
		public static String is550="550";//支付签名不正确
		public static String is300="300";

		public static String is1001="1001";
		public static String is1100="1100";

		/**
		 * 支付（第一步下单）
		 */
		public static String is2001="2001";
		public static String is2004="2004";
		public static String is2003="2003";
		public static String is3001="3001";
		public static String is20000="20000";

	}

}
