/*
 * Presenter for a shop's front page. It reads the shop ID from the launching intent, adds a header
 * view filled by SellerActivityManager above a two-column product grid, and fetches the shop
 * details and the shop's product list through managerEngine. Both replies come back through
 * callBackMessage on mHandler. The product reply rebuilds the grid adapter and hands the stored
 * shop reply, notice and after-sale text to the manager. When onComplete delivers the shop's logo
 * and name, the presenter fills the header and builds a collection record. onDestroy releases the
 * manager and the listener registration made in the constructor.
 */
package com.example.zngkdt.mvp.seller.fragment.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.dbdao.model.CollectionShopJson;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.activity.SellerActivityManager;
import com.example.zngkdt.mvp.activity.activitystyle.ActivityStyle;
import com.example.zngkdt.mvp.activity.adapter.SellerFirstGvRecyAdapter;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.order.refresh.biz.OnShopLoadListener;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.model.queryGoodsArray;
import com.example.zngkdt.mvp.seller.fragment.biz.sellerFirstView;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.ClassShopSearchATY;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryJson;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryProductJson;

import java.util.ArrayList;
import java.util.List;

public class sellerFirstPresenter extends BasePresenter implements OnShopLoadListener {
    private sellerFirstView msellerFirstView;
    private SellerFirstGvRecyAdapter adapter;
    /**
     * Last product-query reply; phone() and item clicks read from it, so both act on whatever
     * reply arrived most recently.
     */
    private sellerShopQueryProductJson msellerShopQueryProductJson;
    /**
     * Last shop-query reply, handed to the header manager each time product results are shown.
     */
    private sellerShopQueryJson msellerShopQueryJson;
    private String shopID; //商户标识
    private View topView;
    private String logo; //logo
    private String shopName;//店铺名称
    /**
     * Built in onComplete from the shop's logo, name and ID, plus the phone and operations-center
     * ID of the logged-in user.
     */
    private CollectionShopJson collectionShopJson;
    private SellerActivityManager mSellerActivityManager;

    public sellerFirstPresenter(AC ac, sellerFirstView msellerFirstView) {
        super(ac);
        this.msellerFirstView = msellerFirstView;
        mIntent = ac.getActivity().getIntent();
        // The shop ID arrives as the "data" string extra of the launching intent.
        shopID = mIntent.getExtras().getString("data");
        GetReadyLoadImage();
        // The header is built and added to the list during construction, before initListView sets
        // any adapter.
        initTopView();
        // Registers this presenter as an OnShopLoadListener; onDestroy removes the registration.
        RefreshViewManager.getInstance().registenerEventListener(ac, this);
    }


