package com.example.zngkdt;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.order.AllOrderATY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * 订单：从“我的”进入各状态的订单列表，条目上的操作，订单详情、物流跟踪与退款
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	/** 登录后在“我的”页点开 id 对应的入口，打开并等列表载入 */
	static <T extends Activity> T fromMine(StandIn standIn, int entry, Class<T> cla) throws Exception {
		mainContainer main = standIn.login();
		main.findViewById(R.id.tab_third).performClick();
		main.findViewById(entry).performClick();
		T list = StandIn.open(cla, StandIn.next(main, cla));
		return list;
	}

	/** 列表第 i 个订单的条目 */
	static View item(XRecyclerView lv, int i) {
		return lv.getChildAt(i + 1);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void sure() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.alert_view_layout_sure).performClick();
	}

	@Test
	public void allOrdersListAndCancel() throws Exception {
		AllOrderATY all = fromMine(standIn, R.id.main_container_four_layout_all, AllOrderATY.class);
		XRecyclerView lv = all.findViewById(R.id.order_layout_lv);
		StandIn.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getItemCount() == 11 + 2);
		View last = item(lv, 10);
		assertEquals("待付款", text(last, R.id.item_order_layout_status));
		assertEquals(View.VISIBLE, last.findViewById(R.id.item_order_layout_confirm).getVisibility());
		last.findViewById(R.id.item_order_layout_confirm).performClick();
		sure();
		StandIn.waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已取消", text(item(lv, 10), R.id.item_order_layout_status));
	}
}
