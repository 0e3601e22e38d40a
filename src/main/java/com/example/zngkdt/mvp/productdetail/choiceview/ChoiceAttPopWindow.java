/*
 * Popup for picking a product's specification and quantity before adding it to the cart. The
 * presenter builds the specification choices into speci_lin from the detail JSON and reports back
 * through onChoiceProduct or onChoiceFailProduct; each report updates the current product and the
 * labels, and a successful pick is passed on to the outer OnChoiceProduct. The quantity lives only
 * as text in num, starting at 1, and the join button hands it to onJoinCar once a product is
 * selected. Every dismissal calls the presenter's onDestroy.
 */
package com.example.zngkdt.mvp.productdetail.choiceview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.toast.PromptManager;
import com.example.zngkdt.framework.tools.weight.basepopwindow.BasePopupWindow;
import com.example.zngkdt.mvp.productdetail.biz.OnChoiceProduct;
import com.example.zngkdt.mvp.productdetail.choiceview.biz.ChoiceAttPopWindowView;
import com.example.zngkdt.mvp.productdetail.choiceview.presenter.ChoiceAttPopWindowPresenter;
import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailArray;
import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailJson;

/**
 * 商品规格选择弹窗：选规格、选数量、加入购物车
 */
public class ChoiceAttPopWindow extends BasePopupWindow implements ChoiceAttPopWindowView {

	private ImageView image;
	private TextView close;
	private TextView price;
	private TextView speciValue;
	private LinearLayout speci_lin;
	private TextView reduce;
	private TextView num;
	private TextView add;
	private TextView join;

	/**
	 * The full detail response, handed to the presenter to build the choices.
	 */
	private queryProductsDetailJson mquerySpeciJson;
	private OnChoiceProduct mOnChoiceProduct;
	// 当前选中的商品，规格组合不存在时为空
	private queryProductsDetailArray mqueryProductsDetailArray;
	private ChoiceAttPopWindowPresenter mChoiceAttPopWindowPresenter;

	/**
	 * initData runs at the end of construction and writes to num and the other views, so initView
	 * must have filled them by then; the presenter is created first because initData uses it.
	 */
	public ChoiceAttPopWindow(AC ac, queryProductsDetailJson mquerySpeciJson, OnChoiceProduct mOnChoiceProduct,
			queryProductsDetailArray mqueryProductsDetailArray) {
		super(ac, R.layout.product_detail_choice_att_layout);
		this.mquerySpeciJson = mquerySpeciJson;
		this.mOnChoiceProduct = mOnChoiceProduct;
		this.mqueryProductsDetailArray = mqueryProductsDetailArray;
		mChoiceAttPopWindowPresenter = new ChoiceAttPopWindowPresenter(ac, this);
		initData();
	}

	@Override
	protected void initView(View parent) {
		image = (ImageView) parent.findViewById(R.id.product_detail_choice_att_layout_image);
		close = (TextView) parent.findViewById(R.id.product_detail_choice_att_layout_close);
		price = (TextView) parent.findViewById(R.id.product_detail_choice_att_layout_price);
		speciValue = (TextView) parent.findViewById(R.id.product_detail_choice_att_layout_speciValue);
		speci_lin = (LinearLayout) parent.findViewById(R.id.product_detail_choice_att_layout_speci_lin);
		reduce = (TextView) parent.findViewById(R.id.product_detail_choice_att_layout_reduce);
		num = (TextView) parent.findViewById(R.id.product_detail_choice_att_layout_num);
		add = (TextView) parent.findViewById(R.id.product_detail_choice_att_layout_add);
		join = (TextView) parent.findViewById(R.id.product_detail_choice_att_layout_join);
	}

	@Override
	protected void bindComponentEvent() {
		close.setOnClickListener(this);
		reduce.setOnClickListener(this);
		add.setOnClickListener(this);
		join.setOnClickListener(this);
		// The close button and join both go through dismiss, so both reach this listener and the
		// presenter is torn down on each.
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// 注销规格点击广播
				mChoiceAttPopWindowPresenter.onDestroy();
			}
		});
	}

	@Override
	protected void initData() {
		// The quantity resets to 1 and the current product is shown before the presenter builds
		// the choices.
		num.setText("1");
		showProduct();
		mChoiceAttPopWindowPresenter.initData(mquerySpeciJson);
	}

	/**
	 * 显示当前商品的图片、价格、规格
	 */
	private void showProduct() {
		ImageLoadUtil.getImageLoader(ac.getContext()).displayImage(mqueryProductsDetailArray.getDefPicture(), image,
				ImageLoadUtil.getDisplayImageOptions());
		price.setText("￥" + mqueryProductsDetailArray.getProductPrice());
		speciValue.setText("已选：" + mqueryProductsDetailArray.getSpeciValue());
	}

	@Override
	protected void onClickEvent(View v) {
		// Read on every click, close included; num's text is only ever written by this class as a
		// whole number.
		int count = Integer.parseInt(num.getText().toString());
		switch (v.getId()) {
		case R.id.product_detail_choice_att_layout_close:
			dismiss();
			break;
		case R.id.product_detail_choice_att_layout_reduce:
			// Keeps the quantity at least 1: from 3 it goes to 2, and at 1 it stays 1.
			if (count > 1) {
				num.setText("" + (count - 1));
			}
			break;
		case R.id.product_detail_choice_att_layout_add:
			// No upper bound is applied here.
			num.setText("" + (count + 1));
			break;
		case R.id.product_detail_choice_att_layout_join:
			// A failed combination leaves the product null, so joining is refused with a prompt;
			// otherwise the popup closes first and the quantity goes out as a string, e.g. "2".
			if (mqueryProductsDetailArray == null) {
				PromptManager.showToast(ac.getContext(), "请选择规格");
			} else {
				dismiss();
				mOnChoiceProduct.onJoinCar("" + count);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public LinearLayout getproduct_detail_choice_att_layout_speci_lin() {
		return speci_lin;
	}

	@Override
	public void onChoiceProduct(queryProductsDetailArray mqueryProductsDetailArray) {
		// Stored before showProduct, which reads the field, then the outer listener is told about
		// the same product.
		this.mqueryProductsDetailArray = mqueryProductsDetailArray;
		showProduct();
		mOnChoiceProduct.onChoiceProduct(mqueryProductsDetailArray);
	}

	@Override
	public void onChoiceFailProduct() {
		// Only the label changes; the picture and price keep the last valid product's values, and
		// join refuses until a new pick arrives.
		mqueryProductsDetailArray = null;
		speciValue.setText("请选择规格");
	}
}
