/*
 * Wraps an inflated layout that holds a text label and a separate view. Callers can set the
 * label's text, color and size, show or hide the view, and react to clicks on the whole control.
 */
package com.example.zngkdt.mvp.productdetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringUtil;

public class SwitchView extends LinearLayout {
    private LinearLayout layout;

    public SwitchView(Context context) {
        super(context);
        // inflate with this view as root returns the root, so layout, and with it the click target
        // in setClickEvent, is this SwitchView itself.
        layout = (LinearLayout) inflate(context, getChildViewLayoutId(), this);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = (LinearLayout) inflate(context, getChildViewLayoutId(), this);
        init();
    }

    @SuppressLint("NewApi")
    public SwitchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layout = (LinearLayout) inflate(context, getChildViewLayoutId(), this);
        init();
    }

    protected int getChildViewLayoutId() {
        return R.layout.product_detail_switch_layout;
    }

    private TextView text;
    private View view;

    private void init() {
        view = layout.findViewById(R.id.product_detail_switch_layout_view);
        text = (TextView) layout
                .findViewById(R.id.product_detail_switch_layout_text);
    }

    public void setClickEvent(OnClickListener listen) {
        layout.setOnClickListener(listen);
    }

    /**
     * Null or empty strings are ignored, so the previous text stays.
     */
    public void setText(String str) {
        if (!StringUtil.isNullOrEmpty(str)) {
            text.setText(str);
        }
    }

    public TextView getText() {
        return text;
    }

    /**
     * status is a View visibility constant such as View.VISIBLE or View.GONE. It applies to the
     * separate view, not to the label.
     */
    public void setVis(int status) {
        view.setVisibility(status);
    }

    /**
     * colorid must be a color resource id, because it is resolved through the resources; a raw
     * color value would not resolve.
     */
    public void setTextColor(int colorid) {
        text.setTextColor(getContext().getResources().getColor(colorid));
    }
    
    /**
     * TextView.setTextSize(float) reads the value in sp.
     */
    public void setTextSize(int sp){
    	text.setTextSize(sp);
    }
}
