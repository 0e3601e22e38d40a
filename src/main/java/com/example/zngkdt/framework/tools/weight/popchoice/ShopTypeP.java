/*
 * Popup that lists buyer category names from a buyerBuyerCateJson on a wheel and hands the chosen
 * buyerBuyerCateArray to ChangeData.onChange on confirm. The base constructor runs initView and
 * bindComponentEvent before mbuyerBuyerCateJson is assigned. For that reason the wheel's data is
 * loaded afterwards by an explicit initData call. The close button, or a tap above the content
 * panel, dismisses without reporting.
 */
package com.example.zngkdt.framework.tools.weight.popchoice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.address.addresslink.ArrayWheelAdapter;
import com.example.zngkdt.framework.tools.weight.address.addresslink.OnWheelChangedListener;
import com.example.zngkdt.framework.tools.weight.address.addresslink.WheelView;
import com.example.zngkdt.framework.tools.weight.basepopwindow.BasePopupWindow;
import com.example.zngkdt.framework.tools.weight.popchoice.biz.ChangeData;
import com.example.zngkdt.mvp.login.model.buyerBuyerCateArray;
import com.example.zngkdt.mvp.login.model.buyerBuyerCateJson;

public class ShopTypeP extends BasePopupWindow implements OnWheelChangedListener {
    private TextView cancel;
    private TextView ok;
    private WheelView typeWheel;
    private ChangeData onChangeData;
    private buyerBuyerCateArray array;

    public ShopTypeP(AC ac, buyerBuyerCateJson mbuyerBuyerCateJson) {
        super(ac, R.layout.shop_type_choice_layout);
        this.mbuyerBuyerCateJson = mbuyerBuyerCateJson;
        // Must follow the assignment above: initData reads mbuyerBuyerCateJson, which is still
        // null while the base constructor runs.
        initData();
    }

    @Override
    protected void initView(View parent) {
        cancel = (TextView) parent.findViewById(R.id.shop_type_choice_layout_close);
        ok = (TextView) parent.findViewById(R.id.shop_type_choice_layout_essue);
        typeWheel = (WheelView) parent.findViewById(R.id.shop_type_choice_layout_data);
        // Dismisses when a finger lifts above the top of shop_type_choice_layout_lin; returning
        // true consumes all touches on the root view.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = parent.findViewById(R.id.shop_type_choice_layout_lin).getTop();
                // 触摸光标位置
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void bindComponentEvent() {
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        typeWheel.addChangingListener(this);
        typeWheel.setVisibleItems(7);
    }

    private buyerBuyerCateJson mbuyerBuyerCateJson;

    @Override
    protected void initData() {
        // Names are copied in list order, so wheel index i matches list element i, which onChanged
        // relies on.
        String[] strings = new String[mbuyerBuyerCateJson.getData().getArray().size()];
        // Preselects the first category so that confirming without scrolling still reports one;
        // the category list must therefore not be empty.
        array = mbuyerBuyerCateJson.getData().getArray().get(0);
        for (int i = 0; i < mbuyerBuyerCateJson.getData().getArray().size(); i++) {
            strings[i] = mbuyerBuyerCateJson.getData().getArray().get(i).getName();
        }
        typeWheel.setViewAdapter(new ArrayWheelAdapter<String>(ac.getContext(), strings));
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.shop_type_choice_layout_close:
                this.dismiss();
                break;
            case R.id.shop_type_choice_layout_essue:
                this.dismiss();
                // Reports the selected category object itself, not its name or index.
                if (onChangeData != null) {
                    onChangeData.onChange(array);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Looks the category up again by wheel index instead of storing the index.
        array = mbuyerBuyerCateJson.getData().getArray().get(newValue);
    }

    public void setOnChangeData(ChangeData onChangeData) {
        this.onChangeData = onChangeData;
    }


}
