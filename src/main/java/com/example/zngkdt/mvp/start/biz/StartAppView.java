/*
 * View contract that gives the splash presenter the image it animates.
 */
package com.example.zngkdt.mvp.start.biz;

import android.widget.ImageView;

import com.example.zngkdt.mvp.Base.BaseInteface;

public interface StartAppView extends BaseInteface {

    public ImageView getAnimaImageView();

}
