/*
 * Lets the user choose a payment type for the products in the cart. loadData sends the province,
 * product numbers and counts from the intent. On a code 200 reply, callBackMessage selects the
 * first type and calls screenSelected to collect the cart products listed in the reply's
 * productNos. It then shows the payment hint and builds or refreshes the adapter, which receives
 * this presenter. setStatusSelect moves the selection, and essueData confirms it by opening the
 * delivery detail list, shaking the hint or returning the type with result code 4. Both rely on a
 * successful reply having filled deliveryProducts.
 */
package com.example.zngkdt.mvp.pay.ordinarypay.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.anima.AnimationUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.pay.ordinarypay.DeliveryDetailedListATY;
import com.example.zngkdt.mvp.pay.ordinarypay.adapter.ChoosePDATYAdapter;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.ChoosePDATYView;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryPaymentTypeJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryaymentTypeArray;

import java.util.ArrayList;
import java.util.List;

public class ChoosePDATYPresenter extends BasePresenter {

	private ChoosePDATYView choosePDATYView;
	private queryPaymentTypeJson mqueryPaymentTypeJson;
	private queryaymentTypeArray mqueryaymentTypeArray;
	private ChoosePDATYAdapter adapter;
	private String proviceID;
	private String productNos;
	private String productNums;
	/**
	 * Replaced in the constructor by the "isDelivery" extra; compared with constact.DELIVERY_NO to
	 * tell whether the chosen logistics company delivers.
	 */
	private String isDelivery = "";
	private List<shoppingCartsearchProductListproductProductData> mycarselectedproduct;
	/**
	 * Cart products named by the reply's productNos; null until the first successful reply, then
	 * rebuilt by screenSelected on every one.
	 */
	private List<shoppingCartsearchProductListproductProductData> deliveryProducts;
	/**
	 * Logistics company name, inserted into the "does not support cash on delivery" hint.
	 */
	private String LogName = "";

	public ChoosePDATYPresenter(AC ac, ChoosePDATYView choosePDATYView) {
		super(ac, true);
		this.choosePDATYView = choosePDATYView;
		mIntent = ac.getActivity().getIntent();

		proviceID = mIntent.getExtras().getString("proviceID");
		productNos = mIntent.getExtras().getString("productNos");
		productNums = mIntent.getExtras().getString("productNums");
		isDelivery = mIntent.getExtras().getString("isDelivery");
		LogName = mIntent.getExtras().getString("LogName");
		// The cart selection arrives as a JSON string extra and is parsed back into product
		// objects.
		mycarselectedproduct = Analyze.analyDeliveryproducts(mIntent.getExtras().getString("mycarselectedproduct"));
	}

	public void loadData() {
		showDialog("");
		managerEngine.queryPaymentType(constact.mloginJson.getData().getUserID(), constact.mloginJson.getData().getOperCenterID(), proviceID, productNos, productNums,
				mHandler);
	}

	/**
	 * Branch order matters: cash on delivery with listed products always opens the detail list,
	 * even when isDelivery is DELIVERY_NO.
	 */
	public void essueData() {
		if (mqueryaymentTypeArray == null) {
			showMessage("支付方式获取存在异常");
		} else if ((mqueryaymentTypeArray.getPaymentTypeCode().equals(constact.CASH_ON_DELIVERY) && deliveryProducts.size() != 0)) {

			Bundle bundle = new Bundle();
			bundle.putString("delieryProducts", Analyze.analyzeToJson(deliveryProducts));
			setIntent(DeliveryDetailedListATY.class, bundle);
		} else if (isDelivery.equals(constact.DELIVERY_NO) && mqueryaymentTypeArray.getPaymentTypeCode().equals(constact.CASH_ON_DELIVERY)) {
			Animation animation = AnimationUtil.shakeAnimation(10, -5, 5, 0, 0);
			choosePDATYView.getPayMessage().startAnimation(animation);
		} else {
			Bundle bundle = new Bundle();
			bundle.putSerializable("mqueryaymentTypeArray", mqueryaymentTypeArray);
			mIntent.putExtra("bundle", bundle);
			// The caller reads the chosen type from the "bundle" extra under
			// "mqueryaymentTypeArray".
			ac.getActivity().setResult(4, mIntent);
			ac.getActivity().finish();
		}
	}

