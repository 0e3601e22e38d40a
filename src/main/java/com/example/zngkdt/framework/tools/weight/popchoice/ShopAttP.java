/*
 * Popup for picking one of five fixed store types on a wheel. Scrolling the wheel records the
 * chosen name and index. The confirm button dismisses the popup and passes both to
 * ChangeData.onChange. The close button, or a tap above the content panel, only dismisses.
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

public class ShopAttP extends BasePopupWindow implements OnWheelChangedListener {
    private TextView cancel;
    private TextView ok;
    private WheelView typeWheel;
    private ChangeData onChangeData;
    private String[] strings;

    public ShopAttP(AC ac) {
        super(ac, R.layout.shop_attribute_chioce_layout);
    }

    @Override
    protected void initView(View parent) {
        cancel = (TextView) parent.findViewById(R.id.shop_attribute_choice_layout_close);
        ok = (TextView) parent.findViewById(R.id.shop_attribute_choice_layout_essue);
        typeWheel = (WheelView) parent.findViewById(R.id.shop_attribute_choice_layout_data);
        typeWheel.setVisibleItems(7);
        // Dismisses when a finger lifts above the top of the shop_attribute_choice_layout_lin
        // panel; returning true consumes every touch on the root view.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = parent.findViewById(R.id.shop_attribute_choice_layout_lin).getTop();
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

    /**
     * Left empty and never called; the wheel data is set in bindComponentEvent instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void bindComponentEvent() {
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
        typeWheel.addChangingListener(this);
        // strings is filled here, during the base constructor; it has no field initializer, so
        // this value survives the rest of construction.
        strings = new String[]{"联通门店", "移动门店", "电信门店", "综合门店", "其它门店"};
        typeWheel.setViewAdapter(new ArrayWheelAdapter<String>(ac.getContext(), strings));
    }

    /**
     * These initializers run after the base constructor returns and match the first entry of
     * strings, so confirming before any onChanged call reports 联通门店 and 0.
     */
    private String Value = "联通门店";
    private int position = 0;

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.shop_attribute_choice_layout_close:
                this.dismiss();
                break;
            case R.id.shop_attribute_choice_layout_essue:
                this.dismiss();
                // The listener is optional; without it, confirming only closes the popup.
                if (onChangeData != null) {
                    onChangeData.onChange(Value, position);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue indexes strings directly, so it must stay within 0 to 4.
        Value = strings[newValue];
        position = newValue;
    }

    public void setOnChangeData(ChangeData onChangeData) {
        this.onChangeData = onChangeData;
    }


}
