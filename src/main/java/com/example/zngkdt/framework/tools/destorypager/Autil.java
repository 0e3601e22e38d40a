/*
 * Tracks open activities in static lists, one per screen flow plus one app-wide list, so a flow
 * can be closed at once. Screens register themselves with an add method, and the matching finish
 * method later finishes every activity in that list and empties it. The finishPager overloads
 * close a single activity, and one of them picks an exit animation from BasePresenter.AnimaType.
 */
package com.example.zngkdt.framework.tools.destorypager;

import android.app.Activity;

import com.example.zngkdt.R;
import com.example.zngkdt.mvp.Base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class Autil {

    /**
     * Activities closed together by finish(); the other lists group activities by flow so each
     * flow can be closed on its own.
     */
    public static List<Activity> allActivity = new ArrayList<Activity>();
    public static List<Activity> mycarActivity = new ArrayList<Activity>();
    public static List<Activity> mainActivity = new ArrayList<Activity>();
    public static List<Activity> productdetailActivity = new ArrayList<Activity>();
    public static List<Activity> sellerActivity = new ArrayList<Activity>();
    public static List<Activity> backAfterSaleActivity = new ArrayList<Activity>();
    public static List<Activity> beforeLoginActivity = new ArrayList<Activity>();

    //存在App中，稍后关闭
    public static void addActivity(Activity activity) {
        // Duplicates are allowed and one activity may sit in several lists; only the matching
        // finish method empties a list.
        allActivity.add(activity);
    }

    //存在购物车中
    public static void addAfterCarActivity(Activity activity) {
        mycarActivity.add(activity);
    }

    //存到主页中
    public static void addToMainActivity(Activity activity) {
        mainActivity.add(activity);
    }
    //存到产品详情中中
    public static void addToProductDetailtActivity(Activity activity) {
        productdetailActivity.add(activity);
    }

      //存到卖家中
      public static void addTSellerActivity(Activity activity) {
          sellerActivity.add(activity);
      }

    //存到退款退货中
    public static void addToBackAfterSaleActivity(Activity activity) {
        backAfterSaleActivity.add(activity);
    }

    //存到登录前页面中
    public static void addToBeforeLoginActivity(Activity activity) {
        beforeLoginActivity.add(activity);
    }

    //结束所有的Activity
    public static void finish() {
        for (Activity activity : allActivity) {
            // Null entries are skipped, and finishing an activity that is already finishing is
            // harmless on Android.
            if (activity != null)
                activity.finish();
        }
        // Clearing after the loop avoids changing the list while iterating it and drops references
        // to activities that are now closed.
        allActivity.clear();
    }

    //结束mycarActivity
    public static void finishToCar() {
        for (Activity activity : mycarActivity) {
            if (activity != null)
                activity.finish();
        }
        mycarActivity.clear();
    }

    //结束mainActivity
    public static void finishToMain() {
        for (Activity activity : mainActivity) {
            if (activity != null)
                activity.finish();
        }
        mainActivity.clear();
    }

    //结束productdetailActivity
    public static void finishToProductDetailPager() {
        for (Activity activity : productdetailActivity) {
            if (activity != null)
                activity.finish();
        }
        productdetailActivity.clear();
    }

    //结束BeforeLoginActivity
    public static void finishToBeforeLoginPager() {
        for (Activity activity : beforeLoginActivity) {
            if (activity != null)
                activity.finish();
        }
        beforeLoginActivity.clear();
    }
    //结束sellerActivity
    public static void finishToSellerPager() {
        for (Activity activity : sellerActivity) {
            if (activity != null)
                activity.finish();
        }
        sellerActivity.clear();
    }
    //结束backAfterSaleActivity
    public static void finishToBackAfterSalePager() {
        for (Activity activity : backAfterSaleActivity) {
            if (activity != null)
                activity.finish();
        }
        backAfterSaleActivity.clear();
    }


    //结束当前Activity(不传动画)
    public static void finishPager(Activity activity) {
        // No transition is overridden here, so the system's default exit animation plays.
        activity.finish();
    }

    //pager退场时播放的动画
    public static void finishPager(Activity activity, BasePresenter.AnimaType enumType) {
        // overridePendingTransition must follow finish to affect this exit; a null type or one not
        // listed below keeps the default animation.
        activity.finish();
        if (enumType != null) {
            if (enumType == BasePresenter.AnimaType.RIGHT) {
                // For RIGHT, finsh_out_to_left becomes the enter animation of the page revealed
                // below and finsh_out_to_right the exit animation of this page.
                activity.overridePendingTransition(R.anim.finsh_out_to_left, R.anim.finsh_out_to_right);
            } else if (enumType == BasePresenter.AnimaType.LEFT) {
                activity.overridePendingTransition(R.anim.out_to_right, R.anim.out_to_left);
            } else if (enumType == BasePresenter.AnimaType.DOWN) {
                activity.overridePendingTransition(R.anim.finsh_out_to_down_enter, R.anim.finsh_out_to_down_exit);
            } else if (enumType == BasePresenter.AnimaType.UP) {
                activity.overridePendingTransition(R.anim.finsh_out_to_up_enter, R.anim.out_to_up);
            }
        }
    }
}
