/*
 * Presenter for the all-orders screen. It pages order data from searchOrderListByBuyerID into
 * callBackMessage, which rebuilds or extends the shared array and adapter and then calls
 * notifiAdapter to recompute the bottom pay bar. Each order item holds its own check flag;
 * checkAll, setCheckItem and callBackMessage keep it in step with the header checkbox. goPay turns
 * the selected payable orders into a saveOrderInfoJson and opens one of two pay screens. Row
 * events from RefreshViewManager patch one order by position through callBackJson, or reload the
 * list.
 */
package com.example.zngkdt.mvp.order.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragmentATY;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.order.adapter.AllOrderAdapter;
import com.example.zngkdt.mvp.order.biz.OrderView;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListArray;
import com.example.zngkdt.mvp.order.model.searchOrderListItemJson;
import com.example.zngkdt.mvp.order.model.searchOrderListJson;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.order.refresh.biz.OnRefreshListener;
import com.example.zngkdt.mvp.orderdetail.OrderDetailATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessOtherPayATY;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoData;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AllOrderPresenter extends BasePresenter implements
		OnRefreshListener {
	private OrderView mOrderView;
	private List<searchOrderListArray> array;
	private AllOrderAdapter adapter;

	/**
	 * Sum of payable amounts of checked payable orders, set by the last notifiAdapter run; goPay
	 * checks its own total against this value.
	 */
	private double totalprice = 0;

	public AllOrderPresenter(AC ac, OrderView mOrderView) {
		super(ac);
		this.mOrderView = mOrderView;
		this.mIntent = ac.getActivity().getIntent();
		// Row actions (cancel, refund, receipt, pay) arrive through the OnRefreshListener
		// callbacks below; onDestroy unregisters this listener.
		RefreshViewManager.getInstance().registenerEventListener(ac, this);

	}

	/**
	 * Closes back to the main screen and selects its first tab.
	 */
	public void go() {
		Autil.finishToMain();
		BaseFragmentATY.curTab = 0;
	}

	public void loadData() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mOrderView.getListView().setLayoutManager(layoutManager);
		mOrderView.getListView().setRefreshProgressStyle(22);
		mOrderView.getListView().setLoadingMoreProgressStyle(7);

		mOrderView.getListView().setLoadingListener(
				new XRecyclerView.LoadingListener() {
					@Override
					public void onRefresh() {
						monRefresh();
					}

					@Override
					public void onLoadMore() {
						monloadMore();
					}
				});
		// Shows a loading dialog, then fetches page 1; the list stays empty until callBackMessage
		// runs.
		showDialog("");
		monRefresh();
	}

	/**
	 * 1-based index of the page last requested. Refresh resets it to 1 and load-more adds 1.
	 * Failed loads past page 1 step it back, so the next load-more asks for the same page again.
	 */
	private int num = 1;

	/**
	 * The parameter shadows the num field. The page index, the page size and the logged-in user ID
	 * are sent as strings, and the reply reaches callBackMessage through mHandler.
	 */
	public void query(String num) {
		managerEngine.searchOrderListByBuyerID("" + num,
				"" + constact.pagerSize,
				constact.mloginJson.getData().getUserID(), "", mHandler);

	}

	/**
	 * Copies the header checkbox state onto every loaded order. With no data or no adapter yet,
	 * the header is forced back to unchecked.
	 */
	public void checkAll() {

		if (array == null || array.size() == 0 || adapter == null) {
			mOrderView.getOrderCheckBox().setChecked(false);
			return;
		}

		for (int i = 0; i < array.size(); i++) {
			array.get(i).setCheck(
					mOrderView.getOrderCheckBox().isChecked() ? true : false);

		}
		notifiAdapter();
	}

	/**
	 * Toggles one order, then checks the header only if every order is checked. With three orders,
	 * two already checked, toggling the third checks the header. Expects array and adapter to be
	 * loaded.
	 */
	public void setCheckItem(int position) {
		if (position >= array.size()) {
			return;
		}

		array.get(position).setCheck(!array.get(position).isCheck());
		notifiAdapter();
		for (int i = 0; i < array.size(); i++) {
			if (!array.get(i).isCheck()) {
				mOrderView.getOrderCheckBox().setChecked(false);
				return;
			}
		}
		mOrderView.getOrderCheckBox().setChecked(true);

	}

	public void notifiAdapter() {
		adapter.notifyDataSetChanged();

		totalprice = 0;
		int num = 0;
		int orderNum = 0;

		boolean isHasObligationOrder = false;

		// An order is payable when payStatus is "1", paymentType is "2" or "4", and status is not
		// "0". Checked payable orders add to the totals. Any payable order, checked or not, makes
		// the bottom bar visible.
		for (int i = 0; i < array.size(); i++) {
			if (array.get(i).isCheck()
					&& array.get(i).getPayStatus().equals("1")
					&& (array.get(i).getPaymentType().equals("2")
							|| array.get(i).getPaymentType().equals("4"))
					&& !array.get(i).getStatus().equals("0")) {
				for (int j = 0; j < array.get(i).getItemJson().size(); j++) {
					num += StringConvertUtil.parseStringToInteger(array.get(i)
							.getItemJson().get(j).getQuantity());
				}

				// Amounts are parsed as floats and summed in a double, then formatted through
				// parseStringToTwoSpotString for the price label.
				totalprice += StringConvertUtil.parseStringToFloat(array
						.get(i).getPayableAmount());

				orderNum++;
			}

			if (array.get(i).getPayStatus().equals("1")
					&& (array.get(i).getPaymentType().equals("2")
							|| array.get(i).getPaymentType().equals("4"))
					&& !array.get(i).getStatus().equals("0")) {
				isHasObligationOrder = true;
			}

		}
		mOrderView
				.getorder_layout_bottom_price()
				.setText(
						"￥"
								+ StringConvertUtil
										.parseStringToTwoSpotString(totalprice
												+ ""));
		// Two checked orders with quantities 1 and 2 show "2个订单 3件商品".
		mOrderView.getorder_layout_bottom_num().setText(
				orderNum + "个订单 " + num + "件商品");

		mOrderView.getBottom().setVisibility(View.GONE);
		if (isHasObligationOrder) {
			mOrderView.getBottom().setVisibility(View.VISIBLE);
		}

		// The pay button is enabled only when at least one checked order passed the payable test
		// above.
		if (orderNum != 0) {

			mOrderView.getorder_layout_gopay().setEnabled(true);
			mOrderView.getorder_layout_gopay().setBackgroundResource(
					R.drawable.button_create_order);
		} else {
			mOrderView.getorder_layout_gopay().setEnabled(false);
			mOrderView
					.getorder_layout_gopay()
					.setBackgroundResource(
							R.drawable.button_create_order_lose_event_view);
		}
	}

	/**
	 * Applies the same payable filter as notifiAdapter. type counts item lines, num sums their
	 * quantities, and freight and payable amounts are added as BigDecimal.
	 */
	public void goPay() {
		if (array == null || array.size() == 0) {
			showMessage("请确认数据");
			return;
		}
		BigDecimal price = BigDecimal.ZERO;
		int type = 0;
		int num = 0;
		BigDecimal feight = BigDecimal.ZERO;
		boolean isAllSuppPay = true;
		StringBuffer strB = new StringBuffer();
		for (int i = 0; i < array.size(); i++) {

			if (array.get(i).isCheck()
					&& array.get(i).getPayStatus().equals("1")
					&& (array.get(i).getPaymentType().equals("2")
							|| array.get(i).getPaymentType().equals("4"))
					&& !array.get(i).getStatus().equals("0")) {
				// Any selected order with paymentType "2" sends the user to OrderSubmitSuccessATY.
				// Otherwise, when every order is type "4", OrderSubmitSuccessOtherPayATY opens.
				if (array.get(i).getPaymentType().equals("2")) {

					isAllSuppPay = false;
				}

				for (int j = 0; j < array.get(i).getItemJson().size(); j++) {
					type += 1;
					num += StringConvertUtil.parseStringToInteger(array.get(i)
							.getItemJson().get(j).getQuantity());
				}

				// The parsed float goes through String.valueOf before BigDecimal, so the sum uses
				// the float's printed decimal text rather than its binary value.
				price = price.add(new BigDecimal(String.valueOf(StringConvertUtil.parseStringToFloat(array.get(i)
						.getPayableAmount()))));
				feight = feight.add(new BigDecimal(String.valueOf(StringConvertUtil.parseStringToFloat(array.get(i)
						.getFreight()))));
				strB.append(array.get(i).getOrderNO() + ",");
			}

		}

		// Order numbers are joined with commas, and the trailing comma is removed: orders A and B
		// give "A,B".
		if (strB.length() > 0) {
			strB.deleteCharAt(strB.length() - 1);
		}

		// Stops when the selection now sums to zero but the last notifiAdapter total was not zero.
		if (price.signum() == 0 && totalprice != 0) {
			showMessage("数据选取异常");
			return;
		}

		saveOrderInfoJson msaveOrderInfoJson = new saveOrderInfoJson();
		saveOrderInfoData msaveOrderInfoData = new saveOrderInfoData();
		msaveOrderInfoData.setOrderNO(strB.toString());
		msaveOrderInfoData.setOrderType("1");
		msaveOrderInfoData.setTotalPrice(price.toPlainString());
		msaveOrderInfoData.setType("" + type);
		msaveOrderInfoData.setNumber("" + num);
		msaveOrderInfoData.setFreight(feight.toPlainString());
		msaveOrderInfoJson.setData(msaveOrderInfoData);

		Bundle bundle = new Bundle();
		bundle.putSerializable("data", msaveOrderInfoJson);

		if (!isAllSuppPay) {
			setIntent(OrderSubmitSuccessATY.class, bundle);
		} else {
			setIntent(OrderSubmitSuccessOtherPayATY.class, bundle);
		}

	}

	public void setListener() {
		// The clicked position is one above the matching index in array, so each lookup and the
		// "position" extra subtract 1.
		adapter.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("orderNO",
						array.get(position - 1).getOrderNO());

				bundle.putString("logisticsName", array.get(position - 1)
						.getLogisticsName());
				bundle.putString("logisticsNO", array.get(position - 1)
						.getLogisticsNO());

				bundle.putString("buyID", array.get(position - 1).getBuyerID());
				bundle.putString("log", array.get(position - 1).getLog());

				bundle.putInt("position", position - 1);
				setIntent(OrderDetailATY.class, bundle);

			}
		});
	}

	/**
	 * Creates array when it is null so that page 1 has a list to fill before the reply arrives.
	 */
	public void monRefresh() {
		num = 1;
		if (array == null) {
			array = new ArrayList<searchOrderListArray>();
		}
		query(num + "");
	}

	public void monloadMore() {
		num += 1;
		query(num + "");
	}

	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {
		case MessageWhat.searchOrderListByBuyerID: {

			if (msg.obj == null) {
				mOrderView.getLinearLayout().setVisibility(View.VISIBLE);
				mOrderView.getListView().setVisibility(View.GONE);
				showMessage("网络异常");
				if (num > 1) {
					num--;
				}
				netWrong(mOrderView.getListView());
				return;
			}

			searchOrderListJson msearchOrderListJson = (searchOrderListJson) msg.obj;
			if (msearchOrderListJson.getCode().equals(constact.code.is200)) {
				mOrderView.getLinearLayout().setVisibility(View.GONE);
				mOrderView.getListView().setVisibility(View.VISIBLE);

				// Page 1 replaces the list; later pages append to it.
				if (num == 1) {
					array = new ArrayList<searchOrderListArray>();
				}
				for (int i = 0; i < msearchOrderListJson.getData().getArray()
						.size(); i++) {
					// New orders inherit the header checkbox state, and each order's timer starts
					// as it is added.
					msearchOrderListJson

					.getData().getArray().get(i)
							.setCheck(mOrderView.getOrderCheckBox().isChecked());
					msearchOrderListJson.getData().getArray().get(i)
							.startNativeTimer();
					array.add(msearchOrderListJson.getData().getArray().get(i));

				}

				// The adapter and its click listener are created only once, on the first page that
				// arrives. Later replies just hand it the list.
				if (num == 1) {
					if (adapter == null) {
						adapter = new AllOrderAdapter(array, ac, this);
						mOrderView.getListView().setAdapter(adapter);
						setListener();
					} else {
						adapter.setItem(array);
					}
					refreshOk(mOrderView.getListView());
				} else {
					adapter.setItem(array);
					loadOk(mOrderView.getListView());
				}
				notifiAdapter();

				return;
			}

			// Code 402 on page 1 clears the list and shows the empty layout with the server
			// message. On a later page it only marks the end of loading when rows exist, and the
			// page index is not stepped back.
			if (msearchOrderListJson.getCode().equals(constact.code.is402)) {
				if (num == 1) {
					mOrderView.getLinearLayout().setVisibility(View.VISIBLE);
					mOrderView.getListView().setVisibility(View.GONE);

					array = new ArrayList<searchOrderListArray>();
					if (adapter == null) {
						adapter = new AllOrderAdapter(array, ac, this);
						mOrderView.getListView().setAdapter(adapter);
						setListener();
					} else {
						adapter.setItem(array);
					}
					refreshOk(mOrderView.getListView());
					showMessage(msearchOrderListJson.getMessage());
				} else {
					if (array.size() != 0) {
						noMoreLoad(mOrderView.getListView());
					}
				}
				notifiAdapter();

				return;
			}

			// Any other code undoes the page step and ends the loading state. Code 20000 then asks
			// the user to exit and update, and 601 hands off to tokenHistory.
			if (num > 1) {
				num--;
			}
			netWrong(mOrderView.getListView());

			if (msearchOrderListJson.getCode().equals(constact.code.is20000)) {
				ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
				return;
			}

			if (msearchOrderListJson.getCode().equals(constact.code.is601)) {
				mOrderView.getLinearLayout().setVisibility(View.VISIBLE);
				mOrderView.getListView().setVisibility(View.GONE);

				ExitUtils.tokenHistory(ac);
				return;
			}

		}
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RefreshViewManager.getInstance().unRegistenerEventListener();
	}

	@Override
	public void onCancel(String json) {
		callBackJson(json);
	}

	/**
	 * Starts a full reload only while isIng is false, setting it first so that repeated pay events
	 * don't stack refreshes.
	 */
	@Override
	public void onPay() {
		if (!isIng) {
			isIng = true;
			showDialog("");
			monRefresh();
		}

	}

	@Override
	public void onApplyBackMoney(String json) {
		callBackJson(json);
	}

	@Override
	public void onGetGood(String json) {
		callBackJson(json);
	}

	@Override
	public void onGetMoney(String json) {
		callBackJson(json);
	}

	/**
	 * The event JSON carries the row index in its position field. log is copied only when it is
	 * non-empty, while status and payStatus are always copied. The totals are then recomputed,
	 * since these fields decide which orders are payable.
	 */
	private void callBackJson(String json) {
		OrderBackJson mOrderBackJson = Analyze.analyzeJson(json,
				OrderBackJson.class);

		if (!StringUtil.isNullOrEmpty(mOrderBackJson.getData().getLog())) {
			array.get(
					StringConvertUtil.parseStringToInteger(mOrderBackJson
							.getData().getPosition())).setLog(
					mOrderBackJson.getData().getLog());
		}

		array.get(
				StringConvertUtil.parseStringToInteger(mOrderBackJson.getData()
						.getPosition())).setStatus(
				mOrderBackJson.getData().getStatus());

		array.get(
				StringConvertUtil.parseStringToInteger(mOrderBackJson.getData()
						.getPosition())).setPayStatus(
				mOrderBackJson.getData().getPayStatus());

		notifiAdapter();
	}

}
