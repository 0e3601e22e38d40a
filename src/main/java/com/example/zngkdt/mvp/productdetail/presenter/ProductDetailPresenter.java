/*
 * Runs the product detail screen. It reads the product passed in the launching intent, sets up a
 * two-page pager, and turns tab state on or off as pages change. It also sends add-to-cart
 * requests and handles their replies. joinMyCar sends the request through managerEngine with
 * mHandler, and the reply comes back in callBackMessage under MessageWhat.saveShoppingCart. That
 * reply updates the cart badge or handles the error codes. The two slide animations share the
 * objectAnimator1 and objectAnimator2 fields, so each call replaces the animators from the last
 * one.
 */
package com.example.zngkdt.mvp.productdetail.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJson;
import com.example.zngkdt.framework.engine.model.SaveShoppingCartJsonArray;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.car.CarATY;
import com.example.zngkdt.mvp.productdetail.adapter.ProductPagerAdapter;
import com.example.zngkdt.mvp.productdetail.biz.ProductDetailView;
import com.example.zngkdt.mvp.productdetail.fragment.ProductDetailFragment;
import com.example.zngkdt.mvp.productdetail.fragment.ProductFragment;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.seller.sellerContainer;
import com.example.zngkdt.mvp.shownum.ShowNum;
import com.example.zngkdt.mvp.shownum.model.searchProductCountJson;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailPresenter extends BasePresenter {

	private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
	private ProductDetailView mProductDetailView;
	private ProductPagerAdapter adapter;
	public  queryGoodsArray mqueryGoodsArray;
	public boolean isCanJoinCar=false;
	public boolean isDataError=false;
	private ProductFragment mProductFragment;
	private ProductDetailFragment mProductDetailFragment;
	
	ObjectAnimator objectAnimator1=null;
	ObjectAnimator objectAnimator2=null;

	public ProductDetailPresenter(AC ac, ProductDetailView mProductDetailView) {
		super(ac,false);
		this.mProductDetailView = mProductDetailView;
		this.mIntent=ac.getActivity().getIntent();
		// The launching intent must carry a serializable "queryGoodsArray" extra; later methods
		// such as joinMyCar and goShop read fields from it.
		mqueryGoodsArray=((queryGoodsArray) (mIntent.getExtras().getSerializable("queryGoodsArray")));
	}

	
	/**
	 * Should be called once: each call adds both fragments to mFragmentList again.
	 */
	public void initFragment() {
		mProductDetailView.getViewPager().setFlingEnable(false);
		mProductFragment = new ProductFragment();
		mProductDetailFragment = new ProductDetailFragment();
		mFragmentList.add(mProductFragment);
		mFragmentList.add(mProductDetailFragment);
		// The offscreen limit equals the page count (2), so both fragments stay alive while the
		// user switches between them.
		mProductDetailView.getViewPager().setOffscreenPageLimit(mFragmentList.size());
		adapter = new ProductPagerAdapter(mProductDetailView.getFM(), mFragmentList);
		mProductDetailView.getViewPager().setAdapter(adapter);
	}
	//传入商品信息
	public queryGoodsArray getmqueryGoodsArray(){
		return mqueryGoodsArray;
	}
	//传入购买数量
	public void joinMyCar(String num){
		if(!isCanJoinCar){
			showMessage("商品已下架");
			return;
		}
		if(isDataError){
			showMessage("抱歉,数据存在异常");
			return;
		}else{
			showDialog("加入购物车中...");
			SaveShoppingCartJson mSaveShopCartJson=new SaveShoppingCartJson();
			mSaveShopCartJson.setBuyerID(constact.mloginJson.getData().getUserID());
			List<SaveShoppingCartJsonArray> list=new ArrayList<SaveShoppingCartJsonArray>();
			SaveShoppingCartJsonArray mSaveShoppingCartJsonArray=new SaveShoppingCartJsonArray();
			mSaveShoppingCartJsonArray.setProductNO(mqueryGoodsArray.getProductNO());
			mSaveShoppingCartJsonArray.setQuantity(num);
			list.add(mSaveShoppingCartJsonArray);
			mSaveShopCartJson.setJsonArray(list);
			// The reply is handled later in callBackMessage.
			managerEngine.saveShoppingCart(mSaveShopCartJson, mHandler);
		}
		
	}
	public void changeFragmentView(int pos) {
		// Positions from mFragmentList.size() upward are ignored; with two pages, only 0 and 1
		// move the pager.
		if (pos < mFragmentList.size()) {
			mProductDetailView.getViewPager().setCurrentItem(pos);
			changeStatus(pos);
		}
	}

	/**
	 * 更改状态
	 * 
	 * @param pos
	 *            当前Viewpager 的位置
	 */
	public void changeStatus(int pos) {
		// The selected tab shows its indicator at size 16 and the other hides it at 15; with pos
		// 1, tab1 is hidden at 15 and tab2 is shown at 16.
		mProductDetailView.getTab1().setVis(pos == 0 ? View.VISIBLE : View.INVISIBLE);
		mProductDetailView.getTab1().setTextSize(pos == 0 ? 16 : 15);
		mProductDetailView.getTab2().setVis(pos == 1 ? View.VISIBLE : View.INVISIBLE);
		mProductDetailView.getTab2().setTextSize(pos == 1 ? 16 : 15);
	}
	
	/**
	 * 更改详情状态
	 * 
	 * @param pos
	 *            当前Viewpager 的位置
	 */
	public void changeWebView(int pos) {
		mProductFragment.mProductFragmentPresenter.loadFragment(pos);
		changeWebStatus(pos);
	}

	/**
	 * 更改状态
	 * 
	 * @param pos
	 *            当前Viewpager 的位置
	 */
	public void changeWebStatus(int pos) {
		// Tab3 matches position 1 and tab4 matches position 2, so pos 0 leaves both hidden at size
		// 15.
		mProductDetailView.getTab3().setVis(pos == 1 ? View.VISIBLE : View.INVISIBLE);
		mProductDetailView.getTab3().setTextSize(pos == 1 ? 16 : 15);
		mProductDetailView.getTab4().setVis(pos == 2 ? View.VISIBLE : View.INVISIBLE);
		mProductDetailView.getTab4().setTextSize(pos == 2 ? 16 : 15);
	}
	@Override
	public void callBackMessage(Message msg) {
		switch (msg.what) {
		case MessageWhat.saveShoppingCart:
			if (msg.obj != null) {
				// The reply is cast to searchProductCountJson, and its data total becomes the cart
				// badge count.
				searchProductCountJson m = (searchProductCountJson) msg.obj;
				showMessage(m.getMessage());
				if (m.getCode().equals(constact.code.is200)) {
					ShowNum.getInstanse().showCarNum(mProductDetailView.getCar(), m.getData().getTotal());
					// The reminder dialog shows after each successful add until the user cancels
					// it once; cancel stores true under PRODUCT_DETAIL_MAR_SIGN, and that keeps
					// the dialog from showing again.
					if(!ToolsPreferencesImpl.getInstanse(ac).getPreferences("PRODUCT_DETAIL_MAR_SIGN", false)){
						DialogUtil.getInstanse().showCarReminder(ac, new DialogUtil.showCarReminderClick() {
							
							@Override
							public void onClickPurchase() {
							}
							
							@Override
							public void onClickCompile() {
								// This page is finished before the cart screen opens.
								Autil.finishPager(ac.getActivity());
								goCar();
							}
							
							@Override
							public void onClickCancel() {
								ToolsPreferencesImpl.getInstanse(ac).setPreferences("PRODUCT_DETAIL_MAR_SIGN", true);
							}
						});
					}
					
				} else {
					showMessage(m.getMessage());
					// Besides the message, code is20000 leads to an update prompt and is601 to
					// ExitUtils.tokenHistory; any other code shows only the message.
					if (m.getCode().equals(constact.code.is20000)) {
						ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
					} else if (m.getCode().equals(constact.code.is601)) {
						ExitUtils.tokenHistory(ac);
					}
				}
			} else {
				showMessage("网络异常");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 跳转购物车
	 */
	public void  goCar(){
		setIntent(CarATY.class, null);
	}
	
	
	/**
	 * 店铺点击进入
	 */
	public void  goShop(){
		Bundle mbundle=new Bundle();
		// The seller screen gets the product's business ID under the "data" key.
		mbundle.putSerializable("data", mqueryGoodsArray.getBusinessID());
		setIntent(sellerContainer.class, mbundle);
	}
	
	@Override
	public void animaStart(View view, long time) {
		super.animaStart(view, time);
	}
	
	/**
	 * view从上进入到底部
	 * @param startView
	 * @param endView
	 */
	public void viewToTopAnima(View startView,View endView,long times) {
		// The "y" property is the absolute position. For a start view 300 px high, it slides from
		// -300 down to 0 while the end view moves from 0 down by its own height. Both run together
		// with the same duration and easing.
		objectAnimator1=ObjectAnimator.ofFloat(startView, "y", -startView.getHeight(),0).setDuration(times); 
		objectAnimator1.setInterpolator(new AccelerateDecelerateInterpolator()); 
		objectAnimator2=ObjectAnimator.ofFloat(endView, "y", 0,endView.getHeight()).setDuration(times); 
		objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator()); 
		objectAnimator1.start(); 
		objectAnimator2.start(); 
	}
	
	/**
	 * view从底部出去
	 * @param startView
	 * @param endView
	 * @param times
	 */
	public void viewToBottomAnima(View startView,View endView,long times) {
		// This reverses viewToTopAnima: the end view rises from its height back to 0 while the
		// start view moves up to minus its height.
		objectAnimator1=ObjectAnimator.ofFloat(endView, "y", endView.getHeight(),0).setDuration(times); 
		objectAnimator1.setInterpolator(new AccelerateDecelerateInterpolator()); 
		objectAnimator2=ObjectAnimator.ofFloat(startView, "y", 0,-startView.getHeight()).setDuration(times); 
		objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator()); 
		objectAnimator1.start(); 
		objectAnimator2.start(); 
	}
	
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen comes back to the front, so additions made
        // on other screens show up.
        ShowNum.getInstanse().showCarNum(mProductDetailView.getCar());
    }
}
