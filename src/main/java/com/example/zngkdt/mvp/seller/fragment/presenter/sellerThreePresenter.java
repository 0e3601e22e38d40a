/*
 * Drives a shop's paged two-column product grid, sorted by sales or price. The constructor reads
 * the shop ID, sets up the XRecyclerView and calls tab2, so the first load is page 1 sorted by
 * sales. The tab methods flip the sort code, clear the shown items and call refresh. refresh and
 * loadMore both move the shared page counter num and then call query. callBackMessage handles the
 * reply: page 1 replaces the list and redraws the product-count tab images on the sellerContainer
 * activity, while later pages append items. A failed request steps num back so the same page can
 * be asked for again.
 */
package com.example.zngkdt.mvp.seller.fragment.presenter;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.bitmap.BitmapUtil;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.seller.fragment.adapter.SellerThreeGvRecyAdapter;
import com.example.zngkdt.mvp.seller.fragment.biz.sellerThreeView;
import com.example.zngkdt.mvp.seller.fragment.model.queryShopStoreJson;
import com.example.zngkdt.mvp.seller.sellerContainer;

import java.util.ArrayList;
import java.util.List;

public class sellerThreePresenter extends BasePresenter {
    //变量
    private int num;
    //接口一
    private queryShopStoreJson mqueryShopStoreJson;
    //view
    private sellerThreeView msellerThreeView;
    //adapter
    private SellerThreeGvRecyAdapter adapter;

    private String shopID;

    private String orders = "1";

    private int currStatus = 0;

    private List<queryGoodsArray> listArray;

    public sellerThreePresenter(AC ac, sellerThreeView msellerThreeView) {
        super(ac, false);
        this.msellerThreeView = msellerThreeView;
        // The shop ID is the intent's "data" extra. An intent without extras throws a
        // NullPointerException on the next line.
        this.mIntent = ac.getActivity().getIntent();
        shopID = mIntent.getExtras().getString("data");
        initListView();
    }

    private void initListView() {
        GridLayoutManager layoutManager = new GridLayoutManager(ac.getContext(), 2);
        msellerThreeView.getXListView().setLayoutManager(layoutManager);
        msellerThreeView.getXListView().setRefreshProgressStyle(22);//设置下拉刷新的样式
        msellerThreeView.getXListView().setLoadingMoreProgressStyle(7);//设置上拉加载的样式
        // Pull-down maps to refresh and pull-up maps to loadMore, so both paths go through the
        // shared num counter.
        msellerThreeView.getXListView().setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        //刚进入，默认，销量
        tab2();
    }

    /**
     * 实现销量切换
     */
    boolean tab2 = true;

    /**
     * The tab2 field is initialised before the constructor runs, so the first call, from
     * initListView, sets orders to "1" and flips the flag. A second tap sets "2", and a third sets
     * "1" again. Every call reloads from page 1.
     */
    public void tab2() {
        ChangeTextColor(1);
        if (tab2) {
            orders = "1";
            tab2 = false;
        } else {
            orders = "2";
            tab2 = true;
        }
        showDialog("");
        refresh();
    }

    /**
     * 实现价格切换
     */
    boolean tab3 = true;

    /**
     * The first tap sets orders to "4" with the up-arrow icon, and the next tap sets "3" with the
     * down arrow. ChangeTextColor(2) has already reset the icon, so the image set here is the one
     * that stays.
     */
    public void tab3() {
        ChangeTextColor(2);
        if (tab3) {
            orders = "4";
            tab3 = false;
            msellerThreeView.getTopPriceImageView().setImageResource(R.mipmap.product_list_money_up);
        } else {
            orders = "3";
            tab3 = true;
            msellerThreeView.getTopPriceImageView().setImageResource(R.mipmap.product_list_money_down);
        }
        showDialog("");
        refresh();
    }

