/*
 * Shows the after-sale confirmation form, where the user enters area, address, bank account and
 * consignee details and submits them. Widgets are injected in setContentLayout and reached by
 * AfterSaleServiceApplyForConfirmPresenter through the AfterSaleServiceApplyForConfirmView
 * getters. The presenter is built in initView, which then calls checkType, setAccountListener and
 * loadData in that order. Submit, the area field and the back arrow are routed through
 * onClickEvent, so those clicks rely on initView having created the presenter.
 */
package com.example.zngkdt.mvp.aftersaleservice;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServiceApplyForConfirmView;
import com.example.zngkdt.mvp.aftersaleservice.presenter.AfterSaleServiceApplyForConfirmPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/** 售后服务申请确认 **/
public class AfterSaleServiceApplyForConfirmATY extends BaseActivity implements AfterSaleServiceApplyForConfirmView {
    private AfterSaleServiceApplyForConfirmPresenter mAfterSaleServiceApplyForConfirmPresenter;
    @ViewInject(R.id.after_sale_service_apply_for_confirm_layout_exitProduct_lin)
    private LinearLayout after_sale_service_apply_for_confirm_layout_exitProduct_lin;

    @ViewInject(R.id.after_sale_service_apply_for_confirm_layout_area)
    private EditText after_sale_service_apply_for_confirm_layout_area;

    @ViewInject(R.id.after_sale_service_apply_for_confirm_layout_address)
    private EditText after_sale_service_apply_for_confirm_layout_address;

    @ViewInject(R.id.after_sale_service_apply_for_confirm_layout_accountHolder)
    private EditText after_sale_service_apply_for_confirm_layout_accountHolder;

    @ViewInject(R.id.after_sale_service_apply_for_confirm_layout_account)
    private EditText after_sale_service_apply_for_confirm_layout_account;

    @ViewInject(R.id.after_sale_service_apply_for_confirm_layout_bank)
    private EditText after_sale_service_apply_for_confirm_layout_bank;

    @ViewInject(R.id.after_sale_service_apply_for_confirm_layout_subBank)
    private EditText after_sale_service_apply_for_confirm_layout_subBank;

    @ViewInject(R.id.after_sale_service_apply_for_confirm_layout_consigneeName)
    private EditText after_sale_service_apply_for_confirm_layout_consigneeName;

    @ViewInject(R.id.after_sale_service_apply_for_confirm_layout_consignePhone)
    private EditText after_sale_service_apply_for_confirm_layout_consignePhone;

    @ViewInject(R.id.after_sale_service_apply_for_confirm_layout_submit)
    private TextView after_sale_service_apply_for_confirm_layout_submit;

    @Override
    public void setContentLayout() {
        view=LayoutInflater.from(this).inflate(R.layout.after_sale_service_apply_for_confirm_layout,null);
        setContentView(view);
        context=this;
        activity=this;
        ac=new AC(context,activity,view);
        ViewUtils.inject(this);
        // Uses the same Autil.addToBackAfterSaleActivity registration that the application form
        // makes in its own setContentLayout.
        Autil.addToBackAfterSaleActivity(activity);
        TAG=getClass().getSimpleName();
    }

    @Override
    public void dealLogicBeforeInitView() {
        TitleManager.getInstanse(ac).setTitle04(R.drawable.back).setTitle02("售后信息确认",getResources().getColor(R.color.title));
    }

    @Override
    public void initView() {
        // Needs the ac built in setContentLayout and the widgets injected there, since the
        // presenter receives both through this constructor and the view getters.
        mAfterSaleServiceApplyForConfirmPresenter=new AfterSaleServiceApplyForConfirmPresenter(ac,this);
        mAfterSaleServiceApplyForConfirmPresenter.checkType();
        mAfterSaleServiceApplyForConfirmPresenter.setAccountListener();
        mAfterSaleServiceApplyForConfirmPresenter.loadData();
    }

    @Override
    public void dealLogicAfterInitView() {
        TitleManager.getLeft_Image().setOnClickListener(this);
        after_sale_service_apply_for_confirm_layout_submit.setOnClickListener(this);
        // The area field is an EditText, yet it gets a click listener so that a tap calls the
        // presenter's choiceArea.
        after_sale_service_apply_for_confirm_layout_area.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        // Only submit, area and the back arrow are registered as listeners, so any other id
        // reaching this switch is ignored.
        switch (view.getId()){
            case R.id.after_sale_service_apply_for_confirm_layout_submit:
                mAfterSaleServiceApplyForConfirmPresenter.submitData();
                break;
            case R.id.title_leftImage:
                Autil.finishPager(this);
                break;
            case R.id.after_sale_service_apply_for_confirm_layout_area:
                mAfterSaleServiceApplyForConfirmPresenter.choiceArea();
                break;
        }
    }

    /**
     * Returns the container around the exitProduct fields as a single view, so the presenter can
     * act on that whole section at once.
     */
    @Override
    public LinearLayout getExitProductLin() {
        return after_sale_service_apply_for_confirm_layout_exitProduct_lin;
    }

    @Override
    public EditText getArea() {
        return after_sale_service_apply_for_confirm_layout_area;
    }

    @Override
    public EditText getAddress() {
        return after_sale_service_apply_for_confirm_layout_address;
    }

    /**
     * The holder, account, bank and subBank inputs are exposed only through these getters; this
     * activity never reads their text itself.
     */
    @Override
    public EditText getAccountHolder() {
        return after_sale_service_apply_for_confirm_layout_accountHolder;
    }

    @Override
    public EditText getAccount() {
        return after_sale_service_apply_for_confirm_layout_account;
    }

    @Override
    public EditText getBank() {
        return after_sale_service_apply_for_confirm_layout_bank;
    }
    @Override
    public EditText getSubBank() {
        return after_sale_service_apply_for_confirm_layout_subBank;
    }
    /**
     * The consignee name and phone fields, like the others, are only handed out here, and any
     * reading or checking of them is left to the presenter's submitData.
     */
    @Override
    public EditText getConsigneeName() {
        return after_sale_service_apply_for_confirm_layout_consigneeName;
    }
    @Override
    public EditText getConsigneePhone() {
        return after_sale_service_apply_for_confirm_layout_consignePhone;
    }
}
