/*
 * Drives the guide pager. It builds a row of four indicator dots and a list of five fragment class
 * names, installs the dots into the view's container and the list into a new pager adapter, and
 * then listens for page changes. Dots exist only for pages 0–3. Selecting page 4, the
 * register/login page, stores a preference flag, calls fide on the dot container and switches
 * swiping off. oldPosition remembers the highlighted dot, so each selection changes only two dots.
 */
package com.example.zngkdt.mvp.guider.presenter;

import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.guider.adapter.AdGuiderPagerAdapter;
import com.example.zngkdt.mvp.guider.biz.AdGuiderPagerView;
import com.example.zngkdt.mvp.guider.fragment.fragment01;
import com.example.zngkdt.mvp.guider.fragment.fragment02;
import com.example.zngkdt.mvp.guider.fragment.fragment03;
import com.example.zngkdt.mvp.guider.fragment.fragment04;
import com.example.zngkdt.mvp.guider.fragment.fragment05;

import java.util.ArrayList;

/**
 * 广告业务处理
 *
 */
public class AdGuiderPagerPresenter extends BasePresenter implements ViewPager.OnPageChangeListener {

    private ArrayList<String> viewCacheList;
    private AdGuiderPagerAdapter adapter;
    /**
     * AD_NUM is both the number of dots and the index of the final page. The fragment list holds
     * AD_NUM + 1 = 5 entries.
     */
    private final int AD_NUM = 4;
    private ArrayList<ImageView> dots;//小圆点
    private AdGuiderPagerView mIAdGuiderPagerView;
    private int currentItem;//当前页的index
    /**
     * Starts at 0 to match the dot that adapterCacheView highlights first.
     */
    private int oldPosition = 0; //记录上一次点的位置

    public AdGuiderPagerPresenter(AC ac, AdGuiderPagerView mIAdGuiderPagerView) {
        super(ac,false);
        this.mIAdGuiderPagerView=mIAdGuiderPagerView;
        mIntent = ac.getActivity().getIntent();
        // The constructor reads getLinearLayout() right away, so the view's container must already
        // be injected.
        initAnima(mIAdGuiderPagerView.getLinearLayout(),1000L);//入场动画
    }

    /**
     * Builds a fresh dot row and class-name list on each call, replacing the old ones. It must run
     * before the adapter is created, because the adapter receives viewCacheList.
     */
    private View cacheView() {
        viewCacheList=new ArrayList<>();

        dots = new ArrayList<ImageView>();
        LinearLayout dotsView = new LinearLayout(ac.getContext());
        dotsView.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lLayoutlayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dotsView.setLayoutParams(lLayoutlayoutParams);
        for (int i = 0; i < AD_NUM; i++) {
            ImageView iv = new ImageView(ac.getContext());
            // The sizes are in pixels. The margins below are set on the same params object after
            // it is attached, and they still take effect: each dot spans 10 + 20 + 10 = 40 px
            // across.
            LinearLayout.LayoutParams layoutParams_txt = new
                    LinearLayout.LayoutParams(20, 20);
            iv.setLayoutParams(layoutParams_txt);
            layoutParams_txt.setMargins(10, 0, 10, 0);
            iv.setBackgroundResource(R.drawable.dot_normal);
            dots.add(iv);
            dotsView.addView(iv);
        }

        viewCacheList.add(fragment01.class.getName());
        viewCacheList.add(fragment02.class.getName());
        viewCacheList.add(fragment03.class.getName());
        viewCacheList.add(fragment04.class.getName());
        viewCacheList.add(fragment05.class.getName());

        return dotsView;
    }


    public void adapterCacheView() {
        View view = cacheView();
        // Highlights dot 0 so the first page opens with its indicator focused.
        dots.get(0).setBackgroundResource(R.drawable.dot_focused);
        mIAdGuiderPagerView.getLinearLayout().addView(view);
        adapter = new AdGuiderPagerAdapter(mIAdGuiderPagerView.getFM(), viewCacheList);
        // Swiping is enabled while the guide is in progress. onPageSelected turns it off again on
        // the final page.
        mIAdGuiderPagerView.getViewPager().setFlingEnable(true);
        mIAdGuiderPagerView.getViewPager().setAdapter(adapter);
        mIAdGuiderPagerView.getViewPager().setOnPageChangeListener(this);
    }

    @Override
    public void callBackMessage(Message msg) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swiping from page 3 to page 4 takes this branch. The dots are left untouched, and
        // oldPosition stays 3.
        if (position == AD_NUM) {
            //保存广告页的状态
            ToolsPreferencesImpl.getInstanse(ac).setPreferences("DISCLAIMER_2.0_MAR_SIGN",true);
            fide(mIAdGuiderPagerView.getLinearLayout(),0f);
            mIAdGuiderPagerView.getViewPager().setFlingEnable(false);
        } else {
            // The else branch only sees positions 0–3, matching the four dots. For example, moving
            // from page 1 to page 2 resets dot 1, focuses dot 2 and sets oldPosition to 2.
            dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
            dots.get(position).setBackgroundResource(R.drawable.dot_focused);
            oldPosition = position;
            currentItem = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
