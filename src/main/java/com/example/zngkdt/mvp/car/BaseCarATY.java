/*
 * Builds the shopping-cart screen as a LinearLayout that inflates the cart layout into itself,
 * keeps references to its widgets and exposes them to BaseCarPresenter through the BaseCarView
 * getters. Clicks on the widgets and the title bar are routed by id to presenter actions, and
 * pull-to-refresh calls the presenter's refresh. The same view serves either a fragment or an
 * activity host. setTitle records which one in status, and it must be called before the title
 * buttons, pull-to-refresh or the go button work. The host calls onResume so the presenter reloads
 * the cart.
 */
package com.example.zngkdt.mvp.car;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.car.biz.BaseCarView;
import com.example.zngkdt.mvp.car.presenter.BaseCarPresenter;
import com.example.zngkdt.mvp.car.status.Car;

/**
 * 购物车界面
 *
 */
public class BaseCarATY extends LinearLayout implements BaseCarView, View.OnClickListener {
    private BaseCarPresenter mBaseCarPresenter;
    private AC ac;
    private View view;
    private TextView mycar_total_num_type;// 数量，请选择商品
    private TextView mycar_total_price; // 一共多少钱 
    private XRecyclerView mycar_lv;
    private CheckBox mycar_check; // 全选/取消
    private Button mycar_jiesun; // 结算
    private LinearLayout mycar_ll; // 购物车为空显示
    private Button mycar_go;// GO 
    private Car status; // 状态   标识是Fragment还是Activity

    /**
     * Order matters: the widgets are inflated and looked up first, so the getters already return
     * them when the presenter is created and when click listeners are attached.
     */
    public BaseCarATY(AC ac) {
        super(ac.getContext());
        this.ac = ac;
        initView();
        initPresenter();
        setListener();
    }

    private void initView() {
        // With attachToRoot true, inflate returns the root, so view is this layout itself, and
        // that is what gets handed to ac.setView.
        view = LayoutInflater.from(ac.getContext()).inflate(R.layout.mycar, this, true);
        mycar_lv = (XRecyclerView) this.findViewById(R.id.mycar_lv);
        mycar_check = (CheckBox) this.findViewById(R.id.mycar_check);
        mycar_jiesun = (Button) this.findViewById(R.id.mycar_jiesun);
        mycar_total_price = (TextView) this.findViewById(R.id.mycar_total_price);
        mycar_total_num_type = (TextView) this.findViewById(R.id.mycar_total_num_type);
        mycar_ll = (LinearLayout) this.findViewById(R.id.mycar_ll);
        mycar_go = (Button) this.findViewById(R.id.mycar_go);
        ac.setView(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mycar_lv.setLayoutManager(layoutManager);
        //设置刷新样式
        mycar_lv.setRefreshProgressStyle(22);
        mycar_lv.setLoadingMoreProgressStyle(7);
    }

    /**
     * Records the host kind and builds the title bar. The fragment variant has no back image and
     * the activity variant adds one, while both get the same delete text on the right. Title
     * clicks and the refresh listener are wired only here, not in the constructor.
     */
    public void setTitle(Car status) {
        this.status = status;
        if (status == Car.FRAGMENT) {
            TitleManager.getInstanse(ac).setTitle02("\u8d2d\u7269\u8f66", ac.getContext().getResources().getColor(R.color.title)).setTitle03("\u5220\u9664", ac.getContext().getResources().getColor(R.color.title));
        } else if (status == Car.ACTIVITY) {
            TitleManager.getInstanse(ac).setTitle04(R.drawable.back).setTitle02("\u8d2d\u7269\u8f66", ac.getContext().getResources().getColor(R.color.title))
                    .setTitle03("\u5220\u9664", ac.getContext().getResources().getColor(R.color.title));
        }
        TitleManager.getRight_Text().setOnClickListener(this);
        TitleManager.getLeft_Image().setOnClickListener(this);
        mycar_lv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mBaseCarPresenter.onRefresh();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // onLoadMore above does nothing, so loading more is switched off and only pull-down
        // refresh reaches the presenter.
        mycar_lv.setLoadingMoreEnabled(false);
    }

    @Override
    public Car getStatus() {
        return this.status;
    }

    private void initPresenter() {
        mBaseCarPresenter = new BaseCarPresenter(ac, this);
    }

    private void setListener() {
        mycar_check.setOnClickListener(this);
        mycar_jiesun.setOnClickListener(this);
        mycar_go.setOnClickListener(this);
    }

    @Override
    public XRecyclerView getMyCarLV() {
        return mycar_lv;
    }

    @Override
    public CheckBox getCb() {
        return mycar_check;
    }

    @Override
    public Button getButton() {
        return mycar_jiesun;
    }

    @Override
    public TextView getMycarTotalNumType() {
        return mycar_total_num_type;
    }

    @Override
    public LinearLayout getLinearLayout() {
        return mycar_ll;
    }

    @Override
    public Button getGoButton() {
        return mycar_go;
    }

    @Override
    public TextView getTotalPriceTextView() {
        return mycar_total_price;
    }

    /**
     * Dispatches by view id. The go button passes the stored status, which stays null if setTitle
     * was never called.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mycar_go:
                mBaseCarPresenter.go(status);
                break;
            case R.id.mycar_check:
                mBaseCarPresenter.selectAll();
                break;
            case R.id.mycar_jiesun:
                mBaseCarPresenter.goWriteOrder();
                break;
            // The back image finishes the activity held by ac.
            case R.id.title_leftImage:
                Autil.finishPager(ac.getActivity());
                break;
            // The right-hand title text is the delete action set up in setTitle.
            case R.id.title_rightText:
                mBaseCarPresenter.deleteData();
                break;
        }
    }

    /**
     * onresume 刷新UI用
     */
    public void onResume() {
        mBaseCarPresenter.loadingData();
    }
}
