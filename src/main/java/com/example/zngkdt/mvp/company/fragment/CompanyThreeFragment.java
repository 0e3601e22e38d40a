/*
 * Fills the third company page with the main screen's first-page layout, with no presenter or view
 * bindings of its own; its lifecycle hooks are empty.
 */
package com.example.zngkdt.mvp.company.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.lidroid.xutils.ViewUtils;

//注意fragment没有onBackPress（）方法，只有activity中有
public class CompanyThreeFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses main_container_first_layout; this class declares no @ViewInject fields of its own
        // for the injection to fill.
        view = inflater.inflate(R.layout.main_container_first_layout, container, false);
        ViewUtils.inject(this, view);
        context = getActivity();
        activity = getActivity();
        ac = new AC(context, activity, view);
        TAG = this.getClass().getSimpleName();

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
        // Only a default branch exists, so every click reaching this fragment is ignored.
        switch (v.getId()) {
            default:

                break;
        }
    }

}
