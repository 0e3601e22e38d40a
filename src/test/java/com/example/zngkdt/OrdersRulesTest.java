/*
 * Calls the order and after-sales engines directly, without screens, after logging in the buyer,
 * and asserts the code and message of each reply. Rejections use 430 for an action the current
 * state forbids, 402 for missing data and 403 for bad input; success is 200. Calls that succeed
 * change the data that later calls see, such as the counts read by counts().
 */
package com.example.zngkdt;

import com.example.zngkdt.framework.engine.impl.AfterSaleAppEngineImpl;
import com.example.zngkdt.framework.engine.impl.BaseAppEngineImpl;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.mvp.main.fragment.model.searchOrderCountData;
import com.example.zngkdt.mvp.order.model.OrderBackJson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * 订单与售后的状态规则：每个操作只在允许的状态下进行，数量与列表一致，分页到头
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersRulesTest {
	@Rule
	public StandIn standIn = new StandIn();
	/**
	 * Engines are built per test instance, and every call here uses buyer 9001.
	 */
	private final BaseAppEngineImpl orders = new BaseAppEngineImpl();
	private final AfterSaleAppEngineImpl after = new AfterSaleAppEngineImpl();

	@Before
	public void login() throws Exception {
		// Every engine call below needs the logged-in buyer, so login runs before each test.
		standIn.login();
	}

	private static void code(String code, String message, AllJson answer) {
		// The message is compared first, so a mismatch reports the text the engine gave.
		assertEquals(message, answer.getMessage());
		assertEquals(code, answer.getCode());
	}

	private String counts() {
		searchOrderCountData d = orders.searchOrderCount("9001").getData();
		// The getters return strings, so the three state counts are joined, not added: wait-pay 2,
		// wait-send 3 and wait-receive 2 give "232", and the whole value reads 232/11/3.
		return d.getWaitPay() + d.getWaitSend() + d.getWaitReceive() + "/" + d.getAll() + "/" + d.getAfter();
	}

	private AllJson create(String orderNO, String productNO, String type, String amount, String ids) {
		// Only order, product, type, identifiers and amount vary; every other argument is fixed.
		return after.createAfterSalesOrder("9001", "张建国", orderNO, productNO, "20", "1", "", "", "502", type, ids, amount, "故障",
				new ArrayList<String>(), "张建国", "13800138000", "上海市浦东新区科苑路88号", "", "", "", "");
	}

	@Test
	public void orderActionsOnlyInTheirStates() throws Exception {
		assertEquals("232/11/3", counts());
		// Each of these six calls hits a state or record that refuses the action, and each has its
		// own message.
		code("430", "订单当前状态不能取消", orders.cancelOrder("201612010006", "9001"));
		code("430", "订单当前状态不能取消", orders.cancelOrder("201612010003", "9001"));
		code("430", "订单还未发货，不能确认收货", orders.confirmArrival("201612010001", "9001"));
		code("430", "订单当前状态不能申请退款", orders.saveRefundInfo("1", "201612010010", "9001", "6222020200112233445", "工行", "张江支行", "4", "354.00", "张建国", "13800138000"));
		code("430", "订单没有处理中的退款", orders.refundConfirm("1", "201612010011"));
		code("402", "订单不存在", orders.viewOrderDetail("201699999999"));

		// 正在出库且已付款的取消后可退款；信用支付的收货后仍待付款
		OrderBackJson cancel = orders.cancelOrder("201612010004", "9001");
		// Cancelling this paid order in outbound state gives status 0 with pay status 3, which
		// opens it to a refund.
		assertEquals("0/3", cancel.getData().getStatus() + "/" + cancel.getData().getPayStatus());
		// A six-digit phone is rejected with 403; the same call with a full number then moves the
		// pay status to 4.
		code("403", "联系电话有误", orders.saveRefundInfo("1", "201612010004", "9001", "6222020200112233445", "工行", "张江支行", "1", "513.00", "张建国", "138001"));
		assertEquals("4", orders.saveRefundInfo("1", "201612010004", "9001", "6222020200112233445", "工行", "张江支行", "1", "513.00", "张建国", "13800138000").getData().getPayStatus());
		OrderBackJson got = orders.confirmArrival("201612010007", "9001");
		// Receipt sets status 6 but keeps pay status 1, so the credit order stays unpaid.
		assertEquals("6/1", got.getData().getStatus() + "/" + got.getData().getPayStatus());
		// Worked through: wait-send drops from 3 to 2 after the cancel, wait-receive drops from 2
		// to 1 after receipt, and wait-pay stays 2, giving 221/11/3.
		assertEquals("221/11/3", counts());
		assertEquals("您已申请退款 ￥513.00，退至工行尾号3445",
				orders.viewOrderTrackInfo("201612010004").getData().getLog().get(4).getClientDescription());
	}

	@Test
	public void listsPageToTheirEnd() throws Exception {
		// With page size 4 the eleven orders fill pages 1 and 2 and three rows of page 3; page 4
		// is empty and answers 402.
		assertEquals(4, orders.searchOrderListByBuyerID("1", "4", "9001", "").getData().getArray().size());
		assertEquals("201612010003", orders.searchOrderListByBuyerID("3", "4", "9001", "").getData().getArray().get(0).getOrderNO());
		code("402", "暂无数据", orders.searchOrderListByBuyerID("4", "4", "9001", ""));
		// The last argument filters by status: status 5 matches nothing, while 2,3,4 match five
		// orders.
		code("402", "暂无订单", orders.searchOrderListByBuyerID("1", "20", "9001", "5"));
		assertEquals(5, orders.searchOrderListByBuyerID("1", "20", "9001", "2,3,4").getData().getArray().size());
		// After-sales lists take page then size, so page 2 of size 1 is the second request.
		assertEquals("SH201611240004", after.queryAfterSalesList("2", "1", "9001").getData().getArray().get(0).getAfterSalesNO());
		code("402", "暂无数据", after.queryAfterSalesList("3", "2", "9001"));
		code("402", "没有找到相关订单", after.afterqueryOrderList("1", "20", "9001", "PLC"));
	}

	@Test
	public void afterSaleRequestsWithinLimitsAndStates() throws Exception {
		// For this product the quantity must be exactly 1: amounts 0 and 2 are both refused, and
		// then each piece needs an identifier.
		code("403", "售后数量应为1到1个", create("201612010009", "P20001", "3", "0", ""));
		code("403", "售后数量应为1到1个", create("201612010009", "P20001", "3", "2", "A,B"));
		code("403", "请填写每件商品的唯一标识码", create("201612010009", "P20001", "3", "1", ""));
		code("402", "订单中没有可申请售后的该商品", create("201612010006", "P10001", "1", "1", ""));
		// Type 2 needs contact, address and refund account, which create does not fully supply, so
		// the same request succeeds only as type 3.
		code("403", "请填写完整的联系人、地址和退款账户", create("201612010009", "P20001", "2", "1", "F17B-88003"));
		code("200", "售后申请已提交", create("201612010009", "P20001", "3", "1", "F17B-88003"));
		// The successful request used the only allowed piece, so a second one for the same product
		// is refused.
		code("403", "该商品已没有可申请售后的数量", create("201612010009", "P20001", "1", "1", "F17B-88004"));
		assertEquals("5", after.queryAfterSalesCount("9001").getData().getTotal());

		// Cancel, confirm receipt and send back each check the request state and name it in the
		// message.
		code("430", "售后单当前状态（商家已发出商品，请确认收货）不能取消", after.cancelAfterSalesList("SH201611220002", "9001", ""));
		code("430", "售后单当前状态（待审核）不能确认收货", after.confirmGet("9001", "", "SH201611250003"));
		code("430", "售后单当前状态（待审核）不能寄回商品", after.sendProduct("9001", "", "SH201611250003", "SF1", "顺丰速运"));
		code("200", "售后单已取消", after.cancelAfterSalesList("SH201611200001", "9001", ""));
		code("402", "售后单不存在", after.confirmGet("9001", "", "SH000"));
		// The after-sales figure on the order count is 3 here, after one request was added and
		// another cancelled.
		assertEquals("3", orders.searchOrderCount("9001").getData().getAfter());
		// A cancelled request records the buyer's cancel as its close remark; a rejected one keeps
		// the reason as its reject remark.
		assertEquals("买家取消", after.queryAfterSalesFlowHistory("SH201611200001").getData().getCloseRemark());
		assertEquals("外观划痕不在换货范围内", after.queryAfterSalesFlowHistory("SH201611240004").getData().getRejectRemark());
	}
}
