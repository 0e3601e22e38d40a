/*
 * Screen that lists saved delivery addresses. It sets up a titled header with a back icon, injects
 * the list and the add-address row, and passes the ListView to a CreateUpdateAddressPresenter
 * through getListView. Tapping the add row calls goCreateAddress, the back icon closes the page,
 * and every onResume is forwarded to the presenter.
 */
package com.example.zngkdt.mvp.deliveryaddress;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.deliveryaddress.biz.CreateUpdateAddressView;
import com.example.zngkdt.mvp.deliveryaddress.presenter.CreateUpdateAddressPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CreateUpdateAddressATY extends BaseActivity implements CreateUpdateAddressView {

    @ViewInject(R.id.create_order_address_list_layout_add) // 添加收货地址
    private LinearLayout create_order_address_list_layout_add;

    @ViewInject(R.id.create_order_address_list_layout_lv) // 显示收货地址
    private ListView create_order_address_list_layout_lv;

    private CreateUpdateAddressPresenter mCreateUpdateAddressPresenter;
    @Override
    public void setContentLayout() {
        // Same setup order as the add/edit form: the layout is set before ViewUtils.inject, so the
        // id lookups find the list and the add row.
        view= LayoutInflater.from(this).inflate(R.layout.create_order_address_list_layout,null);
        setContentView(view);
        context=this;
        activity=this;
        ac=new AC(context,activity,view);
        ViewUtils.inject(this);
        Autil.addAfterCarActivity(this);
        TAG=this.getClass().getSimpleName();
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The title is configured here, before initView attaches a listener to
        // TitleManager.getLeft_Image().
        TitleManager.getInstanse(ac).setTitle02("选择收货地址", getResources().getColor(R.color.title)).setTitle04(R.drawable.back);
        mCreateUpdateAddressPresenter=new CreateUpdateAddressPresenter(ac,this);
    }

    @Override
    public void initView() {
        TitleManager.getLeft_Image().setOnClickListener(this);
        create_order_address_list_layout_add.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {

    }



    @Override
    public void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.title_leftImage:
                // Uses the one-argument finishPager, unlike the DOWN animation used on the
                // add/edit form.
                Autil.finishPager(this);
                break;
            case R.id.create_order_address_list_layout_add:
                mCreateUpdateAddressPresenter.goCreateAddress();
                break;
        }
    }

    @Override
    public ListView getListView() {
        return create_order_address_list_layout_lv;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded on the first resume and on every return to this screen. It relies on the
        // presenter already having been created in dealLogicBeforeInitView.
        mCreateUpdateAddressPresenter.onResume();
    }
}
