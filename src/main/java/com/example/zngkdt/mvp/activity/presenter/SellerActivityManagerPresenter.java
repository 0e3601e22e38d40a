/*
 * Drives a seller's shop screen. It loads a recommended product and opens its detail page,
 * switches the sellerContainer tab, and keeps a local "collect this shop" toggle. The collection
 * state lives in a CollectionShopDbDao opened in the constructor and closed in onDestroy. Lookups
 * use the shop id together with the logged-in user's header phone and operation center ID from
 * constact.mloginJson, so both collection methods need a user with login data. setCollectionStatus
 * only paints the button, while collection flips the stored row and reports the outcome through
 * OnStatusChange. loadData uses the same request and callback path as the main screen presenter.
 */
package com.example.zngkdt.mvp.activity.presenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.dbdao.CollectionShopDbDao;
import com.example.zngkdt.framework.dbdao.model.CollectionShopJson;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.activity.biz.SellerActivityManagerView;
import com.example.zngkdt.mvp.activity.model.queryProductsRecommendJson;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.seller.fragment.biz.OnStatusChange;
import com.example.zngkdt.mvp.seller.fragment.toastview.CollectToast;
import com.example.zngkdt.mvp.seller.sellerContainer;

import java.util.Arrays;

public class SellerActivityManagerPresenter extends BasePresenter {
    private SellerActivityManagerView mSellerActivityManagerView;
    /**
     * Opened for the presenter's lifetime, closed in onDestroy, and not usable after that.
     */
    private CollectionShopDbDao db;

    public SellerActivityManagerPresenter(AC ac, SellerActivityManagerView mSellerActivityManagerView) {
        super(ac, false);
        this.mSellerActivityManagerView = mSellerActivityManagerView;
        // mIntent is the activity's own launch Intent rather than a new one.
        mIntent = ac.getActivity().getIntent();
        db = new CollectionShopDbDao(ac.getContext());
    }

    /**
     * productNo becomes the recommendation query, and the reply is handled in callBackMessage.
     */
    public void loadData(String productNo) {
        showDialog("载入中...");
        managerEngine.queryProductsRecommend(productNo, mHandler);
    }

    public void changeToClass() {
        // The tab must be set before mBackTaskView, and the cast needs the host to be a
        // sellerContainer.
        sellerContainer.curTab = 2;
        ((sellerContainer) ac.getActivity()).mBackTaskView();
    }

    public void setCollectionStatus(CollectionShopJson collectionShopJson) {
        // The button becomes visible even for a null argument, but its icon and text are only set
        // when shop data is given.
        mSellerActivityManagerView.getCollection().setVisibility(View.VISIBLE);
        if (collectionShopJson != null) {
            // The lookup key combines the shop id with the current user's phone and operation
            // center, so the same shop can be collected separately per user.
            if (db.isHasData(new CollectionShopJson(collectionShopJson.getShopid(),
                    constact.mloginJson.getData().getHeaderPhone(), constact.mloginJson.getData().getOperCenterID()))) {
                Drawable img = ac.getActivity().getResources().getDrawable(R.mipmap.collection);
                // setCompoundDrawables draws nothing without bounds, so bounds are set at twice
                // the minimum size: a 24 by 24 icon draws at 48 by 48.
                img.setBounds(0, 0, img.getMinimumWidth() * 2, img.getMinimumHeight() * 2);
                mSellerActivityManagerView.getCollection().setCompoundDrawables(img, null, null, null);
                mSellerActivityManagerView.getCollection().setText("已收藏");
            } else {
                Drawable img = ac.getActivity().getResources().getDrawable(R.mipmap.nocollection);
                img.setBounds(0, 0, img.getMinimumWidth() * 2, img.getMinimumHeight() * 2);
                mSellerActivityManagerView.getCollection().setCompoundDrawables(img, null, null, null);
                mSellerActivityManagerView.getCollection().setText("收藏本店");
            }
        }
    }

    public void collection(CollectionShopJson collectionShopJson, OnStatusChange onStatusChange) {
        if (collectionShopJson != null) {
            // The same key as in setCollectionStatus is used, so the painted state and the toggle
            // decide on the same row.
            if (db.isHasData(new CollectionShopJson(collectionShopJson.getShopid(),
                    constact.mloginJson.getData().getHeaderPhone(), constact.mloginJson.getData().getOperCenterID()))) {
                // deleteByShopId receives only the shop id, wrapped in a one-element list.
                boolean isSuccess = db.deleteByShopId(Arrays.asList(collectionShopJson.getShopid()));
                if (isSuccess) {
                    CollectToast.getInstanse().showToast(ac, "取消收藏成功");
                    // The callbacks let the caller repaint the button, and both failure paths
                    // share onFailCollection.
                    onStatusChange.onUnCollectioned();
                } else {
                    CollectToast.getInstanse().showToast(ac, "取消收藏失败");
                    onStatusChange.onFailCollection();
                }
            } else {
                // The passed object is stored as is, including whatever user fields the caller set
                // on it.
                boolean isSuccess = db.insert(collectionShopJson);
                if (isSuccess) {
                    CollectToast.getInstanse().showToast(ac, "恭喜,添加收藏成功");
                    onStatusChange.onCollectioned();
                } else {
                    CollectToast.getInstanse().showToast(ac, "抱歉,添加收藏失败");
                    onStatusChange.onFailCollection();
                }
            }

            // After each toggle, runs a select of the current user's collected shops and logs it
            // as JSON.
            LogUtil.log("收藏店铺的列表==================" + Analyze.analyzeToJson(
                    db.select(new CollectionShopJson(constact.mloginJson.getData().getHeaderPhone(),
                            constact.mloginJson.getData().getOperCenterID()))));
        }
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.queryProductsRecommend:
                // Same reply handling as the main presenter: null means a network error, an empty
                // list stops, otherwise the first product opens.
                if (msg.obj == null) {
                    showMessage("网络异常");
                    break;
                }
                queryProductsRecommendJson mqueryProductsRecommend = (queryProductsRecommendJson) msg.obj;
                if (mqueryProductsRecommend.getCode().equals(constact.code.is200)) {
                    if (mqueryProductsRecommend.getData().getArray().isEmpty()) {
                        showMessage("暂无商品");
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("queryGoodsArray",
                            mqueryProductsRecommend.getData().getArray().get(0));
                    setIntent(ProductDetailATY.class, bundle);
                } else {
                    showMessage(mqueryProductsRecommend.getMessage());
                    // Non-200 codes show the server message, and is20000 and is601 add the
                    // exit-update or token handling.
                    if (mqueryProductsRecommend.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mqueryProductsRecommend.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    }

                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, and any exception from closing the database is caught so
        // teardown still finishes.
        super.onDestroy();
        try {
            db.closeDB();
        } catch (Exception e) {

        }
    }
}
