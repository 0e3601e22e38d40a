/*
 * Builds the fourth main-screen tab: a profile page with name and level text, five order rows with
 * count badges, and further rows for password, address, company, telephone, version, collection
 * and an exit button. The fragment inflates the layout, injects its views and hands them to a
 * mainFourPresenter through the mainFourView getters. Each click is forwarded to one presenter
 * method. Order counts are rewritten from the ShowNum singleton on every resume, and the
 * presenter's queued callbacks and messages are cleared when the fragment is destroyed.
 */
package com.example.zngkdt.mvp.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.main.fragment.biz.mainFourView;
import com.example.zngkdt.mvp.main.fragment.presenter.mainFourPresenter;
import com.example.zngkdt.mvp.shownum.ShowNum;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class mainFourFragment extends BaseFragment implements mainFourView

{

    /**
     * The header, the scroll area and its inner column are never touched in this class; they are
     * exposed through getters so the presenter can drive them.
     */
    @ViewInject(R.id.main_container_four_layout_top_lin)
    private LinearLayout main_container_four_layout_top_lin;

    @ViewInject(R.id.main_container_four_layout_scroll)
    private ScrollView main_container_four_layout_scroll;

    @ViewInject(R.id.main_container_four_layout_scroll_inner_lin)
    private LinearLayout main_container_four_layout_scroll_inner_lin;


    /**
     * Only the presenter writes the version text, reaching it through
     * getmain_container_four_layout_version_name.
     */
    @ViewInject(R.id.main_container_four_layout_version_name)
    private TextView main_container_four_layout_version_name;

    @ViewInject(R.id.main_container_four_layout_changepassword)
    private RelativeLayout main_container_four_layout_changepassword;

    @ViewInject(R.id.main_container_four_layout_company)
    private RelativeLayout main_container_four_layout_company;

    @ViewInject(R.id.main_container_four_layout_telephone)
    private RelativeLayout main_container_four_layout_telephone;

    @ViewInject(R.id.main_container_four_layout_address)
    private RelativeLayout main_container_four_layout_address;

    @ViewInject(R.id.main_container_four_layout_version_rl)
    private RelativeLayout main_container_four_layout_version_rl;

    @ViewInject(R.id.main_container_four_layout_name)
    private TextView main_container_four_layout_name;

    @ViewInject(R.id.main_container_four_layout_level)
    private TextView main_container_four_layout_level;

    /**
     * Count badges for the order rows below; ShowNum writes their values in onResume.
     */
    @ViewInject(R.id.main_container_four_layout_daifu_number)
    private TextView main_container_four_layout_daifu_number;

    @ViewInject(R.id.main_container_four_layout_daifa_number)
    private TextView main_container_four_layout_daifa_number;


    @ViewInject(R.id.main_container_four_layout_daishou_number)
    private TextView main_container_four_layout_daishou_number;

    @ViewInject(R.id.main_container_four_layout_tuihuan_number)
    private TextView main_container_four_layout_tuihuan_number;

    @ViewInject(R.id.main_container_four_layout_all_number)
    private TextView main_container_four_layout_all_number;


    /**
     * Order rows; each is a click target that onClickEvent routes to its own presenter method.
     */
    @ViewInject(R.id.main_container_four_layout_daifu)
    private RelativeLayout main_container_four_layout_daifu;

    @ViewInject(R.id.main_container_four_layout_daifa)
    private RelativeLayout main_container_four_layout_daifa;

    @ViewInject(R.id.main_container_four_layout_daishou)
    private RelativeLayout main_container_four_layout_daishou;


    @ViewInject(R.id.main_container_four_layout_tuihuan)
    private RelativeLayout main_container_four_layout_tuihuan;

    @ViewInject(R.id.main_container_four_layout_all)
    private RelativeLayout main_container_four_layout_all;


    @ViewInject(R.id.main_container_four_layout_exit)
    private Button main_container_four_layout_exit;

    @ViewInject(R.id.main_container_four_layout_collection)
    private RelativeLayout main_container_four_layout_collection;

    /**
     * Created in onCreateView, so it is already set when each later hook runs.
     */
    private mainFourPresenter mmainFourPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.main_container_four_layout, container, false);
        // Fills every @ViewInject field by looking up its id in the inflated view; any of those
        // fields read before this line is still null.
        ViewUtils.inject(this, view);
        context = getActivity();
        activity=getActivity();
        // AC carries the context, the activity and the root view together, and is the single
        // object handed to the presenter.
        ac=new AC(context,activity,view);
        TAG=this.getClass().getSimpleName();

        // Built here, not in dealLogicBeforeInitView, because that hook already calls setAnima on
        // it.
        mmainFourPresenter=new mainFourPresenter(ac,this);
        return view;
    }

    @Override
    public void dealLogicBeforeInitView()
    {
        mmainFourPresenter.setAnima();
    }

    @Override
    public void initView()
    {
        mmainFourPresenter.initView();
    }

    @Override
    public void dealLogicAfterInitView()
    {
        // Registers the fragment as listener for twelve views, and each has a matching case in
        // onClickEvent, so a new row needs both a line here and a case there.
        main_container_four_layout_tuihuan.setOnClickListener(this);
        main_container_four_layout_address.setOnClickListener(this);
        main_container_four_layout_changepassword.setOnClickListener(this);
        main_container_four_layout_exit.setOnClickListener(this);
        main_container_four_layout_daifu.setOnClickListener(this);
        main_container_four_layout_daifa.setOnClickListener(this);
        main_container_four_layout_daishou.setOnClickListener(this);
        main_container_four_layout_all.setOnClickListener(this);
        main_container_four_layout_company.setOnClickListener(this);
        main_container_four_layout_telephone.setOnClickListener(this);
        main_container_four_layout_version_rl.setOnClickListener(this);
        main_container_four_layout_collection.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view)
    {
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (view.getId())
        {
            case R.id.main_container_four_layout_daifu:
                mmainFourPresenter.goObligation();
                break;
            case R.id.main_container_four_layout_daifa:
                mmainFourPresenter.goDueOut();
                break;
            case R.id.main_container_four_layout_daishou:
                mmainFourPresenter.goCollect();
                break;
            case R.id.main_container_four_layout_tuihuan:
                mmainFourPresenter.goAfterSale();
                break;
            case R.id.main_container_four_layout_all:
                mmainFourPresenter.goAll();
                break;
            case R.id.main_container_four_layout_company:
                mmainFourPresenter.goCompany();
                break;
            case R.id.main_container_four_layout_telephone:
                // The telephone row calls oneKeyHelp rather than a go... navigation method.
                mmainFourPresenter.oneKeyHelp();
                break;
            case R.id.main_container_four_layout_address:
                mmainFourPresenter.goDeliveryAddress();
                break;
            case R.id.main_container_four_layout_changepassword:
                mmainFourPresenter.goChangePassword();
                break;
            case R.id.main_container_four_layout_collection:
                mmainFourPresenter.goCollection();
                break;
            case R.id.main_container_four_layout_version_rl:
                mmainFourPresenter.goVersionRl();
                break;
            case R.id.main_container_four_layout_exit:
                //退出App
                mmainFourPresenter.exit();
                break;
        }
    }


    /**
     * The getters below implement mainFourView, so the presenter reaches the injected views only
     * through the interface.
     */
    @Override
    public LinearLayout getmain_container_four_layout_top_lin()
    {
        return main_container_four_layout_top_lin;
    }

    @Override
    public ScrollView getmain_container_four_layout_scroll()
    {
        return main_container_four_layout_scroll;
    }

    @Override
    public LinearLayout getmain_container_four_layout_scroll_inner_lin()
    {
        return main_container_four_layout_scroll_inner_lin;
    }

    @Override
    public TextView getmain_container_four_layout_version_name()
    {
        return main_container_four_layout_version_name;
    }


    @Override
    public TextView getName()
    {
        return main_container_four_layout_name;
    }

    @Override
    public TextView getLevel()
    {
        return main_container_four_layout_level;
    }


    @Override
    public RelativeLayout getVersionRl()
    {
        return main_container_four_layout_version_rl;
    }

    @Override
    public TextView getDaiFuNumber()
    {
        return main_container_four_layout_daifu_number;
    }


    @Override
    public TextView getDaiFaNumber()
    {
        return main_container_four_layout_daifa_number;
    }


    @Override
    public TextView getDaiShouNumber()
    {
        return main_container_four_layout_daishou_number;
    }

    @Override
    public TextView getTuiHuanNumber()
    {
        return main_container_four_layout_tuihuan_number;
    }

    @Override
    public TextView getAllNumber()
    {
        return main_container_four_layout_all_number;
    }

    @Override
    public Button getExitButton()
    {
        return main_container_four_layout_exit;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume so the badges show counts changed on other screens; getAllNumber is
        // passed before getTuiHuanNumber, unlike the field order, and must keep matching
        // showOrderNum's parameter order.
        ShowNum.getInstanse().showOrderNum(getDaiFuNumber(), getDaiFaNumber(), getDaiShouNumber(), getAllNumber(), getTuiHuanNumber());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears callbacks and messages the presenter still has queued, so none of them run after
        // the fragment is gone.
        mmainFourPresenter.removeCallbacksAndMessages();
    }
}
