/*
 * Puts counts into views through one shared ShowNum that acts as the view of a ShowNumPresenter.
 * The network-based calls go through that presenter, while the two-argument showCarNum writes a
 * known count straight into the view.
 */
package com.example.zngkdt.mvp.shownum;

import android.widget.TextView;

import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.weight.NavigationChild;
import com.example.zngkdt.mvp.shownum.biz.ShowNumView;
import com.example.zngkdt.mvp.shownum.presenter.ShowNumPresenter;

public class ShowNum implements ShowNumView {

    private static ShowNum showNum;

    private ShowNumPresenter mShowNumPresenter;

    public static ShowNum getInstanse() {
        if (showNum == null) {
            showNum = new ShowNum();
        }
        return showNum;
    }

    /**
     * The presenter is created once with this object, so every caller of the shared instance uses
     * the same presenter.
     */
    public ShowNumPresenter getPresenter() {
        if (mShowNumPresenter == null)
            mShowNumPresenter = new ShowNumPresenter(this);
        return mShowNumPresenter;
    }


    public void showCarNum(NavigationChild view) {
        getPresenter().loadNetCarNum(view);
    }


    /**
     * 显示购物车数量
     *
     * @param view
     */

    public void showCarNum(NavigationChild view, String newlynum) {
        // Does nothing if the view is null or if StringUtil.isNullOrEmpty accepts newlynum, so a
        // missing count leaves the current display unchanged.
        if (view != null) {
            if (!StringUtil.isNullOrEmpty(newlynum)) {
                view.setNum(newlynum);
            }
        }
    }

    /**
     * 显示订单数量
     *
     * @param textViews
     */
    public void showOrderNum(TextView... textViews) {
        getPresenter().loadNetOrderNum(textViews);

    }
}
