/*
 * Loads the user's after-sale order list page by page into an XRecyclerView and handles
 * pull-to-refresh, load-more and keyword search. A refresh or search resets the page counter and
 * starts a new row list. A load-more requests the next page. Every response arrives through
 * mHandler in callBackMessage, which appends rows, updates the adapter and rolls the page back on
 * failure. The refresh listener registered in the constructor is removed in onDestroy.
 */
package com.example.zngkdt.mvp.aftersaleservice.presenter;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServicePlanATY;
import com.example.zngkdt.mvp.aftersaleservice.adapter.AfterSaleServiceAdapter;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServiceView;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListArray;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListJson;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.order.refresh.biz.OnSingleRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后服务控制器
 */
public class AfterSaleServicePresenter extends BasePresenter implements
		OnSingleRefreshListener {
	private AfterSaleServiceView mAfterSaleServiceView;
	/**
	 * Page number sent to the server. It is reset to 1 on refresh, incremented on load-more, and
	 * decremented on failure when above 1.
	 */
	private int num = 1;
	/**
	 * Rows from all pages loaded so far. Each refresh replaces it with a new empty list, and the
	 * callback appends to it.
	 */
	private List<afterqueryOrderListArray> array;
	private AfterSaleServiceAdapter adapter;
	/**
	 * False until the first callBackMessage completes. searchView only searches when it is true
	 * and then clears it, so a second search waits for a response.
	 */
	private boolean isGoSearch = false;

	public AfterSaleServicePresenter(AC ac,
			AfterSaleServiceView mAfterSaleServiceView) {
		super(ac);
		this.mAfterSaleServiceView = mAfterSaleServiceView;
		this.mIntent = ac.getActivity().getIntent();
		// Registers this presenter so outside refresh events reach onRefresh.
		RefreshViewManager.getInstance().registenerEventListener(ac, this);
	}

	public void loadData() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				ac.getContext());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mAfterSaleServiceView.getXRecyclerView().setLayoutManager(layoutManager);
		mAfterSaleServiceView.getXRecyclerView().setRefreshProgressStyle(22);
		mAfterSaleServiceView.getXRecyclerView().setLoadingMoreProgressStyle(7);
		mAfterSaleServiceView.getXRecyclerView().setLoadingListener(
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

		showDialog("");
		// Starts the first page request by the same path as pull-to-refresh.
		monRefresh();
	}

	public void searchView() {
		InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
		// A search requested while a request is still pending only shows a wait message.
		if (!this.isGoSearch) {
			showMessage("请稍后");
		} else {
			showDialog("");
			this.isGoSearch = false;
			monRefresh();
		}
	}

	/**
	 * Sends the page index, the page size, the logged-in user's ID and the trimmed search text.
	 * The reply comes back as MessageWhat.afterqueryOrderList.
	 */
	public void query(String num) {
		// 售后查询
		managerEngine.afterqueryOrderList(num, constact.pagerSize + "",
				constact.mloginJson.getData().getUserID(), mAfterSaleServiceView
						.getEditText().getText().toString().trim(), mHandler);
	}

	public void goAfterSalePlan() {
		setIntent(AfterSaleServicePlanATY.class, null);
	}

	public void monRefresh() {
		num = 1;
		// For example, after pages 1 to 3 are loaded, a refresh drops those rows and asks for page
		// "1" again.
		array = new ArrayList<afterqueryOrderListArray>();
		query(num + "");
	}

	public void monloadMore() {
		// For example, num goes from 2 to 3 and page "3" is requested. Its rows are appended in
		// the callback.
		num++;
		query(num + "");
	}

	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {
		// 售后查询
		case MessageWhat.afterqueryOrderList:
			if (msg.obj == null) {
				showMessage("网络异常");
				// Rolls the page back so the next load-more retries it: num 3 becomes 2, and the
				// next load-more asks for 3 again.
				if (num > 1) {
					num--;
				}
				netWrong(mAfterSaleServiceView.getXRecyclerView());
			} else {
				afterqueryOrderListJson mafterqueryOrderListJson = (afterqueryOrderListJson) msg.obj;
				if (mafterqueryOrderListJson.getCode().equals(
						constact.code.is200)) {
					for (int i = 0; i < mafterqueryOrderListJson.getData()
							.getArray().size(); i++) {
						array.add(mafterqueryOrderListJson.getData().getArray()
								.get(i));
					}
					// The adapter is created on the first page-one success, and later refreshes
					// reuse it through setItem.
					if (num == 1) {
						if (adapter == null) {
							adapter = new AfterSaleServiceAdapter(ac, array);
							mAfterSaleServiceView.getXRecyclerView().setAdapter(
									adapter);
						} else {
							adapter.setItem(array);
						}
						refreshOk(mAfterSaleServiceView.getXRecyclerView());
					} else {
						adapter.setItem(array);
						loadOk(mAfterSaleServiceView.getXRecyclerView());
					}
				} else if (mafterqueryOrderListJson.getCode().equals(
						constact.code.is402)) {
					// For code 402, page one still shows the current list with the server message.
					// Later pages only signal that there is no more data.
					if (num == 1) {
						if (adapter == null) {
							adapter = new AfterSaleServiceAdapter(ac, array);
							mAfterSaleServiceView.getXRecyclerView().setAdapter(
									adapter);
						} else {
							adapter.setItem(array);
						}
						showMessage(mafterqueryOrderListJson.getMessage());
						refreshOk(mAfterSaleServiceView.getXRecyclerView());
					} else {
						noMoreLoad(mAfterSaleServiceView.getXRecyclerView());
					}
				} else {
					showMessage(mafterqueryOrderListJson.getMessage());
					// For any other code, the message is shown, the page is rolled back, and codes
					// 20000 and 601 trigger the exit-to-update or expired-token handling.
					if (num > 1) {
						num--;
					}
					netWrong(mAfterSaleServiceView.getXRecyclerView());
					if (mafterqueryOrderListJson.getCode().equals(
							constact.code.is20000)) {
						ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
					} else if (mafterqueryOrderListJson.getCode().equals(
							constact.code.is601)) {// token过期
						ExitUtils.tokenHistory(ac);
					}
				}
			}
			break;
		}
		// Set after any handled message, so searching becomes possible once a response has
		// arrived.
		this.isGoSearch = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		RefreshViewManager.getInstance().unRegistenerEventListener();
	}

	@Override
	public void onRefresh() {
		monRefresh();
	}
}
