/*
 * Shows a row of images in a ViewPager with a dot under each one and moves to the next page every
 * three seconds. Each setter first clears the old pages and dots, then builds one ImageView and
 * one dot per image through newImageView, then installs a fresh adapter and starts the timer.
 * Autoplay is one Runnable on a Handler: startPlay posts it, stopPlay removes it, and it reposts
 * itself after each step. Page-change callbacks keep currentItem and the focused dot in step with
 * swipes. Drags, attach and detach pause or restart the timer.
 */
package com.example.zngkdt.framework.tools.weight.viewpager.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播图片
 */
public class CarouseViewPager extends FrameLayout {
    // 轮播间隔
    private static final int INTERVAL = 3000;

    /**
     * Index of the page shown. playTask steps from it, and onPageSelected overwrites it after both
     * swipes and programmatic moves.
     */
    private int currentItem = 0;
    /**
     * Pages and dots share indexes: newImageView appends one of each, so dot i belongs to page i.
     */
    private List<ImageView> imageViewsList = new ArrayList<ImageView>();// 滑动的图片集合
    private List<ImageView> dotViewsList = new ArrayList<ImageView>();// 图片下面的小点
    private ViewPager mViewPager;
    private LinearLayout mLinearLayout;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    // 是否自动轮播
    private boolean isStar = true;
    private onClick mOnClick;
    /**
     * A Handler created with no looper argument binds to the thread that builds the view, so
     * playTask runs on that thread.
     */
    private Handler handler = new Handler();

    public CarouseViewPager(Context context) {
        this(context, null);
    }

    public CarouseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout with this FrameLayout as parent and attaches it, so both lookups
        // below search the inflated children.
        View mView = LayoutInflater.from(context).inflate(R.layout.carouse_viewpager_layout, this, true);
        mLinearLayout = (LinearLayout) mView.findViewById(R.id.carouse_linearlayout);
        mViewPager = (ViewPager) mView.findViewById(R.id.carouse_viewpager);
        imageLoader = ImageLoadUtil.getImageLoader(context);
        options = ImageLoadUtil.getDisplayNoLoadingImageOptions();
    }

    /**
     * 网络图片
     */
    public void setImageString(List<String> imageuris) {
        // Reset must come first: it stops the timer and empties the lists. Without it, the new
        // pages and dots would be appended after the old ones.
        reset();
        for (int i = 0; i < imageuris.size(); i++) {
            ImageView iv = newImageView(i);
            imageLoader.displayImage(imageuris.get(i), iv, options);
        }
        // Runs after the loop because the adapter's count is read from imageViewsList.
        initPager();
    }

    /**
     * 本地图片
     */
    public void setImageInt(List<Integer> imageIds) {
        reset();
        for (int i = 0; i < imageIds.size(); i++) {
            newImageView(i).setImageResource(imageIds.get(i));
        }
        initPager();
    }

    /**
     * 小点是否显示
     */
    public void setVisSpoit(int visibility) {
        mLinearLayout.setVisibility(visibility);
    }

    /**
     * 是否自动轮播
     */
    public void setIsStar(boolean isStar) {
        this.isStar = isStar;
        // Stop before start leaves at most one pending playTask. With isStar false, startPlay
        // posts nothing, so autoplay stays off.
        stopPlay();
        startPlay();
    }

    public void setOnClick(onClick mOnClick) {
        this.mOnClick = mOnClick;
    }

    public interface onClick {
        void onClick(int index);
    }

    /**
     * Builds page index and its dot together. The click listener captures index, so callbacks
     * report the image's position in the list passed to the setter. Only dot 0 starts focused,
     * which matches currentItem being reset to 0.
     */
    private ImageView newImageView(final int index) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null)
                    mOnClick.onClick(index);
            }
        });
        imageViewsList.add(iv);
        ImageView dot = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        lp.setMargins(5, 0, 5, 0);
        dot.setBackgroundResource(index == 0 ? R.drawable.dot_focused : R.drawable.dot_normal);
        mLinearLayout.addView(dot, lp);
        dotViewsList.add(dot);
        return iv;
    }

    private void initPager() {
        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Also fires for playTask's setCurrentItem, so autoplay and swipes share one
                // position. Every dot is repainted, so only the selected index shows as focused.
                currentItem = pos;
                for (int i = 0; i < dotViewsList.size(); i++) {
                    dotViewsList.get(i).setBackgroundResource(i == pos ? R.drawable.dot_focused : R.drawable.dot_normal);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 手指拖动时暂停轮播
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopPlay();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // At rest the timer is rescheduled from zero, so the next automatic step comes
                    // a full INTERVAL after the swipe ends.
                    stopPlay();
                    startPlay();
                }
            }
        });
        startPlay();
    }

    /**
     * 清除小点布局，图片资源
     */
    private void reset() {
        stopPlay();
        mLinearLayout.removeAllViews();
        imageViewsList.clear();
        dotViewsList.clear();
        currentItem = 0;
    }

    private Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Steps to the next index modulo the page count. For example, with 3 images
            // currentItem 2 becomes (2+1)%3 = 0 and wraps to the first page. With fewer than two
            // pages the task stops reposting itself.
            if (imageViewsList.size() > 1) {
                currentItem = (currentItem + 1) % imageViewsList.size();
                mViewPager.setCurrentItem(currentItem);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    private void startPlay() {
        // Posting again without a stopPlay would queue two tasks and double the pace. So every
        // caller either calls stopPlay first or runs right after reset.
        if (isStar && imageViewsList.size() > 1) {
            handler.postDelayed(playTask, INTERVAL);
        }
    }

    private void stopPlay() {
        handler.removeCallbacks(playTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopPlay();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task so the handler stops moving a detached pager.
        // onAttachedToWindow restarts it.
        stopPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Each page's key object is its ImageView itself. So isViewFromObject is an identity check,
     * and destroyItem removes that same view from the container.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViewsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViewsList.get(position));
            return imageViewsList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
