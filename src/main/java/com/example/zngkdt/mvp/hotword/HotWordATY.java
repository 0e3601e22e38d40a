/*
 * Search screen activity that works through the base activity's lifecycle hooks. It first inflates
 * the layout and injects the views, then builds the title bar and the presenter, then lets the
 * presenter wire listeners and load history and hot words. Taps on the back icon, the left text,
 * the right text and the clear button either close the page or call the presenter. The presenter
 * reaches the views through the HotWordView getters, and it is told to release its resources when
 * the activity is destroyed.
 */
package com.example.zngkdt.mvp.hotword;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.mvp.Base.BaseActivity;
import com.example.zngkdt.mvp.hotword.biz.HotWordView;
import com.example.zngkdt.mvp.hotword.presenter.HotWordPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 搜索页面：热门搜索、搜索历史
 */
public class HotWordATY extends BaseActivity implements HotWordView {

	@ViewInject(R.id.title_centerEditText)
	private EditText title_centerEditText;// 搜索框
	@ViewInject(R.id.hot_word_layout_hot_gv)
	private ReGridView hot_word_layout_hot_gv;
	@ViewInject(R.id.hot_word_layout_history_lv)
	private ListView hot_word_layout_history_lv;
	@ViewInject(R.id.hot_word_layout_clear)
	private TextView hot_word_layout_clear;

	/**
	 * Created in dealLogicBeforeInitView, so initView and the click handler depend on that hook
	 * having run first.
	 */
	private HotWordPresenter mHotWordPresenter;

	@Override
	public void setContentLayout() {
		// The inflated view is kept in the base field so that it can be handed to AC together with
		// the context and activity below.
		view = LayoutInflater.from(this).inflate(R.layout.hot_word_layout, null);
		setContentView(view);
		context = this;
		activity = this;
		ac = new AC(context, activity, view);
		// Injection runs after setContentView because the annotated fields are looked up by ID in
		// the content that is now set.
		ViewUtils.inject(this);
		TAG = getClass().getSimpleName();
		// Registers this activity with Autil's page tracking.
		Autil.addToMainActivity(activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Builds the title bar with a back icon, a left text set to "商品" and a right text set to
		// "搜索". The left text is the type switch the presenter later reads through getTypeText.
		TitleManager.getInstanse(ac).setTitle04(R.drawable.back)
				.setTitle01("商品", getResources().getColor(R.color.title))
				.setTitle07()
				.setTitle03("搜索", getResources().getColor(R.color.title));
		mHotWordPresenter = new HotWordPresenter(ac, this);
	}

	@Override
	public void initView() {
		// Listeners are attached first, then history and hot words load into the list and grid
		// returned by getHistoryLv and getHotGv.
		mHotWordPresenter.initListener();
		mHotWordPresenter.loadHistory();
		mHotWordPresenter.loadHotWord();
	}

	@Override
	public void dealLogicAfterInitView() {
		// TitleManager's static getters return the views built in dealLogicBeforeInitView, so this
		// step must come after that one.
		TitleManager.getLeft_Image().setOnClickListener(this);
		TitleManager.getLeft_Text().setOnClickListener(this);
		TitleManager.getRight_Text().setOnClickListener(this);
		hot_word_layout_clear.setOnClickListener(this);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.title_leftImage:
			Autil.finishPager(this);
			break;
		case R.id.title_leftText:
			// Toggles the search type; the presenter updates the left text through getTypeText.
			mHotWordPresenter.changeType();
			break;
		case R.id.title_rightText:
			// The trimmed text is passed even when it is empty, so any empty-query handling
			// belongs to the presenter.
			mHotWordPresenter.search(title_centerEditText.getText().toString().trim());
			break;
		case R.id.hot_word_layout_clear:
			mHotWordPresenter.clearHistory();
			break;
		default:
			break;
		}
	}

	@Override
	public TextView getTypeText() {
		// Returns the title bar's left text, which serves as the type selector.
		return TitleManager.getLeft_Text();
	}

	@Override
	public ReGridView getHotGv() {
		return hot_word_layout_hot_gv;
	}

	@Override
	public ListView getHistoryLv() {
		return hot_word_layout_history_lv;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the presenter release what it holds once the activity is being destroyed.
		mHotWordPresenter.onDestroy();
	}
}
