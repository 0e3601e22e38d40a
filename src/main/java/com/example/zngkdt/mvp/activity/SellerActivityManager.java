/*
 * Builds and drives the top part of a seller's shop page. The constructor puts the first view of
 * each of the inherited one, seven and nine lists into the banner layout and binds the header
 * widgets and their clicks. startActivity then feeds a shop query response into those views:
 * records are sorted by location into a carousel list and three fixed image slots, and each image
 * or hot-product tap passes its product number to SellerActivityManagerPresenter.loadData. Notice
 * text, after-sale text and collection state come in through setters, and the presenter reports
 * collection state back through onCollectioned and onUnCollectioned.
 */
package com.example.zngkdt.mvp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.dbdao.model.CollectionShopJson;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.imageview.CircleImageView;
import com.example.zngkdt.framework.tools.weight.viewpager.autoviewpager.CarouseViewPager;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.activity.activitystyle.ActivityStyle;
import com.example.zngkdt.mvp.activity.biz.SellerActivityManagerView;
import com.example.zngkdt.mvp.activity.presenter.SellerActivityManagerPresenter;
import com.example.zngkdt.mvp.seller.fragment.biz.OnStatusChange;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryArray;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryJson;
import com.example.zngkdt.mvp.seller.fragment.presenter.sellerFirstPresenter;

import java.util.ArrayList;
import java.util.List;

public class SellerActivityManager extends ActivityManager implements SellerActivityManagerView, View.OnClickListener, OnStatusChange {

    private LinearLayout seller_activity_top_layout_callout;
    private Button seller_activity_top_layout_shop_announcement, seller_activity_top_layout_service_description;
    private TextView seller_activity_top_layout_details1, seller_activity_top_layout_details2, seller_activity_top_layout_to_fenlei;
    private TextView seller_activity_top_layout_collection;
    private CircleImageView seller_activity_top_layout_logo;
    private TextView seller_activity_top_layout_shopName;
    /**
     * Root of the inflated header; every findViewById in addView goes through it, so the
     * constructor assigns it before calling addView.
     */
    private View view;
    /**
     * Records whose location is "1", shown in the carousel; the list is reused and cleared on each
     * initView run.
     */
    private List<sellerShopQueryArray> listImgOne;
    /**
     * Records for locations "2", "3" and "4"; initView only overwrites them when a matching record
     * exists, so a response lacking one keeps the earlier record, or null on the first load.
     */
    private sellerShopQueryArray listImgSevenOne, listImgSevenTwo, listImgSevenThree;
    private SellerActivityManagerPresenter mSellerActivityManagerPresenter;
    private sellerFirstPresenter msellerFirstPresenter;
    private sellerShopQueryJson msellerShopQueryJson;
    /**
     * Both strings are read only when a details panel is opened, so setting them later still takes
     * effect on the next tap.
     */
    private String afterSaleDesc;
    private String shopNotice;
    private CollectionShopJson collectionShopJson;

    /**
     * super runs first so the inherited one, seven and nine lists and ac exist before addView uses
     * them; the presenter is created last and receives this as its view.
     */
    public SellerActivityManager(sellerFirstPresenter msellerFirstPresenter, View view, AC ac, ActivityStyle... style) {
        super(ac, style);
        this.view = view;
        this.msellerFirstPresenter = msellerFirstPresenter;
        addView();
        mSellerActivityManagerPresenter = new SellerActivityManagerPresenter(ac, this);
    }

    /**
     * The three sections are added in this order, which fixes their order inside the banner
     * LinearLayout.
     */
    private void addView() {
        ((LinearLayout) view.findViewById(R.id.seller_activity_top_layout_banner)).addView(one.get(0));
        ((LinearLayout) view.findViewById(R.id.seller_activity_top_layout_banner)).addView(seven.get(0));
        ((LinearLayout) view.findViewById(R.id.seller_activity_top_layout_banner)).addView(nine.get(0));
        seller_activity_top_layout_logo = (CircleImageView) view.findViewById(R.id.seller_activity_top_layout_logo);
        seller_activity_top_layout_shopName = (TextView) view.findViewById(R.id.seller_activity_top_layout_showName);
        seller_activity_top_layout_callout = (LinearLayout) view.findViewById(R.id.seller_activity_top_layout_callout);
        seller_activity_top_layout_shop_announcement = (Button) view.findViewById(R.id.seller_activity_top_layout_shop_announcement);
        seller_activity_top_layout_service_description = (Button) view.findViewById(R.id.seller_activity_top_layout_service_description);
        seller_activity_top_layout_details1 = (TextView) view.findViewById(R.id.seller_activity_top_layout_details1);
        seller_activity_top_layout_details2 = (TextView) view.findViewById(R.id.seller_activity_top_layout_details2);
        seller_activity_top_layout_to_fenlei = (TextView) view.findViewById(R.id.seller_activity_top_layout_to_fenlei);
        seller_activity_top_layout_collection = (TextView) view.findViewById(R.id.seller_activity_top_layout_collection);

        // All five click targets route into this class's onClick switch.
        seller_activity_top_layout_shop_announcement.setOnClickListener(this);
        seller_activity_top_layout_service_description.setOnClickListener(this);
        seller_activity_top_layout_to_fenlei.setOnClickListener(this);
        seller_activity_top_layout_collection.setOnClickListener(this);
        seller_activity_top_layout_callout.setOnClickListener(this);
    }