    /**
     * This records the tab, empties the shown list, colours the tab at index red and every other
     * tab in the edittext_left colour, and resets the price icon. An index of 3 only clears the
     * list and skips the recolouring.
     */
    private void ChangeTextColor(int index) {
        currStatus = index;
        clearAdapter();
        if (index != 3) {
            for (int i = 0; i < msellerThreeView.getTopListTextView().size(); i++) {
                if (i == index) {
                    msellerThreeView.getTopListTextView().get(i).setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
                } else {
                    msellerThreeView.getTopListTextView().get(i).setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));
                }
            }
            resetStatusImageView();
        }
    }

    private void resetStatusImageView() {
        msellerThreeView.getTopPriceImageView().setImageResource(R.mipmap.product_list_money_undefined);
    }

    private void clearAdapter() {
        // Before the first successful reply there is no list or adapter yet, so there is nothing
        // to clear.
        if (listArray == null || adapter == null)
            return;
        listArray.clear();
        adapter.setItem(listArray);
    }

    /**
     * The page number and page size are sent as strings. The user ID is read from
     * constact.mloginJson, so login data must already be set.
     */
    public void query(String num) {
        managerEngine.queryShopStore("" + num
                , "" + constact.pagerSize
                , shopID
                , constact.mloginJson.getData().getUserID()
                , orders
                , mHandler);
    }

    /**
     * A new refresh always requests page 1. listArray is created here if it is still null, so
     * later code can rely on it.
     */
    public void refresh() {
        num = 1;
        if (listArray == null) {
            listArray = new ArrayList<>();
        }
        query("" + num);
    }

    public void loadMore() {
        // num goes up before the request is sent. If the request fails, callBackMessage steps it
        // back; for example, a failed page 3 returns num to 2, so the next loadMore asks for page
        // 3 again.
        ++num;
        query("" + num);
    }


    private void setListViewListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // One is subtracted from the reported click position to get the listArray index,
                // so position 1 opens the first product.
                bundle.putSerializable("queryGoodsArray", listArray.get(position - 1));
                setIntent(ProductDetailATY.class, bundle);
            }
        });
    }


    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.queryShopStore:
                if (msg.obj == null) {
                    showMessage("网络异常");
                    // num is only stepped back above 1, so a failed first page still has num at 1
                    // for the next refresh.
                    if (num > 1) num--;
                    netWrong(msellerThreeView.getXListView());
                }else {
                    mqueryShopStoreJson=(queryShopStoreJson)msg.obj;
                    if(mqueryShopStoreJson.getCode().equals(constact.code.is200)){
                        if (num == 1) {
                            // A page-1 reply starts a fresh list, which drops the items from any
                            // earlier sort order.
                            listArray = new ArrayList<>();
                        }
                        for(int i=0;i<mqueryShopStoreJson.getData().getArray().size();i++){
                            listArray.add(mqueryShopStoreJson.getData().getArray().get(i));
                        }
                        // The gray tab image shows the reply's total count. The red image is built
                        // from BitmapUtil's getNum value, and the gray image is set on the
                        // activity's fourth tab.
                        if(num==1){
                            ((sellerContainer) ac.getActivity()).grayNum=BitmapUtil.getInstanse().createBitmap(ac, mqueryShopStoreJson.getData().getTotal(), "全部商品", Color.parseColor("#A0A0A0"));
                            ((sellerContainer) ac.getActivity()).redNum=BitmapUtil.getInstanse().createBitmap(ac, BitmapUtil.getInstanse().getNum(), "全部商品", Color.parseColor("#f23030"));
                            ((sellerContainer) ac.getActivity()).seller_container_layout_tab4.setTabImage(((sellerContainer) ac.getActivity()).grayNum);

                            // The adapter and its click listener are created once, on the first
                            // page-1 reply. Later replies only hand it the list.
                            if(adapter==null){
                                adapter=new SellerThreeGvRecyAdapter(ac,listArray);
                                msellerThreeView.getXListView().setAdapter(adapter);
                                setListViewListener();
                            }else {
                                adapter.setItem(listArray);
                            }
                            refreshOk(msellerThreeView.getXListView());
                        }else {
                            // For later pages listArray has grown in place, and setItem passes the
                            // longer list to the adapter.
                            adapter.setItem(listArray);
                            loadOk(msellerThreeView.getXListView());
                        }
                    }else if(mqueryShopStoreJson.getCode().equals(constact.code.is402)){
                        // On page 1, code 402 shows an empty grid, sets both tab images to "0" and
                        // shows the server message. On a later page it only tells the list that
                        // nothing more is to load, and num stays where it is.
                        if(num==1){
                            listArray = new ArrayList<>();
                            if(adapter==null){
                                adapter=new SellerThreeGvRecyAdapter(ac,listArray);
                                msellerThreeView.getXListView().setAdapter(adapter);
                                setListViewListener();
                            }else {
                                adapter.setItem(listArray);
                            }

                            ((sellerContainer) ac.getActivity()).grayNum=BitmapUtil.getInstanse().createBitmap(ac, "0", "全部商品", Color.parseColor("#A0A0A0"));
                            ((sellerContainer) ac.getActivity()).redNum=BitmapUtil.getInstanse().createBitmap(ac, "0", "全部商品", Color.parseColor("#f23030"));
                            ((sellerContainer) ac.getActivity()).seller_container_layout_tab4.setTabImage(((sellerContainer) ac.getActivity()).grayNum);


                            refreshOk(msellerThreeView.getXListView());
                            showMessage(mqueryShopStoreJson.getMessage());
                        }else {
                            noMoreLoad(msellerThreeView.getXListView());
                        }
                    }else {
                        // For any other code, num is stepped back and the list's loading state is
                        // ended the same way as for a network failure, before the update and token
                        // codes get their own handling.
                        if (num > 1) num--;
                        netWrong(msellerThreeView.getXListView());
                        if (mqueryShopStoreJson.getCode().equals(constact.code.is20000)) {
                            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        } else if (mqueryShopStoreJson.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);
                        }
                    }
                }
                break;
        }
    }
}
