/*
 * Hosts three company pages in a swipe-disabled pager under a row of four tab views: the first tab
 * leaves the screen and the other three pick pages 0, 1 and 2. Tab clicks only move the pager. The
 * pager's page-selected callback, not the click, updates the static curTab and swaps the tab
 * icons, so the icons follow the pager however the page changed. onResume reapplies curTab to both
 * the icons and the pager, so the last chosen page comes back on return.
 */
package com.example.zngkdt.mvp.company;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.NavigationChild;
import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import com.example.zngkdt.mvp.Base.BaseActivityF;
import com.example.zngkdt.mvp.company.adapter.CompanyPagerAdapter;
import com.example.zngkdt.mvp.company.fragment.CompanyFirstFragment;
import com.example.zngkdt.mvp.company.fragment.CompanySecondFragment;
import com.example.zngkdt.mvp.company.fragment.CompanyThreeFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class companyContainer extends BaseActivityF implements ViewPager.OnPageChangeListener {
    /**
     * Holds fragment class names, not instances; the order they are added in
     * dealLogicBeforeInitView matches the indexes 0 to 2 that the tab clicks use.
     */
    private ArrayList<String> mFragmentList = new ArrayList<String>();
    private CompanyPagerAdapter mFragmentPagerAdapter = null;
    private boolean isSwitchPagerTime = false;//是否有动画执行，目前设置无动画播放
    @ViewInject(R.id.company_container_layout_viewpager)
    private NoFlingViewPager company_container_layout_viewpager;
    @ViewInject(R.id.company_container_layout_tab)
    private NavigationChild company_container_layout_tab;
    @ViewInject(R.id.company_container_layout_tab1)
    private NavigationChild company_container_layout_tab1;
    @ViewInject(R.id.company_container_layout_tab2)
    private NavigationChild company_container_layout_tab2;
    @ViewInject(R.id.company_container_layout_tab3)
    private NavigationChild company_container_layout_tab3;




    /**
     * Static, so the selected index outlives this activity instance and is shared by every
     * instance; onResume reopens on it, and only navigationChanged writes it.
     */
    public static int curTab=0;


    @Override
    public void setContentLayout() {
        view = LayoutInflater.from(this).inflate(
                R.layout.company_container_layout, null);
        setContentView(view);
        activity=this;
        context=this;
        // Binds the @ViewInject fields from the layout just set, so it must follow setContentView
        // and come before any tab or pager field is used.
        ViewUtils.inject(this);
        ac =new AC(context,activity,view);
    }

    @Override
    public void dealLogicBeforeInitView() {
        company_container_layout_tab.setTabImage (R.mipmap.company_back);
        company_container_layout_tab.setClickEvent (this);
        company_container_layout_tab1.setTabImage(R.mipmap.company);
        company_container_layout_tab1.setClickEvent (this);
        company_container_layout_tab2.setTabImage (R.mipmap.shopping);
        company_container_layout_tab2.setClickEvent (this);
        company_container_layout_tab3.setTabImage (R.mipmap.manage);
        company_container_layout_tab3.setClickEvent (this);
        company_container_layout_viewpager.setFlingEnable(false);//这个是设置viewpager是否可滑动。
        mFragmentList.add(CompanyFirstFragment.class.getName());
        mFragmentList.add(CompanySecondFragment.class.getName());
        mFragmentList.add(CompanyThreeFragment.class.getName());
        // With the limit equal to the page count (3), every page stays alive off screen, so
        // switching tabs does not rebuild fragments.
        company_container_layout_viewpager.setOffscreenPageLimit(mFragmentList.size());
        mFragmentPagerAdapter = new CompanyPagerAdapter(getSupportFragmentManager(), mFragmentList);
        company_container_layout_viewpager.setAdapter(mFragmentPagerAdapter);
        company_container_layout_viewpager.setOnPageChangeListener(this);


    }

    @Override
    public void initView() {

    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.company_container_layout_tab:
                // This tab changes no page; it passes this activity to Autil.finishPager.
                Autil.finishPager(companyContainer.this);

                break;
            case R.id.company_container_layout_tab1:
                // Skips the pager call when page 0 is already current; isSwitchPagerTime is false,
                // so the jump happens without a scroll animation.
                if(curTab!=0){
                    company_container_layout_viewpager.setCurrentItem(0,isSwitchPagerTime);
                }
                break;
                case R.id.company_container_layout_tab2:
                if(curTab!=1){
                    company_container_layout_viewpager.setCurrentItem(1,isSwitchPagerTime);
                }
                break;
            case R.id.company_container_layout_tab3:
                if(curTab!=2){
                    company_container_layout_viewpager.setCurrentItem(2,isSwitchPagerTime);
                }
                break;
            default:
                break;
        }
    }

    //初始化三个按钮都为未选中图片
    private void noSelectView() {
        company_container_layout_tab1.setTabImage (R.mipmap.company);
        company_container_layout_tab2.setTabImage (R.mipmap.shopping);
        company_container_layout_tab3.setTabImage (R.mipmap.manage);

    }
    /**
     * Resets all three page tabs to their plain images, then gives only the chosen one its
     * _default image; for position 1, tab1 shows company, tab2 shopping_default and tab3 manage. A
     * position outside 0 to 2 is still stored in curTab but leaves every tab unselected.
     */
    protected void navigationChanged(int position) {
        curTab = position;
        noSelectView();
        switch (position) {
            case 0:
                company_container_layout_tab1.setTabImage (R.mipmap.company_default);
                break;
            case 1:
                company_container_layout_tab2.setTabImage (R.mipmap.shopping_default);
                break;
            case 2:
                company_container_layout_tab3.setTabImage (R.mipmap.manage_default);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Icons are set here directly because selecting the page that is already current does not
        // trigger onPageSelected, as on a first resume with curTab 0.
        navigationChanged(curTab);
        company_container_layout_viewpager.setCurrentItem(curTab, isSwitchPagerTime);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for tab clicks and for the setCurrentItem in onResume, but only when the page
        // actually changes.
        navigationChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