    /**
     * Returns this on success and null when the response is missing or its code is not
     * constact.code.is200, so callers can test the result; hideAll runs in both cases.
     */
    public SellerActivityManager startActivity(sellerShopQueryJson msellerShopQueryJson) {
        SellerActivityManager manager = this;
        hideAll();
        // The null test comes first, so the || short-circuit keeps getCode from being called on a
        // null response.
        if (msellerShopQueryJson == null || !msellerShopQueryJson.getCode().equals(constact.code.is200)) {
            manager = null;
        } else {
            this.msellerShopQueryJson = msellerShopQueryJson;
            initView();
        }
        return manager;
    }

    public void setShopNoticeAndAfterSaleDesc(String shopNotice, String afterSaleDesc) {
        this.shopNotice = shopNotice;
        this.afterSaleDesc = afterSaleDesc;
    }

    /**
     * Kept so a later collection tap can pass the same response to the presenter, which here also
     * sets the starting label state.
     */
    public void setCollection(CollectionShopJson collectionShopJson) {
        this.collectionShopJson = collectionShopJson;
        mSellerActivityManagerPresenter.setCollectionStatus(collectionShopJson);
    }

    private void initView() {

        if (listImgOne == null) {
            listImgOne = new ArrayList<>();
        }

        // Clearing keeps repeated startActivity calls from piling up carousel entries.
        listImgOne.clear();

        // Every record is checked against each location; location "1" can gather many records,
        // while "2" to "4" keep the last match and other values are ignored. For locations 1, 2,
        // 1, 2, listImgOne gets two records and listImgSevenOne the second "2".
        for (int i = 0; i < msellerShopQueryJson.getData().getArray().size(); i++) {
            if (msellerShopQueryJson.getData().getArray().get(i).getLocation().equals("1")) {
                listImgOne.add(msellerShopQueryJson.getData().getArray().get(i));
            }
            if (msellerShopQueryJson.getData().getArray().get(i).getLocation().equals("2")) {
                listImgSevenOne = msellerShopQueryJson.getData().getArray().get(i);
            }
            if (msellerShopQueryJson.getData().getArray().get(i).getLocation().equals("3")) {
                listImgSevenTwo = msellerShopQueryJson.getData().getArray().get(i);
            }
            if (msellerShopQueryJson.getData().getArray().get(i).getLocation().equals("4")) {
                listImgSevenThree = msellerShopQueryJson.getData().getArray().get(i);
            }
        }

        // The carousel position indexes listImgOne, so position 1 loads the second location "1"
        // record's product.
        one.get(0).loadSellerActivityView(listImgOne, new CarouseViewPager.onClick() {
            @Override
            public void onClick(int position) {
                mSellerActivityManagerPresenter.loadData(listImgOne.get(position).getProductNO());
            }
        });
        // Each of the three image ids maps to the record of one location: left top to "2", left
        // bottom to "3", right to "4".
        seven.get(0).loadSellerActivityView(listImgSevenOne, listImgSevenTwo, listImgSevenThree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.zng_activity_seven_left_top_image:
                        mSellerActivityManagerPresenter.loadData(listImgSevenOne.getProductNO());
                        break;
                    case R.id.zng_activity_seven_left_bottom_image:
                        mSellerActivityManagerPresenter.loadData(listImgSevenTwo.getProductNO());
                        break;
                    case R.id.zng_activity_seven_right_image:
                        mSellerActivityManagerPresenter.loadData(listImgSevenThree.getProductNO());
                        break;
                }
            }
        });
        // The tapped position is looked up in the hot product list of the stored response at click
        // time.
        nine.get(0).loadSellerHotProduct(msellerShopQueryJson.getData().getHotProduct(), new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSellerActivityManagerPresenter.loadData(msellerShopQueryJson.getData().getHotProduct().get(position).getProductNO());
            }
        });
    }

    /**
     * These two getters let the caller fill in the shop name and logo, which initView does not
     * set.
     */
    public TextView getSeller_activity_top_layout_shopName() {
        return seller_activity_top_layout_shopName;
    }

    public CircleImageView getSeller_activity_top_layout_logo() {
        return seller_activity_top_layout_logo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seller_activity_top_layout_collection://收藏
                mSellerActivityManagerPresenter.collection(collectionShopJson, this);
                break;
            case R.id.seller_activity_top_layout_callout:
                // Calling the shop is handed to sellerFirstPresenter rather than this class's
                // presenter.
                msellerFirstPresenter.phone();
                break;
            case R.id.seller_activity_top_layout_shop_announcement://店铺公告
                changeView(1);
                break;
            case R.id.seller_activity_top_layout_service_description://售后说明
                changeView(2);
                break;
            case R.id.seller_activity_top_layout_to_fenlei:
                mSellerActivityManagerPresenter.changeToClass();
                break;
        }
    }

    /**
     * A sign of 1 toggles the notice panel and any other value toggles the after-sale panel. Both
     * panels use the same rule: opening one first hides the other and resets that button to title
     * text on white, so at most one is shown.
     */
    private void changeView(int sign) {
        if (sign == 1) {
            seller_activity_top_layout_details2.setVisibility(View.GONE);
            seller_activity_top_layout_service_description.setTextColor(ac.getContext().getResources().getColor(R.color.title));
            seller_activity_top_layout_service_description.setBackgroundColor(ac.getContext().getResources().getColor(R.color.white));
            // The panel's visibility is the only toggle state, so tapping the notice button twice
            // shows it and then hides it again.
            if (seller_activity_top_layout_details1.getVisibility() == View.GONE) {
                seller_activity_top_layout_details1.setVisibility(View.VISIBLE);
                // A null or empty notice shows the fallback text "暂无公告"; the after-sale panel
                // below uses the same fallback.
                seller_activity_top_layout_details1.setText(StringUtil.isNullOrEmpty(shopNotice) ? "暂无公告" : shopNotice);
                seller_activity_top_layout_shop_announcement.setTextColor(ac.getContext().getResources().getColor(R.color.white));
                seller_activity_top_layout_shop_announcement.setBackgroundColor(ac.getContext().getResources().getColor(R.color.red_40));
            } else {
                seller_activity_top_layout_details1.setVisibility(View.GONE);
                seller_activity_top_layout_shop_announcement.setTextColor(ac.getContext().getResources().getColor(R.color.title));
                seller_activity_top_layout_shop_announcement.setBackgroundColor(ac.getContext().getResources().getColor(R.color.white));
            }
        } else {
            // Closes the notice panel unconditionally so it cannot stay open beside the after-sale
            // panel.
            seller_activity_top_layout_details1.setVisibility(View.GONE);
            seller_activity_top_layout_shop_announcement.setTextColor(ac.getContext().getResources().getColor(R.color.title));
            seller_activity_top_layout_shop_announcement.setBackgroundColor(ac.getContext().getResources().getColor(R.color.white));
            // Same visibility toggle as above, applied to the after-sale panel and its button.
            if (seller_activity_top_layout_details2.getVisibility() == View.GONE) {
                seller_activity_top_layout_details2.setVisibility(View.VISIBLE);
                seller_activity_top_layout_details2.setText(StringUtil.isNullOrEmpty(afterSaleDesc) ? "暂无公告" : afterSaleDesc);
                seller_activity_top_layout_service_description.setTextColor(ac.getContext().getResources().getColor(R.color.white));
                seller_activity_top_layout_service_description.setBackgroundColor(ac.getContext().getResources().getColor(R.color.red_40));

            } else {
                seller_activity_top_layout_details2.setVisibility(View.GONE);
                seller_activity_top_layout_service_description.setTextColor(ac.getContext().getResources().getColor(R.color.title));
                seller_activity_top_layout_service_description.setBackgroundColor(ac.getContext().getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Gives the presenter the collection label that it updates.
     */
    @Override
    public TextView getCollection() {
        return seller_activity_top_layout_collection;
    }

    /**
     * Superclass cleanup runs before the presenter's own onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mSellerActivityManagerPresenter.onDestroy();
    }

    /**
     * setCompoundDrawables draws with the bounds already set on the drawable, so they are set here
     * at twice the minimum size; a 24 by 24 icon becomes 48 by 48.
     */
    @Override
    public void onCollectioned() {
        Drawable img = ac.getActivity().getResources().getDrawable(R.mipmap.collection);
        img.setBounds(0, 0, img.getMinimumWidth() * 2, img.getMinimumHeight() * 2);
        seller_activity_top_layout_collection.setCompoundDrawables(img, null, null, null);
        seller_activity_top_layout_collection.setText("已收藏");
    }

    /**
     * Same sizing as onCollectioned, with the not-collected icon and label.
     */
    @Override
    public void onUnCollectioned() {
        Drawable img = ac.getActivity().getResources().getDrawable(R.mipmap.nocollection);
        img.setBounds(0, 0, img.getMinimumWidth() * 2, img.getMinimumHeight() * 2);
        seller_activity_top_layout_collection.setCompoundDrawables(img, null, null, null);
        seller_activity_top_layout_collection.setText("收藏本店");
    }

    /**
     * A failed collection request leaves the label and icon as they were.
     */
    @Override
    public void onFailCollection() {

    }
}