	public void setStatusSelect(int position) {
		if (mqueryPaymentTypeJson.getData().getArray() == null)
			return;
		if (mqueryPaymentTypeJson.getData().getArray().size() == 0)
			return;
		// Clears every flag and sets only the tapped one; with three types and position 1 the
		// flags become false, true, false.
		for (int i = 0; i < mqueryPaymentTypeJson.getData().getArray().size(); i++) {
			mqueryPaymentTypeJson.getData().getArray().get(i).setSelect(false);
			if (i == position) {
				mqueryPaymentTypeJson.getData().getArray().get(i).setSelect(true);
			}
		}
		adapter.setItem(mqueryPaymentTypeJson.getData().getArray());
		mqueryaymentTypeArray = (queryaymentTypeArray) mqueryPaymentTypeJson.getData().getArray().get(position);
		paymessage();
		// Choosing cash on delivery while some products are listed opens the detail list at once,
		// the same as the first branch of essueData.
		if (mqueryaymentTypeArray.getPaymentTypeCode().equals(constact.CASH_ON_DELIVERY) && deliveryProducts.size() != 0) {
			Bundle bundle = new Bundle();
			bundle.putString("delieryProducts", Analyze.analyzeToJson(deliveryProducts));
			setIntent(DeliveryDetailedListATY.class, bundle);
		}

	}

	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {
		case MessageWhat.queryPaymentType:
			if (msg.obj == null) {
				showMessage("网络异常");
				return;
			}
			mqueryPaymentTypeJson = (queryPaymentTypeJson) msg.obj;
			if (mqueryPaymentTypeJson.getCode().equals(constact.code.is200)) {
				// A successful reply with no payment types returns early and leaves the current
				// list and selection as they were.
				if (mqueryPaymentTypeJson.getData().getArray() == null || mqueryPaymentTypeJson.getData().getArray().size() == 0)
					return;
				mqueryaymentTypeArray = (queryaymentTypeArray) mqueryPaymentTypeJson.getData().getArray().get(0);
				mqueryPaymentTypeJson.getData().getArray().get(0).setSelect(true);
				// Must run before paymessage and the adapter, because both read
				// deliveryProducts.size().
				screenSelected();
				paymessage();
				if (adapter == null) {
					// The adapter is told whether any products were listed.
					adapter = new ChoosePDATYAdapter(ac, mqueryPaymentTypeJson.getData().getArray(), this, deliveryProducts.size()!=0);
					choosePDATYView.getPayWayContainer().setAdapter(adapter);
				} else {
					adapter.setItem(mqueryPaymentTypeJson.getData().getArray());
				}
			} else {
				showMessage(mqueryPaymentTypeJson.getMessage());
				if (mqueryPaymentTypeJson.getCode().equals(constact.code.is601)) {
					ExitUtils.tokenHistory(ac);
				} else if (mqueryPaymentTypeJson.getCode().equals(constact.code.is20000)) {
					ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
				}
			}
			break;
		}
	}

	/**
	 * Never leaves deliveryProducts null: a null or empty productNos yields an empty list.
	 */
	private void screenSelected() {
		deliveryProducts = new ArrayList<shoppingCartsearchProductListproductProductData>();
		if (mqueryPaymentTypeJson.getData().getProductNos() == null)
			return;
		if (mqueryPaymentTypeJson.getData().getProductNos().size() == 0)
			return;

		// Keeps cart order and adds a product once per matching number: cart [A, B, C] with
		// productNos [C, A] gives [A, C].
		for (int i = 0; i < mycarselectedproduct.size(); i++) {
			for (int j = 0; j < mqueryPaymentTypeJson.getData().getProductNos().size(); j++) {
				if (mycarselectedproduct.get(i).getProductNO().equals(mqueryPaymentTypeJson.getData().getProductNos().get(j))) {
					deliveryProducts.add(mycarselectedproduct.get(i));
				}
			}
		}
	}

	/**
	 * Hides the hint first, so a type with no message leaves no stale text behind.
	 */
	private void paymessage() {
		/**支付方式提示*/
		choosePDATYView.getPayMessage().setVisibility(View.GONE);
		if (!StringUtil.isNullOrEmpty(mqueryaymentTypeArray.getPaymentMessage())) {
			choosePDATYView.getPayMessage().setVisibility(View.VISIBLE);
			choosePDATYView.getPayMessage().setText(mqueryaymentTypeArray.getPaymentMessage());
		}
		// When both rules apply, this text replaces the server's payment message.
		if (isDelivery.equals(constact.DELIVERY_NO) && mqueryaymentTypeArray.getPaymentTypeCode().equals(constact.CASH_ON_DELIVERY) && deliveryProducts.size() == 0) {
			choosePDATYView.getPayMessage().setVisibility(View.VISIBLE);
			choosePDATYView.getPayMessage().setText("该" + LogName + "暂不支持货到付款");
		}
	}
}
