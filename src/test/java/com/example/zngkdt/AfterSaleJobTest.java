/*
 * Drives the after-sale screens end to end under Robolectric. One test files a return for the
 * first product of the first order, going through the apply and confirm screens to the plan list.
 * The other filters the orders, pages the plan list and runs the cancel, ship-back, receive and
 * progress actions on its rows. Each screen is reached by a click: the started intent is taken
 * with StandIn.next and opened with StandIn.open, so the steps must run in the order written.
 * Toast texts show that each input check fired, and pickPhoto fakes the gallery round trip for the
 * picture grid.
 */
package com.example.zngkdt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServiceATY;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServiceApplyForATY;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServiceApplyForConfirmATY;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServicePlanATY;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServicePlanProgressATY;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * 售后：从“我的”进入退换货，申请售后（类型、数量、问题描述、图片、联系人与地址），服务进度及其操作
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobTest {
	/**
	 * Handed to OrdersJobTest.fromMine, so both tests enter the order list by the same path.
	 */
	@Rule
	public StandIn standIn = new StandIn();

	/**
	 * Compares against whatever toast is latest when the condition is checked, so a toast that a
	 * click shows later still satisfies the wait.
	 */
	static void toast(String text) throws Exception {
		StandIn.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** 从相册选一张图片：相册页面返回图片文件 */
	static void pickPhoto(Activity aty, GridView grid) throws Exception {
		// External storage is marked as mounted before the click that starts the picture flow.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Clicks the last cell of the grid; the position is count − 1, so it is right however many
		// cells the grid already shows.
		grid.performItemClick(null, grid.getCount() - 1, 0);
		// Chooses the dialog list entry at index 1; the assertion below proves that this entry
		// leads to a gallery pick intent.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		Intent gallery = Shadows.shadowOf(aty).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		// A real 40×30 PNG is written to the app cache, so the returned file URI points at a
		// readable image.
		File photo = new File(aty.getCacheDir(), "photo.png");
		try (FileOutputStream file = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
		}
		// Returns RESULT_OK with the file URI as data, which is how a gallery pick replies, for
		// the same intent that was started.
		Shadows.shadowOf(aty).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
	}

	@Test
	public void applyForAfterSale() throws Exception {
		// Enters the after-sale order list from the tuihuan cell on the Mine tab.
		AfterSaleServiceATY orders = OrdersJobTest.fromMine(standIn, R.id.main_container_four_layout_tuihuan, AfterSaleServiceATY.class);
		XRecyclerView lv = orders.findViewById(R.id.after_sale_service_layout_rlv);
		// Waits for four adapter rows, written as 2 + 2; the search in the other test narrows this
		// to 1 + 2, one row fewer.
		StandIn.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getItemCount() == 2 + 2);
		// Takes row 1; its nested product list's first child carries the apply button.
		RecyclerView products = OrdersJobTest.item(lv, 1).findViewById(R.id.item_after_sale_service_layout_rlv);
		products.getChildAt(0).findViewById(R.id.item_in_after_sale_service_layout_applyfor_aftersale).performClick();

		AfterSaleServiceApplyForATY apply = StandIn.open(AfterSaleServiceApplyForATY.class, StandIn.next(orders, AfterSaleServiceApplyForATY.class));
		// Pressing jianhao at the starting count gives the 最少一个 toast, which shows that the count
		// starts at its minimum of 1.
		apply.findViewById(R.id.after_sale_service_apply_for_layout_jianhao).performClick();
		toast("最少一个");
		// 数量不能输入，只由加减改变：加到 13 件，提交 13 件；到了可申请的数量再加则提示
		EditText num = apply.findViewById(R.id.after_sale_service_apply_for_layout_num);
		// The field can't take focus, so the count changes only through jiahao and jianhao.
		assertFalse(num.isFocusable());
		// Twelve jiahao clicks (i = 1..12) raise the count from 1 to 13.
		for (int i = 1; i < 13; i++) {
			apply.findViewById(R.id.after_sale_service_apply_for_layout_jiahao).performClick();
		}
		assertEquals("13", num.getText().toString());
		// One more press past 13 is refused with the 最多13个 toast.
		apply.findViewById(R.id.after_sale_service_apply_for_layout_jiahao).performClick();
		toast("最多13个");
		// The exitProduct type is chosen here; the plan row later reads 类型: 退货.
		apply.findViewById(R.id.after_sale_service_apply_for_layout_exitProduct).performClick();
		// Submitting while the description is still empty gives the 请描述详细问题 toast; the description
		// and one photo are then filled in before the second submit.
		apply.findViewById(R.id.after_sale_service_apply_for_layout_confirm).performClick();
		toast("请描述详细问题");
		((EditText) apply.findViewById(R.id.after_sale_service_apply_for_layout_edit)).setText("触点烧蚀，无法吸合");
		pickPhoto(apply, apply.findViewById(R.id.after_sale_service_apply_for_layout_picture));
		apply.findViewById(R.id.after_sale_service_apply_for_layout_confirm).performClick();

		// Opens the confirm screen from the intent the apply screen started; the screen fills the
		// consignee name itself, and the test waits for that before submitting.
		AfterSaleServiceApplyForConfirmATY confirm = StandIn.open(AfterSaleServiceApplyForConfirmATY.class,
				StandIn.next(apply, AfterSaleServiceApplyForConfirmATY.class));
		EditText name = confirm.findViewById(R.id.after_sale_service_apply_for_confirm_layout_consigneeName);
		StandIn.waitUntil(() -> "张建国".equals(name.getText().toString()));
		// The first submit, with the account fields empty, is refused; the account, bank, sub-bank
		// and holder are then filled in and submitted again.
		confirm.findViewById(R.id.after_sale_service_apply_for_confirm_layout_submit).performClick();
		toast("请输入您的账号");
		((EditText) confirm.findViewById(R.id.after_sale_service_apply_for_confirm_layout_account)).setText("6222020200112233445");
		((EditText) confirm.findViewById(R.id.after_sale_service_apply_for_confirm_layout_bank)).setText("中国工商银行");
		((EditText) confirm.findViewById(R.id.after_sale_service_apply_for_confirm_layout_subBank)).setText("上海张江支行");
		((EditText) confirm.findViewById(R.id.after_sale_service_apply_for_confirm_layout_accountHolder)).setText("张建国");
		confirm.findViewById(R.id.after_sale_service_apply_for_confirm_layout_submit).performClick();

		// The plan list must reach five rows, and row 0 must show the new request: type 退货, status
		// 待审核 and quantity 13, carried over from the apply screen.
		AfterSaleServicePlanATY plan = StandIn.open(AfterSaleServicePlanATY.class, StandIn.next(confirm, AfterSaleServicePlanATY.class));
		ListView list = plan.findViewById(R.id.after_sale_service_plan_layout_lv);
		StandIn.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		View first = row(list, 0);
		assertEquals("类型: 退货", OrdersJobTest.text(first, R.id.item_after_sale_service_plan_layout_type));
		assertEquals("待审核", OrdersJobTest.text(first, R.id.item_after_sale_service_plan_layout_status));
		assertEquals("数量: 13", OrdersJobTest.text(first, R.id.item_after_sale_service_plan_layout_number));
	}

	/**
	 * Builds a fresh row view from the adapter with no convertView, so it reads the current data
	 * even for rows that aren't laid out.
	 */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	@Test
	public void searchThenPlanStepsAndProgress() throws Exception {
		AfterSaleServiceATY orders = OrdersJobTest.fromMine(standIn, R.id.main_container_four_layout_tuihuan, AfterSaleServiceATY.class);
		XRecyclerView lv = orders.findViewById(R.id.after_sale_service_layout_rlv);
		StandIn.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getItemCount() == 2 + 2);
		((EditText) orders.findViewById(R.id.after_sale_service_layout_et)).setText("万用表");
		// Searching for 万用表 narrows the order list from 2 + 2 rows to 1 + 2.
		orders.findViewById(R.id.after_sale_service_layout_search).performClick();
		StandIn.waitUntil(() -> lv.getAdapter().getItemCount() == 1 + 2);
		// The plan button on the order screen opens the plan list.
		orders.findViewById(R.id.after_sale_service_layout_aftersale_plan).performClick();

		AfterSaleServicePlanATY plan = StandIn.open(AfterSaleServicePlanATY.class, StandIn.next(orders, AfterSaleServicePlanATY.class));
		ListView list = plan.findViewById(R.id.after_sale_service_plan_layout_lv);
		// Four plan rows fit on a single page (1/1), so both paging buttons reach a boundary and
		// show their toasts.
		StandIn.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertEquals("1/1", OrdersJobTest.text(plan.getWindow().getDecorView(), R.id.after_sale_service_plan_layout_page));
		plan.findViewById(R.id.after_sale_service_plan_layout_backpage).performClick();
		toast("已经为第一页");
		plan.findViewById(R.id.after_sale_service_plan_layout_nextpage).performClick();
		toast("已经为最后一页");

		// Row 0 is cancelled after the dialog is confirmed with OrdersJobTest.sure; its status is
		// then read from a freshly built row.
		row(list, 0).findViewById(R.id.item_after_sale_service_plan_layout_cancle_goods).performClick();
		OrdersJobTest.sure();
		StandIn.waitUntil(() -> "已取消".equals(OrdersJobTest.text(row(list, 0), R.id.item_after_sale_service_plan_layout_status)));

		// Row 3's deliver dialog shows the return address; confirming with the carrier and
		// tracking fields empty gives a toast, so the dialog is opened again and both fields are
		// filled.
		row(list, 3).findViewById(R.id.item_after_sale_service_plan_layout_deliver_goods).performClick();
		View send = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals("深圳市南山区科技园工控大厦2楼", OrdersJobTest.text(send, R.id.alert_deliver_goods_view_layout_address));
		send.findViewById(R.id.alert_deliver_goods_view_layout_confirm).performClick();
		toast("请填写物流公司和运单号");
		row(list, 3).findViewById(R.id.item_after_sale_service_plan_layout_deliver_goods).performClick();
		// The latest dialog is fetched again, because the second click shows a new dialog.
		send = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((EditText) send.findViewById(R.id.alert_deliver_goods_view_layout_logistics_name)).setText("顺丰速运");
		((EditText) send.findViewById(R.id.alert_deliver_goods_view_layout_logistics_number)).setText("SF1029355555");
		send.findViewById(R.id.alert_deliver_goods_view_layout_confirm).performClick();
		// Once shipped, row 3's status changes to 已寄回，等待商家收货.
		StandIn.waitUntil(() -> "已寄回，等待商家收货".equals(OrdersJobTest.text(row(list, 3), R.id.item_after_sale_service_plan_layout_status)));

		// Receiving row 2 and confirming sets its status to 完成; the progress screen is then opened
		// from the same row.
		row(list, 2).findViewById(R.id.item_after_sale_service_plan_layout_take_goods).performClick();
		OrdersJobTest.sure();
		StandIn.waitUntil(() -> "完成".equals(OrdersJobTest.text(row(list, 2), R.id.item_after_sale_service_plan_layout_status)));

		row(list, 2).findViewById(R.id.item_after_sale_service_plan_layout_progress).performClick();
		AfterSaleServicePlanProgressATY progress = StandIn.open(AfterSaleServicePlanProgressATY.class,
				StandIn.next(plan, AfterSaleServicePlanProgressATY.class));
		XRecyclerView flow = progress.findViewById(R.id.after_sale_service_plan_progress_layout_rlv);
		// 状态在列表头里：列表有了适配器后才在窗口里
		StandIn.waitUntil(() -> flow.getAdapter() != null && flow.getAdapter().getItemCount() == 6 + 3);
		// The progress header's status must match the 完成 shown in the plan row.
		assertEquals("完成", OrdersJobTest.text(progress.getWindow().getDecorView(), R.id.after_sale_service_plan_progress_layout_status));
	}
}
