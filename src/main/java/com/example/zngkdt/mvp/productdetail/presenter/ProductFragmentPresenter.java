/*
 * Drives the product detail fragment. It first fills the header from the list item passed in.
 * loadData then fires two requests whose replies arrive in callBackMessage in any order. The spec
 * reply is checked, its variants are grouped into spec dimensions for ChoiceAttPopWindow, and the
 * variant matching the current product number is applied through onChoiceProduct. The picture
 * reply fills two WebViews that onPageSelected switches between. State is shared with the
 * activity's mProductDetailPresenter through its isDataError, isCanJoinCar and mqueryGoodsArray
 * fields. initView registers this as a back-to-top listener and onDestroy unregisters it.
 */
package com.example.zngkdt.mvp.productdetail.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.detailscrollview.biz.OnScrollChangeStatus;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.order.refresh.biz.OnBackToTopListener;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productdetail.ViewPagerATY;
import com.example.zngkdt.mvp.productdetail.adapter.PromotionAdapter;
import com.example.zngkdt.mvp.productdetail.biz.OnChoiceProduct;
import com.example.zngkdt.mvp.productdetail.biz.ProductFragmentView;
import com.example.zngkdt.mvp.productdetail.choiceview.ChoiceAttPopWindow;
import com.example.zngkdt.mvp.productdetail.model.SpeciArray;
import com.example.zngkdt.mvp.productdetail.model.SpeciSpeciValue;
import com.example.zngkdt.mvp.productdetail.model.queryAppPictureDetailJson;
import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailArray;
import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailJson;
import com.example.zngkdt.mvp.productdetail.view.ProductDetailCarouseViewPager;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import java.util.ArrayList;
import java.util.List;

