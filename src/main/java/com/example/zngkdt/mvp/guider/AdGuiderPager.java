/*
 * Hosts the swipeable ad/guide pages. It inflates the layout, injects the dot container and the
 * pager, and passes itself as AdGuiderPagerView to AdGuiderPagerPresenter, which fills both views.
 * The presenter reaches the screen only through the getters below. This means the injected fields
 * must exist before the presenter is built, and the fragment manager must be set before
 * adapterCacheView asks for it. Pressing back here ends the whole process instead of returning to
 * an earlier screen.
 */
package com.example.zngkdt.mvp.guider;

import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.viewpager.NoFlingViewPager;
import com.example.zngkdt.mvp.Base.BaseActivityF;
import com.example.zngkdt.mvp.guider.biz.AdGuiderPagerView;
import com.example.zngkdt.mvp.guider.presenter.AdGuiderPagerPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 广告页
 */
public class AdGuiderPager extends BaseActivityF implements AdGuiderPagerView {

    @ViewInject(R.id.ad_guide_layout_dot_lin)
    private LinearLayout ad_guide_layout_dot_lin;
    @ViewInject(R.id.ad_guide_layout_viewpager)
    private NoFlingViewPager ad_guide_layout_viewpager;

    private AdGuiderPagerPresenter mAdGuiderPagerPresenter;

    private FragmentManager fragmentManager;

    @Override
    public void setContentLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.ad_guide_layout, null);
        setContentView(view);

        context = this;
        activity = this;

        ac = new AC(context, activity, view);
        ViewUtils.inject(this);
        // Records this activity with Autil as one of the screens shown before login.
        Autil.addToBeforeLoginActivity(activity);

        // The presenter is created only after ViewUtils.inject, because its constructor already
        // calls getLinearLayout() to start the entrance animation. Built earlier, it would receive
        // a null container.
        mAdGuiderPagerPresenter = new AdGuiderPagerPresenter(ac, this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // This must come before adapterCacheView, because the adapter is created with getFM(). If
        // the order were swapped, it would get a null manager.
        fragmentManager = getSupportFragmentManager();
        //缓存view
        mAdGuiderPagerPresenter.adapterCacheView();
    }


    @Override
    public void initView() {
    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    public void onClickEvent(View v) {
    }

    @Override
    public View.OnClickListener getOnClickListener() {
        return this;
    }


    @Override
    public FragmentManager getFM() {
        return fragmentManager;
    }

    @Override
    public LinearLayout getLinearLayout() {
        return ad_guide_layout_dot_lin;
    }

    @Override
    public NoFlingViewPager getViewPager() {
        return ad_guide_layout_viewpager;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
