/*
 * Drives the order-filling screen: it takes the cart passed in the launching intent, keeps the
 * checked products, groups them into per-shop orders, and fills the view with address, payment,
 * delivery, freight and price. getSaveOrderArray must run before any freight request, because it
 * builds the comma-joined product strings and the shop list that queryProductFreightWay, setFeight
 * and checkData read. Choosing an address (setAddress, also reached from the default-address
 * reply) or a delivery method (setLog) sends a freight request once both are set. The freight
 * reply updates the bottom price and each shop's freight. goOrderubmitSuccess validates, builds
 * the submit payload and sends it, and the replies to all three requests are handled in
 * callBackMessage, switched on msg.what.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.brandindex.model.SortModel;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListJson;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.deliveryaddress.CreateUpdateAddressATY;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListArray;
import com.example.zngkdt.mvp.order.AllOrderATY;
import com.example.zngkdt.mvp.pay.ordinarypay.OrderSubmitSuccessATY;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.WriteOrderAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.WriteOrderView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.OrderListByShopId;
import com.example.zngkdt.mvp.pay.ordinarypay.model.SubmitOrderOrderItem;
import com.example.zngkdt.mvp.pay.ordinarypay.model.SubmitOrderProdductArray;
import com.example.zngkdt.mvp.pay.ordinarypay.model.defaultAddressJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryProductFreightJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryaymentTypeArray;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * <填单页>
 */
public class WriteOrderPresenter extends BasePresenter {

	/**
	 * View whose widgets this presenter writes to; every UI change here goes through its getters.
	 */
	private WriteOrderView mWriteOrderView;

	private defaultAddressJson mdefaultAddressJson;
	/**
	 * Currently chosen receiving address; null means none is chosen, which blocks both freight
	 * queries and submission.
	 */
	private addressListArray mmymsearchAddressArray;
	private shoppingCartsearchProductListJson mshoppingCartsearchProductListJson;
	/**
	 * Checked products flattened from every shop of the cart, in cart order; filled by
	 * getSaveOrderArray.
	 */
	private List<shoppingCartsearchProductListproductProductData> mshoppingCartsearchProductListproductProductData;
	private queryaymentTypeArray mqueryaymentTypeArray;
	private SortModel mSortModel;
	/**
	 * Last freight reply; checkData requires it to be non-null with code is200 before submitting.
	 */
	private queryProductFreightJson mqueryProductFreightJson;
	private WriteOrderAdapter mWriteOrderAdapter;
	/**
	 * One entry per shop, built by getSaveOrderArray and passed to the adapter; setFeight edits
	 * these objects in place and checkData reads their remarks.
	 */
	private List<OrderListByShopId> mOrderListByShopId;
	/**
	 * Rebuilt by each successful checkData run and serialized to JSON in the submit request.
	 */
	private List<SubmitOrderOrderItem> submitOrderOrderItemList;
	/**
	 * Set while a submit request is in flight, so taps on submit are ignored until the
	 * saveOrderInfo reply clears it.
	 */
	private boolean isSubmiting = false;
	/**
	 * Comma-joined per-product values, all four buffers in the same product order, sent to the
	 * freight query.
	 */
	private StringBuffer productNos;
	private StringBuffer productNums;
	private StringBuffer productPrices;
	private StringBuffer classID;
	/**
	 * Sum of the quantities of checked products; it is never reset, so each getSaveOrderArray call
	 * adds to it.
	 */
	private int productNum = 0;
	/**
	 * Count of checked product lines, not units.
	 */
	private int productTypeNum = 0;
	/**
	 * Sum of the checked products' total amounts, kept as BigDecimal for the price label and the
	 * submit-success data.
	 */
	private BigDecimal productPrice = BigDecimal.ZERO;
	// 根据商家ID 分长将商品数据拆分到一个Map中，Key为商家ID
	private Map<String, List<shoppingCartsearchProductListproductProductData>> tempMap = new HashMap<String, List<shoppingCartsearchProductListproductProductData>>();
	private List<shoppingCartsearchProductListproductProductData> productDataByProvinceId;// 根据省级ID获取到的商品列表

