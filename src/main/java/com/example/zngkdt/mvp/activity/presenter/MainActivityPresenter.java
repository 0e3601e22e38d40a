/*
 * Turns taps on the main screen's hot brands, recommendation entries and shortcut buttons into
 * navigation. Most actions start an activity at once through the inherited setIntent, passing the
 * entry's content and name as extras. Brand taps and type5 entries instead switch the host
 * mainContainer to tab 1. type2 is asynchronous: it shows a loading dialog and queries recommended
 * products through managerEngine with mHandler. The reply comes back in callBackMessage, which
 * opens the first returned product or reports the error code.
 */
package com.example.zngkdt.mvp.activity.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.push.view.PushWebView;
import com.example.zngkdt.mvp.Base.BaseFragmentATY;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.activity.biz.MainActivityView;
import com.example.zngkdt.mvp.activity.model.queryProductsRecommendJson;
import com.example.zngkdt.mvp.brandindex.PurchaseIndexListATY;
import com.example.zngkdt.mvp.company.companyContainer;
import com.example.zngkdt.mvp.enterprise.EnterPriseInfoATY;
import com.example.zngkdt.mvp.main.fragment.model.queryHotBrandArray;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendArray;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.onekeyhelp.OneKeyHelpATY;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.productlist.ProductListATY;
import com.example.zngkdt.mvp.seller.sellerContainer;

import java.util.Arrays;

@SuppressWarnings("unused")
public class MainActivityPresenter extends BasePresenter {

    private MainActivityView mMainActivityView;

    public MainActivityPresenter(AC ac, MainActivityView mMainActivityView) {
        super(ac, false);
        this.mMainActivityView = mMainActivityView;
        // A new empty Intent is stored in the inherited mIntent, whereas the seller presenter
        // reuses the activity's launch Intent.
        mIntent = new Intent();
    }

    public void goProductBrand(queryHotBrandArray mqueryHotBrandArray) {
        // The tab index must be set before mBackTaskView runs on the host, and the cast needs the
        // attached activity to be a mainContainer.
        BaseFragmentATY.curTab = 1;
        ((mainContainer) ac.getActivity()).mBackTaskView();
        // The event payload is a two-element list, class ID first and brand id second, converted
        // to JSON by Analyze.
        RefreshViewManager.getInstance().sendEvent("main.second.pager",
                Analyze.analyzeToJson(Arrays.asList(mqueryHotBrandArray.getClassID(), mqueryHotBrandArray.getId())));
    }

    public void type1(queryRecommendArray mqueryRecommendArray) {
        LogUtil.log("type1");
        Bundle bundle = new Bundle();
        // The recommendation's content is used as the page address, and its name is passed under
        // the key isOpen.
        bundle.putString("url", mqueryRecommendArray.getContent());
        bundle.putString("isOpen", mqueryRecommendArray.getRecommendName());
        setIntent(PushWebView.class, bundle);
    }

    public void type2(queryRecommendArray mqueryRecommendArray) {
        LogUtil.log("type2");
        showDialog("载入中...");
        // No navigation happens here: the content is sent as the query, and callBackMessage later
        // opens the product from the reply.
        managerEngine.queryProductsRecommend(mqueryRecommendArray.getContent(), mHandler);
    }

    public void type3(queryRecommendArray mqueryRecommendArray) {
        LogUtil.log("type3");
        Bundle bundle = new Bundle();
        // For type3 the content is handed unchanged to the seller screen under the key data.
        bundle.putString("data", mqueryRecommendArray.getContent());
        setIntent(sellerContainer.class, bundle);
    }

    public void type4(queryRecommendArray mqueryRecommendArray) {
        LogUtil.log("type4");
        Bundle bundle = new Bundle();
        // For type4 the content is treated as a product class ID for the list screen.
        bundle.putString("classID", mqueryRecommendArray.getContent());
        bundle.putString("name", mqueryRecommendArray.getRecommendName());
        setIntent(ProductListATY.class, bundle);
    }

    public void type5(queryRecommendArray mqueryRecommendArray) {
        // Performs the same tab switch as goProductBrand but sends no event, so the argument is
        // not read.
        BaseFragmentATY.curTab = 1;
        ((mainContainer) ac.getActivity()).mBackTaskView();
    }

    public void goCompany() {
        setIntent(companyContainer.class, null);
    }

    public void showOneKeyHelp() {
        setIntent(OneKeyHelpATY.class, null);
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.queryProductsRecommend:
                // A null reply is treated as a network failure and is checked before the cast
                // below.
                if (msg.obj == null) {
                    showMessage("网络异常");
                    break;
                }
                queryProductsRecommendJson mqueryProductsRecommend = (queryProductsRecommendJson) msg.obj;
                if (mqueryProductsRecommend.getCode().equals(constact.code.is200)) {
                    // An empty list shows a message and stops here, which keeps the get(0) below
                    // in range.
                    if (mqueryProductsRecommend.getData().getArray().isEmpty()) {
                        showMessage("暂无商品");
                        break;
                    }
                    Bundle bundle = new Bundle();
                    // Only the first goods entry is passed: if three come back, the detail page
                    // shows the first.
                    bundle.putSerializable("queryGoodsArray",
                            mqueryProductsRecommend.getData().getArray().get(0));
                    setIntent(ProductDetailATY.class, bundle);
                } else {
                    // The server message is shown for every non-200 code, and two codes also
                    // trigger an extra action.
                    showMessage(mqueryProductsRecommend.getMessage());
                    if (mqueryProductsRecommend.getCode().equals(constact.code.is20000)) {
                        // Code is20000 asks the user to exit and update the app, while is601 goes
                        // to ExitUtils.tokenHistory.
                        ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                    } else if (mqueryProductsRecommend.getCode().equals(constact.code.is601)) {
                        ExitUtils.tokenHistory(ac);
                    }

                }
                break;
            // Other message types reaching this handler are ignored.
            default:
                break;
        }
    }

    public void enterPriseInfo() {
        setIntent(EnterPriseInfoATY.class, null);
    }

    public void goMoreBrand() {
        setIntent(PurchaseIndexListATY.class, null);
    }
}
