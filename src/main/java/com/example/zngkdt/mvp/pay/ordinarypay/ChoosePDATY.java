/*
 * Payment-method picker, laid out like the delivery picker. xUtils fills the pay-way grid, message
 * text and submit button, and the title gets a back arrow. ChoosePDATYPresenter is built with this
 * page as its view and loads the data. The presenter reaches the grid and message only through
 * getPayWayContainer and getPayMessage. Submit goes to the presenter's essueData, while the back
 * arrow finishes the page through Autil.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.ChoosePDATYView;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.ChoosePDATYPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 选择支付方式
 */
public class ChoosePDATY extends BaseActivity implements ChoosePDATYView{
	private ChoosePDATYPresenter choosePDATYPresenter;
	
	
	@ViewInject(R.id.choose_pd_layout_pay_way)
	private ReGridView choose_pd_layout_pay_way;
	
	@ViewInject(R.id.choose_pd_layout_pay_message)
	private TextView choose_pd_layout_pay_message;
	
	@ViewInject(R.id.choose_pd_layout_button_submit)
	private Button choose_pd_layout_button_submit;
	
	
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(ChoosePDATY.this).inflate(R.layout.choose_pd_layout, null);
		setContentView(view);
		context = ChoosePDATY.this;
		activity = ChoosePDATY.this;
		ac = new AC(context, activity, view);
		ViewUtils.inject(this);
		Autil.addAfterCarActivity(this);
		TAG = getClass().getSimpleName();
		
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac)
		.setTitle04(R.drawable.back)
		.setTitle02("选择支付方式",
				getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		// The submit button shares onClickEvent with the back arrow; the switch on view ids tells
		// them apart.
		choose_pd_layout_button_submit.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		// onClickEvent dereferences this field when submit is tapped, so it has to be set before
		// the user can press the button.
		choosePDATYPresenter = new ChoosePDATYPresenter(ac,this);
		choosePDATYPresenter.loadData();
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.choose_pd_layout_button_submit:
			choosePDATYPresenter.essueData();
			break;
		case R.id.title_leftImage:
			Autil.finishPager(ChoosePDATY.this);
			break;

		default:
			break;
		}
	}

	@Override
	public ReGridView getPayWayContainer() {
		return choose_pd_layout_pay_way;
	}

	@Override
	public TextView getPayMessage() {
		return choose_pd_layout_pay_message;
	}

}
