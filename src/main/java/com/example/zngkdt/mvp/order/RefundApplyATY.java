/*
 * Builds the refund-application screen as the view half of a presenter pattern. setContentLayout
 * inflates the layout, injects the annotated widgets and creates a RefundApplyPresenter that
 * receives both the AC bundle and this activity as its RefundApplyView. initView then asks the
 * presenter to load data and attach listeners. Clicks come back through onClickEvent, which either
 * closes the page or hands submission to the presenter. The presenter reaches the input fields
 * only through the getters at the end.
 */
package com.example.zngkdt.mvp.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.order.biz.RefundApplyView;
import com.example.zngkdt.mvp.order.presenter.RefundApplyPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RefundApplyATY extends BaseActivity implements RefundApplyView {
    private RefundApplyPresenter mRefundApplyPresenter;
    @ViewInject(R.id.refund_apply_layout_name)
    private EditText refund_apply_layout_name;
    @ViewInject(R.id.refund_apply_layout_bankCarNum)
    private EditText refund_apply_layout_bankCarNum;
    @ViewInject(R.id.refund_apply_layout_bankCarName)
    private EditText refund_apply_layout_bankCarName;
    @ViewInject(R.id.refund_apply_layout_bankCarAddress)
    private EditText refund_apply_layout_bankCarAddress;
    @ViewInject(R.id.refund_apply_layout_phoneName)
    private EditText refund_apply_layout_phoneName;
    @ViewInject(R.id.refund_apply_layout_submit)
    private Button refund_apply_layout_submit;
    @ViewInject(R.id.refund_apply_layout_money)
    private TextView refund_apply_layout_money;
    @ViewInject(R.id.refund_apply_layout_orderNo)
    private TextView refund_apply_layout_orderNo;

    @Override
    public void setContentLayout() {
        // The root is inflated with no parent and kept in the inherited view field, so the same
        // root is both shown and handed to AC below.
        view = LayoutInflater.from(this).inflate(R.layout.refund_apply_layout, null);
        setContentView(view);
        context = this;
        activity = this;
        ac = new AC(context, activity, view);
        // Fills every @ViewInject field from the content view; it must follow setContentView, and
        // the fields stay null until it runs.
        ViewUtils.inject(this);
        Autil.addAfterCarActivity(this);
        TAG = this.getClass().getSimpleName();

        // Presenter
        mRefundApplyPresenter = new RefundApplyPresenter(ac, this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The left slot gets the back icon and the centre gets the title text in the title colour.
        TitleManager.getInstanse(ac).setTitle04(R.drawable.back).setTitle02("退款申请", getResources().getColor(R.color.title));
    }

    @Override
    public void initView() {
        // The presenter is created in setContentLayout, so that method must run before this one or
        // these calls fail on a null reference.
        mRefundApplyPresenter.loadData();
        mRefundApplyPresenter.setListener();
        refund_apply_layout_submit.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        // The left title image gets this activity as its listener, and onClickEvent matches its
        // id, title_leftImage.
        TitleManager.getLeft_Image().setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        // Branches on the clicked view's id: back finishes the page through Autil, submit defers
        // entirely to the presenter, and any other id is ignored.
        switch (v.getId()) {
            case R.id.title_leftImage:
                Autil.finishPager(this);
                break;
            case R.id.refund_apply_layout_submit:
                mRefundApplyPresenter.submit();
                break;
            default:
                break;
        }
    }

    /**
     * These getters expose the injected widgets to the presenter through RefundApplyView and
     * return null if called before ViewUtils.inject.
     */
    @Override
    public EditText getrefund_apply_layout_name() {
        return refund_apply_layout_name;
    }

    @Override
    public EditText getrefund_apply_layout_bankCarNum() {
        return refund_apply_layout_bankCarNum;
    }

    @Override
    public EditText getrefund_apply_layout_bankCarName() {
        return refund_apply_layout_bankCarName;
    }

    @Override
    public EditText getrefund_apply_layout_bankCarAddress() {
        return refund_apply_layout_bankCarAddress;
    }

    @Override
    public EditText getrefund_apply_layout_phoneName() {
        return refund_apply_layout_phoneName;
    }

    @Override
    public Button getrefund_apply_layout_submit() {
        return refund_apply_layout_submit;
    }

    @Override
    public TextView getrefund_apply_layout_money() {
        return refund_apply_layout_money;
    }

    @Override
    public TextView getrefund_apply_layout_orderNo() {
        return refund_apply_layout_orderNo;
    }

}
