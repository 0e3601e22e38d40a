/*
 * Shows one specification group: its name as a title and its values as ChoiceAttView items wrapped
 * into horizontal rows that fit the screen width. loadData clears the old rows, then measures each
 * item as it is created. It starts a new row whenever the running width passes
 * constact.mAppInfo.getWidth(), and finally adds every row under the title.
 */
package com.example.zngkdt.mvp.productdetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.choiceattview.ChoiceAttView;
import com.example.zngkdt.mvp.productdetail.model.SpeciArray;
import com.example.zngkdt.mvp.productdetail.model.SpeciSpeciValue;

import java.util.ArrayList;
import java.util.List;

public class SpeciView extends LinearLayout {
    private LinearLayout layout;

    /**
     * This is the only constructor that sets ac, which loadData uses to create the rows and the
     * items.
     */
    public SpeciView(AC ac) {
        super(ac.getContext());
        Context context = ac.getContext();
        this.ac = ac;
        // With this view as root, the inflated views attach to it and inflate returns the root, so
        // layout is this SpeciView.
        layout = (LinearLayout) inflate(context, getChildViewLayoutId(), this);
        init();
    }

    public SpeciView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = (LinearLayout) inflate(context, getChildViewLayoutId(), this);
        init();
    }

    @SuppressLint("NewApi")
    public SpeciView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layout = (LinearLayout) inflate(context, getChildViewLayoutId(), this);
        init();
    }

    /**
     * Every constructor calls this before any subclass fields are set. An override must return a
     * layout that has the two ids init looks up.
     */
    protected int getChildViewLayoutId() {
        return R.layout.product_detail_choice_att_speci_layout;
    }

    private LinearLayout product_detail_choice_att_speci_layout_lin;
    private TextView product_detail_choice_att_speci_layout_text;
    private List<LinearLayout> linView;
    private AC ac;

    private void init() {
        product_detail_choice_att_speci_layout_lin = (LinearLayout) layout
                .findViewById(R.id.product_detail_choice_att_speci_layout_lin);
        product_detail_choice_att_speci_layout_text = (TextView) layout
                .findViewById(R.id.product_detail_choice_att_speci_layout_text);
    }

    /**
     * Can be called again for another group: the container is emptied and linView is cleared
     * first, so rows never pile up.
     */
    public void loadData(SpeciArray mquerySpeciArray) {
        product_detail_choice_att_speci_layout_lin.removeAllViews();
        product_detail_choice_att_speci_layout_text.setText(mquerySpeciArray.getSpeciName());

        if (linView == null) {
            linView = new ArrayList<>();
        } else {
            linView.clear();
        }

        float width = 0f;
        LinearLayout lin = new LinearLayout(ac.getContext());
        lin.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        lin.setOrientation(LinearLayout.HORIZONTAL);
        for (SpeciSpeciValue speciValue : mquerySpeciArray.getSpeciValue()) {
            ChoiceAttView mChoiceAttView = new ChoiceAttView(ac);
            mChoiceAttView.setObject(speciValue);// 初始化text的内容
            // The width the current row would have with this item added.
            width += mChoiceAttView.getTextViewWidth();// 获取当前添加控件的宽度
            // Example with a screen width of 1080 and items 400 wide: after the third item the
            // total is 1200, so the first two stay as a full row, and the count restarts at 400
            // for a new row holding the third. An item wider than the screen on its own is also
            // moved to a new row.
            if (constact.mAppInfo.getWidth() < width) {
                linView.add(lin);
                width = mChoiceAttView.getTextViewWidth();
                lin = new LinearLayout(ac.getContext());
                lin.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                lin.setOrientation(LinearLayout.HORIZONTAL);
            }
            lin.addView(mChoiceAttView);
        }
        // The last row is added even when the value list is empty, which leaves one empty row
        // under the title.
        linView.add(lin);

        for (LinearLayout linn : linView) {
            product_detail_choice_att_speci_layout_lin.addView(linn);
        }

    }
}
