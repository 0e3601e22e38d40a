/*
 * Builds the third main-screen tab, whose content sits in one parent LinearLayout that a
 * mainThreePresenter reaches through the mainThreeView getter. The setup, view and click hooks are
 * empty. On each resume the fragment shows a count through ShowNum.showCarNum and then resumes the
 * presenter.
 */
package com.example.zngkdt.mvp.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.main.fragment.biz.mainThreeView;
import com.example.zngkdt.mvp.main.fragment.presenter.mainThreePresenter;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.shownum.ShowNum;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class mainThreeFragment extends BaseFragment implements mainThreeView
{
    @ViewInject(R.id.main_container_three_layout_parent)
    private LinearLayout main_container_three_layout_parent;

    private mainThreePresenter mmainThreepresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.main_container_three_layout, container, false);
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
        // Created here, so onResume relies on this hook having run before the first resume.
        mmainThreepresenter=new mainThreePresenter(ac,this);
    }

    @Override
    public void initView() {}

    @Override
    public void dealLogicAfterInitView() {}

    @Override
    public void onClickEvent(View view) {}

    @Override
    public LinearLayout getmain_container_three_layout_parent()
    {
        return main_container_three_layout_parent;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Casts the host activity to mainContainer, so the fragment only works inside that
        // activity; the count goes onto the view that getThirdView returns.
        ShowNum.getInstanse().showCarNum(((mainContainer) getActivity()).getThirdView());
        // Resumed after the count is shown, on every return to this tab.
        mmainThreepresenter.onResume();
    }
}
