package com.example.zngkdt;

import android.content.Intent;
import android.widget.TextView;

import com.example.zngkdt.framework.tools.weight.NavigationChild;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * 商品详情、选规格加入购物车、购物车
 */
@RunWith(RobolectricTestRunner.class)
public class ProductCartJobTest {
	@Rule
	public StandIn standIn = new StandIn();

	/** 列表项打开商品详情时带的商品 */
	private static Intent detailIntent(String productNO, String typeID, String businessID, String shopName) {
		queryGoodsArray goods = new queryGoodsArray();
		goods.setProductNO(productNO);
		goods.setTypeID(typeID);
		goods.setBusinessID(businessID);
		goods.setShopName(shopName);
		goods.setProductName("");
		goods.setProductPrice("");
		return new Intent().putExtra("queryGoodsArray", goods);
	}

	@Test
	public void chooseSpecAndAddToCart() throws Exception {
		standIn.login();
		ProductDetailATY detail = StandIn.open(ProductDetailATY.class, detailIntent("P10001", "1001", "501", "上海电气直营店"));
		TextView spec = detail.findViewById(R.id.product_detail_product_layout_speciValueName);
		StandIn.waitUntil(() -> "2P,16A".equals(spec.getText().toString()));
		detail.findViewById(R.id.product_detail_container_layout_join).performClick();
		StandIn.waitUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
		NavigationChild car = detail.findViewById(R.id.product_detail_container_layout_car);
		assertEquals("1", car.getNum());
	}
}
