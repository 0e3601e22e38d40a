/*
 * Activity host for the cart: it builds the shared AC, creates a BaseCarATY from it, puts it in
 * activity mode, adds it to its own container and reloads it on each resume.
 */
package com.example.zngkdt.mvp.car;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.car.status.Car;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 购物车
 *
 */
public class CarATY extends BaseActivity {

    @ViewInject(R.id.mycar_aty_layout_lin)
    private LinearLayout mycar_aty_layout_lin;

    private BaseCarATY baseCarView;


    @Override
    public void setContentLayout() {
        view = LayoutInflater.from(this).inflate(R.layout.mycar_aty_layout, null);
        setContentView(view);
        context = this;
        activity = this;
        ac = new AC(context, activity, view);
        // Fills the @ViewInject field, so mycar_aty_layout_lin is null until this runs.
        ViewUtils.inject(this);
        TAG = getClass().getSimpleName();
        // BaseCarATY calls setView on this same AC with its own layout, so ac then refers to the
        // cart view.
        baseCarView = new BaseCarATY(ac);
    }

    @Override
    public void initView() {
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Needs setContentLayout to have run first, since baseCarView and the injected container
        // are only set there.
        baseCarView.setTitle(Car.ACTIVITY);
        mycar_aty_layout_lin.addView(baseCarView);
    }

    @Override
    public void dealLogicAfterInitView() {
    }

    @Override
    public void onClickEvent(View view) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        baseCarView.onResume();
    }
}
