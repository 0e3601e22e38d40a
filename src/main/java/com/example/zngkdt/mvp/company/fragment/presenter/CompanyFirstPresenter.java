/*
 * Drives a two-column, paged product grid with a header view on top. The constructor configures
 * the list and attaches the header. The list's refresh and load-more callbacks call refresh and
 * loadMore, which request a page through managerEngine.showThing with mHandler as the reply
 * target. Replies reach callBackMessage, which replaces or appends items in listArray, builds the
 * adapter on the first success and ends the list's loading state. The page counter num is shared
 * by the request methods and the callback, so the callback always reads the page most recently
 * asked for.
 */
package com.example.zngkdt.mvp.company.fragment.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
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
    /**
     * Holds the items of every page loaded since the last successful page-1 reply; row clicks
     * index into it, so it must match what the adapter shows.
     */
    private List<queryGoodsArray> listArray;

    /**
     * Page number of the latest request; it starts at 1 on refresh and is rolled back when a later
     * page fails.
     */
    private int num;
    /**
     * Created only on the first successful reply, so setListViewListener must not run before then.
     */
    private MainFirstGvRecyAdapter adapter;

    public CompanyFirstPresenter(AC ac,CompanyFirstView mCompanyFirstView) {
        super(ac,false);
        this.mCompanyFirstView=mCompanyFirstView;
        // The list is configured first so its layout manager and loading listener exist before the
        // header view is added.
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

    /**
     * All three arguments are sent as strings; page size and the NotAll flag come from constact,
     * and the reply is handled in callBackMessage.
     */
    public void query(String num){
        managerEngine.showThing(""+num,""+ constact.pagerSize,""+constact.NotAll,mHandler);
    }

    public void refresh(){
        // A refresh restarts at page 1, but old items are dropped only when the page-1 reply
        // succeeds, so a failed refresh keeps the current list.
        num=1;
        if (listArray == null) {
            listArray=new ArrayList<queryGoodsArray>();
        }
        query(""+num);
    }
    public void loadMore(){
        // num is raised before the request and lowered again on failure: for example 2 becomes 3,
        // the request fails, num returns to 2, and the next load-more asks for page 3 again.
        num=num+1;
        query(""+num);
    }
    public void setListViewListener(){
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked position is shifted back by 2 to index listArray, so position 2
                // opens item 0.
                bundle.putSerializable("queryGoodsArray", listArray.get(position - 2));
                setIntent(ProductDetailATY.class,bundle);
            }
        });
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what){
            case MessageWhat.showThing://展示商品
                // A null reply counts as a network failure and shows a network-error message; a
                // later page is rolled back, while page 1 stays at 1.
                if (msg.obj == null) {
                    if (num > 1) {
                        num = num - 1;
                    }
                    netWrong(mCompanyFirstView.getXListView());
                    showMessage("网络异常");
                    break;
                }
                mshowThingJson = (showThingJson) msg.obj;
                if (mshowThingJson.getCode().equals(constact.code.is200)) {
                    // Page 1 replaces all items; later pages append to them.
                    if (num == 1) {
                        listArray = new ArrayList<>();
                    }
                    listArray.addAll(mshowThingJson.getData().getArray());
                    // The first success builds the adapter and attaches its click listener; after
                    // that only the data is handed to the adapter.
                    if (adapter == null) {
                        adapter = new MainFirstGvRecyAdapter(ac, listArray);
                        mCompanyFirstView.getXListView().setAdapter(adapter);
                        setListViewListener();
                    } else {
                        adapter.setItem(listArray);
                    }
                    netWrong(mCompanyFirstView.getXListView());
                } else if (mshowThingJson.getCode().equals(constact.code.is402)) {
                    if (num == 1) {
                        refreshOk(mCompanyFirstView.getXListView());
                        showMessage(mshowThingJson.getMessage());
                    } else {
                        noMoreLoad(mCompanyFirstView.getXListView());
                    }
                } else {
                    // Any other code rolls back num as a network failure does; code 20000 also
                    // asks the user to exit and update, and code 601 hands over to
                    // ExitUtils.tokenHistory.
                    if (num > 1) {
                        num--;
                    }
                    netWrong(mCompanyFirstView.getXListView());
                    if (mshowThingJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mshowThingJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    }
                }
                break;
        }

    }
    public void backToTop(){
        // The click listener is set again because it belongs to the adapter instance that replaces
        // the old one.
        adapter=new MainFirstGvRecyAdapter(ac,listArray);
        mCompanyFirstView.getXListView().setAdapter(adapter);
        setListViewListener();
        mCompanyFirstView.getButton().setVisibility(View.GONE);
    }


}