    /**
     * 拨打电话
     */
    public void phone() {
        // 查询成功且电话不为空时拨号
        if (msellerShopQueryProductJson != null && msellerShopQueryProductJson.getCode().equals(constact.code.is200)
                && !StringUtil.isNullOrEmpty(msellerShopQueryProductJson.getData().getHeaderPhone())) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + msellerShopQueryProductJson.getData().getHeaderPhone()));
            ac.getContext().startActivity(intent);
        }
    }


    /**
     * 添加头部布局
     */
    private void initTopView() {
        //填充布局
        topView = LayoutInflater.from(ac.getContext()).inflate(R.layout.seller_activity_top_layout, null);

        // Kept in a field because the product callback, onComplete and onDestroy all work through
        // this manager.
        mSellerActivityManager = new SellerActivityManager(this, topView, ac,
                ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER,
                ActivityStyle.ACTIVITY_STYLE_THREEIAMGE_LEFTTWO_RIGHTONE,
                ActivityStyle.ACTIVITY_STYLE_LIST_VIEW);

        msellerFirstView.getXListView().addHeaderView(topView);
    }


    public void initListView() {
        // Span count 2, so products are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(ac.getContext(), 2);
        msellerFirstView.getXListView().setLayoutManager(layoutManager);
        msellerFirstView.getXListView().setRefreshProgressStyle(22);//设置下拉刷新样式
        msellerFirstView.getXListView().setLoadingMoreProgressStyle(7);//设置加载更多样式
        // Loading more is off and onLoadMore below does nothing; every refresh reloads the full
        // list with one product query.
        msellerFirstView.getXListView().setLoadingMoreEnabled(false);
        msellerFirstView.getXListView().setPullRefreshEnabled(true);
        msellerFirstView.getXListView().setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh repeats both queries; the product reply then ends the refresh
            // through refreshOk or netWrong.
            @Override
            public void onRefresh() {
                // 商铺查询
                managerEngine.sellerShopQuery(shopID, mHandler);
                managerEngine.sellershopqueryProduct(shopID, constact.mloginJson.getData().getUserID(), mHandler); //商品查询
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Only the initial load shows a dialog; refreshes rely on the list's own pull indicator.
        showDialog("载入中...");
        managerEngine.sellerShopQuery(shopID, mHandler);
        // The product query also sends the logged-in user's ID from constact.mloginJson, so login
        // data must already be stored.
        managerEngine.sellershopqueryProduct(shopID, constact.mloginJson.getData().getUserID(), mHandler); //商品查询
    }


    /**
     * 条目点击监听事件
     */
    public void setListViewListener() {
        // Must be called after each new adapter is created, because every successful product reply
        // replaces the adapter.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) { // 跳转到商品详情界面
                Bundle bundle = new Bundle();
                // Adapter positions run two ahead of the product array, so subtracting two maps
                // the first product, at position 2, to index 0.
                bundle.putSerializable("queryGoodsArray", msellerShopQueryProductJson.getData().getArray().get(position-2));
                setIntent(ProductDetailATY.class, bundle);
            }
        });
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.sellerShopQuery:  // 商户查询
                // A null obj means the request produced no reply, which is reported as a network
                // error.
                if (msg.obj == null) {
                    showMessage("网络异常");
                    break;
                }
                msellerShopQueryJson = (sellerShopQueryJson) msg.obj;
                // is601 hands over to ExitUtils.tokenHistory and is20000 asks the user to quit and
                // update; any other code just stores the reply for the product branch.
                if (msellerShopQueryJson.getCode().equals(constact.code.is601)) {
                    ExitUtils.tokenHistory(ac);
                    break;
                }
                if (msellerShopQueryJson.getCode().equals(constact.code.is20000)) {
                    ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                }
                break;
            case MessageWhat.sellershopqueryProduct:  //商户商品查询
                if (msg.obj == null) {
                    netWrong(msellerFirstView.getXListView());
                    showMessage("网络异常");
                    break;
                }
                msellerShopQueryProductJson = (sellerShopQueryProductJson) msg.obj;
                // On is200 the grid gets a fresh adapter over the returned array, the header gets
                // the stored shop reply plus notice and after-sale text, and the click listener is
                // bound to the new adapter.
                if (msellerShopQueryProductJson.getCode().equals(constact.code.is200)) {
                    refreshOk(msellerFirstView.getXListView());
                    adapter = new SellerFirstGvRecyAdapter(ac, msellerShopQueryProductJson.getData().getArray());
                    msellerFirstView.getXListView().setAdapter(adapter);
                    mSellerActivityManager.startActivity(msellerShopQueryJson);
                    mSellerActivityManager.setShopNoticeAndAfterSaleDesc(msellerShopQueryProductJson.getData().getShopNotice(),msellerShopQueryProductJson.getData().getAfterSaleDesc());
                    setListViewListener();
                    break;
                }
                // Every non-200 reply ends the pull-refresh state through netWrong before its code
                // is examined.
                netWrong(msellerFirstView.getXListView());
                // is402 means the shop has no products: an empty adapter still lets the header
                // with shop info and notice appear, and no click listener is bound since there are
                // no items.
                if (msellerShopQueryProductJson.getCode().equals(constact.code.is402)) { // 无商品
                    List<queryGoodsArray> arrayList = new ArrayList<>();
                    adapter = new SellerFirstGvRecyAdapter(ac, arrayList);
                    msellerFirstView.getXListView().setAdapter(adapter);
                    mSellerActivityManager.startActivity(msellerShopQueryJson);
                    mSellerActivityManager.setShopNoticeAndAfterSaleDesc(msellerShopQueryProductJson.getData().getShopNotice(),msellerShopQueryProductJson.getData().getAfterSaleDesc());
                    break;
                }
                if (msellerShopQueryProductJson.getCode().equals(constact.code.is20000)) {
                    ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    break;
                }
                if (msellerShopQueryProductJson.getCode().equals(constact.code.is601)) {
                    ExitUtils.tokenHistory(ac);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the header manager, then the registration made in the
        // constructor.
        super.onDestroy();
        mSellerActivityManager.onDestroy();
        RefreshViewManager.getInstance().unRegistenerEventListener();
    }


    /**
     * 店铺基本信息加载完成回调
     *
     * @param logo     logo
     * @param shopName 商铺名称
     */
    @Override
    public void onComplete(String logo, String shopName) {
        // The view's listeners are set only once this callback delivers the shop's basic info.
        msellerFirstView.setListener();
        // 当前店铺回执的店铺基本信息
        this.logo = logo;
        this.shopName = shopName;
        // Shop fields come from the callback and shopID, while the phone and operations-center ID
        // come from the logged-in user's data.
        collectionShopJson = new CollectionShopJson(logo, shopName, shopID, "", constact.mloginJson.getData().getHeaderPhone(), constact.mloginJson.getData().getOperCenterID());
        mSellerActivityManager.setCollection(collectionShopJson);
        LogUtil.log("当前店铺回执的店铺基本信息=======" + Analyze.analyzeToJson(collectionShopJson));
        mSellerActivityManager.getSeller_activity_top_layout_shopName().setText(shopName);
        // Loads the logo URL into the header image using the presenter's shared image options.
        imageLoader.displayImage(logo, mSellerActivityManager.getSeller_activity_top_layout_logo(), options);
    }

    /**
     * 跳转到商铺搜索界面
     */
    public void goHotWord() {
        // The search screen is opened with no extras.
        setIntent(ClassShopSearchATY.class, null);
    }
}
