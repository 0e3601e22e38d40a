/*
 * Base for popup windows that fill the screen width and wrap their content height. The constructor
 * inflates the given layout through setCustomLayout, passes its root to the subclass's initView,
 * then calls bindComponentEvent. All of this runs inside the subclass's super call, so it happens
 * before the subclass's own field initializers and constructor body. Clicks on views that were
 * given this as listener reach onClickEvent. initData is never called here, so each subclass calls
 * it itself once its data is ready.
 */
package com.example.zngkdt.framework.tools.weight.basepopwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;

import java.util.HashMap;
import java.util.Map;

/**
 * popupwindow 封装 抽象类
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    protected AC ac;
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();


    /**
     * Order matters: initView must find the views before bindComponentEvent attaches listeners to
     * them.
     */
    public BasePopupWindow(AC ac, int resId) {
        super(ac.getContext());
        this.ac = ac;
        View parent = setCustomLayout(resId);
        initView(parent);
        bindComponentEvent();
    }





    /**
     * 初始化弹窗布局
     *
     * @param resId 要实现的布局资源id
     * @return 当前布局的 Root View.
     */
    protected View setCustomLayout(int resId) {
        LayoutInflater inflater = (LayoutInflater) ac.getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout root's own layout params are dropped, which is why width
        // and height are set explicitly below.
        View popupMainView = inflater.inflate(resId, null);
        this.setContentView(popupMainView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // ARGB 0x50000000 is black at alpha 0x50 (80 of 255), a translucent backdrop behind the
        // content.
        ColorDrawable dw = new ColorDrawable(0x50000000);
        this.setBackgroundDrawable(dw);
        return popupMainView;
    }


    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 给 view 绑定事件
     */
    protected abstract void bindComponentEvent();


    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }


    /**
     * 初始化 弹出窗口中的组件.弹出窗口中的布局需要实现
     */

    protected abstract void initView(View parentView);




    protected abstract void onClickEvent(View v);

}