public class ProductFragmentPresenter extends BasePresenter implements
        OnChoiceProduct, ViewPager.OnPageChangeListener, OnBackToTopListener {

	/**
	 * View contract through which every widget of the fragment is reached; the presenter never
	 * looks up views itself except the popup anchor in showChoiceView.
	 */
	private ProductFragmentView mProductFragmentView;
	/**
	 * Goods item opened from the list; onChoiceProduct overwrites its fields in place, so later
	 * loadData calls use the chosen variant's IDs.
	 */
	private queryGoodsArray mqueryGoodsArray;
	/**
	 * Last reply handled under MessageWhat.querySpeci; callBackMessage attaches the built spec
	 * groups to its data before it is passed to the choice popup.
	 */
	private queryProductsDetailJson mquerySpeciJson;
	/**
	 * Last picture-detail reply; null until it arrives, which loadFragment treats as a load error.
	 */
	private queryAppPictureDetailJson mqueryAppPictureDetailJson;
	private ChoiceAttPopWindow mChoicePop;

	/**
	 * Variant currently shown; set by the matching pass in callBackMessage and by every popup
	 * choice.
	 */
	private queryProductsDetailArray mqueryProductsDetailArray;

	/**
	 * Reads the hosting activity's intent into the inherited mIntent and prepares image loading,
	 * both at construction time before any init method runs.
	 */
	public ProductFragmentPresenter(AC ac,
			ProductFragmentView mProductFragmentView, queryGoodsArray mqueryGoodsArray) {
		super(ac);
		this.mProductFragmentView = mProductFragmentView;
		this.mqueryGoodsArray = mqueryGoodsArray;
		mIntent = ac.getActivity().getIntent();
		GetReadyLoadImage();
	}


	/**
	 * 初始化View
	 */
	public void initTopPicWidthHeight() {
		// Height computed by the base helper and applied to the top picture container so the
		// carousel area is sized before images load.
		int height = AutoCalculationHeight(0, 450, 450, 1);
		setViewParam(height,
				mProductFragmentView
						.getproduct_detail_product_layout_top_width_height());
	}

	public void initView() {
		mProductFragmentView
				.getproduct_detail_product_layout_productName().setText(
						mqueryGoodsArray.getProductName());
		mProductFragmentView
				.getproduct_detail_product_layout_makePrice().setText(
						"￥" + mqueryGoodsArray.getProductPrice());
		mProductFragmentView
				.getproduct_detail_layout_top_shop_name().setText(
						"" + mqueryGoodsArray.getShopName());
		imageLoader.displayImage(mqueryGoodsArray.getSellerIdentification(),
				mProductFragmentView
						.getproduct_detail_layout_top_shop_pic(),
				options);
		// Registers this presenter for back-to-top events; onDestroy must unregister it, or the
		// manager keeps a reference after the fragment dies.
		RefreshViewManager.getInstance().registenerEventListener(ac, this);
	}

	/**
	 * Scratch list reused for each spec dimension in callBackMessage to collect that dimension's
	 * distinct values in first-seen order; it is cleared at the start of each dimension.
	 */
	private List<String> tempList = new ArrayList<>();

	/**
	 * Carousel image URLs. Their count drives the "n/total" page counter and the list is sent as
	 * JSON to the full-screen viewer.
	 */
	private List<String> listViewImage = new ArrayList<>();

	/**
	 * 初始化图片数据
	 */
	private void initPic() {
		// Cleared first because onChoiceProduct calls this on every variant change. Empty entries
		// are skipped, so defPicture and picture3 set alone give a list of 2 and a counter of
		// "1/2".
		listViewImage.clear();
		if (!StringUtil.isNullOrEmpty(mqueryGoodsArray.getDefPicture()))
			listViewImage.add(mqueryGoodsArray.getDefPicture());
		if (!StringUtil.isNullOrEmpty(mqueryGoodsArray.getPicture2()))
			listViewImage.add(mqueryGoodsArray.getPicture2());
		if (!StringUtil.isNullOrEmpty(mqueryGoodsArray.getPicture3()))
			listViewImage.add(mqueryGoodsArray.getPicture3());
		if (!StringUtil.isNullOrEmpty(mqueryGoodsArray.getPicture4()))
			listViewImage.add(mqueryGoodsArray.getPicture4());
		if (!StringUtil.isNullOrEmpty(mqueryGoodsArray.getPicture5()))
			listViewImage.add(mqueryGoodsArray.getPicture5());
	}

	/**
	 * 初始化webView
	 */
	public void initWebView() {
		// Both WebViews get identical settings. JavaScript and DOM storage let the HTML loaded in
		// loadFragment run its scripts, and the wide viewport with overview mode fits the page to
		// the screen width.
		WebSettings webSettings1 = mProductFragmentView
				.getproduct_detail_product_detail_layout_bottom_web1()
				.getSettings();
		webSettings1.setBuiltInZoomControls(true);
		webSettings1.setSupportZoom(true);
		webSettings1.setUseWideViewPort(true);
		webSettings1.setDomStorageEnabled(true);
		webSettings1.setJavaScriptEnabled(true);
		webSettings1.setLoadWithOverviewMode(true);
		webSettings1.setDefaultTextEncodingName("UTF-8");
		WebSettings webSettings2 = mProductFragmentView
				.getproduct_detail_product_detail_layout_bottom_web2()
				.getSettings();
		webSettings2.setBuiltInZoomControls(true);
		webSettings2.setSupportZoom(true);
		webSettings2.setUseWideViewPort(true);
		webSettings2.setDomStorageEnabled(true);
		webSettings2.setJavaScriptEnabled(true);
		webSettings2.setLoadWithOverviewMode(true);
		webSettings2.setDefaultTextEncodingName("UTF-8");
	}

	/**
	 * 设置滑动监听
	 */
	public void setScrollPullListener() {
		mProductFragmentView.getproduct_detail_product_layout_scrollView()
				.setOnScrollChangeStaus(new OnScrollChangeStatus() {

					@Override
					public void Top() {
						// When the scroll view reports the top, the hint invites an upward swipe
						// to the detail pages and the activity is told to switch to its top state.
						mProductFragmentView.getproduct_detail_layout_top_detail().setText("上滑查看图文详情");
						((ProductDetailATY)ac.getActivity()).setTop();
					}

					@Override
					public void Bottom() {
						// At the bottom the hint reverses and the activity switches to its bottom
						// state.
						mProductFragmentView.getproduct_detail_layout_top_detail().setText("下滑查看商品");
						((ProductDetailATY)ac.getActivity()).setBottom();
					}
				});
	}

	public void loadData() {
		// Both requests share mHandler, so their replies come back through callBackMessage under
		// different message codes.
		showDialog("");
		managerEngine.queryProductsDetail(mqueryGoodsArray.getTypeID(),
				mqueryGoodsArray.getBusinessID(),
				mqueryGoodsArray.getProvinceID(),
				mqueryGoodsArray.getShopName(), mHandler);
		managerEngine.queryAppPictureDetail(mqueryGoodsArray.getTypeID(),
				mHandler);
		// Carousel callbacks are attached here rather than in initView so a retry from
		// showChoiceView also sets them again.
		mProductFragmentView
				.getproduct_detail_product_layout_pictureDetail()
				.setOnTouchListener(
						new ProductDetailCarouseViewPager.OnTouchListener() {

							@Override
							public void onClickListener(int position) {
								// A tap opens ViewPagerATY at the tapped index, passing the whole
								// image list as JSON so the viewer can page through it.
								Bundle bundle = new Bundle();
								bundle.putInt("position", position);
								bundle.putString("data", Analyze
										.analyzeToJson(listViewImage));
								setIntent(ViewPagerATY.class, bundle,
										AnimaType.UP);
							}

							@Override
							public void onChangeListener(int position) {
								// The carousel position is zero-based, so position 0 of 3 images
								// shows "1/3".
								mProductFragmentView
										.getproduct_detail_product_layout_count_page()
										.setText(
												(position + 1)
														+ "/"
														+ listViewImage.size());
							}
						});
	}

	public void loadFragment(int index) {
		LogUtil.log(index + "");
		// Guards against the reply not having arrived yet, a non-200 code, or missing data or
		// date1/date2 blocks; in any of those cases nothing is loaded and a message is shown.
		if (mqueryAppPictureDetailJson == null
				|| !mqueryAppPictureDetailJson.getCode().equals(
				constact.code.is200)
				|| mqueryAppPictureDetailJson.getData() == null
				|| mqueryAppPictureDetailJson.getData().getDate1() == null
				|| mqueryAppPictureDetailJson.getData().getDate2() == null) {
			showMessage("商品信息加载异常");
		} else {
			// web1 shows date2's picture-detail HTML and web2 shows date1's array HTML. Both are
			// loaded with no base URL, so relative links inside them do not resolve against a
			// site.
			mProductFragmentView
					.getproduct_detail_product_detail_layout_bottom_web1()
					.loadDataWithBaseURL(null,
							mqueryAppPictureDetailJson.getData().getDate2()
									.getAppPictureDetail(),
							"text/html", "UTF-8", null);
			mProductFragmentView
					.getproduct_detail_product_detail_layout_bottom_web2()
					.loadDataWithBaseURL(null,
							mqueryAppPictureDetailJson.getData().getDate1()
									.getArray(), "text/html", "UTF-8",
							null);
			// After loading, the requested page is made visible; callBackMessage passes 1 so web1
			// is shown first.
			setSelect(index);
		}
	}

	private void setSelect(int index) {
		// Index 1 shows web1 and hides web2, and any other index does the opposite, so exactly one
		// WebView is visible after each call.
		if (index == 1) {
			mProductFragmentView
					.getproduct_detail_product_detail_layout_bottom_web1()
					.setVisibility(View.VISIBLE);
			mProductFragmentView
					.getproduct_detail_product_detail_layout_bottom_web2()
					.setVisibility(View.GONE);
		} else {
			mProductFragmentView
					.getproduct_detail_product_detail_layout_bottom_web2()
					.setVisibility(View.VISIBLE);
			mProductFragmentView
					.getproduct_detail_product_detail_layout_bottom_web1()
					.setVisibility(View.GONE);
		}
	}

	public void showChoiceView() {
		// If the last spec reply was rejected, both requests are reissued instead of opening a
		// popup built on bad data.
		if (((ProductDetailATY) ac.getActivity()).mProductDetailPresenter.isDataError) {
			loadData();
		} else {
			// A new popup is built each time from the current spec reply and the selected variant,
			// with this presenter as the OnChoiceProduct callback.
			mChoicePop = new ChoiceAttPopWindow(ac, mquerySpeciJson, this,
					mqueryProductsDetailArray);
			mChoicePop.showAtLocation((View) ac.getActivity().findViewById(
					R.id.product_detail_product_layout_out_lin),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	/**
	 * The promotion block is hidden first and shown again only when classRebate has entries, so an
	 * empty reply after a full one does not leave stale promotions visible.
	 */
	private void setPromotion() {
		mProductFragmentView
				.getproduct_detail_product_layout_promotion_lin().setVisibility(
						View.GONE);
		if (mquerySpeciJson.getData().getClassRebate() == null
				|| mquerySpeciJson.getData().getClassRebate().size() == 0) {
			// 不展示活动
		} else {
			mProductFragmentView
					.getproduct_detail_product_layout_promotion_lin()
					.setVisibility(View.VISIBLE);
			mProductFragmentView
					.getproduct_detail_product_layout_promotion_lv()
					.setAdapter(
							new PromotionAdapter(ac, mquerySpeciJson.getData()
									.getClassRebate()));
		}

	}

	@Override
	public void callBackMessage(Message msg) {
		// Stays empty unless some variant's product number matches the current one; the emptiness
		// check after the loop relies on this.
		String currSpice = "";
		switch (msg.what) {
			case MessageWhat.querySpeci:
				if (msg.obj == null) {
					mProductFragmentView
							.getproduct_detail_product_layout_speciValueName()
							.setText("请选择");
					showMessage("网络异常");
				} else {
					mquerySpeciJson = (queryProductsDetailJson) msg.obj;
					if (mquerySpeciJson.getCode().equals(constact.code.is200)) {
						// The first variant's speciKey names the spec dimensions for every
						// variant, so it must exist and be non-empty.
						if (mquerySpeciJson.getData().getArray() == null
								|| mquerySpeciJson.getData().getArray().size() == 0
								|| mquerySpeciJson.getData().getArray().get(0) == null
								|| StringUtil.isNullOrEmpty(mquerySpeciJson.getData()
								.getArray().get(0).getSpeciKey())) {
							((ProductDetailATY) ac.getActivity()).mProductDetailPresenter.isDataError = true;
							showMessage("抱歉,数据存在异常");
							LogUtil.log("区域1报错");
							return;
						} else {
							LogUtil.log(mquerySpeciJson.getData().getArray().size()
									+ "===========数据模板个数");
							// Dimension names, for example "color,size" giving two dimensions.
							String[] strings = mquerySpeciJson.getData().getArray()
									.get(0).getSpeciKey().split(",");

							for (int j = 0; j < mquerySpeciJson.getData().getArray()
									.size(); j++) {
								LogUtil.log(Analyze.analyzeToJson(mquerySpeciJson
										.getData().getArray().get(j))
										+ "==============");
								// Each variant must have a key and a value with the same comma
								// count as each other and as the first variant's key. For example,
								// key "color,size" with value "red" gives 2 against 1, so the
								// variant is rejected and the error flag set.
								if (mquerySpeciJson.getData().getArray().get(j) == null
										|| StringUtil.isNullOrEmpty(mquerySpeciJson
										.getData().getArray().get(j).getSpeciKey())
										|| StringUtil.isNullOrEmpty(mquerySpeciJson
										.getData().getArray().get(j).getSpeciValue())
										|| mquerySpeciJson.getData().getArray().get(j)
										.getSpeciKey().split(",").length != mquerySpeciJson
										.getData().getArray().get(j).getSpeciValue()
										.split(",").length
										|| strings.length != mquerySpeciJson.getData()
										.getArray().get(j).getSpeciKey().split(",").length
										|| strings.length != mquerySpeciJson
										.getData().getArray().get(j).getSpeciValue()
										.split(",").length) {
									((ProductDetailATY) ac.getActivity()).mProductDetailPresenter.isDataError = true;
									showMessage("抱歉,数据存在异常");
									LogUtil.log("区2报错");
									return;
								}
								// The variant with the current product number becomes the
								// selection and is applied to the UI. If several match, the last
								// one wins because currSpice and the selection are overwritten.
								if (mqueryGoodsArray.getProductNO()
										.equals(mquerySpeciJson.getData().getArray()
												.get(j).getProductNO())) {
									currSpice = mquerySpeciJson.getData().getArray()
											.get(j).getSpeciValue();
									mqueryProductsDetailArray = mquerySpeciJson.getData()
											.getArray().get(j);
									onChoiceProduct(mquerySpeciJson.getData().getArray()
											.get(j));
								}
							}
							// No variant matches the opened product, so the page is closed.
							if (StringUtil.isNullOrEmpty(currSpice)) {
								showMessage("当前商品已下架,请刷新列表");
								finishPager(null);
								return;
							}

							// Builds one group per dimension of the distinct values across all
							// variants. Variants "red,S", "red,M" and "blue,S" with current
							// "red,M" give [red*, blue] and [S, M*], where * marks checked.
							List<SpeciArray> speciArrayList = new ArrayList<SpeciArray>();
							for (int i = 0; i < strings.length; i++) {
								tempList.clear();
								for (int j = 0; j < mquerySpeciJson.getData().getArray()
										.size(); j++) {
									// Any exception while splitting marks the data as faulty and
									// stops parsing without attaching any groups.
									try {
										String tempStr = mquerySpeciJson.getData()
												.getArray().get(j).getSpeciValue()
												.split(",")[i];
										if (!tempList.contains(tempStr)) {
											tempList.add(tempStr);
										}
									} catch (Exception e) {
										((ProductDetailATY) ac.getActivity()).mProductDetailPresenter.isDataError = true;
										showMessage("抱歉,数据存在异常");
										LogUtil.log("区3报错");
										return;
									}
								}

								List<SpeciSpeciValue> speciSpeciValueList = new ArrayList<SpeciSpeciValue>();
								for (int k = 0; k < tempList.size(); k++) {
									SpeciSpeciValue speciSpeciValue = new SpeciSpeciValue();
									speciSpeciValue.setSpeciValueName(tempList
											.get(k));
									// A value is pre-checked when it equals the current variant's
									// value at the same dimension index.
									if (tempList.get(k).equals(
											currSpice.split(",")[i])) {
										speciSpeciValue.setIsChecked("1");
									}
									speciSpeciValueList.add(speciSpeciValue);
								}

								SpeciArray speciArray = new SpeciArray();
								speciArray.setSpeciName(strings[i]);
								speciArray.setSpeciValue(speciSpeciValueList);
								speciArrayList.add(speciArray);
							}
							// The groups are stored on the reply's data so ChoiceAttPopWindow
							// receives them through mquerySpeciJson; only then is the error flag
							// cleared and the promotions shown.
							mquerySpeciJson.getData().setSpeciArray(speciArrayList);
							((ProductDetailATY) ac.getActivity()).mProductDetailPresenter.isDataError = false;
							setPromotion();
						}
					} else {
						((ProductDetailATY) ac.getActivity()).mProductDetailPresenter.isDataError = true;
						// For a non-200 reply the error flag is set, the spec label is reset and
						// the server message is shown; the is20000 code also shows an update
						// dialog and is601 goes through tokenHistory.
						mProductFragmentView
								.getproduct_detail_product_layout_speciValueName()
								.setText("请选择");
						showMessage(mquerySpeciJson.getMessage());
						if (mquerySpeciJson.getCode().equals(
								constact.code.is20000)) {
							ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
						} else if (mquerySpeciJson.getCode().equals(constact.code.is601)) {
							ExitUtils.tokenHistory(ac);
						}
					}
				}
				break;
			case MessageWhat.queryAppPictureDetail:
				// A missing picture reply calls Autil.finishToCar after the network message is
				// queued.
				if (msg.obj == null) {
					Autil.finishToCar();
					showMessage("网络异常");
				} else {
					mqueryAppPictureDetailJson = (queryAppPictureDetailJson) msg.obj;
					if (mqueryAppPictureDetailJson.getCode().equals(constact.code.is200)) {
						// Shows web1 first, then broadcasts the reply under the action
						// "com.date.oncallback", limited to this app's package by setPackage.
						loadFragment(1);
						Intent mIntent = new Intent();
						mIntent.setAction("com.date.oncallback");
						mIntent.putExtra("data", mqueryAppPictureDetailJson);
						mIntent.setPackage(ac.getContext().getPackageName());
						ac.getContext().sendBroadcast(mIntent);
					} else {
						showMessage(mqueryAppPictureDetailJson.getMessage());
						if (mqueryAppPictureDetailJson.getCode().equals(
								constact.code.is20000)) {
							ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
						} else if (mqueryAppPictureDetailJson.getCode().equals(
								constact.code.is601)) {
							ExitUtils.tokenHistory(ac);
						} else {
							// Other non-200 codes besides is20000 and is601 call
							// Autil.finishToCar, as a missing reply does.
							Autil.finishToCar();
						}
					}
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onChoiceProduct(queryProductsDetailArray detailArray) {
		// Reached from the matching pass in callBackMessage and from popup selections. It copies
		// the variant into the shared goods object and hands that same object to the activity
		// presenter, so both refer to the chosen variant.
		this.mqueryProductsDetailArray = detailArray;
		// 还得给mGoodsarray重新赋值
		mqueryGoodsArray.setProductNO(mqueryProductsDetailArray.getProductNO());
		mqueryGoodsArray.setBusinessID(mqueryProductsDetailArray
				.getBusinessID());
		mqueryGoodsArray.setDefPicture(mqueryProductsDetailArray
				.getDefPicture());
		mqueryGoodsArray.setPicture2(mqueryProductsDetailArray.getPicture2());
		mqueryGoodsArray.setPicture3(mqueryProductsDetailArray.getPicture3());
		mqueryGoodsArray.setPicture4(mqueryProductsDetailArray.getPicture4());
		mqueryGoodsArray.setPicture5(mqueryProductsDetailArray.getPicture5());
		mqueryGoodsArray
				.setProductName(mqueryProductsDetailArray.getProductName());
		mqueryGoodsArray.setProductPrice(mqueryProductsDetailArray
				.getProductPrice());
		mqueryGoodsArray.setSalesAmount(mqueryProductsDetailArray
				.getSalesAmount());
		mqueryGoodsArray.setTypeID(mqueryProductsDetailArray.getTypeID());
		((ProductDetailATY)ac.getActivity()).mProductDetailPresenter.mqueryGoodsArray = mqueryGoodsArray;
		// The image list is rebuilt from the updated goods fields before the counter and carousel
		// read its size.
		initPic();
		mProductFragmentView
				.getproduct_detail_product_layout_count_page().setText(
						"1/" + listViewImage.size());
		mProductFragmentView
				.getproduct_detail_product_layout_productName().setText(
						detailArray.getProductName());
		mProductFragmentView
				.getproduct_detail_product_layout_makePrice().setText(
						"￥" + detailArray.getProductPrice());
		mProductFragmentView
				.getproduct_detail_product_layout_speciValueName().setText(
						detailArray.getSpeciValue());
		mProductFragmentView
				.getproduct_detail_product_layout_pictureDetail()
				.setImageString(listViewImage);
		// An empty status hides the status badge and allows adding to the cart; any status text
		// shows the badge and blocks it.
		if (StringUtil.isNullOrEmpty(mqueryProductsDetailArray.getStatus())) {
			mProductFragmentView
					.getproduct_detail_product_layout_product_status()
					.setVisibility(View.GONE);
			((ProductDetailATY) ac.getActivity()).mProductDetailPresenter.isCanJoinCar = true;
		} else {
			mProductFragmentView
					.getproduct_detail_product_layout_product_status()
					.setVisibility(View.VISIBLE);
			((ProductDetailATY) ac.getActivity()).mProductDetailPresenter.isCanJoinCar = false;
		}

		mProductFragmentView
				.getServerfor().setText(
						detailArray.getServerfor());
		mProductFragmentView
				.getFreight().setText(
						detailArray.getFreight());
		mProductFragmentView
				.getFreeShipping().setText(
						detailArray.getFreeShipping());
		// Title and subtitle are joined with one space; null parts appear as "null" through string
		// concatenation.
		mProductFragmentView.getTitle()
				.setText(detailArray.getTitle() + " " + detailArray.getViceTitle());

	}

	/**
	 * Cart joins from the popup are forwarded to the activity presenter with the chosen quantity
	 * string.
	 */
	@Override
	public void onJoinCar(String joinNum) {
		((ProductDetailATY) ac.getActivity()).mProductDetailPresenter.joinMyCar(joinNum);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
	                           int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Pager positions start at 0 while setSelect treats 1 as the first page, so page 0 shows
		// web1 and page 1 shows web2.
		setSelect(position + 1);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onBackToTop() {
		// Called through the RefreshViewManager registration made in initView.
		mProductFragmentView.getproduct_detail_product_layout_scrollView()
				.backToTop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the listener registered in initView after base cleanup.
		RefreshViewManager.getInstance().unRegistenerEventListener();
	}
}
