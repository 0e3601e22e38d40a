/*
 * Fills a page of the company pager with the two-column layout and presenter from the main
 * screen's second page. The fragment only binds the left and right lists, a horizontal top list
 * and a toggleable layout, and hands them to mainSecondPresenter through the getters. The
 * presenter loads cached data and links the left and right lists.
 */
package com.example.zngkdt.mvp.company.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.listview.HorizontalListView;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.main.fragment.biz.mainSecondView;
import com.example.zngkdt.mvp.main.fragment.presenter.mainSecondPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CompanySecondFragment extends BaseFragment implements mainSecondView {
    @ViewInject(R.id.main_container_second_layout_lin)
    private LinearLayout main_container_second_layout_lin;
    @ViewInject(R.id.main_container_second_layout_lv)
    private ListView main_container_second_layout_lv;
    @ViewInject(R.id.main_container_second_layout_right_lv)
    private ListView main_container_second_layout_right_lv;
    @ViewInject(R.id.main_container_second_layout_top_lv)
    private HorizontalListView main_container_second_layout_top_lv;
    private mainSecondPresenter mmainSecondPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.main_container_second_layout, container, false);
        ViewUtils.inject(this, view);
        context = getActivity();
        activity = getActivity();
        // ac wraps the activity and the root view for the presenter created later.
        ac = new AC(context, activity, view);
        TAG = this.getClass().getSimpleName();
        return view;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The presenter is null until this runs, so initView, which calls it, must come after this
        // method.
        mmainSecondPresenter = new mainSecondPresenter(ac, this);
    }

    @Override
    public void initView() {
        mmainSecondPresenter.loadCacheData();
        mmainSecondPresenter.listenerLeftAndRightListView();//左右listview联动
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View v) {
    }

    /**
     * 获取右侧listview
     */
    @Override
    public ListView getmain_container_second_layout_right_lv() {
        return main_container_second_layout_right_lv;
    }

    /**
     * 获取左侧listview
     */
    @Override
    public ListView getmain_container_second_layout_lv() {
        return main_container_second_layout_lv;
    }

    /**
     * 获取可以显示隐藏的布局
     */
    @Override
    public LinearLayout getmain_container_second_layout_lin() {
        return main_container_second_layout_lin;
    }

    /**
     * Getter for the horizontal top list, which the presenter uses like the other getters.
     */
    @Override
    public HorizontalListView getmain_container_second_layout_top_lv() {
        return main_container_second_layout_top_lv;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
