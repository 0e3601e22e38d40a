/*
 * Seller home activity that holds four fragment pages in a ViewPager with swiping off, so only the
 * four NavigationChild tabs switch pages. A tab click moves the pager, and onPageSelected then
 * calls navigationChanged, which stores the index in the static curTab and swaps the tab images so
 * only the chosen tab is highlighted. curTab is kept across instances, so onResume reapplies it,
 * and onDestroy resets it and recycles the fourth tab's bitmaps. The fourth tab's images come from
 * the public grayNum and redNum fields, which this class reads but never assigns.
 */
package com.example.zngkdt.mvp.seller;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.NavigationChild;
import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import com.example.zngkdt.mvp.Base.BaseActivityF;
import com.example.zngkdt.mvp.seller.adapter.SellerPagerAdapter;
import com.example.zngkdt.mvp.seller.fragment.sellerFirstFragment;
import com.example.zngkdt.mvp.seller.fragment.sellerFourFragment;
import com.example.zngkdt.mvp.seller.fragment.sellerSecondFragment;
import com.example.zngkdt.mvp.seller.fragment.sellerThreeFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class sellerContainer extends BaseActivityF
		implements ViewPager.OnPageChangeListener {

	@ViewInject(R.id.seller_container_layout_viewpager)
	private NoFlingViewPager seller_container_layout_viewpager;

	@ViewInject(R.id.seller_container_layout_tab1)
	private NavigationChild seller_container_layout_tab1;

	@ViewInject(R.id.seller_container_layout_tab2)
	private NavigationChild seller_container_layout_tab2;

	@ViewInject(R.id.seller_container_layout_tab3)
	private NavigationChild seller_container_layout_tab3;

	/**
	 * Unlike the other tabs, this one gets no image in dealLogicBeforeInitView. Its images come
	 * only from grayNum and redNum, so it keeps whatever image it had until one of them is set and
	 * navigationChanged runs.
	 */
	@ViewInject(R.id.seller_container_layout_tab4)
	public NavigationChild seller_container_layout_tab4;

	private ArrayList<String> mFragmentList = new ArrayList<String>(); // fragment class names, one per page

	private SellerPagerAdapter mFragmentPagerAdapter = null;

	private boolean isSwitchPagerTime = false; // whether page switches are animated

	public Bitmap grayNum; // unselected image of the fourth tab

	public Bitmap redNum; // selected image of the fourth tab

	/**
	 * Static, so one value is shared by every instance of this activity; onDestroy sets it back to
	 * 0.
	 */
	public static int curTab = 0; // index of the current page

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(
				R.layout.seller_container_layout, null);
		setContentView(view);

		activity = this;
		context = this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		Autil.addTSellerActivity(activity);
		Autil.addToMainActivity(activity);

	}

	@Override
	public void dealLogicBeforeInitView() {
		seller_container_layout_tab1.setTabImage(R.mipmap.dianpu);
		seller_container_layout_tab1.setClickEvent(this);

		seller_container_layout_tab2.setTabImage(R.mipmap.dangan);
		seller_container_layout_tab2.setClickEvent(this);

		seller_container_layout_tab3.setTabImage(R.mipmap.dianpusort);
		seller_container_layout_tab3.setClickEvent(this);

		seller_container_layout_tab4.setClickEvent(this);

		seller_container_layout_viewpager.setFlingEnable(false); // disable swiping between pages

		// Page order differs from the class names: index 2 holds sellerFourFragment and index 3
		// holds sellerThreeFragment, so tab3 opens sellerFourFragment and tab4 opens
		// sellerThreeFragment.
		mFragmentList.add(sellerFirstFragment.class.getName());
		mFragmentList.add(sellerSecondFragment.class.getName());
		mFragmentList.add(sellerFourFragment.class.getName());
		mFragmentList.add(sellerThreeFragment.class.getName());

		// With four pages, a limit of 4 covers every other page from any index; for example, from
		// page 0, pages 1 to 3 are all in range.
		seller_container_layout_viewpager
				.setOffscreenPageLimit(mFragmentList.size()); // keep all pages alive
		mFragmentPagerAdapter = new SellerPagerAdapter(
				getSupportFragmentManager(), mFragmentList);
		seller_container_layout_viewpager.setAdapter(mFragmentPagerAdapter);
		seller_container_layout_viewpager.setOnPageChangeListener(this);

	}

	@Override
	public void initView() {

	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		// Tab images are not changed here but by onPageSelected once the pager actually moves.
		switch (v.getId()) {
		case R.id.seller_container_layout_tab1:
			// switch only when another page is shown
			if (curTab != 0) {
				seller_container_layout_viewpager.setCurrentItem(0,
						isSwitchPagerTime);
			}
			break;

		case R.id.seller_container_layout_tab2:
			if (curTab != 1) {
				seller_container_layout_viewpager.setCurrentItem(1,
						isSwitchPagerTime);
			}
			break;

		case R.id.seller_container_layout_tab3:
			if (curTab != 2) {
				seller_container_layout_viewpager.setCurrentItem(2,
						isSwitchPagerTime);
			}
			break;

		case R.id.seller_container_layout_tab4:
			if (curTab != 3) {
				seller_container_layout_viewpager.setCurrentItem(3,
						isSwitchPagerTime);
			}
			break;
		}
	}

	/**
	 * Resets the tabs to their plain images; the fourth tab is left unchanged while grayNum is
	 * null.
	 */
	private void noSelectView() {
		seller_container_layout_tab1.setTabImage(R.mipmap.dianpu);

		seller_container_layout_tab2.setTabImage(R.mipmap.dangan);
		seller_container_layout_tab3.setTabImage(R.mipmap.dianpusort);

		if (grayNum != null) {
			seller_container_layout_tab4.setTabImage(grayNum);
		}
	}

	/**
	 * Clears every tab, then highlights one. For example, tab 2 leaves tab3 on dianpusort_default
	 * and the rest plain. A value outside 0 to 3 is still stored in curTab but leaves every tab
	 * plain.
	 */
	protected void navigationChanged(int tab) {
		curTab = tab;
		noSelectView();
		switch (tab) {
		case 0:
			seller_container_layout_tab1.setTabImage(R.mipmap.dianpu_default);
			break;
		case 1:
			seller_container_layout_tab2.setTabImage(R.mipmap.dangan_default);
			break;
		case 2:
			seller_container_layout_tab3.setTabImage(R.mipmap.dianpusort_default);
			break;
		case 3:
			if (redNum != null) {
				seller_container_layout_tab4.setTabImage(redNum);
			}
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Called directly rather than left to onPageSelected, so the images match curTab even when
		// the pager is already on that page and no selection event fires.
		navigationChanged(curTab);
		seller_container_layout_viewpager.setCurrentItem(curTab,
				isSwitchPagerTime);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// update the tab images for the selected page
		navigationChanged(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Shows the page of the current tab again.
	 */
	public void mBackTaskView() {
		seller_container_layout_viewpager.setCurrentItem(curTab,
				isSwitchPagerTime);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reset so the next seller container starts on the first page.
		curTab = 0;
		// Each bitmap is recycled only if present and not yet recycled; any exception is caught
		// and logged with a message different from the success one.
		try {
			if (grayNum != null) {
				if (!grayNum.isRecycled()) {
					grayNum.recycle();
				}
			}

			if (redNum != null) {
				if (!redNum.isRecycled()) {
					redNum.recycle();
				}
			}
			LogUtil.log("\u56de\u6536\u6b63\u5e38");
		} catch (Exception e) {
			LogUtil.log("\u56de\u6536\u5f02\u5e38");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// back key closes this page and the seller pages
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes this activity and then the seller pages through Autil, and returns false
			// without passing the key to super.
			Autil.finishPager(this);
			Autil.finishToSellerPager();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

}
