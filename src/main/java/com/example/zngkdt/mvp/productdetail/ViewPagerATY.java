/*
 * Full-screen image viewer: the "data" extra, a JSON array of image addresses, is parsed into
 * listImage, and a pager shows one zoomable PhotoView per address. listImage is shared by the page
 * counter and the adapter, so it must be filled before initView sets the adapter. The counter
 * reads "current/total" and is refreshed on each page change. Tapping a photo or pressing back
 * closes the screen with a downward animation.
 */
package com.example.zngkdt.mvp.productdetail;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图浏览：extra "data" 为图片地址的json数组，"position" 为初始显示的下标
 */
public class ViewPagerATY extends BaseActivity implements ViewPager.OnPageChangeListener {

	@ViewInject(R.id.view_pager_layout_viewpager)
	private ViewPager view_pager_layout_viewpager;
	@ViewInject(R.id.view_pager_layout_count)
	private TextView view_pager_layout_count;// 当前页数

	private List<String> listImage;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	@Override
	public void setContentLayout() {
		// Sets the base class's shared view, context, activity and AC fields; ViewUtils.inject
		// fills the @ViewInject fields by looking them up in this activity, so it has to follow
		// setContentView.
		view = LayoutInflater.from(this).inflate(R.layout.view_pager_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		mIntent = getIntent();
	}

	@Override
	public void dealLogicBeforeInitView() {
		// The parsed list sizes both the adapter and the counter, so this must run before
		// initView.
		listImage = Analyze.analyListStringJson(mIntent.getExtras().getString("data"));
		imageLoader = ImageLoadUtil.getImageLoader(context);
		options = ImageLoadUtil.getDisplayImageOptions();
	}

	@Override
	public void initView() {
		view_pager_layout_viewpager.setAdapter(new ImagePagerAdapter());
		view_pager_layout_viewpager.setOnPageChangeListener(this);
		// Falls back to page 0 when no position extra was passed.
		int position = mIntent.getExtras().getInt("position", 0);
		view_pager_layout_viewpager.setCurrentItem(position);
		// The counter is set by hand so it shows on open; at position 0 the pager's current item
		// does not change, so no selection callback would set it.
		onPageSelected(position);
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Shows a one-based index; e.g. position 2 of 5 images gives "3/5".
		view_pager_layout_count.setText((position + 1) + "/" + listImage.size());
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes through Autil.finishPager with the same downward animation as a photo tap,
		// instead of the default finish; other keys go to the base handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Autil.finishPager(this, BasePresenter.AnimaType.DOWN);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 大图适配器，点击图片退出
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Page count follows listImage, which is only assigned in dealLogicBeforeInitView.
			return listImage.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page's own view as its key, so an identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A new PhotoView for each page, loaded from the address at this position with the
			// shared display options.
			PhotoView photoView = new PhotoView(context);
			imageLoader.displayImage(listImage.get(position), photoView, options);
			photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				@Override
				public void onPhotoTap(View view, float x, float y) {
					Autil.finishPager(ViewPagerATY.this, BasePresenter.AnimaType.DOWN);
				}
			});
			// The view has to be added to the container here; the pager only keeps the returned
			// key.
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view that instantiateItem added, so pages that leave the pager do
			// not pile up in the container.
			container.removeView((View) object);
		}
	}
}
