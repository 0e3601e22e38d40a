/*
 * Builds and holds the style views for an activity page. The constructor takes ActivityStyle
 * values and, for each one, creates a view of the matching class and appends it to that style's
 * list. So the n-th time a style occurs, its view is at position n-1 in its list. getView looks a
 * view up by style and position, and hideAll calls DynamicHideAll on every view created.
 * Subclasses use the protected lists and ac directly.
 */
package com.example.zngkdt.mvp.activity;

import android.view.View;

import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.ActivityViewStyleEight;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.ActivityViewStyleFive;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.ActivityViewStyleFour;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.ActivityViewStyleNine;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.ActivityViewStyleOne;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.ActivityViewStyleSeven;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.ActivityViewStyleThree;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.ActivityViewStyleTwo;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.ActivityViewStyleZero;
import com.example.zngkdt.mvp.activity.activitystyle.ActivityStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面首页管理类
 *
 */

public class ActivityManager {

    /**
     * Each list holds the views of one style in the order that style appears in the constructor
     * arguments.
     */
    protected List<ActivityViewStyleZero> zero = new ArrayList<ActivityViewStyleZero>();
    protected List<ActivityViewStyleOne> one = new ArrayList<ActivityViewStyleOne>();
    protected List<ActivityViewStyleTwo> two = new ArrayList<ActivityViewStyleTwo>();
    protected List<ActivityViewStyleThree> three = new ArrayList<ActivityViewStyleThree>();
    protected List<ActivityViewStyleFour> four = new ArrayList<ActivityViewStyleFour>();
    protected List<ActivityViewStyleFive> five = new ArrayList<ActivityViewStyleFive>();
    protected List<ActivityViewStyleSeven> seven = new ArrayList<ActivityViewStyleSeven>();
    protected  List<ActivityViewStyleEight> eight=new ArrayList<ActivityViewStyleEight>();
    protected  List<ActivityViewStyleNine> nine=new ArrayList<ActivityViewStyleNine>();
    /**
     * Passed to every style view the constructor creates.
     */
    protected AC ac ;

	/**
	 * A style that matches no branch adds nothing, a repeated style adds one more entry, and no
	 * styles leaves every list empty.
	 */
	public ActivityManager(AC ac,ActivityStyle... style){
       this.ac=ac;
       // For (IMAGEBANNER, GRADVIEW, IMAGEBANNER), one gets two views and zero gets one, so
       // getView(IMAGEBANNER, 1) returns the second banner.
       for(int i=0;i<style.length;i++){
		   if(style[i]== ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER){  //图片banner
               one.add(new ActivityViewStyleOne(ac));
		   }else if(style[i]== ActivityStyle.ACTIVITY_STYLE_GRADVIEW){
			   zero.add(new ActivityViewStyleZero(ac));
		   }else if(style[i]== ActivityStyle.ACTIVITY_STYLE_RIMERPRODUCT){
		       two.add(new ActivityViewStyleTwo(ac));
		   }else if(style[i]== ActivityStyle.ACTIVITY_STYLE_TWOIAMGE_LEFT_RIGHT){
			   three.add(new ActivityViewStyleThree(ac));
		   }else if(style[i]== ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER_LRFT_RIGHT_5DP){
			   four.add(new ActivityViewStyleFour(ac));
		   }else if(style[i]== ActivityStyle.ACTIVITY_STYLE_THREEIAMGE_LEFT_CENTER_RIGHT){
			   five.add(new ActivityViewStyleFive(ac));
		   }else if(style[i]== ActivityStyle.ACTIVITY_STYLE_THREEIAMGE_LEFTTWO_RIGHTONE){
		       seven.add(new ActivityViewStyleSeven(ac));
		   }else if(style[i]==ActivityStyle.ACTIVITY_STYLE_FOURIAMGE_200DP){
               eight.add(new ActivityViewStyleEight(ac));
           }else if(style[i]==ActivityStyle.ACTIVITY_STYLE_LIST_VIEW){
               nine.add(new ActivityViewStyleNine(ac));
           }
       }
    }


	/**
	 * Returns null for a style with no list here or for a null style; a position beyond that
	 * list's size throws IndexOutOfBoundsException.
	 */
	public View  getView(ActivityStyle style,int position){
		return style ==ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER ? one.get(position):
		       style ==ActivityStyle.ACTIVITY_STYLE_GRADVIEW ? zero.get(position):
		       style ==ActivityStyle.ACTIVITY_STYLE_RIMERPRODUCT ? two.get(position):
		       style ==ActivityStyle.ACTIVITY_STYLE_TWOIAMGE_LEFT_RIGHT ? three.get(position):
		       style ==ActivityStyle.ACTIVITY_STYLE_IMAGEBANNER_LRFT_RIGHT_5DP ? four.get(position):
		       style ==ActivityStyle.ACTIVITY_STYLE_THREEIAMGE_LEFT_CENTER_RIGHT ? five.get(position):
               style ==ActivityStyle.ACTIVITY_STYLE_THREEIAMGE_LEFTTWO_RIGHTONE ? seven.get(position):
               style ==ActivityStyle.ACTIVITY_STYLE_FOURIAMGE_200DP ? eight.get(position):
               style ==ActivityStyle.ACTIVITY_STYLE_LIST_VIEW ? nine.get(position):null;
	}

    /**
     * 隐藏所有View
     */
    protected void hideAll(){
        // Goes through each list in turn, hiding every view created by the constructor.
        for (int i=0;i<zero.size();i++) {
            zero.get(i).DynamicHideAll();
        }
        for (int i=0;i<one.size();i++) {
            one.get(i).DynamicHideAll();
        }
        for (int i=0;i<two.size();i++) {
            two.get(i).DynamicHideAll();
        }
        for (int i=0;i<three.size();i++) {
            three.get(i).DynamicHideAll();
        }
        for (int i=0;i<four.size();i++) {
            four.get(i).DynamicHideAll();
        }
        for (int i=0;i<five.size();i++) {
            five.get(i).DynamicHideAll();
        }

        for (int i=0;i<seven.size();i++){
            seven.get(i).DynamicHideAll();
        }
        for (int i=0;i<eight.size();i++){
            eight.get(i).DynamicHideAll();
        }
        for (int i=0;i<nine.size();i++){
            nine.get(i).DynamicHideAll();
        }
    }

	/**
	 * Empty hook; it does nothing unless a subclass overrides it.
	 */
	public void onDestroy() {

    }

	/**
	 * Empty hook, like onDestroy.
	 */
	public void onResume() {

    }



}
