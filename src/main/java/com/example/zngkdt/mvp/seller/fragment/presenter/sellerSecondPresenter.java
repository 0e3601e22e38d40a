/*
 * Loads and shows one shop's details and brand images. The constructor reads the shop ID from the
 * activity intent's "data" extra. getData then sends two requests, businessInfo and businessBrand,
 * and both replies come back through callBackMessage via mHandler. A code-200 reply appends its
 * items to array or arrayBrand and builds the matching view adapter. Code 20000 shows an
 * exit-update prompt and 601 goes to ExitUtils.tokenHistory. phone() does nothing until a
 * successful info reply has been stored.
 */
package com.example.zngkdt.mvp.seller.fragment.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.example.zngkdt.framework.commentdata.Defaultcontent;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.productdetail.ViewPagerATY;
import com.example.zngkdt.mvp.seller.fragment.adapter.SellerSecondhlvImageAdapter;
import com.example.zngkdt.mvp.seller.fragment.adapter.SellerSecondrgvImageAdapter;
import com.example.zngkdt.mvp.seller.fragment.biz.sellerSecondView;
import com.example.zngkdt.mvp.seller.model.businessBrandArray;
import com.example.zngkdt.mvp.seller.model.businessBrandJson;
import com.example.zngkdt.mvp.seller.model.businessInfoAptitudeImageArray;
import com.example.zngkdt.mvp.seller.model.businessInfoJson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class sellerSecondPresenter extends BasePresenter {
    //Adapter
    private SellerSecondhlvImageAdapter mSellerSecondhlvImageAdapter;
    private SellerSecondrgvImageAdapter mSellerSecondrgvImageAdapter;
    //view
    private sellerSecondView msellerSecondView;
    //net
    private businessInfoJson mbusinessInfoJson;
    private businessBrandJson mbusinessBrandJson;

    private List<businessInfoAptitudeImageArray> array;
    private List<businessBrandArray> arrayBrand;

    private String shopID;

    public sellerSecondPresenter(AC ac, sellerSecondView msellerSecondView) {
        super(ac);
        this.msellerSecondView = msellerSecondView;
        // The activity's intent is wrapped in a new Intent and the shop ID comes from its extras.
        // If the intent has no extras, getExtras() returns null and the next line throws a
        // NullPointerException.
        this.mIntent = new Intent(ac.getActivity().getIntent());
        array = new ArrayList<>();
        arrayBrand = new ArrayList<>();
        shopID = mIntent.getExtras().getString("data");
        GetReadyLoadImage();
    }

    //拨打电话
    public void phone() {
        //非空
        if (mbusinessInfoJson != null && mbusinessInfoJson.getCode().equals(constact.code.is200)
                && !StringUtil.isNullOrEmpty(mbusinessInfoJson.getData().getHeaderPhone())) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // The guard above stops this before a successful info reply, or when the phone field
            // is null or empty.
            ac.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mbusinessInfoJson.getData().getHeaderPhone())));
        }

    }

    /**
     * Both requests go out together and reply separately, so the info section and the brand
     * section can fill in either order.
     */
    public void getData() {
        managerEngine.businessInfo(shopID, mHandler);
        managerEngine.businessBrand(shopID, mHandler);
    }

    /**
     * This requires mbusinessInfoJson to hold a successful reply with data, which is why it is
     * only called from the code-200 branch. Each call builds a new adapter over the same array
     * list.
     */
    public void initInfo() {
        //显示图片
        imageLoader.displayImage(mbusinessInfoJson.getData().getSellerIdentification(), msellerSecondView.getLogo(), options);
        //显示名称
        msellerSecondView.getShowName().setText(mbusinessInfoJson.getData().getShopName());
        // Sends the logo URL and shop name, encoded as a JSON array, to RefreshViewManager under
        // the event "shop.info.load".
        RefreshViewManager.getInstance().sendEvent("shop.info.load", Analyze.analyzeToJson(Arrays.asList(mbusinessInfoJson.getData().getSellerIdentification(), mbusinessInfoJson.getData().getShopName())));
        msellerSecondView.getCompanyName().setText(mbusinessInfoJson.getData().getShopName());
        // Area name and street address are joined with no separator.
        msellerSecondView.getCompanyAddress().setText(mbusinessInfoJson.getData().getAreaName() + mbusinessInfoJson.getData().getAddress());
        msellerSecondView.getTime().setText(mbusinessInfoJson.getData().getOnlineTime());
        msellerSecondView.getPhoneTextView().setText(mbusinessInfoJson.getData().getHeaderPhone());
        msellerSecondView.getCompanyIntroduction().setText(mbusinessInfoJson.getData().getRemark());
        mSellerSecondhlvImageAdapter = new SellerSecondhlvImageAdapter(ac, array);
        msellerSecondView.getHorizontalListView().setAdapter(mSellerSecondhlvImageAdapter);
        msellerSecondView.getHorizontalListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The viewer always opens at position 0 because the bundle holds a one-element
                // list with only the tapped image's path.
                bundle.putInt("position", 0);
                bundle.putString("data", Analyze.analyzeToJson(Arrays.asList(array.get(position).getAptitudeImagePath())));
                setIntent(ViewPagerATY.class, bundle, AnimaType.UP);
            }
        });
    }

    public void initBrandInfo() {
        // Shows the brand items already copied into arrayBrand by callBackMessage.
        mSellerSecondrgvImageAdapter = new SellerSecondrgvImageAdapter(ac, arrayBrand);
        msellerSecondView.getReGridView().setAdapter(mSellerSecondrgvImageAdapter);
    }

    //分享店铺
    public void shareShop() {
        // Shares only the fixed Defaultcontent values, not this shop's data.
        showShare(Defaultcontent.title, Defaultcontent.text, Defaultcontent.imageurl, Defaultcontent.url);
    }


    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {

            case MessageWhat.businessInfo:
                // A null obj is how the network layer signals a failed request.
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    mbusinessInfoJson = (businessInfoJson) msg.obj;
                    if (mbusinessInfoJson.getCode().equals(constact.code.is200)) {
                        // Appends to the list the image adapter is built on. The list is not
                        // cleared first.
                        array.addAll(mbusinessInfoJson.getData().getAptitudeImage().getArray());
                        //展示数据
                        initInfo();
                    } else if (mbusinessInfoJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mbusinessInfoJson.getCode().equals(constact.code.is601)) {
                        // Reply codes other than 200, 20000 and 601 are ignored with no message.
                        ExitUtils.tokenHistory(ac);
                    }
                }
                break;


            case MessageWhat.businessBrand:
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    mbusinessBrandJson = (businessBrandJson) msg.obj;
                    if (mbusinessBrandJson.getCode().equals(constact.code.is200)) {
                        for (int i = 0; i < mbusinessBrandJson.getData().getArray().size(); i++) {
                            // Copies each brand item in reply order into the list the grid adapter
                            // reads.
                            arrayBrand.add(mbusinessBrandJson.getData().getArray().get(i));
                        }
                        //展示数据
                        initBrandInfo();
                    } else if (mbusinessBrandJson.getCode().equals(constact.code.is20000)) {
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mbusinessBrandJson.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    }
                }
                break;
        }
    }
}