	/**
	 * Requires the launching intent to carry extras with a serializable "data" cart; if
	 * getExtras() returns null, construction fails.
	 */
	public WriteOrderPresenter(AC ac, WriteOrderView view) {
		super(ac, false);
		this.mWriteOrderView = view;
		mIntent = ac.getActivity().getIntent();
		mshoppingCartsearchProductListJson = (shoppingCartsearchProductListJson) mIntent
				.getExtras().getSerializable("data");
		mshoppingCartsearchProductListproductProductData = new ArrayList<shoppingCartsearchProductListproductProductData>();
		mOrderListByShopId = new ArrayList<OrderListByShopId>();
		productDataByProvinceId = new ArrayList<shoppingCartsearchProductListproductProductData>();
	}

	public void loadDefaultAddress() {
		showDialog("");
		managerEngine.defaultAddress(constact.mloginJson.getData().getUserID(),
				"1", mHandler);
	}

	/**
	 * Walks every shop and product of the cart, keeping only entries whose isInnerIsCheck() is
	 * true, and adds their quantity and total amount to productNum and productPrice. Neither these
	 * totals nor mOrderListByShopId are cleared here, so a second call counts the same products
	 * again.
	 */
	public void getSaveOrderArray() {
		for (int i = 0; i < mshoppingCartsearchProductListJson.getData()
				.getProductArray().size(); i++) {
			for (int j = 0; j < mshoppingCartsearchProductListJson.getData()
					.getProductArray().get(i).getProductData().size(); j++) {
				if (mshoppingCartsearchProductListJson.getData()
						.getProductArray().get(i).getProductData().get(j)
						.isInnerIsCheck()) {
					mshoppingCartsearchProductListproductProductData
							.add(mshoppingCartsearchProductListJson.getData()
									.getProductArray().get(i).getProductData()
									.get(j));
					productNum += StringConvertUtil.parseStringToInteger(mshoppingCartsearchProductListJson.getData()
							.getProductArray().get(i).getProductData().get(j)
							.getQuantity());
					// The amount is parsed as a float and turned into text before building the
					// BigDecimal, so "12.5" becomes 12.5f, then "12.5", then exactly 12.5.
					productPrice = productPrice.add(new BigDecimal(String.valueOf(StringConvertUtil.parseStringToFloat(mshoppingCartsearchProductListJson.getData()
							.getProductArray().get(i).getProductData().get(j)
							.getTotalAmount()))));
					productTypeNum += 1;
				}
			}
		}
		// 拆分商家
		tempMap.clear();
		productNos = new StringBuffer();
		productNums = new StringBuffer();
		productPrices = new StringBuffer();
		classID = new StringBuffer();
		for (int k = 0; k < mshoppingCartsearchProductListproductProductData
				.size(); k++) {
			classID.append(mshoppingCartsearchProductListproductProductData.get(k).getClassID()+",");
			productNos.append(mshoppingCartsearchProductListproductProductData.get(k).getProductNO()+",");
			productNums.append(mshoppingCartsearchProductListproductProductData.get(k).getQuantity()+",");
			// Each price sent is market price times quantity; for example "2.5" and "4" give
			// 10.0f, appended as "10.0,".
			productPrices.append((StringConvertUtil.parseStringToFloat(mshoppingCartsearchProductListproductProductData.get(k).getMarketPrice())
								* StringConvertUtil
										.parseStringToInteger(mshoppingCartsearchProductListproductProductData
												.get(k).getQuantity()))+",");
			// Groups by business ID: the first product of a shop creates its list and later ones
			// append to it, so tempMap ends with one list per distinct ID.
			if (tempMap
					.containsKey(mshoppingCartsearchProductListproductProductData
							.get(k).getBusinessID())) {

				tempMap.get(
						mshoppingCartsearchProductListproductProductData.get(k)
								.getBusinessID()).add(
						mshoppingCartsearchProductListproductProductData.get(k));

			} else {
				List<shoppingCartsearchProductListproductProductData> listArray = new ArrayList<shoppingCartsearchProductListproductProductData>();
				listArray.add(mshoppingCartsearchProductListproductProductData
						.get(k));
				tempMap.put(
						mshoppingCartsearchProductListproductProductData.get(k)
								.getBusinessID(), listArray);
			}
		}
		// Drops each trailing comma, so "A,B," becomes "A,B". This assumes at least one product
		// was checked; with none, the index is -1 and deleteCharAt throws.
		productNos.deleteCharAt(productNos.length() - 1);
		productNums.deleteCharAt(productNums.length() - 1);
		productPrices.deleteCharAt(productPrices.length() - 1);
		classID.deleteCharAt(classID.length() - 1);
		// HashMap iteration order is not the cart order, so shops may appear in any order.
		Iterator<Entry<String, List<shoppingCartsearchProductListproductProductData>>> iter = tempMap
				.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, List<shoppingCartsearchProductListproductProductData>> map = iter.next();
			List<shoppingCartsearchProductListproductProductData> dataList = map
					.getValue();
			// Per-shop quantity and amount are summed again here as double, separately from the
			// BigDecimal grand total.
			int num = 0;
			double price = 0;
			OrderListByShopId mOrderListByShop = new OrderListByShopId();
			for (int m = 0; m < dataList.size(); m++) {
				num += StringConvertUtil.parseStringToInteger(dataList.get(m)
						.getQuantity());
				price += StringConvertUtil.parseStringToFloat(dataList.get(m)
						.getTotalAmount());
			}
			// Shop name and ID are taken from the first product; every product in the list shares
			// the business ID key.
			mOrderListByShop.setShopName(dataList.get(0).getShopName());
			mOrderListByShop.setBusinessID(dataList.get(0).getBusinessID());
			mOrderListByShop.setRemaker("");
			mOrderListByShop.setNum(num + "");
			mOrderListByShop.setData(dataList);
			// Freight starts at "0" until a freight reply arrives and setFeight replaces it.
			mOrderListByShop.setFeight("0");
			mOrderListByShop.setTotalPrice(price + "");
			mOrderListByShopId.add(mOrderListByShop);
		}
	}

	/**
	 * First resets every shop to freight "0" and platform true, so values from an earlier reply do
	 * not linger. Then, on a successful reply, each shop whose business ID appears in the reply
	 * array is marked non-platform and given that freight; if several entries match, the last one
	 * wins. The list is refreshed in either case.
	 */
	public void setFeight() {
		for (int i = 0; i < mOrderListByShopId.size(); i++) {
			mOrderListByShopId.get(i).setFeight("0");
			mOrderListByShopId.get(i).setPlatfrom(true);
		}
		if (mqueryProductFreightJson != null && mqueryProductFreightJson
				.getCode().equals(constact.code.is200)) {
			for (int i = 0; i < mOrderListByShopId.size(); i++) {
				for (int j = 0; j < mqueryProductFreightJson.getData()
						.getArray().size(); j++) {
					if (mOrderListByShopId
							.get(i)
							.getBusinessID().equals(mqueryProductFreightJson.getData().getArray().get(j)
											.getBusinessID())) {
						mOrderListByShopId.get(i).setPlatfrom(false);
						mOrderListByShopId
								.get(i)
								.setFeight(mqueryProductFreightJson.getData()
										.getArray().get(j).getFreight());
					}
				}
			}
			setmWriteOrderAdapter();
		} else {
			setmWriteOrderAdapter();
		}
	}

	/**
	 * Attaches the adapter only when the list view has none yet, creating the adapter if needed;
	 * otherwise it passes the shop list to the existing adapter through setItem.
	 */
	private void setmWriteOrderAdapter() {
		if (mWriteOrderView.getReListView().getAdapter() == null) {
			if (mWriteOrderAdapter == null) {
				mWriteOrderAdapter = new WriteOrderAdapter(ac, mOrderListByShopId);
			}
			mWriteOrderView.getReListView().setAdapter(mWriteOrderAdapter);
		} else {
			mWriteOrderAdapter.setItem(mOrderListByShopId);
		}
	}

	/**
	 * Shows the goods-only total and always attaches a new adapter, replacing any earlier one.
	 */
	public void loadData() {
		mWriteOrderView.getwrite_order_layout_bottom_price().setText(
				"￥"
						+ StringConvertUtil.parseStringToTwoSpotString(""
								+ productPrice));
		mWriteOrderAdapter = new WriteOrderAdapter(ac, mOrderListByShopId);
		mWriteOrderView.getReListView().setAdapter(mWriteOrderAdapter);
	}

	public String getProductNos() {
		return productNos.toString();
	}

	public String getProductNums() {
		return productNums.toString();
	}

	public String getClassID() {
		return classID.toString();
	}

	public List<shoppingCartsearchProductListproductProductData> getMyCarSelectedProduct() {
		return mshoppingCartsearchProductListproductProductData;
	}

	/**
	 * Accepts null: the view is then left unchanged and only the freight-request check runs.
	 */
	public void setAddress(addressListArray array) {
		this.mmymsearchAddressArray = array;
		if (mmymsearchAddressArray != null) {
			mWriteOrderView.getName().setText(
					mmymsearchAddressArray.getReceiver());
			mWriteOrderView
					.getPhone()
					.setText(
							StringUtil.getPassPhone(mmymsearchAddressArray
									.getMobilePhone()));
			String address = mmymsearchAddressArray.getProvinceName()
					+ mmymsearchAddressArray.getCityName()
					+ mmymsearchAddressArray.getCountyName()
					+ mmymsearchAddressArray.getStreetName()
					+ mmymsearchAddressArray.getAddress();
			mWriteOrderView.getAddress().setText(address);

			// Builds the address the same way from the logged-in user's data; the hint stays
			// hidden only when both strings are non-empty and equal.
			String addressTwo = constact.mloginJson.getData().getProvinceName()
					+ constact.mloginJson.getData().getCityName()
					+ constact.mloginJson.getData().getCountyName()
					+ constact.mloginJson.getData().getStreetName()
					+ constact.mloginJson.getData().getAddress();

			if (!StringUtil.isNullOrEmpty(address)
					&& !StringUtil.isNullOrEmpty(addressTwo)
					&& address.equals(addressTwo)) {
				mWriteOrderView.getLinearLayoutHint().setVisibility(View.GONE);
			} else {
				mWriteOrderView.getLinearLayoutHint().setVisibility(
						View.VISIBLE);
			}

			// Only the exact value "1" shows the default-address sign.
			if (!StringUtil.isNullOrEmpty(mmymsearchAddressArray
					.getIsDefault())
					&& mmymsearchAddressArray.getIsDefault().equals("1")) {
				mWriteOrderView.getSign().setVisibility(View.VISIBLE);
			} else {
				mWriteOrderView.getSign().setVisibility(View.GONE);
			}
			// Runs before the freight query so the out-of-province dialog reflects the newly
			// chosen province.
			compareProvince(mmymsearchAddressArray.getProvinceID());
		}
		// Called even for null; queryProductFreightWay then only hides the dialog.
		queryProductFreightWay();

	}

	public addressListArray getAddress() {
		return mmymsearchAddressArray;
	}

	/**
	 * Null clears the choice and shows the prompt text instead of a payment name.
	 */
	public void setPay(queryaymentTypeArray array) {
		mWriteOrderView.getTextViewPay().setText(
				array == null ? "请选择支付方式" : array.getPaymentTypeName());
		this.mqueryaymentTypeArray = array;
	}

	public queryaymentTypeArray getPay() {
		return mqueryaymentTypeArray;
	}

	/**
	 * The model must not be null, because its name is read before it is stored.
	 */
	public void setLog(SortModel model) {
		mWriteOrderView.getTextViewDelivery().setText(model.getName());
		this.mSortModel = model;
		queryProductFreightWay();
	}

	public SortModel getLog() {
		return mSortModel;
	}

	// 获取运费
	private void queryProductFreightWay() {
		// Hides any open dialog first, such as the one from loadDefaultAddress, and sends a
		// request only when both an address and a delivery method are chosen. It reads the product
		// strings built by getSaveOrderArray, which must already have run.
		hideDialog();
		if (mmymsearchAddressArray != null && mSortModel != null) {
			showDialog("运费载入中...");
			managerEngine.queryProductFreight(
					mmymsearchAddressArray.getProvinceID(),
					productNos.toString(), productNums.toString(),
					productPrices.toString(), mSortModel.getBrandID(),
					mHandler);
		}
	}

	/**
	 * Returns silently while a submit is pending, or after checkData has shown its message.
	 */
	public void goOrderubmitSuccess() {
		if (isSubmiting || (!checkData())) {
			return;
		}
		isSubmiting = true;
		showDialog("提交中...");
		// submitOrderOrderItemList is current here because checkData, called in the guard above,
		// has just rebuilt it.
		managerEngine.saveOrderInfo(
				constact.mloginJson.getData().getUserID(),
				mmymsearchAddressArray.getReceiver(),
				mmymsearchAddressArray.getMobilePhone(),
				mmymsearchAddressArray.getAddress(),
				mmymsearchAddressArray.getProvinceID(),
				mmymsearchAddressArray.getCityID(),
				mmymsearchAddressArray.getCountyID(),
				mmymsearchAddressArray.getStreetID(),
				mqueryaymentTypeArray.getPaymentTypeCode(),
				"1",
				constact.SOURCE,
				Analyze.analyzeToJson(submitOrderOrderItemList),
				constact.mloginJson.getData().getOperCenterID(),
				mSortModel.getBrandID(), mSortModel.getName(),//配送方式名称
				mHandler);
	}

	/**
	 * Checks, in order, the address, payment type, delivery method and a successful freight reply,
	 * and shows a message for the first one missing. It then checks each shop remark and, only if
	 * all pass, rebuilds submitOrderOrderItemList from mOrderListByShopId.
	 */
	private boolean checkData() {
		if (mmymsearchAddressArray == null) {
			showMessage("请选择收货地址");
			return false;
		} else if (mqueryaymentTypeArray == null) {
			showMessage("请选择支付方式");
			return false;
		} else if (mSortModel == null) {
			showMessage("请选择配送方式");
			return false;
		} else if (mqueryProductFreightJson == null
				|| !mqueryProductFreightJson.getCode().equals(
						constact.code.is200)) {
			showMessage("运费加载异常");
			return false;
		}
		for (int k = 0; k < mOrderListByShopId.size(); k++) {
			if (!StringUtil.isNullOrEmpty(mOrderListByShopId.get(k).getRemaker())) {
				// A remark for which VerifyCheck.IsSpecial returns false is rejected.
				if (!VerifyCheck.IsSpecial(mOrderListByShopId.get(k)
						.getRemaker())) {
					showMessage("存在特殊字符");
					return false;
				} else {
					// Weighted length: characters passing IsChinese count 2, those passing
					// IsLetterOrNum count 1, and others count 0. For example, 20 such Chinese
					// characters plus 5 letters give 45 and pass, while 23 Chinese characters give
					// 46 and fail.
					int length = 0;
					for (int i = 0; i < mOrderListByShopId.get(k).getRemaker()
							.length(); i++) {
						if (VerifyCheck.IsChinese(mOrderListByShopId.get(k)
								.getRemaker().substring(i, i + 1))) {
							length += 2;
						} else if (VerifyCheck.IsLetterOrNum(mOrderListByShopId
								.get(k).getRemaker().substring(i, i + 1))) {
							length += 1;
						}
					}
					if (length > 45) {
						showMessage("请填写小于45个字符的留言");
						return false;
					}
				}
			}
		}
		submitOrderOrderItemList = new ArrayList<SubmitOrderOrderItem>();
		for (int i = 0; i < mOrderListByShopId.size(); i++) {
			SubmitOrderOrderItem submitOrderOrderItem = new SubmitOrderOrderItem();
			// Shops missing from the freight reply keep platform true and are sent with freight
			// "0.00"; the others send the freight string from the reply.
			submitOrderOrderItem
					.setFreight(mOrderListByShopId.get(i).isPlatfrom() ? "0.00"
							: mOrderListByShopId.get(i).getFeight());
			submitOrderOrderItem.setBuyerRemark(mOrderListByShopId.get(i)
					.getRemaker());
			submitOrderOrderItem.setBusinessID(mOrderListByShopId.get(i)
					.getBusinessID());
			List<SubmitOrderProdductArray> prodductArray = new ArrayList<SubmitOrderProdductArray>();
			for (int j = 0; j < mOrderListByShopId.get(i).getData().size(); j++) {
				SubmitOrderProdductArray submitOrderProdductArray = new SubmitOrderProdductArray();
				submitOrderProdductArray.setProductNO(mOrderListByShopId.get(i)
						.getData().get(j).getProductNO());
				submitOrderProdductArray.setQuantity(mOrderListByShopId.get(i)
						.getData().get(j).getQuantity());
				submitOrderProdductArray.setBusinessID(mOrderListByShopId.get(
						i).getData().get(j).getBusinessID());
				// The unit price sent is the market price, the same value used to build
				// productPrices.
				submitOrderProdductArray.setUnitPrice(mOrderListByShopId.get(i)
						.getData().get(j).getMarketPrice());
				prodductArray.add(submitOrderProdductArray);
			}
			submitOrderOrderItem.setProdductArray(prodductArray);
			submitOrderOrderItemList.add(submitOrderOrderItem);
		}
		return true;
	}

	/**
	 * Collects checked products whose sell range is "1" and whose shop province differs from the
	 * given province. A null or empty province ID collects nothing, so no dialog appears. The list
	 * is cleared first, so only the latest address counts.
	 */
	public void compareProvince(String provinceId) {
		productDataByProvinceId.clear();
		for (int n = 0; n < mshoppingCartsearchProductListproductProductData.size(); n++) {//sellRage為1只能買本省的商品
			if (mshoppingCartsearchProductListproductProductData.get(n).getSellRange().equals("1")) {
				if (!StringUtil.isNullOrEmpty(provinceId)
						&& !mshoppingCartsearchProductListproductProductData.get(n).getShopProvinceID().equals(provinceId)) {
					productDataByProvinceId.add(mshoppingCartsearchProductListproductProductData.get(n));
				}
			}
		}
		if (productDataByProvinceId != null && productDataByProvinceId.size() > 0) {
			// The dialog offers two ways out: editing an address through CreateUpdateAddressATY,
			// started for result with request code 1, or returning to the cart.
			DialogUtil.getInstanse().showCircleListViewTwoDialog(ac,
					new DialogUtil.onCircleListViewChange() {
						@Override
						public void onUpdateAddress() {
							Intent mIntent = new Intent();
							mIntent.setClass(ac.getActivity(),CreateUpdateAddressATY.class);
							ac.getActivity().startActivityForResult(mIntent, 1);
						}

						@Override
						public void onbackCar() {
							Autil.finishToCar();
						}
					}, productDataByProvinceId,
					"您选购的商品只支持省内发货");
		}

	}

	/**
	 * Each case expects msg.obj to be the reply model for that request, or null on a network
	 * failure.
	 */
	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {
		case MessageWhat.defaultAddress:
			// A failed default-address load leaves the screen and returns to the cart.
			if (msg.obj == null) {
				showMessage("网络异常");
				Autil.finishToCar();
			} else {
				mdefaultAddressJson = (defaultAddressJson) msg.obj;
				if (mdefaultAddressJson.getCode().equals(constact.code.is200)) {
					// An address counts as present only when the reply data and its address exist
					// and the province ID is non-empty; otherwise the no-address layout is shown
					// and no freight is queried.
					if (mdefaultAddressJson.getData() != null
							&& mdefaultAddressJson.getData().getAddress() != null
							&& !StringUtil.isNullOrEmpty(
									mdefaultAddressJson.getData().getAddress()
											.getProvinceID())) {
						mWriteOrderView.getwrite_order_layout_has_address()
								.setVisibility(View.VISIBLE);
						mWriteOrderView.getwrite_order_layout_no_has_address()
								.setVisibility(View.GONE);
						setAddress(mdefaultAddressJson.getData().getAddress());
					} else {
						mWriteOrderView.getwrite_order_layout_has_address()
								.setVisibility(View.GONE);
						mWriteOrderView.getwrite_order_layout_no_has_address()
								.setVisibility(View.VISIBLE);
					}
				} else {
					// Clears the address so checkData blocks submission until one is chosen.
					mmymsearchAddressArray = null;
					mWriteOrderView.getwrite_order_layout_has_address()
							.setVisibility(View.GONE);
					mWriteOrderView.getwrite_order_layout_no_has_address()
							.setVisibility(View.VISIBLE);
					if (mdefaultAddressJson.getCode().equals(
							constact.code.is601)) {
						ExitUtils.tokenHistory(ac);
					} else if (mdefaultAddressJson.getCode().equals(
							constact.code.is20000)) {
						ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
					}
				}
			}
			break;

		case MessageWhat.queryProductFreight:
			if (msg.obj == null) {
				showMessage("网络异常");
				Autil.finishToCar();
			} else {
				mqueryProductFreightJson = (queryProductFreightJson) msg.obj;
				if (mqueryProductFreightJson.getCode().equals(
						constact.code.is200)) {
					// Only the exact text "0" selects the without-freight label; any other text,
					// even "0.00", gets the including-freight label. For example, goods of 100.5
					// and freight "8" show 108.5, formatted, with "8" in the suffix.
					if (mqueryProductFreightJson.getData().getTotalFreight()
							.equals("0")) {
						mWriteOrderView.getwrite_order_layout_bottom_price()
								.setText(
										"￥"
												+ StringConvertUtil
														.parseStringToTwoSpotString(""
																+ (productPrice.doubleValue() + StringConvertUtil.parseStringToFloat(mqueryProductFreightJson
																		.getData()
																		.getTotalFreight())))
												+ "(不含运费)");
					} else {
						mWriteOrderView.getwrite_order_layout_bottom_price()
								.setText(
										"￥"
												+ StringConvertUtil
														.parseStringToTwoSpotString(""
																+ (productPrice.doubleValue() + StringConvertUtil.parseStringToFloat(mqueryProductFreightJson
																		.getData()
																		.getTotalFreight())))
												+ "(含运费"
												+ mqueryProductFreightJson
														.getData()
														.getTotalFreight()
												+ ")");
					}
					// Runs after the label is set, so each shop's freight and the list match this
					// reply.
					setFeight();
				} else {
					// On a failed reply the label shows goods only, and setFeight then resets
					// every shop to freight "0" because the stored reply is not is200.
					mWriteOrderView.getwrite_order_layout_bottom_price()
							.setText(
									"￥"
											+ StringConvertUtil
													.parseStringToTwoSpotString(""
															+ productPrice));
					setFeight();
					if (mqueryProductFreightJson.getCode().equals(
							constact.code.is601)) {
						ExitUtils.tokenHistory(ac);
					} else if (mqueryProductFreightJson.getCode().equals(
							constact.code.is20000)) {
						ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
					}
				}
			}
			break;

		case MessageWhat.saveOrderInfo:
			if (msg.obj == null) {
				showMessage("网络异常");
			} else {
				saveOrderInfoJson msaveOrderInfoJson = (saveOrderInfoJson) msg.obj;
				showMessage(msaveOrderInfoJson.getMessage());
				if (msaveOrderInfoJson.getCode().equals(constact.code.is200)) {
					// Payment code "2" opens the submit-success screen with a total of goods plus
					// freight, both as BigDecimal; any other code opens the order list and returns
					// to the cart.
					if (mqueryaymentTypeArray.getPaymentTypeCode().equals(
							"2")) {
						msaveOrderInfoJson.getData().setTotalPrice(
								productPrice.add(new BigDecimal(String.valueOf(StringConvertUtil
										.parseStringToFloat(mqueryProductFreightJson
												.getData().getTotalFreight()))))
										.toPlainString());
						msaveOrderInfoJson.getData().setOrderType(
								"1");
						msaveOrderInfoJson.getData().setFreight(
								mqueryProductFreightJson.getData()
										.getTotalFreight());
						// productNum counts units, while productTypeNum counts product lines.
						msaveOrderInfoJson.getData().setNumber(productNum + "");
						msaveOrderInfoJson.getData().setType(productTypeNum + "");
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", msaveOrderInfoJson);
						setIntent(OrderSubmitSuccessATY.class, bundle);
					} else {
						setIntent(AllOrderATY.class, null);
						Autil.finishToCar();
					}
				} else if (msaveOrderInfoJson.getCode().equals(
						constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				} else if (msaveOrderInfoJson.getCode().equals(
						constact.code.is20000)) {
					ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
				} else if (msaveOrderInfoJson.getCode().equals(
						constact.code.is504)) {
					DialogUtil.getInstanse().showOneDialog(ac,
							new DialogUtil.onChange() {
								@Override
								public void onClickSure() {
								}

								@Override
								public void onClickCancel() {
								}
							}, msaveOrderInfoJson.getMessage(), null, "警告");
				} else if (msaveOrderInfoJson.getCode().equals(
						constact.code.is508)) {
					// For is508 and is507, confirming the dialog returns to the cart; the other
					// warning dialogs just close.
					DialogUtil.getInstanse().showOneDialog(ac,
							new DialogUtil.onChange() {
								@Override
								public void onClickSure() {
									Autil.finishToCar();
								}

								@Override
								public void onClickCancel() {
								}
							}, msaveOrderInfoJson.getMessage(), null, "警告");
				} else if (msaveOrderInfoJson.getCode().equals(
						constact.code.is507)) {
					DialogUtil.getInstanse().showOneDialog(ac,
							new DialogUtil.onChange() {
								@Override
								public void onClickSure() {
									Autil.finishToCar();
								}

								@Override
								public void onClickCancel() {
								}
							}, msaveOrderInfoJson.getMessage(), null, "警告");
				} else if (msaveOrderInfoJson.getCode().equals(
						constact.code.is509)) {
					DialogUtil.getInstanse().showOneDialog(ac,
							new DialogUtil.onChange() {
								@Override
								public void onClickSure() {
								}

								@Override
								public void onClickCancel() {
								}
							}, msaveOrderInfoJson.getMessage(), null, "警告");
				} else if (msaveOrderInfoJson.getCode().equals(
						constact.code.is510)) {
					DialogUtil.getInstanse().showOneDialog(ac,
							new DialogUtil.onChange() {
								@Override
								public void onClickSure() {
								}

								@Override
								public void onClickCancel() {
								}
							}, msaveOrderInfoJson.getMessage(), null, "警告");
				} else if (msaveOrderInfoJson.getCode().equals(
						constact.code.is511)) {
					DialogUtil.getInstanse().showOneDialog(ac,
							new DialogUtil.onChange() {
								@Override
								public void onClickSure() {
								}

								@Override
								public void onClickCancel() {
								}
							}, msaveOrderInfoJson.getMessage(), null, "警告");
				} else {
					showMessage(msaveOrderInfoJson.getMessage());
				}
			}
			// Cleared after any reply, success or failure, so the user can submit again.
			isSubmiting = false;
			break;
		}
	}
}
