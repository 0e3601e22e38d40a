package com.example.zngkdt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;
import com.example.zngkdt.mvp.deliveryaddress.CreateOrderAddAndUpdateAddressATY;
import com.example.zngkdt.mvp.deliveryaddress.CreateUpdateAddressATY;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;
import com.example.zngkdt.mvp.main.mainContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 送货地址、填写并提交订单、付款
 */
@RunWith(RobolectricTestRunner.class)
public class OrderingJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	/** 等待出现这条提示 */
	static void toast(String text) throws Exception {
		StandIn.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** 地址列表各项的收件人（默认地址带 *） */
	static List<String> receivers(ListView list) {
		List<String> names = new ArrayList<>();
		Adapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, list);
			boolean isDefault = item.findViewById(R.id.item_create_order_address_list_layout_default).getVisibility() == View.VISIBLE;
			names.add(((TextView) item.findViewById(R.id.item_create_order_address_list_layout_name)).getText() + (isDefault ? "*" : ""));
		}
		return names;
	}

	/** 在地区弹窗里依次点选省、市、区、街道 */
	static void pickRegion(String... names) throws Exception {
		PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = popup.getContentView().findViewById(R.id.show_popwindow_selector_address_layout_lv);
		for (String name : names) {
			int[] at = {-1};
			StandIn.waitUntil(() -> {
				for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
					View item = list.getAdapter().getView(i, null, list);
					if (name.equals(((TextView) item.findViewById(R.id.item_show_popwindow_selector_address_layout_text)).getText().toString())) {
						at[0] = i;
						return true;
					}
				}
				return false;
			});
			list.performItemClick(null, at[0], 0);
		}
	}

	static void confirmDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.alert_view_layout_sure).performClick();
	}

	@Test
	public void deliveryAddressesFromMineTab() throws Exception {
		mainContainer main = standIn.login();
		main.findViewById(R.id.tab_zero).performClick();
		main.findViewById(R.id.main_container_four_layout_address).performClick();
		ActivityController<CreateUpdateAddressATY> listPage = Robolectric.buildActivity(CreateUpdateAddressATY.class,
				StandIn.next(main, CreateUpdateAddressATY.class)).setup();
		ListView list = listPage.get().findViewById(R.id.create_order_address_list_layout_lv);
		StandIn.waitUntil(() -> receivers(list).size() == 2);
		assertEquals("[张建国*, 李仓管]", receivers(list).toString());

		// 新增：没选地区时提示，选好后设为默认
		listPage.get().findViewById(R.id.create_order_address_list_layout_add).performClick();
		CreateOrderAddAndUpdateAddressATY add = StandIn.open(CreateOrderAddAndUpdateAddressATY.class,
				StandIn.next(listPage.get(), CreateOrderAddAndUpdateAddressATY.class));
		((EditText) add.findViewById(R.id.create_order_address_add_layout_name)).setText("王工");
		((EditText) add.findViewById(R.id.create_order_address_add_layout_phone)).setText("13700137000");
		((EditText) add.findViewById(R.id.create_order_address_add_layout_address)).setText("科技园南路9号");
		add.findViewById(R.id.create_order_address_add_layout_submit).performClick();
		toast("请选择收货地址");
		add.findViewById(R.id.create_order_address_add_layout_area_lin).performClick();
		pickRegion("广东省", "深圳市", "南山区", "粤海街道");
		assertEquals("广东省 深圳市 南山区 粤海街道",
				((TextView) add.findViewById(R.id.create_order_address_add_layout_area)).getText().toString());
		((ToggleButton) add.findViewById(R.id.create_order_address_add_layout_tb)).setChecked(true);
		add.findViewById(R.id.create_order_address_add_layout_submit).performClick();
		toast("添加成功");
		assertTrue(add.isFinishing());
		listPage.pause().resume();
		StandIn.waitUntil(() -> receivers(list).size() == 3);
		assertEquals("[张建国, 李仓管, 王工*]", receivers(list).toString());

		// 编辑李仓管：改详细地址并设为默认
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_create_order_address_list_layout_update).performClick();
		CreateOrderAddAndUpdateAddressATY edit = StandIn.open(CreateOrderAddAndUpdateAddressATY.class,
				StandIn.next(listPage.get(), CreateOrderAddAndUpdateAddressATY.class));
		assertEquals("139****9000", ((EditText) edit.findViewById(R.id.create_order_address_add_layout_phone)).getText().toString());
		((EditText) edit.findViewById(R.id.create_order_address_add_layout_address)).setText("长江路200号");
		((ToggleButton) edit.findViewById(R.id.create_order_address_add_layout_tb)).setChecked(true);
		edit.findViewById(R.id.create_order_address_add_layout_submit).performClick();
		toast("修改成功");
		listPage.pause().resume();
		StandIn.waitUntil(() -> receivers(list).contains("李仓管*"));
		assertEquals("[张建国, 李仓管*, 王工]", receivers(list).toString());
		View item = list.getAdapter().getView(1, null, list);
		assertTrue(((TextView) item.findViewById(R.id.item_create_order_address_list_layout_address)).getText().toString()
				.endsWith("狮山街道长江路200号"));

		// 删除张建国
		list.getAdapter().getView(0, null, list).findViewById(R.id.item_create_order_address_list_layout_update).performClick();
		CreateOrderAddAndUpdateAddressATY delete = StandIn.open(CreateOrderAddAndUpdateAddressATY.class,
				StandIn.next(listPage.get(), CreateOrderAddAndUpdateAddressATY.class));
		delete.findViewById(R.id.title_rightText).performClick();
		confirmDialog();
		toast("删除成功");
		listPage.pause().resume();
		StandIn.waitUntil(() -> receivers(list).size() == 2);
		assertEquals("[李仓管*, 王工]", receivers(list).toString());
	}
}
