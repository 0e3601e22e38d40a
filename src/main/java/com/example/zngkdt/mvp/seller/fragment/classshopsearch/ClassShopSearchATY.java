/*
 * Screen for searching within one shop. It builds the view, routes clicks, and leaves saved-word
 * history and searching to ClassShopSearchPresenter. The activity creates the presenter once, uses
 * it from setup through clicks, and releases it in onDestroy.
 */
package com.example.zngkdt.mvp.seller.fragment.classshopsearch;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.biz.ClassShopSearchView;
import com.example.zngkdt.mvp.seller.fragment.classshopsearch.presenter.ClassShopSearchPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 店铺内搜索页面，extra "data" 为店铺标识
 */
public class ClassShopSearchATY extends BaseActivity implements ClassShopSearchView {

	/**
	 * These three fields are filled by ViewUtils.inject in setContentLayout and stay null until
	 * then.
	 */
	@ViewInject(R.id.title_centerEditText)
	private EditText title_centerEditText;// 搜索框
	@ViewInject(R.id.class_shop_search_layout_history_lv)
	private ListView class_shop_search_layout_history_lv;
	@ViewInject(R.id.class_shop_search_layout_clear)
	private TextView class_shop_search_layout_clear;

	/**
	 * Set in dealLogicBeforeInitView. initView, onClickEvent and onDestroy all call it, so that
	 * hook must run before any of them.
	 */
	private ClassShopSearchPresenter mClassShopSearchPresenter;

	@Override
	public void setContentLayout() {
		view = LayoutInflater.from(this).inflate(R.layout.class_shop_search_layout, null);
		setContentView(view);
		// context, activity and view must be set before AC is built, because TitleManager and the
		// presenter take them from it.
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		// Must follow setContentView, since xUtils looks up each @ViewInject id in the activity's
		// content views.
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		Autil.addToMainActivity(activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
				.setTitle07()
				.setTitle03("搜索", getResources().getColor(R.color.title));
		mClassShopSearchPresenter = new ClassShopSearchPresenter(ac, this);
	}

	@Override
	public void initView() {
		mClassShopSearchPresenter.initListener();
		mClassShopSearchPresenter.loadHistory();
	}

	@Override
	public void dealLogicAfterInitView() {
		TitleManager.getLeft_Image().setOnClickListener(this);
		TitleManager.getRight_Text().setOnClickListener(this);
		class_shop_search_layout_clear.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;
		// The box text is trimmed first. "  lamp " searches "lamp", and input of only spaces
		// reaches the presenter as an empty string, which the presenter rejects.
		case R.id.title_rightText:
			mClassShopSearchPresenter.search(title_centerEditText.getText().toString().trim());
			break;
		case R.id.class_shop_search_layout_clear:
			mClassShopSearchPresenter.clearHistory();
			break;
		default:
			break;
		}
	}

	@Override
	public ListView getHistoryLv() {
		return class_shop_search_layout_history_lv;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the presenter close its history database after the activity's own teardown.
		mClassShopSearchPresenter.onDestroy();
	}
}
