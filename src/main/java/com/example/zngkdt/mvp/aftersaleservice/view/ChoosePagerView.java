/*
 * Shows a popup with a wheel of page labels from "第 1 页" to "第 num 页" and reports the chosen
 * 1-based page to a ChangeData listener when the confirm button is pressed. initView finds the
 * wheel and the two buttons and sets up the close-on-outside touch handler. bindComponentEvent
 * routes button clicks to onClickEvent and wheel moves to onChanged. initData fills the wheel.
 * onChanged keeps position current so onClickEvent can pass it on.
 */
package com.example.zngkdt.mvp.aftersaleservice.view;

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

/**
 * 页码选择PopWindow
 */
public class ChoosePagerView extends BasePopupWindow implements
		OnWheelChangedListener {
	private WheelView typeWheel;
	private TextView ok, cancel;
	private String[] strings;
	private ChangeData onChangeData;
	/**
	 * Holds the 1-based page number. It starts at 1 so confirming without moving the wheel reports
	 * the first page.
	 */
	private int position=1;
	private int num;

	public ChoosePagerView(AC ac,int num) {
		super(ac, R.layout.after_sale_service_plan_choose_pager_layout);
		// num must be set before initData runs, because initData sizes the label array from it.
		this.num=num;
		initData();
	}

	@Override
	protected void initView(View parent) {
		this.cancel = (TextView) parent
				.findViewById(R.id.after_sale_service_plan_choose_layout_close);
		this.ok = (TextView) parent
				.findViewById(R.id.after_sale_service_plan_choose_layout_essue);
		this.typeWheel = (WheelView) parent
				.findViewById(R.id.after_sale_service_plan_choose_layout_data);
		// Seven rows are visible on the wheel at once.
		this.typeWheel.setVisibleItems(7);
		parent.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The top edge of the content block separates the dimmed area above it from the
				// picker itself.
				int height = parent.findViewById(
						R.id.after_sale_service_plan_choose_layout_lin).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Only a finger lifted above the content block closes the popup. Touches
					// inside it do nothing here.
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch on the root view, including ones that do not
				// dismiss.
				return true;
			}
		});
	}

	@Override
	protected void bindComponentEvent() {
		this.cancel.setOnClickListener(this);
		this.ok.setOnClickListener(this);
		this.typeWheel.addChangingListener(this);
	}

	@Override
	protected void initData() {
		// A num of 0 gives an empty wheel. A negative num makes the array allocation throw.
		this.strings = new String[num];
		for (int i = 0; i < num; i++) {
			this.strings[i] = "第 " + (i+1) + " 页";
		}
		// This uses typeWheel, so initView must already have assigned it.
		typeWheel.setViewAdapter(new ArrayWheelAdapter<String>(ac.getContext(),
				strings));
	}

	@Override
	protected void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.after_sale_service_plan_choose_layout_close:
			this.dismiss();
			break;
		case R.id.after_sale_service_plan_choose_layout_essue:
			// The popup closes before the listener is told, and nothing is reported if no listener
			// was set.
			this.dismiss();
			if (this.onChangeData != null) {
				onChangeData.onChange(this.position);
			}
			break;
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Turns the 0-based wheel index into a page number, so index 2 becomes page 3.
		this.position=(newValue+1);
	}

	/**
	 * 设置接口
	 * 
	 * @param onChangeData
	 */
	public void setOnChangeData(ChangeData onChangeData) {
		this.onChangeData = onChangeData;
	}

}
