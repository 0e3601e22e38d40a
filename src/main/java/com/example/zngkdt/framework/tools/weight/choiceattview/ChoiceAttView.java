/*
 * Shows one specification value as a clickable text item inside an inflated layout, styled red
 * when the value is checked and gray otherwise, and announces taps through an app-local broadcast
 * carrying the value name. setObject must run before any tap, because onClick reads speciValue.
 * One Intent is built in the constructor and reused for every broadcast.
 */
package com.example.zngkdt.framework.tools.weight.choiceattview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.productdetail.model.SpeciSpeciValue;

/**
 * 自定义选择属性话view
 */
public class ChoiceAttView extends LinearLayout implements View.OnClickListener {
    private TextView text;
    private AC ac;
    private SpeciSpeciValue speciValue;

    public ChoiceAttView(AC ac) {
        super(ac.getContext());
        this.ac = ac;
        initView(ac.getContext());
        mIntent = new Intent();
    }

    private Intent mIntent;

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        // Attaches the inflated layout to this view, so findViewById on the next line can reach
        // the text.
        LayoutInflater.from(context).inflate(R.layout.item_product_detail_choice_att_layout, this, true);
        text = (TextView) findViewById(R.id.item_product_detail_choice_att_layout_text);
        text.setOnClickListener(this);
    }


    /**
     * 设置view的数据及当前样式
     */
    public void setObject(SpeciSpeciValue str) {
        speciValue = str;
        text.setEnabled(!str.isEnable());
        text.setText(str.getSpeciValueName());
        // Only the exact string "1" counts as checked; a null flag throws here.
        setStatus(str.getIsChecked().equals("1"));
    }

    /**
     * 设置文本是否被选中
     */
    private void setStatus(boolean b) {
        if (b) {
            text.setTextColor(getResources().getColor(R.color.custem_red));
            text.setBackgroundResource(R.drawable.product_choice_att_red);
        } else {

            // Unchecked values get the gray drawable when isEnable() is false and the enable-gray
            // drawable otherwise.
            if (speciValue.isEnable() == false) {
                text.setTextColor(getResources().getColor(R.color.edittext_left));
                text.setBackgroundResource(R.drawable.product_choice_att_gray);
            } else {

                text.setTextColor(getResources().getColor(R.color.edittext_left));
                text.setBackgroundResource(R.drawable.product_choice_att__enable_gray);
            }
        }

    }

    /**
     * 获取当前控件的宽度+20
     */
    public int getTextViewWidth() {
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Adds 20 to the measured width, e.g. 80 becomes 100.
        return getMeasuredWidth() + 20;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_product_detail_choice_att_layout_text:
                mIntent.setAction("com.broadcast.onclick");
                mIntent.putExtra("SpeciValueName", speciValue.getSpeciValueName());
                // Limiting the broadcast to this app's package keeps other apps from receiving the
                // tapped value name.
                mIntent.setPackage(ac.getContext().getPackageName());
                ac.getContext().sendBroadcast(mIntent);
                break;
        }

    }
}
