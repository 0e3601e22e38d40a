/*
 * String keys naming order-screen events: refresh after paying, cancelling, confirming receipt,
 * receiving money back or applying for a refund, plus logistics lookup, back to top, single
 * after-sale refresh and switching to the cart page. Every value is distinct, so events can be
 * told apart by string equality.
 */
package com.example.zngkdt.mvp.order.refresh.event;

public class EventType {
	/**
	 * 订单界面支付完后刷新
	 */
	public final static String ON_PAY = "order.refresh.pay";

	/**
	 * 订单界面取消后刷新
	 */
	public final static String ON_CANCEL = "order.refresh.cancel";

	/**
	 * 订单界面确认收货后刷新
	 */
	public final static String ON_GET_GOOD = "order.refresh.getgood";

	/**
	 * 订单界面确认退货后刷新(收到钱的时候调用的)
	 */
	public final static String ON_GET_MONEY = "order.refresh.getmoney";

	/**
	 * 订单界面申请退款后刷新
	 */
	public final static String ON_APPLY_BACK_MONEY = "order.refresh.applybackmoney";

	/**
	 * 货物跟踪界面查询物流状态
	 */
	public final static String ON_SHOP_INFO = "shop.info.load";

	/**
	 * 加载 订单详情 返回按钮
	 */
	public static final String ON_BACK_TOTOP = "back.to.top";
	/**
	 * 单个订单详情页面刷新列表页面只针对售后
	 */
	public static final String ON_SINGLE_REFRESH = "single.refresh.aftersale";
	/**
	 * 跳向购物车
	 */
	public static final String ON_MAIN_SECOND_PAGER = "main.second.pager";
}
