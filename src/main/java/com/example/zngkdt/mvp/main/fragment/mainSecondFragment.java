/*
 * Builds the second main-screen tab: a search field, a horizontal top list, and left and right
 * ListViews. The fragment inflates and injects its views, exposes them through the mainSecondView
 * getters, and lets a mainSecondPresenter fill and link the lists. The presenter is created in
 * dealLogicBeforeInitView, so that hook has to run before initView, onClickEvent or onDestroy use
 * it.
 */
package com.example.zngkdt.mvp.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class mainSecondFragment extends BaseFragment implements mainSecondView
{
    @ViewInject(R.id.main_container_second_layout_search_editText)
    private EditText main_container_second_layout_search_editText;

    @ViewInject(R.id.main_container_second_layout_lv)
    private ListView main_container_second_layout_lv;

    @ViewInject(R.id.main_container_second_layout_right_lv)
    private ListView main_container_second_layout_right_lv;

    @ViewInject(R.id.main_container_second_layout_lin)
    private LinearLayout main_container_second_layout_lin;

    @ViewInject(R.id.main_container_second_layout_top_lv)
    private HorizontalListView main_container_second_layout_top_lv;

    private mainSecondPresenter mmainSecondPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.main_container_second_layout, container, false);
        ViewUtils.inject(this, view);
        context = getActivity();
        activity=getActivity();
        ac=new AC(context,activity,view);
        TAG=this.getClass().getSimpleName();
        return view;
    }

    @Override
    public void dealLogicBeforeInitView()
    {
        // Created here rather than in onCreateView, so the field stays null until this hook has
        // run.
        mmainSecondPresenter=new mainSecondPresenter(ac,this);
    }

    @Override
    public void initView()
    {
        // Cached data is loaded first, then the presenter wires up listeners on the left and right
        // ListViews.
        mmainSecondPresenter.loadCacheData();
        mmainSecondPresenter.listenerLeftAndRightListView();
    }

    @Override
    public void dealLogicAfterInitView()
    {
        // The search EditText is handled as a click target: tapping it calls goHotWord instead of
        // any search running here.
        main_container_second_layout_search_editText.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view)
    {
        switch (view.getId())
        {
            // The search field is the only registered view, so this is the only case.
            case R.id.main_container_second_layout_search_editText:
                mmainSecondPresenter.goHotWord();
                break;
        }

    }

    @Override
    public ListView getmain_container_second_layout_right_lv()
    {
        return main_container_second_layout_right_lv;
    }


    @Override
    public ListView getmain_container_second_layout_lv()
    {
        return main_container_second_layout_lv;
    }

    @Override
    public LinearLayout getmain_container_second_layout_lin()
    {
        return main_container_second_layout_lin;
    }

    @Override
    public HorizontalListView getmain_container_second_layout_top_lv() {
        return main_container_second_layout_top_lv;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Runs after the base class's own teardown and lets the presenter release whatever it
        // holds.
        mmainSecondPresenter.onDestroy();
    }
}
