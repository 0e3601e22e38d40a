/*
 * Shows a product's main page inside a ScrollViewContainer: a picture carousel, name, price, SKU
 * choice, promotions, service and freight text, a shop header and two bottom web views.
 * onCreateView inflates the layout and injects the widgets. dealLogicBeforeInitView builds the
 * ProductFragmentPresenter from the goods array held by the host ProductDetailATY's presenter.
 * initView wires clicks and has the presenter size and fill the top area, and
 * dealLogicAfterInitView sets up the web views and the scroll listener and then loads data. The
 * fragment holds no product data itself; the presenter reads and writes the widgets through the
 * getters, and every step after the first needs the presenter that the first one creates.
 */
package com.example.zngkdt.mvp.productdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.detailscrollview.ScrollViewContainer;
import com.example.zngkdt.framework.tools.weight.imageview.CircleImageView;
import com.example.zngkdt.framework.tools.weight.listview.ReListView;
import com.example.zngkdt.framework.tools.weight.webview.mWebView;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productdetail.biz.ProductFragmentView;
import com.example.zngkdt.mvp.productdetail.presenter.ProductFragmentPresenter;
import com.example.zngkdt.mvp.productdetail.view.ProductDetailCarouseViewPager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ProductFragment extends BaseFragment implements ProductFragmentView {

	@ViewInject(R.id.product_detail_product_layout_top_width_height)
	private RelativeLayout product_detail_product_layout_top_width_height;
	@ViewInject(R.id.product_detail_product_layout_pictureDetail)
	private ProductDetailCarouseViewPager product_detail_product_layout_pictureDetail;
	@ViewInject(R.id.product_detail_product_layout_productName)
	private TextView product_detail_product_layout_productName;
	@ViewInject(R.id.product_detail_product_layout_makePrice)
	private TextView product_detail_product_layout_makePrice;
	
	@ViewInject(R.id.product_detail_product_layout_choice_sku)
	private LinearLayout product_detail_product_layout_choice_sku;
	@ViewInject(R.id.product_detail_product_layout_speciValueName)
	private TextView product_detail_product_layout_speciValueName;
	
	@ViewInject(R.id.product_detail_product_layout_promotion_lv)
	private ReListView product_detail_product_layout_promotion_lv;
	@ViewInject(R.id.product_detail_product_layout_promotion_lin)
	private LinearLayout product_detail_product_layout_promotion_lin;
	
	@ViewInject(R.id.product_detail_product_layout_serverfor)
	private TextView product_detail_product_layout_serverfor;
	@ViewInject(R.id.product_detail_product_layout_freight)
	private TextView product_detail_product_layout_freight;
	@ViewInject(R.id.product_detail_product_layout_freeShipping)
	private TextView product_detail_product_layout_freeShipping;
	@ViewInject(R.id.product_detail_product_layout_title)
	private TextView product_detail_product_layout_title;
	
	@ViewInject(R.id.product_detail_product_layout_product_status)
	private TextView product_detail_product_layout_product_status;
	
	@ViewInject(R.id.product_detail_product_layout_count_page)
	private TextView product_detail_product_layout_count_page;
	@ViewInject(R.id.product_detail_product_layout_scrollView)
	private ScrollViewContainer product_detail_product_layout_scrollView;
	
	@ViewInject(R.id.product_detail_product_layout_bottom_web1)
	private mWebView product_detail_product_layout_bottom_web1;
	@ViewInject(R.id.product_detail_product_layout_bottom_web2)
	private mWebView product_detail_product_layout_bottom_web2;
	
	@ViewInject(R.id.product_detail_layout_top_shop_pic)
	  private CircleImageView product_detail_layout_top_shop_pic;
	@ViewInject(R.id.product_detail_layout_top_go_shop)
	  private TextView product_detail_layout_top_go_shop;
	@ViewInject(R.id.product_detail_layout_top_shop_name)
	  private TextView product_detail_layout_top_shop_name;
	@ViewInject(R.id.product_detail_layout_top_detail)
	  private TextView product_detail_layout_top_detail;
	@ViewInject(R.id.product_detail_product_layout_bottom_back_to_top)
	  private ImageView product_detail_product_layout_bottom_back_to_top;
	
	/**
	 * Null until dealLogicBeforeInitView runs. initView, dealLogicAfterInitView, onDestroy and the
	 * presenter-backed click cases all dereference it.
	 */
	public ProductFragmentPresenter mProductFragmentPresenter;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.product_detail_product_layout, container, false);
		// Injection must come after inflation because it searches the inflated view for each id.
		ViewUtils.inject(this, view);
		context = getActivity();
		activity = getActivity();
		ac = new AC(context, activity,view);
		TAG = this.getClass().getSimpleName();
		return view;
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Casting getActivity() to ProductDetailATY ties this fragment to that host; any other
		// activity raises a ClassCastException here. The host's mProductDetailPresenter must also
		// already exist, because its goods array is read at this point and passed to the new
		// presenter.
		mProductFragmentPresenter = new ProductFragmentPresenter(ac,this,((ProductDetailATY)getActivity()).mProductDetailPresenter.getmqueryGoodsArray());
	}

	@Override
	public void initView() {
		// Three views report clicks to this fragment; onClickEvent maps each one to an action by
		// id.
		product_detail_product_layout_choice_sku.setOnClickListener(this);
		product_detail_layout_top_go_shop.setOnClickListener(this);
		product_detail_product_layout_bottom_back_to_top.setOnClickListener(this);
		// Both presenter calls work on widgets obtained through the getters, so they depend on the
		// injection and the presenter creation that happened earlier.
		mProductFragmentPresenter.initTopPicWidthHeight();
		mProductFragmentPresenter.initView();
	}

	@Override
	public void dealLogicAfterInitView() {
		mProductFragmentPresenter.initWebView();
		mProductFragmentPresenter.setScrollPullListener();
		// Data loading is started last, after the web views and the scroll pull listener have been
		// set up.
		mProductFragmentPresenter.loadData();
	}

	@Override
	public void onClickEvent(View v) {
		// The tab3 and tab4 ids map to pages 1 and 2. SKU choice opens the presenter's choice
		// view, the shop link is handled by the activity's presenter rather than this one, and
		// unknown ids are ignored.
		switch(v.getId()){
		case R.id.product_detail_container_layout_tab3:
			mProductFragmentPresenter.loadFragment(1);
			break;
		case R.id.product_detail_container_layout_tab4:
			mProductFragmentPresenter.loadFragment(2);
			break;
		case R.id.product_detail_product_layout_choice_sku:
			mProductFragmentPresenter.showChoiceView();
			break;
		case R.id.product_detail_layout_top_go_shop:
			((ProductDetailATY)getActivity()).mProductDetailPresenter.goShop();
			break;
		case R.id.product_detail_product_layout_bottom_back_to_top:
			// Nothing is scrolled directly here; the "back.to.top" event goes out through the
			// RefreshViewManager singleton, and whatever is subscribed to that name reacts to it.
			RefreshViewManager.getInstance().sendEvent("back.to.top");
			break;
		default:
			break;
		}
	}
	
	/**
	 * These getters hand the injected widgets to the presenter, which was given this fragment as
	 * its ProductFragmentView.
	 */
	@Override
	public TextView getproduct_detail_product_layout_makePrice() {
		return product_detail_product_layout_makePrice;
	}
	@Override
	public ProductDetailCarouseViewPager getproduct_detail_product_layout_pictureDetail() {
		return product_detail_product_layout_pictureDetail;
	}
	@Override
	public ScrollViewContainer getproduct_detail_product_layout_scrollView() {
		return product_detail_product_layout_scrollView;
	}
	@Override
	public TextView getproduct_detail_product_layout_productName() {
		return product_detail_product_layout_productName;
	}
	@Override
	public TextView getproduct_detail_product_layout_speciValueName() {
		return product_detail_product_layout_speciValueName;
	}
	@Override
	public TextView getproduct_detail_product_layout_count_page() {
		return product_detail_product_layout_count_page;
	}
	/**
	 * The interface names mention product_detail_layout, but each of these two getters returns
	 * this fragment's own injected mWebView from the product layout.
	 */
	@Override
	public mWebView getproduct_detail_product_detail_layout_bottom_web1() {
		return product_detail_product_layout_bottom_web1;
	}
	@Override
	public mWebView getproduct_detail_product_detail_layout_bottom_web2() {
		return product_detail_product_layout_bottom_web2;
	}
	@Override
	public TextView getproduct_detail_layout_top_shop_name() {
		return product_detail_layout_top_shop_name;
	}
	@Override
	public TextView getproduct_detail_layout_top_detail() {
		return product_detail_layout_top_detail;
	}
	@Override
	public CircleImageView getproduct_detail_layout_top_shop_pic() {
		return product_detail_layout_top_shop_pic;
	}
	@Override
	public TextView getServerfor() {
		return product_detail_product_layout_serverfor;
	}
	@Override
	public TextView getFreight() {
		return product_detail_product_layout_freight;
	}
	@Override
	public TextView getFreeShipping() {
		return product_detail_product_layout_freeShipping;
	}
	@Override
	public TextView getTitle() {
		return product_detail_product_layout_title;
	}
	@Override
	public TextView getproduct_detail_product_layout_product_status() {
		return product_detail_product_layout_product_status;
	}
	@Override
	public RelativeLayout getproduct_detail_product_layout_top_width_height() {
		return product_detail_product_layout_top_width_height;
	}
	@Override
	public ReListView getproduct_detail_product_layout_promotion_lv() {
		return product_detail_product_layout_promotion_lv;
	}
	@Override
	public LinearLayout getproduct_detail_product_layout_promotion_lin() {
		return product_detail_product_layout_promotion_lin;
	}
	@Override
	public void onDestroy() {
		// The base fragment is torn down first, and then the presenter gets its own onDestroy call
		// so it can finish its teardown.
		super.onDestroy();
		mProductFragmentPresenter.onDestroy();
	}
	
}
