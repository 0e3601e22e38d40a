/*
 * Form screen for adding or editing a delivery address. It inflates its layout, injects the name,
 * phone, detail-address, area and default-toggle widgets, and hands them to a
 * CreateUpdateAddressAddPresenter through the view-interface getters. Clicks on the area row, the
 * submit text and the title's right text go to the presenter's choiceAddress, submit and
 * deleteAddress. The title back image and the hardware back key both close the page with the DOWN
 * animation.
 */
package com.example.zngkdt.mvp.deliveryaddress;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.deliveryaddress.biz.CreateUpdateAddressAddView;
import com.example.zngkdt.mvp.deliveryaddress.presenter.CreateUpdateAddressAddPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CreateOrderAddAndUpdateAddressATY extends BaseActivity implements CreateUpdateAddressAddView {

    @ViewInject(R.id.create_order_address_add_layout_area_lin) // 选择地址
    private LinearLayout create_order_address_add_layout_area_lin;

    @ViewInject(R.id.create_order_address_add_layout_rl) // 默认地址。
    private RelativeLayout create_order_address_add_layout_rl;

    @ViewInject(R.id.create_order_address_add_layout_area) // 文案点击
    private TextView create_order_address_add_layout_area;

    @ViewInject(R.id.create_order_address_add_layout_name) // 名字
    private EditText create_order_address_add_layout_name;

    @ViewInject(R.id.create_order_address_add_layout_address) // 地址
    private EditText create_order_address_add_layout_address;

    @ViewInject(R.id.create_order_address_add_layout_phone) // 电话
    private EditText create_order_address_add_layout_phone;

    @ViewInject(R.id.create_order_address_add_layout_submit) // 提交
    private TextView create_order_address_add_layout_submit;

    @ViewInject(R.id.create_order_address_add_layout_tb) // 是否为默认按钮。
    private ToggleButton create_order_address_add_layout_tb;
    /**
     * Created in dealLogicBeforeInitView. dealLogicAfterInitView and every click branch
     * dereference it, so that hook must run before either of them.
     */
    private CreateUpdateAddressAddPresenter mCreateUpdateAddressAddPresenter;



    @Override
    public void setContentLayout() {
        // Inflated with no parent, so this one root view is both the content view and the view
        // wrapped in AC for the presenter.
        view= LayoutInflater.from(this).inflate(R.layout.create_order_address_add_layout,null);
        setContentView(view);
        context=this;
        activity=this;
        ac=new AC(context,activity,view);
        TAG=this.getClass().getSimpleName();
        // xUtils fills the @ViewInject fields by looking up their ids in the activity, so this
        // call must follow setContentView or the fields stay null.
        ViewUtils.inject(this);
        Autil.addAfterCarActivity(this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The presenter gets AC and this view, and reaches the form widgets through this class's
        // getters, so those widgets must already be injected.
        mCreateUpdateAddressAddPresenter=new CreateUpdateAddressAddPresenter(ac,this);
    }

    @Override
    public void initView() {
        // The activity is the listener for all four targets, so each click is dispatched by view
        // id in onClickEvent.
        create_order_address_add_layout_area_lin.setOnClickListener(this);
        TitleManager.getLeft_Image().setOnClickListener(this);
        TitleManager.getRight_Text().setOnClickListener(this);
        create_order_address_add_layout_submit.setOnClickListener(this);

    }

    @Override
    public void dealLogicAfterInitView() {
        // Runs after the listeners are attached, when the injected widgets the presenter works on
        // are all in place.
        mCreateUpdateAddressAddPresenter.intelligenceListener();
    }

    @Override
    public void onClickEvent(View view) {
        // Title back closes the page with the DOWN animation, title right text deletes, the area
        // row opens the area choice, and submit sends the form. Any other id is ignored.
        switch (view.getId()){
            case R.id.title_leftImage:
                Autil.finishPager(this, BasePresenter.AnimaType.DOWN);
                break;
            case R.id.title_rightText:
                mCreateUpdateAddressAddPresenter.deleteAddress();
                break;
            case R.id.create_order_address_add_layout_area_lin:
                mCreateUpdateAddressAddPresenter.choiceAddress();
                break;
            case R.id.create_order_address_add_layout_submit:
                mCreateUpdateAddressAddPresenter.submit();
                break;
        }
    }

    /**
     * 选择收货地址
     */
    @Override
    public LinearLayout getcreate_order_address_add_layout_area_lin() {
        return create_order_address_add_layout_area_lin;
    }

    @Override
    public EditText getcreate_order_address_add_layout_name() {
        return create_order_address_add_layout_name;
    }

    /**
     * 电话
     */
    @Override
    public EditText getcreate_order_address_add_layout_phone() {
        return create_order_address_add_layout_phone;
    }

    @Override
    public TextView getcreate_order_address_add_layout_area() {
        return create_order_address_add_layout_area;
    }

    @Override
    public EditText getcreate_order_address_add_layout_address() {
        return create_order_address_add_layout_address;
    }

    @Override
    public ToggleButton getToggleButton() {
        return create_order_address_add_layout_tb;
    }

    @Override
    public RelativeLayout getRelativeLayout() {
        return create_order_address_add_layout_rl;
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the soft keyboard is
        // requested each time the form reappears.
        InputMethodManagerWay.showInputSoft(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the title back image. Returning false without calling
        // super skips the default back handling, so the page is not also finished a second way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Autil.finishPager(this, BasePresenter.AnimaType.DOWN);
            return false;
        }

        // Every other key gets the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }
}
