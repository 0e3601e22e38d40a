/*
 * About screen activity. It inflates its layout, builds an AC from this activity and view, injects
 * the annotated fields through xUtils and creates the presenter in setContentLayout. The other
 * BaseActivity hooks set the title, let the presenter fill in the version text and wire clicks. A
 * click on the title's left image closes the page; a click on the help row asks the presenter to
 * open the guide.
 */
package com.example.zngkdt.mvp.about;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.about.biz.AboutView;
import com.example.zngkdt.mvp.about.presenter.AboutPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 关于
 *
 */

public class AboutATY extends BaseActivity implements AboutView {

    @ViewInject(R.id.about_layout_help)
    private LinearLayout about_layout_help;
    @ViewInject(R.id.about_layout_version_name)
    private TextView about_layout_version_name    ;
    private AboutPresenter mAboutPresenter;
    @Override
    public LinearLayout getHelp() {
        return about_layout_help;
    }

    @Override
    public TextView getVersionName() {
        return about_layout_version_name;
    }

    @Override
    public void  setContentLayout() {
        // Inflated with no parent, then set as the content view.
        view = LayoutInflater.from(this).inflate(R.layout.about_layout, null);
        setContentView(view);
        context = this;
        activity = this;
        // Must come after context, activity and view are assigned, since AC is built from all
        // three.
        ac = new AC(context, activity, view);
        // Must follow setContentView so the @ViewInject fields can be found in the layout.
        ViewUtils.inject(this);
        TAG = getClass().getSimpleName();
        // Created last because its constructor reads the intent through ac.getActivity().
        mAboutPresenter = new AboutPresenter(ac , this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        TitleManager.getInstanse(ac).setTitle02("关于", getResources().getColor(R.color.title)).setTitle04(R.drawable.back);

    }

    @Override
    public void initView() {
        mAboutPresenter.initData();
    }

    @Override
    public void dealLogicAfterInitView() {
        // Uses the title image set up earlier in dealLogicBeforeInitView.
        TitleManager.getLeft_Image().setOnClickListener(this);
        about_layout_help.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Dispatches on the view id; ids other than these two are ignored.
        switch (v.getId()) {
            case R.id.title_leftImage:

                Autil.finishPager(this);
                break;
            case R.id.about_layout_help:
                mAboutPresenter.goHelp();
                break;

        }
    }
}
