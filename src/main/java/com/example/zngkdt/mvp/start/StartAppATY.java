/*
 * Runs the start-up animation of the entry screen. setContentLayout inflates the layout and fills
 * the inherited view, context, activity, TAG and ac fields. dealLogicBeforeInitView builds the
 * presenter from ac. initView then starts the animation and dealLogicAfterInitView attaches its
 * listener, both through that presenter, which reaches the image via getAnimaImageView. The
 * presenter field is null until dealLogicBeforeInitView runs, so the later calls depend on that
 * order.
 */
package com.example.zngkdt.mvp.start;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.start.biz.StartAppView;
import com.example.zngkdt.mvp.start.presenter.StartAppViewPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 入口界面
 */
public class StartAppATY extends BaseActivity implements StartAppView {

    private StartAppViewPresenter mMainViewPresenter;
    @ViewInject(R.id.start_app_layout_image)
    private ImageView start_app_layout_image;
    @Override
    public void setContentLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.start_app_layout, null);
        setContentView(view);
        context = this;
        activity = this;
        TAG = getClass().getSimpleName();
        ac = new AC(context, activity, view);
        Autil.addToBeforeLoginActivity(activity);
        // Fills start_app_layout_image from the inflated layout; until this runs,
        // getAnimaImageView returns null.
        ViewUtils.inject(this);

        // Turns off the inherited update-check flag for this screen.
        isCheckUpdate = false;
    }

    @Override
    public void dealLogicBeforeInitView() {
        mMainViewPresenter = new StartAppViewPresenter(ac, StartAppATY.this);
    }

    @Override
    public void initView() {
        mMainViewPresenter.startAnima();
    }

    @Override
    public void dealLogicAfterInitView() {
        mMainViewPresenter.addAnimaListener();

    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public ImageView getAnimaImageView() {
        return start_app_layout_image;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to JPush; onPause makes the matching JPushInterface.onPause call.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
