/*
 * Shows a swipeable row of images loaded from URI strings, one full-size ImageView per address,
 * and reports page changes and image taps to a single listener. setImageString clears the earlier
 * state, builds the ImageViews, then installs a fresh adapter and page-change listener on the
 * ViewPager. The page-change listener keeps currentItem up to date, and onClick reads it, so a tap
 * reports the index of the page showing at that moment. The dot strip under the images is hidden
 * at construction and is only emptied on reset.
 */
package com.example.zngkdt.mvp.productdetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*
 * 图片轮播
 */
@SuppressLint("HandlerLeak")
public class ProductDetailCarouseViewPager extends FrameLayout implements View.OnClickListener {

    /**
     * Index of the selected page. The page-change listener sets it, and reset puts it back to 0,
     * which matches the first page of a new adapter.
     */
    private int currentItem = 0;

    /**
     * Holds one ImageView per entry of imageString, in the same order; the adapter pages straight
     * from this list.
     */
    private List<ImageView> imageViewsList;// 滑动的图片集合
    private List<String> imageString;// 图片地址

    private ViewPager mViewPager;
    private LinearLayout mLinearLayout; // 图片下面的小点
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    /**
     * Both shorter constructors chain here, so initUI runs exactly once whichever constructor the
     * inflater or a caller uses.
     */
    public ProductDetailCarouseViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUI(context);
    }

    public ProductDetailCarouseViewPager(Context context) {
        this(context, null);
    }

    public ProductDetailCarouseViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initUI(Context context) {
        imageViewsList = new ArrayList<ImageView>();
        imageString = new ArrayList<String>();

        // Attaching to this FrameLayout makes the inflated views its children, and inflate returns
        // the root, so mView is this view and the lookups search the inflated layout.
        View mView = LayoutInflater.from(context).inflate(R.layout.carouse_viewpager_layout, this, true);
        mLinearLayout = (LinearLayout) mView.findViewById(R.id.carouse_linearlayout);
        mViewPager = (ViewPager) mView.findViewById(R.id.carouse_viewpager);

        imageLoader = ImageLoadUtil.getImageLoader(context);
        options = ImageLoadUtil.getDisplayNoLoadingImageOptions();

        mLinearLayout.setVisibility(LinearLayout.GONE);
    }

    /**
     * Replaces the shown images with one page per URI, in list order. imageuris must not be null,
     * and an empty list leaves a pager with no pages. For three URIs, three ImageViews are built,
     * each starts its own load through imageLoader, and the pager shows index 0.
     */
    public void setImageString(List<String> imageuris) {
        // 每次初始化数据都将数据清空
        reset();
        for (int i = 0; i < imageuris.size(); i++) {
            imageString.add(imageuris.get(i));
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(5, 0, 0, 0);
        // 为每个图片地址创建一个ImageView
        for (int i = 0; i < imageString.size(); i++) {
            // Every image shares this view as its click listener, so onClick can't tell the images
            // apart and reports currentItem instead.
            ImageView dotsView = new ImageView(getContext());
            dotsView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageLoader.displayImage(imageString.get(i), dotsView, options);
            dotsView.setOnClickListener(this);
            imageViewsList.add(dotsView);
        }

        mViewPager.setFocusable(true);

        // Setting a new adapter on each call makes the pager drop its old pages and read the new
        // count, instead of reusing views from the earlier list.
        MyPagerAdapter adapter = new MyPagerAdapter();
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(new MyPageChangeListener());
    }


    @Override
    public void onClick(View v) {
        // The listener is optional; taps are ignored until setOnTouchListener is called.
        if (onTouchListener != null)
            onTouchListener.onClickListener(currentItem);
    }

    /**
     * 清除小点布局，图片资源
     */
    private void reset() {
        mLinearLayout.removeAllViews();
        imageViewsList.clear();
        imageString.clear();
        currentItem = 0;
    }


    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // Stores the newly selected index, which later taps report, then passes it on.
            currentItem = pos;
            if (onTouchListener != null)
                onTouchListener.onChangeListener(currentItem);
        }
    }

    /**
     * Pages the ImageViews of imageViewsList directly. The key that instantiateItem returns for
     * each page is the view itself, which is why isViewFromObject compares by identity.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View container, int position, Object object) {
            // Only detaches the view from the pager. The ImageView stays in the list with its
            // loaded image, so it can be added again when the user swipes back.
            if (position < imageViewsList.size()) {
                ((ViewPager) container).removeView(imageViewsList.get(position));
            }
        }

        @Override
        public Object instantiateItem(View container, int position) {
            if (position < imageViewsList.size()) {
                ((ViewPager) container).addView(imageViewsList.get(position));
            }
            return imageViewsList.get(position);
        }

        @Override
        public int getCount() {
            return imageViewsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no adapter state across configuration changes,
            // and restoreState ignores whatever it is given.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    /**
     * Single receiver for page and tap events; it stays null until set.
     */
    private OnTouchListener onTouchListener;

    /**
     * The parameter is the nested OnTouchListener, which hides View.OnTouchListener inside this
     * class, so this method overloads View.setOnTouchListener rather than overriding it.
     */
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /**
     * onChangeListener gets the index of a newly selected page, and onClickListener gets the index
     * of the page that was tapped.
     */
    public interface OnTouchListener {

        void onChangeListener(int i);

        void onClickListener(int i);
    }

    /**
     * 解除ImageView中drawable的Callback
     */
    private void destoryBitmaps() {
        // Walks every ImageView built by setImageString and skips images whose load hasn't
        // delivered a drawable yet.
        for (int i = 0; i < imageViewsList.size(); i++) {
            ImageView imageView = imageViewsList.get(i);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // 解除drawable对view的引用
                drawable.setCallback(null);
            }
        }
    }
}
