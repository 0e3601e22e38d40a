/*
 * Presenter for a home screen made of a two-column product grid under a header of promotional
 * sections. It loads hot products page by page and, with the first page, the recommend and
 * hot-brand data that fill the header. The constructor sets up the grid with its refresh and
 * load-more callbacks and adds the header. loadData then tries the cache and falls back to
 * reFreshCacheData, which sends three requests. Replies arrive as Messages in callBackMessage,
 * which stores the header data, appends products, and builds or updates the adapter.
 */
package com.example.zngkdt.mvp.main.fragment.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.cache.CacheImpl;
import com.example.zngkdt.framework.tools.cache.DataCallback;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.activity.MainActivityManager;
import com.example.zngkdt.mvp.activity.activitystyle.ActivityStyle;
import com.example.zngkdt.mvp.activity.adapter.MainFirstGvRecyAdapter;
import com.example.zngkdt.mvp.enterprise.EnterPriseInfoATY;
import com.example.zngkdt.mvp.hotword.HotWordATY;
import com.example.zngkdt.mvp.main.fragment.biz.mainFirstView;
import com.example.zngkdt.mvp.main.fragment.model.queryHotBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryHotProductJson;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendJson;
import com.example.zngkdt.mvp.onekeyhelp.OneKeyHelpATY;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class mainFirstPresenter extends BasePresenter implements View.OnClickListener {
	/**
	 * Page number sent with each product request, starting at 1. refresh resets it to 1, loadMore
	 * raises it before requesting, and failed product replies lower it again but never below 1.
	 */
	private int num = 1;
	private View  topView;
	/**
	 * The adapter is built over this same list object, so the list is cleared and appended to in
	 * place rather than replaced.
	 */
	private List<queryGoodsArray> listArray = new ArrayList<queryGoodsArray>();
	private MainActivityManager mActivityManager;
	private mainFirstView mmainFirstView;
	private queryHotBrandJson mqueryHotBrandJson;
	private queryRecommendJson mqueryRecommendJson;
	private queryHotProductJson mqueryHotProductJson;
	private MainFirstGvRecyAdapter adapter;


	private RelativeLayout activity_view_layout_tab01;
	private RelativeLayout activity_view_layout_tab02;
	private RelativeLayout activity_view_layout_tab03;
	private RelativeLayout activity_view_layout_tab04;
	private TextView main_activity_top_layout_zng_recommend ;


	public mainFirstPresenter(AC ac,
			mainFirstView mmainFirstView) {
		super(ac);
		this.mmainFirstView = mmainFirstView;
		initListView();
		initTopView();
		mIntent = new Intent();
	}

	private void initTopView() {
		topView = LayoutInflater.from(ac.getContext()).inflate(
				R.layout.main_activity_top_layout, null);
		mActivityManager = new MainActivityManager(topView, ac,
				ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER,
				ActivityStyle.ACTIVITY_STYLE_GRADVIEW,
				ActivityStyle.ACTIVITY_STYLE_RIMERPRODUCT,
				ActivityStyle.ACTIVITY_STYLE_TWOIAMGE_LEFT_RIGHT,
				ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER_LRFT_RIGHT_5DP,
				ActivityStyle.ACTIVITY_STYLE_THREEIAMGE_LEFT_CENTER_RIGHT,
				ActivityStyle.ACTIVITY_STYLE_TWOIAMGE_LEFT_RIGHT,
				ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER);
		activity_view_layout_tab01 = (RelativeLayout) topView
				.findViewById(R.id.activity_view_layout_tab01);
		activity_view_layout_tab02 = (RelativeLayout) topView
				.findViewById(R.id.activity_view_layout_tab02);
		activity_view_layout_tab03 = (RelativeLayout) topView
				.findViewById(R.id.activity_view_layout_tab03);
		activity_view_layout_tab04 = (RelativeLayout) topView
				.findViewById(R.id.activity_view_layout_tab04);
		main_activity_top_layout_zng_recommend = (TextView) topView.findViewById(R.id.main_activity_top_layout_zng_recommend);
		// Only tabs 02 and 04 get a click listener, and onClick sends them to the enterprise info
		// and one-key help screens.
		activity_view_layout_tab04.setOnClickListener(this);
		activity_view_layout_tab02.setOnClickListener(this);
		// The inflated header becomes a header row of the list, so item positions include rows
		// ahead of the products (see setListViewListener).
		mmainFirstView.getZrcListView().addHeaderView(topView);
	}

	public void goHotWord() {
		setIntent(HotWordATY.class, null);
	}

	public List<queryGoodsArray> getListArray() {
		return listArray;

	}

	public View getActivityView() {
		return mActivityManager
				.getView(ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER, 0);
	}

	public View getTopView() {
		return topView;
	}

	private void initListView() {
		GridLayoutManager layoutManager = new GridLayoutManager(ac.getContext(), 2);
		mmainFirstView.getZrcListView().setLayoutManager(layoutManager);
		mmainFirstView.getZrcListView().setRefreshProgressStyle(22);
		mmainFirstView.getZrcListView().setLoadingMoreProgressStyle(7);
		mmainFirstView.getZrcListView().setLoadingListener(new XRecyclerView.LoadingListener() {
			
			@Override
			public void onRefresh() {
				refresh();
			}
			
			@Override
			public void onLoadMore() {
				loadMore();
			}
		});
	}
	
	public void loadData() {
		// The cached snapshot is used only when all three parts are present; otherwise, or on
		// failure, everything is fetched again. The cached product reply is posted with the
		// queryHotProduct what, so it takes the same callBackMessage path as a network reply, with
		// brand and recommend data already stored.
		CacheImpl.getInstance().outterData("mainFirstPresenter",
				new DataCallback() {

					@Override
					public void onSuccessCallBack(Map<String, Object> value) {
						if (value.get("mqueryHotBrandJson") != null
								&& value.get("mqueryRecommendJson") != null
								&& value.get("mqueryHotProductJson") != null) {
							Message message = mHandler.obtainMessage();
							message.what = MessageWhat.queryHotProduct;
							mqueryHotBrandJson = (queryHotBrandJson) value
									.get("mqueryHotBrandJson");
							mqueryRecommendJson = (queryRecommendJson) value
									.get("mqueryRecommendJson");
							message.obj = value
									.get("mqueryHotProductJson");
							mHandler.sendMessage(message);
						} else {
							reFreshCacheData();
						}
					}

					@Override
					public void onFailCallBack() {
						reFreshCacheData();
					}
				});
	}

	public void setListViewListener() {
		
		adapter.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(View view, int position) {
				Bundle bundle = new Bundle();
				// Subtracts 2 to turn the adapter position into a listArray index, so position 2
				// opens the first product.
				bundle.putSerializable("queryGoodsArray",
						listArray.get(position - 2));
				setIntent(ProductDetailATY.class, bundle);
			}
		});
	}

	public void reFreshCacheData() {
		// Empties the grid in place while page num reloads. All three requests carry the shop type
		// and operation center from the login data in constact, which must already be set.
		if (listArray == null) {
			listArray = new ArrayList<queryGoodsArray>();
		}
		listArray.clear();
		if (adapter != null) {
			adapter.setItem(listArray);
		}
		
		
		managerEngine.queryHotBrand(constact.mloginJson.getData()
				.getShopType(), constact.mloginJson.getData()
				.getOperCenterID(), mHandler);
		managerEngine.queryRecommend(constact.mloginJson.getData()
				.getShopType(), constact.mloginJson.getData()
				.getOperCenterID(), mHandler);
		managerEngine.queryHotProduct("" + num,
				"" + constact.pagerSize,
				constact.mloginJson.getData().getShopType(),
				constact.mloginJson.getData().getOperCenterID(), mHandler);
	}

	/**
	 * Requests only the product page num and leaves the header data untouched; loadMore raises num
	 * before calling this.
	 */
	public void loadNextData() {

		managerEngine.queryHotProduct("" + num,
				"" + constact.pagerSize,
				constact.mloginJson.getData().getShopType(),
				constact.mloginJson.getData().getOperCenterID(), mHandler);
	}
	
	public void refresh() {
		num = 1;
		reFreshCacheData();
	}
	public void loadMore() {
		num = num + 1;
		loadNextData();
	}
	/**
	 * Swaps in a new adapter over the same listArray. The click listener is set again because it
	 * belongs to the adapter instance.
	 */
	public void backToTop() {
		adapter = new MainFirstGvRecyAdapter(ac, listArray);
		setListViewListener();
		mmainFirstView.getZrcListView().setAdapter(adapter);
	}

	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {
		case MessageWhat.queryHotProduct:
			// A null reply counts as a network failure. A load-more page is rolled back (num 3
			// becomes 2), so the next loadMore asks for page 3 again.
			if (msg.obj == null) {
				if (num > 1) {
					num--;
				}
				netWrong(mmainFirstView.getZrcListView());
				showMessage("网络异常");
				return;
			}
			mqueryHotProductJson = (queryHotProductJson) msg.obj;
			// On page 1 the header is filled only if the brand and recommend replies are already
			// stored, and a later brand or recommend reply does not fill it. Later pages just push
			// the grown list to the adapter.
			if (mqueryHotProductJson.getCode().equals(constact.code.is200)) {
				listArray.addAll(mqueryHotProductJson.getData().getArray());
				if (num == 1) {
					main_activity_top_layout_zng_recommend.setVisibility(View.VISIBLE);
					if (mqueryHotBrandJson != null
							&& mqueryRecommendJson != null) {
						adjustadapter();
						mActivityManager.startActivity(mqueryRecommendJson,mqueryHotBrandJson);
					} else {
						showMessage("网络异常");
					}
					refreshOk(mmainFirstView.getZrcListView());
				}else{
					adapter.setItem(listArray);
					loadOk(mmainFirstView.getZrcListView());
				}
				
			} else if (mqueryHotProductJson.getCode().equals(
					constact.code.is402)) {
				// Code 402 is treated as no more products. With an empty list the header is still
				// filled and the label above the grid is hidden; with products already shown,
				// load-more is only marked as finished.
				if (listArray != null
						&& listArray.size() == 0) {
					main_activity_top_layout_zng_recommend.setVisibility(View.GONE);
					if (mqueryHotBrandJson != null
							&& mqueryRecommendJson != null) {
						adjustadapter();
						mActivityManager.startActivity(mqueryRecommendJson,
								mqueryHotBrandJson);
						refreshOk(mmainFirstView.getZrcListView());
						noMoreLoad(mmainFirstView.getZrcListView());
					} else {
						showMessage("网络异常");
						loadOk(mmainFirstView.getZrcListView());
					}
				} else {
					noMoreLoad(mmainFirstView.getZrcListView());
				}
			} else {
				// Any other code rolls back the page like a failed request. Code 20000 also shows
				// an exit-and-update dialog, and code 601 goes through ExitUtils.tokenHistory.
				if (num > 1) {
					num--;
				}
				netWrong(mmainFirstView.getZrcListView());
				if (mqueryHotProductJson.getCode().equals(
						constact.code.is20000)) {
					ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
				} else if (mqueryHotProductJson.getCode().equals(
						constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				}
			}
			break;
		case MessageWhat.queryHotBrand:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			// Brand and recommend replies are only stored here; they reach the screen when a
			// first-page product reply arrives.
			mqueryHotBrandJson = (queryHotBrandJson) msg.obj;
			if (mqueryHotBrandJson.getCode().equals(constact.code.is20000)) {
				ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
			} else if (mqueryHotBrandJson.getCode().equals(constact.code.is601)) {
				ExitUtils.tokenHistory(ac);
			}
			break;
		case MessageWhat.queryRecommend:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			mqueryRecommendJson = (queryRecommendJson) msg.obj;
			if (mqueryRecommendJson.getCode().equals(constact.code.is20000)) {
				ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
			} else if (mqueryRecommendJson.getCode()
					.equals(constact.code.is601)) {
				ExitUtils.tokenHistory(ac);
			}
			break;
		default:
			break;
		}
	}
	private void adjustadapter() {
		// Creates and attaches the adapter with its click listener on first use; after that it
		// only pushes listArray again.
		if(adapter == null){
			adapter = new MainFirstGvRecyAdapter(ac, listArray);
			setListViewListener();
			mmainFirstView.getZrcListView().setAdapter(adapter);
		}else{
			adapter.setItem(listArray);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_view_layout_tab02:
			setIntent(EnterPriseInfoATY.class, null);
			break;
		case R.id.activity_view_layout_tab04:
			setIntent(OneKeyHelpATY.class, null);
			break;

		default:
			break;
		}
	}

}
