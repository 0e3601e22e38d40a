/*
 * Delivery-method picker. It inflates its layout, lets xUtils fill the list and side-bar fields,
 * and sets a back-arrow title. It then builds ChooseDPATYPresenter with itself as the view and
 * calls loadData. The presenter reaches the widgets only through getLV and getSB, so those fields
 * must be injected before dealLogicAfterInitView runs. The title's left image finishes the page
 * through Autil.
 */
package com.example.zngkdt.mvp.pay.ordinarypay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.sidebar.SideBar;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.pay.ordinarypay.biz.ChooseDPATYView;
import com.example.zngkdt.mvp.pay.ordinarypay.presenter.ChooseDPATYPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 选择配送方式
 */
public class ChooseDPATY extends BaseActivity implements ChooseDPATYView{
	private ChooseDPATYPresenter chooseDPATYPresenter;
	
	
	@ViewInject(R.id.choose_dp_layout_index_list_layout_lv)
	private ListView choose_dp_layout_index_list_layout_lv;
	
	@ViewInject(R.id.choose_dp_layout_index_list_layout_sidebar)
	private SideBar choose_dp_layout_index_list_layout_sidebar;
	
	
	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(ChooseDPATY.this).inflate(R.layout.choose_dp_layout, null);
		setContentView(view);
		context = ChooseDPATY.this;
		activity = ChooseDPATY.this;
		ac = new AC(context, activity, view);
		// Must follow setContentView, because the @ViewInject ids are looked up in the content
		// already set on the activity.
		ViewUtils.inject(this);
		Autil.addAfterCarActivity(this);
		TAG = getClass().getSimpleName();
		
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac)
		.setTitle04(R.drawable.back)
		.setTitle02("选择配送方式",
				getResources().getColor(R.color.title));
	}

	@Override
	public void initView() {
		// The left image comes from a static TitleManager accessor, after the title was built
		// through getInstanse(ac) in dealLogicBeforeInitView.
		TitleManager.getLeft_Image().setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		chooseDPATYPresenter = new ChooseDPATYPresenter(ac, this);
		chooseDPATYPresenter.loadData();
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.title_leftImage:
			Autil.finishPager(ChooseDPATY.this);
			break;

		default:
			break;
		}
	}

	@Override
	public ListView getLV() {
		return choose_dp_layout_index_list_layout_lv;
	}

	@Override
	public SideBar getSB() {
		return choose_dp_layout_index_list_layout_sidebar;
	}

}
