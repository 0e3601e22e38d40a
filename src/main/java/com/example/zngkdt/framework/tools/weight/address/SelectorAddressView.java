/*
 * Bottom popup for picking an address one level at a time, using four tabs and one list. This
 * class only finds its widgets, handles touches outside the content and forwards tab clicks.
 * SelectorAddressPresenter owns the selections, loads each level's entries through the network
 * manager and fills the list. The presenter reaches back through ISelectorAddressView to get the
 * tabs and list, close the popup and report the result, which this class passes on to the caller's
 * SelectorChange.
 */
package com.example.zngkdt.framework.tools.weight.address;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.address.biz.ISelectorAddressView;
import com.example.zngkdt.framework.tools.weight.address.biz.SelectorChange;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;
import com.example.zngkdt.framework.tools.weight.address.presenter.SelectorAddressPresenter;
import com.example.zngkdt.framework.tools.weight.basepopwindow.BasePopupWindow;

import java.util.List;

public class SelectorAddressView extends BasePopupWindow implements ISelectorAddressView {
    private TextView show_popwindow_selector_address_layout_tab1;
    private TextView show_popwindow_selector_address_layout_tab2;
    private TextView show_popwindow_selector_address_layout_tab3;
    private TextView show_popwindow_selector_address_layout_tab4;
    private ListView show_popwindow_selector_address_layout_lv;
    private ImageView show_popwindow_selector_address_layout_close;
    private SelectorAddressPresenter mSelectorAddressPresenter;
    /**
     * Caller's listener for the finished selection; it may be null, in which case results are
     * dropped.
     */
    private SelectorChange onSelectorChange;

    public SelectorAddressView(AC ac, SelectorChange onSelectorChange, boolean isAddCenter) {
        super(ac, R.layout.show_popwindow_selector_address_layout);
        this.onSelectorChange = onSelectorChange;
        // The presenter must exist before initData runs, since initData only delegates to it. The
        // presenter's initData also reads the tab fields, so they must already be set by then.
        mSelectorAddressPresenter = new SelectorAddressPresenter(ac, this, isAddCenter);
        initData();
    }

    @Override
    protected void initView(final View parent) {
        show_popwindow_selector_address_layout_tab1 = (TextView) parent.findViewById(R.id.show_popwindow_selector_address_layout_tab1);
        show_popwindow_selector_address_layout_tab2 = (TextView) parent.findViewById(R.id.show_popwindow_selector_address_layout_tab2);
        show_popwindow_selector_address_layout_tab3 = (TextView) parent.findViewById(R.id.show_popwindow_selector_address_layout_tab3);
        show_popwindow_selector_address_layout_tab4 = (TextView) parent.findViewById(R.id.show_popwindow_selector_address_layout_tab4);
        show_popwindow_selector_address_layout_lv = (ListView) parent.findViewById(R.id.show_popwindow_selector_address_layout_lv);
        show_popwindow_selector_address_layout_close = (ImageView) parent.findViewById(R.id.show_popwindow_selector_address_layout_close);
        // Every touch on the root is consumed. Lifting the finger above the top of the inner
        // content view closes the popup. Example: if the content's top is at 600 and the finger
        // lifts at y 200, the popup closes; lifting at y 700 does nothing.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = parent.findViewById(R.id.show_popwindow_selector_address_layout_linview).getTop();
                int y = (int) event.getY();
                // 如果点击位置在控件高度之外，则销毁弹出框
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
        show_popwindow_selector_address_layout_tab1.setOnClickListener(this);
        show_popwindow_selector_address_layout_tab2.setOnClickListener(this);
        show_popwindow_selector_address_layout_tab3.setOnClickListener(this);
        show_popwindow_selector_address_layout_tab4.setOnClickListener(this);
        show_popwindow_selector_address_layout_close.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mSelectorAddressPresenter.initData();
        mSelectorAddressPresenter.setListener();
    }

    @Override
    protected void onClickEvent(View view) {
        // Each tab maps to level index 0 to 3. The presenter resets every later level to its
        // placeholder and shows that level's stored entries again.
        switch (view.getId()) {
            case R.id.show_popwindow_selector_address_layout_close:
                dismiss();
                break;
            case R.id.show_popwindow_selector_address_layout_tab1:
                mSelectorAddressPresenter.setSelect(0);
                break;
            case R.id.show_popwindow_selector_address_layout_tab2:
                mSelectorAddressPresenter.setSelect(1);
                break;
            case R.id.show_popwindow_selector_address_layout_tab3:
                mSelectorAddressPresenter.setSelect(2);
                break;
            case R.id.show_popwindow_selector_address_layout_tab4:
                mSelectorAddressPresenter.setSelect(3);
                break;

        }
    }

    @Override
    public TextView getTab1() {
        return show_popwindow_selector_address_layout_tab1;
    }

    @Override
    public TextView getTab2() {
        return show_popwindow_selector_address_layout_tab2;
    }

    @Override
    public TextView getTab3() {
        return show_popwindow_selector_address_layout_tab3;
    }

    @Override
    public TextView getTab4() {
        return show_popwindow_selector_address_layout_tab4;
    }

    @Override
    public ListView getListView() {
        return show_popwindow_selector_address_layout_lv;
    }

    /**
     * Lets the presenter close the popup through ISelectorAddressView without knowing the popup
     * class.
     */
    @Override
    public void mdismiss() {
        dismiss();
    }

    /**
     * Passes the presenter's areaList straight through as the same list object, not a copy, and
     * only when a listener was given.
     */
    @Override
    public void onChange(List<AddressparentIdArray> areaList) {
        if(onSelectorChange != null){
            onSelectorChange.onChange(areaList);
        }
    }
}
