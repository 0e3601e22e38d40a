/*
 * Abstract LinearLayout base for page sections: the constructor inflates the layout given by
 * activityResView into this view, runs the subclass hooks initView and then
 * dealLogicAfterInitView, and finally hides the whole view. Subclasses call showAll when they are
 * ready. They can resize one child with setViewParam and size pictures with AutoCalculationHeight.
 * The image loader fields stay null until loadImage runs.
 */
package com.example.zngkdt.mvp.activity.ActivityViewStyle.parent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.DensityUtil;
import com.example.zngkdt.framework.tools.ImageLoadUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class ActivityViewStyle extends LinearLayout {


    protected AC ac;
    /**
     * Layout resource id inflated into this view during the constructor.
     */
    protected int activityResView;


    /**
     * Child that setViewParam resizes; while it is null, setViewParam does nothing.
     */
    protected View widthHeightParamView;
    protected View top_view;
    protected ImageLoader mImageLoader;
    protected DisplayImageOptions mDisplayImageOptions;

    public abstract void setTopView(int ... viewColor);

    //初始化界面
    public abstract void initView();

    //初始化界面之后需要处理的逻辑写在这里
    public abstract void dealLogicAfterInitView();

    public abstract void setNotifView();


    /**
     * Both hooks run from here, before any subclass field initializer or constructor body, so they
     * cannot rely on state the subclass sets up. Because hideAll comes after them, the view ends
     * up GONE even if a hook called showAll.
     */
    public ActivityViewStyle(AC ac, int activityResView) {
        super(ac.getContext());
        this.ac = ac;
        this.activityResView = activityResView;
        //加载xml
        initUI();
        //默认处理
        hideAll();
    }


    /**
     * Must run before a subclass uses mImageLoader or mDisplayImageOptions.
     */
    protected void loadImage() {
        mImageLoader = ImageLoadUtil.getImageLoader(ac.getContext());
        mDisplayImageOptions = ImageLoadUtil.getDisplayImageOptions();
    }

    private void initUI() {
        LayoutInflater.from(ac.getContext()).inflate(activityResView, this, true);
        initView();
        dealLogicAfterInitView();
    }

    /***
     *隐藏所有
     */
    protected void hideAll() {
        setVisibility(View.GONE);
    }

    /**
     * 展示所有
     */
    protected void showAll() {
        setVisibility(View.VISIBLE);
    }

    public void DynamicHideAll() {
        hideAll();
    }

    /***
     * 更改整个自定义控件高度
     * @param itemHeight
     */
    protected void setViewParam(int itemHeight) {
        if (widthHeightParamView != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            widthHeightParamView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 根据图片的宽产高计算相应的长款根据给定数值。给定出去项目多余需要减去的长度，子图几何是否满二
     *
     * @param OtherDP
     * @param picWidth
     * @param picheight
     * @param num
     * @return
     */
    protected int AutoCalculationHeight(float OtherDP, float picWidth, float picheight, int num) {
        // Height of one of num side-by-side pictures that keeps their aspect ratio. For example, a
        // 1080 px screen, OtherDP 0, a 150x80 picture and num 4 give rat 1.875 and a height of
        // 1080 / 4 / 1.875 = 144.
        float rat = picWidth / picheight;
        float with = constact.mAppInfo.getWidth() - DensityUtil.dip2px(ac.getContext(), OtherDP);
        return (int) (with / num / rat);
    }
}
