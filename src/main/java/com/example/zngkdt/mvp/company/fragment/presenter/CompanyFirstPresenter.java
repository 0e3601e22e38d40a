package com.example.zngkdt.mvp.company.fragment.presenter;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.activity.CompanyActivityManager;
import com.example.zngkdt.mvp.activity.activitystyle.ActivityStyle;
import com.example.zngkdt.mvp.activity.adapter.MainFirstGvRecyAdapter;
import com.example.zngkdt.mvp.activity.model.showThingJson;
import com.example.zngkdt.mvp.company.fragment.biz.CompanyFirstView;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;

import java.util.ArrayList;
import java.util.List;

public class CompanyFirstPresenter extends BasePresenter {

    private CompanyFirstView mCompanyFirstView;
    private CompanyActivityManager mCompanyActivityManager;
    private showThingJson mshowThingJson;
    private View topView;
    private List<queryGoodsArray> listArray;

    private int num;
    private MainFirstGvRecyAdapter adapter;

    public CompanyFirstPresenter(AC ac,CompanyFirstView mCompanyFirstView) {
        super(ac,false);
        this.mCompanyFirstView=mCompanyFirstView;
        initListView();
        initTopView();
        mIntent=new Intent();
    }

    private void initTopView() {
        topView=LayoutInflater.from(ac.getContext()).inflate(R.layout.company_activity_top_layout, null);
        mCompanyActivityManager=new CompanyActivityManager(topView,ac,ActivityStyle.ACTIVITY_STYLE_FOURIAMGE_200DP);
        mCompanyFirstView.getXListView().addHeaderView(topView);
    }

    private void initListView() {
        GridLayoutManager layoutManager = new GridLayoutManager(ac.getContext(), 2);
        mCompanyFirstView.getXListView().setLayoutManager(layoutManager);
        mCompanyFirstView.getXListView().setRefreshProgressStyle(22);
        mCompanyFirstView.getXListView().setLoadingMoreProgressStyle(7);
        mCompanyFirstView.getXListView().setArrowImageView(R.mipmap.xlistview_arrow);

        mCompanyFirstView.getXListView().setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();

            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mCompanyFirstView.getXListView().setRefreshing(true);
    }

    public void query(String num){
        managerEngine.showThing(""+num,""+ constact.pagerSize,""+constact.NotAll,mHandler);
    }

    public void refresh(){
        num=1;
        listArray=new ArrayList<queryGoodsArray>();
        query(""+num);
    }
    public void loadMore(){
        num=num+1;
        query(""+num);
    }
    public void setListViewListener(){
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setIntent(ProductDetailATY.class,null);
            }
        });
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what){
        }

    }
    public void backToTop(){
        adapter=new MainFirstGvRecyAdapter(ac,listArray);
        mCompanyFirstView.getXListView().setAdapter(adapter);
        mCompanyFirstView.getButton().setVisibility(View.GONE);
    }


}
