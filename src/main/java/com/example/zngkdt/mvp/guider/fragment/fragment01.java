/*
 * First guide page. It only inflates a fixed layout and builds the shared context, activity and AC
 * fields, and all its lifecycle hooks are empty, so it has no behaviour of its own.
 */
package com.example.zngkdt.mvp.guider.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.lidroid.xutils.ViewUtils;

/**
 * 广告界面1
 */
public class fragment01 extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The pager container is passed so layout parameters resolve against it. attachToRoot is
        // false because the ViewPager adds the page view itself.
        view = inflater.inflate(R.layout.ad_guide_fragment01_layout, container, false);
        // The two-argument inject looks up bindings inside the inflated fragment view rather than
        // the activity window.
        ViewUtils.inject(this, view);

        // Both fields come from getActivity(), which is available here because onCreateView runs
        // while the fragment is attached.
        context = getActivity();
        activity = getActivity();

        ac = new AC(context, activity, view);
        TAG = getClass().getSimpleName();

        return view;
    }

    @Override
    public void dealLogicBeforeInitView() {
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
}
