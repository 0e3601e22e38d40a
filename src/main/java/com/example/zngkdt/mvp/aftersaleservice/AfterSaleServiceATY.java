/*
 * Hosts the after-sale service list screen as the view half of an MVP pair. It inflates the
 * layout, fills the injected widgets and hands them to AfterSaleServicePresenter through the
 * AfterSaleServiceView getters. Loading, searching and opening the after-sale plan are all
 * delegated to the presenter, while the back arrow closes the page through Autil. The presenter is
 * built in setContentLayout, so initView, the click handler and onDestroy all depend on that
 * method having run first.
 */
package com.example.zngkdt.mvp.aftersaleservice;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServiceView;
import com.example.zngkdt.mvp.aftersaleservice.presenter.AfterSaleServicePresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/***售后服务**/
public class AfterSaleServiceATY extends BaseActivity implements AfterSaleServiceView{
    private AfterSaleServicePresenter mAfterSaleServicePresenter;
    @ViewInject(R.id.after_sale_service_layout_rlv)
    private XRecyclerView after_sale_service_layout_rlv;
    @ViewInject(R.id.after_sale_service_layout_aftersale_plan)
    private TextView after_sale_service_layout_aftersale_plan;
    @ViewInject(R.id.after_sale_service_layout_et)
    private EditText after_sale_service_layout_et;
    @ViewInject(R.id.after_sale_service_layout_search)
    private TextView after_sale_service_layout_search;

    @ViewInject(R.id.after_sale_service_layout_search_lin)
    private LinearLayout after_sale_service_layout_search_lin;

    @Override
    public void setContentLayout() {
        view= LayoutInflater.from(this).inflate(R.layout.after_sale_service_layout,null);
        setContentView(view);
        context=this;
        activity=this;
        // AC bundles the context, the activity and the root view so that the presenter and
        // TitleManager receive one object instead of three.
        ac=new AC(context,activity,view);
        // Fills the @ViewInject fields from the inflated hierarchy; it comes before the presenter
        // is constructed so that the getters return widgets instead of null once the presenter
        // uses them.
        ViewUtils.inject(this);
        TAG=getClass().getSimpleName();
        mAfterSaleServicePresenter=new AfterSaleServicePresenter(ac,this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        TitleManager.getInstanse(ac).setTitle04(R.drawable.back).setTitle02("售后服务",getResources().getColor(R.color.title));
    }

    @Override
    public void initView() {
        mAfterSaleServicePresenter.loadData();
    }

    @Override
    public void dealLogicAfterInitView() {
        // The left image is read from TitleManager statically after getInstanse(ac) configured the
        // title in dealLogicBeforeInitView. The back arrow, the plan link and the search button
        // all report to onClickEvent because this activity is their listener.
        TitleManager.getLeft_Image().setOnClickListener(this);
        after_sale_service_layout_aftersale_plan.setOnClickListener(this);
        after_sale_service_layout_search.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View view) {
        // Ids without a case fall through with no action; the list view and the edit text get no
        // listener here.
        switch (view.getId()){
            case R.id.after_sale_service_layout_search:
                mAfterSaleServicePresenter.searchView();
                break;
            case R.id.after_sale_service_layout_aftersale_plan:
                mAfterSaleServicePresenter.goAfterSalePlan();
                break;
            case R.id.title_leftImage:
                Autil.finishPager(this);
                break;

        }
    }


    @Override
    public XRecyclerView getXRecyclerView() {
        return after_sale_service_layout_rlv;
    }

    @Override
    public TextView getAfterSalePlan() {
        return after_sale_service_layout_aftersale_plan;
    }

    @Override
    public EditText getEditText() {
        return after_sale_service_layout_et;
    }

    @Override
    public TextView getSearchTextView() {
        return after_sale_service_layout_search;
    }

    @Override
    public LinearLayout getSearchLin() {
        return after_sale_service_layout_search_lin;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told about teardown only after the base class has finished its own
        // onDestroy.
        mAfterSaleServicePresenter.onDestroy();
    }
}
