/*
 * Backend stand-in for the zngkdt app: after-sale requests on the buyer's orders (kept in each order's "afters",
 * seeded from data/seed.json "afterSales"), their list, count, flow history and the buyer's steps.
 * operateStatus: 1待审核 2审核通过待寄回 3已寄回 4商家已收货 7换货已发出 8完成 0已取消。
 */
package com.example.zngkdt.server;

import com.google.gson.JsonObject;

import static com.example.zngkdt.server.Catalog.str;

class AfterSales {
	private final ApiServer s;

	AfterSales(ApiServer s) {
		this.s = s;
	}

	void register() {
	}

	/** 处理中的售后申请（我的页面“退换货”数量） */
	static boolean open(JsonObject after) {
		String status = str(after, "operateStatus");
		return !status.equals("0") && !status.equals("8");
	}
}
