/*
 * Runs the splash screen: it fades an image in and, while the fade plays, fetches three home-page
 * lists for a logged-in user, then opens the next screen. Navigation waits on two flags:
 * isAnimaEnd, set when the fade ends, and isNetEnd, set when the recommend reply arrives or when
 * there is no login data. Whichever flag is set last triggers the move through animaToMain. The
 * three replies are cached together when all are present and succeeded, and start_app stops
 * navigation once the handler callbacks are removed.
 */
package com.example.zngkdt.mvp.start.presenter;

import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.cache.CacheImpl;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.guider.AdGuiderPager;
import com.example.zngkdt.mvp.login.RegistAndLoginATY;
import com.example.zngkdt.mvp.main.fragment.model.queryHotBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryHotProductJson;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendJson;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.start.biz.StartAppView;

import java.util.HashMap;
import java.util.Map;

public class StartAppViewPresenter extends BasePresenter {

    private StartAppView mainView;

    /**
     * Fade length in milliseconds; because navigation waits for the fade to end, this is also the
     * shortest time the splash stays up.
     */
    private final int WATE_TIMER = 2000;

    /**
     * 渐变动画
     */
    private Animation anima;
    /**
     * Cleared by removeCallbacksAndMessages so a late callback cannot open another screen.
     */
    private boolean start_app = true;

    /**
     * 是否动画结束
     */
    private boolean isAnimaEnd = false;

    private boolean isNetEnd = false;
    private queryHotBrandJson mqueryHotBrandJson;
    private queryHotProductJson mqueryHotProductJson;
    private queryRecommendJson mqueryRecommendJson;

    public StartAppViewPresenter(AC ac, StartAppView mainView) {
        super(ac);
        this.mainView = mainView;
        this.mIntent = ac.getActivity().getIntent();
        resetIntent();
    }

    /**
     * 开启动画
     */


    public void startAnima() {
        // Fades from half to full opacity over WATE_TIMER.
        anima = new AlphaAnimation(0.5f, 1.0f);
        anima.setDuration(WATE_TIMER);
        mainView.getAnimaImageView().setAnimation(anima);

    }

    /**
     * Call this before the animation starts, because data loading is triggered from
     * onAnimationStart; it creates the animation first if startAnima has not run.
     */
    public void addAnimaListener() {
        if (anima == null)
            startAnima();
        anima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Without login data no requests are sent, so the network step is marked done at
                // once and only the end of the fade gates navigation.
                if (constact.mloginJson != null) {
                    loadCacheData();
                } else
                    isNetEnd = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimaEnd = true;
                animaToMain();
            }
        });
    }

    /**
     * 加载首页数据并缓存
     */
    public void loadCacheData() {
        managerEngine.queryHotBrand(constact.mloginJson.getData().getShopType(),
                constact.mloginJson.getData().getOperCenterID(), mHandler);
        // Requests the first page, with its size taken from constact.pagerSize.
        managerEngine.queryHotProduct("1", constact.pagerSize + "", constact.mloginJson.getData().getShopType(),
                constact.mloginJson.getData().getOperCenterID(), mHandler);
        managerEngine.queryRecommend(constact.mloginJson.getData().getShopType(),
                constact.mloginJson.getData().getOperCenterID(), mHandler);
    }

    @Override
    public void removeCallbacksAndMessages() {
        super.removeCallbacksAndMessages();
        start_app = false;
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what) {
            case MessageWhat.queryHotProduct:
                if (msg.obj != null){
                    mqueryHotProductJson = (queryHotProductJson) msg.obj;}
                break;
            case MessageWhat.queryHotBrand:
                if (msg.obj != null){
                    mqueryHotBrandJson = (queryHotBrandJson) msg.obj;}
                break;
            case MessageWhat.queryRecommend:
                if (msg.obj != null) {
                    mqueryRecommendJson = (queryRecommendJson) msg.obj;
                    cacheData();
                }
                // Only the recommend reply marks the network step done, even when its object is
                // null, so a hot brand or hot product reply that arrives after it is not cached.
                isNetEnd = true;
                animaToMain();
                break;
        }
    }

    private void cacheData() {
        // The recommend reply is checked only for non-null; the other two must also carry the
        // success code before all three are stored under one key.
        if (mqueryHotBrandJson != null && mqueryHotProductJson != null && mqueryRecommendJson != null) {
            if (mqueryHotProductJson.getCode().equals(constact.code.is200)&&mqueryHotBrandJson.getCode().equals(constact.code.is200)) {
                Map<String, Object> map = new HashMap<>();
                map.put("mqueryHotBrandJson", mqueryHotBrandJson);
                map.put("mqueryHotProductJson", mqueryHotProductJson);
                map.put("mqueryRecommendJson", mqueryRecommendJson);
                CacheImpl.getInstance().innnerData("mainFirstPresenter", map);
            }
        }
    }

    /**
     * 动画结束跳转
     */
    private void animaToMain() {
        // All three flags must be true. For example, if the fade ends at 2000 ms but the recommend
        // reply comes later, navigation happens when that reply arrives.
        if (start_app && isNetEnd && isAnimaEnd) {
            // The flag defaults to false, so the guide pager is shown until the flag is stored as
            // true. After that, missing login data leads to the login screen and anything else
            // leads to the main container.
            if (!ToolsPreferencesImpl.getInstanse(ac).getPreferences("DISCLAIMER_2.0_MAR_SIGN", false)) {
                setIntent(AdGuiderPager.class, null);
            } else {
                if (constact.mloginJson == null)
                    setIntent(RegistAndLoginATY.class, null, BasePresenter.AnimaType.UP);
                else
                    setIntent(mainContainer.class, null);
            }
            // The splash closes after whichever of the three targets has been opened.
            finishPager(null);
        }
    }
}
