/*
 * Screen listing all orders, with a select-all checkbox, a pay button, price and count labels, and
 * a LinearLayout panel with its own button. The activity holds no order logic itself. It builds an
 * AllOrderPresenter from the AC wrapper and itself, and the presenter reaches the injected widgets
 * through the OrderView getters. Clicks are routed to presenter methods, loading starts from
 * initView, and onDestroy is forwarded to the presenter.
 */
package com.example.zngkdt.mvp.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.order.biz.OrderView;
import com.example.zngkdt.mvp.order.presenter.AllOrderPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AllOrderATY extends BaseActivity implements OrderView {

	private AllOrderPresenter mAllOrderPresenter;

    @ViewInject(R.id.order_layout_lv)
    private XRecyclerView order_layout_lv;
    @ViewInject(R.id.order_layout_checkbox)
    private CheckBox order_layout_checkbox;
    @ViewInject(R.id.order_layout_gopay)
    private Button order_layout_gopay;
    @ViewInject(R.id.order_layout_bottom_price)
    private TextView order_layout_bottom_price;
    @ViewInject(R.id.order_layout_bottom_num)
    private TextView order_layout_bottom_num;
    @ViewInject(R.id.order_layout_bottom_re)
    private RelativeLayout order_layout_bottom_re;
    @ViewInject(R.id.order_layout_noorder_ll)
    private LinearLayout order_layout_noorder_ll;
    @ViewInject(R.id.order_layout_go)
    private Button order_layout_go;
	
	@Override
	public void setContentLayout() {
		view=LayoutInflater.from(this)
				.inflate(R.layout.order_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ViewUtils.inject(this);
		ac = new AC(context, activity, view);
		Autil.addAfterCarActivity(activity);
		TAG = this.getClass().getSimpleName();
		// The presenter is created last, once injection and ac are ready, because it takes ac and
		// this view as its collaborators.
		mAllOrderPresenter=new AllOrderPresenter(ac, this);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Sets a back icon and the "all orders" title. TitleManager is configured here before
		// dealLogicAfterInitView reads its left image.
		TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
				.setTitle02("全部订单", getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {
		// Loading is left entirely to the presenter, which fills the list through getListView.
		mAllOrderPresenter.loadData();
	}
	

	@Override
	public void dealLogicAfterInitView() {
		// The back icon is reached through TitleManager's static getter, so the title must already
		// have been set up for ac.
		TitleManager.getLeft_Image().setOnClickListener(this);
		order_layout_checkbox.setOnClickListener(this);
		order_layout_gopay.setOnClickListener(this);
		order_layout_go.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View view) {
		// Each case maps one widget to one presenter action, except the back icon, which finishes
		// the page through Autil. Ids without a case are ignored.
		switch (view.getId()) {
		case R.id.order_layout_go:
			mAllOrderPresenter.go();
			break;
		case R.id.order_layout_checkbox:
			mAllOrderPresenter.checkAll();
			break;
		case R.id.order_layout_gopay:
			mAllOrderPresenter.goPay();
			break;
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;
		}
	}

	/**
	 * These getters give the presenter direct access to the widgets, so it can fill the list and
	 * update the bottom bar without touching the activity's fields.
	 */
	@Override
	public XRecyclerView getListView() {
		return order_layout_lv;
	}

	@Override
	public CheckBox getOrderCheckBox() {
		return order_layout_checkbox;
	}

	@Override
	public Button getorder_layout_gopay() {
		return order_layout_gopay;
	}

	@Override
	public TextView getorder_layout_bottom_price() {
		return order_layout_bottom_price;
	}

	@Override
	public TextView getorder_layout_bottom_num() {
		return order_layout_bottom_num;
	}

	@Override
	public RelativeLayout getBottom() {
		return order_layout_bottom_re;
	}

	@Override
	public LinearLayout getLinearLayout() {
		return order_layout_noorder_ll;
	}

	@Override
	public Button getGoButton() {
		return order_layout_go;
	}
	@Override
	protected void onDestroy() {
		// super.onDestroy runs first, and then the presenter's own onDestroy is called.
		super.onDestroy();
		mAllOrderPresenter.onDestroy();
	}
}
