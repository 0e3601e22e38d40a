/*
 * Drives the home page list screen: taps on the search bar and back-to-top button go to
 * mainFirstPresenter, and list scrolling restyles the bar and toggles the button. On every scroll
 * the listener reads the bar height, the presenter's activity view height and the top view's Y
 * into fields. It switches the bar between a gradient look and a solid look at half that height.
 * It also posts a message whose handler, on the main thread, fades in the solid background using
 * those same fields. The pull-to-refresh header shows or hides the bar separately.
 */
package com.example.zngkdt.mvp.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.ArrowRefreshHeader;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.main.fragment.biz.mainFirstView;
import com.example.zngkdt.mvp.main.fragment.presenter.mainFirstPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class mainFirstFragment extends BaseFragment implements mainFirstView
{
	/**
	 * Alpha last computed by the handler for the bar background.
	 */
	private int alap = 0;

	private int viewpagerHeight = 0;

	private int titleHeight = 0;

	/**
	 * True while the bar is in its solid state, so each background swap happens once per crossing
	 * of the half-height mark rather than on every scroll event; it starts true, so the first
	 * scroll short of the mark applies the gradient.
	 */
	private boolean isSingleEvent = true;

	/**
	 * Y of the presenter's top view; the code treats -downY as the distance scrolled up.
	 */
	private int downY;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		view = inflater.inflate(R.layout.main_container_first_layout, container, false);
		ViewUtils.inject(this, view);
		context = getActivity();
		activity = getActivity();
		ac = new AC(context, activity, view);
		TAG = this.getClass().getSimpleName();
		// The presenter gets the AC wrapper and this fragment as its view; the click handlers and
		// the scroll listener both call into it.
		mmainFirstPresenter = new mainFirstPresenter(ac, this);
		return view;
	}

	@ViewInject(R.id.main_container_first_layout_lv)
	private XRecyclerView main_container_first_layout_lv;

	@ViewInject(R.id.search_exittext_top_layout_lin)
	private FrameLayout search_exittext_top_layout_lin;

	@ViewInject(R.id.main_container_first_layout_top_btn)
	private Button main_container_first_layout_top_btn;

	@ViewInject(R.id.search_exittext_top_inner_layout_lin)
	private LinearLayout search_exittext_top_inner_layout_lin;

	@ViewInject(R.id.search_exittext_top_layout_text)
	private TextView search_exittext_top_layout_text;

	private mainFirstPresenter mmainFirstPresenter;

	@Override
	public void dealLogicBeforeInitView()
	{
		initLVListener();

	}

	@Override
	public void initView()
	{
		main_container_first_layout_top_btn.setOnClickListener(this);
		search_exittext_top_layout_lin.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView()
	{
		mmainFirstPresenter.loadData();
	}

	@Override
	public void onClickEvent(View view)
	{
		switch (view.getId())
		{
			// 顶部，下拉框
			case R.id.search_exittext_top_layout_lin:
				
				mmainFirstPresenter.goHotWord();
				
				break;

			case R.id.main_container_first_layout_top_btn:

				mmainFirstPresenter.backToTop();

				break;
		}

	}

	@Override
	public TextView getOneKeyHelp()
	{
		return null;
	}

	@Override
	public XRecyclerView getZrcListView()
	{
		return main_container_first_layout_lv;
	}

	@Override
	public FrameLayout getsearch_exittext_top_layout_lin()
	{
		return search_exittext_top_layout_lin;
	}

	/**
	 * Message code the scroll listener sends and the handler switches on; the value itself is not
	 * used as an alpha.
	 */
	private final int ALPHA_STATUS = 255;

	private int currY = 0;

	private float alapRat = 1;

	@SuppressLint("NewApi")
	private void initLVListener()
	{
		main_container_first_layout_lv.setOnTopListener(new ArrowRefreshHeader.OnTopMoveListener()
		{
			@Override
			public void onShow()
			{
				// The bar is shown when the refresh header reports onShow and removed from layout
				// (GONE) on onCancel.
				search_exittext_top_layout_lin.setVisibility(View.VISIBLE);

			}

			@Override
			public void onCancel()
			{
				search_exittext_top_layout_lin.setVisibility(View.GONE);
			}
		});

		main_container_first_layout_lv.setOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState)
			{

				super.onScrollStateChanged(recyclerView, newState);

			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				// 顶部，下拉框高度
				titleHeight = search_exittext_top_layout_lin.getHeight();

				// Heights are re-read on every scroll, so a changed layout takes effect at once;
				// before layout they are 0, which blocks the alpha message below.
				viewpagerHeight = mmainFirstPresenter.getActivityView().getHeight() - titleHeight;

				downY = (int) mmainFirstPresenter.getTopView().getY();

				// top界面 逐渐变化
				if (-downY > viewpagerHeight / 2)
				{
					// Swap to the solid colour only on the first event past the mark; this
					// replaces the drawable whose alpha the handler then changes.
					if (isSingleEvent != true)
					{
						search_exittext_top_layout_lin.setBackgroundColor(getResources().getColor(R.color.noalp_white));

						isSingleEvent = true;
					}

					// Zero heights mean layout has not happened yet, and the handler's ratio would
					// then be built from a zero height.
					if (viewpagerHeight != 0 && titleHeight != 0)
					{
						// The handler reads downY and viewpagerHeight when it runs, not when this
						// is sent, so a later scroll's values win.
						Message message = mHandler.obtainMessage(ALPHA_STATUS);

						mHandler.sendMessage(message);
					}

					search_exittext_top_layout_text.setTextColor(getResources().getColor(R.color.edittext_right));

					search_exittext_top_inner_layout_lin.setBackgroundResource(R.drawable.first_fragment_edittext_move_view);
				}
				else
				{
					if (isSingleEvent == true)
					{
						// Short of the mark the gradient is set once; later scrolls only recolour
						// the text and the inner box.
						search_exittext_top_layout_lin.setBackgroundResource(R.drawable.first_fragment_grad_view);

						isSingleEvent = false;
					}

					search_exittext_top_layout_text.setTextColor(getResources().getColor(R.color.white));

					search_exittext_top_inner_layout_lin.setBackgroundResource(R.drawable.first_fragment_edittext_view);
				}

				// At the very top the button hides, but a large positive dy in the same call can
				// still show it again below.
				if (downY == 0)
				{
					main_container_first_layout_top_btn.setVisibility(View.GONE);
				}

				boolean isSignificantDelta = Math.abs(dy) > 4;// 只有绝对值大于4，按钮才有动作
				// Deltas of at most 4 px leave the button unchanged; e.g. dy 3 changes nothing, dy
				// 12 shows it, dy -12 hides it.
				if (isSignificantDelta)
				{
					if (dy > 0)
					{
						main_container_first_layout_top_btn.setVisibility(View.VISIBLE);
					}
					else
					{
						main_container_first_layout_top_btn.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	private Handler mHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

			switch (msg.what)
			{
				case ALPHA_STATUS:

					currY = 0 - downY;

					// Alpha ramps from 0 at half the height to 220 at the full height, with
					// viewpagerHeight / 2 as integer division; e.g. viewpagerHeight 600 gives
					// ratio 220/300 ≈ 0.733, and downY -450 gives currY 450, so alpha is
					// (450-300)*0.733 ≈ 110.
					alapRat = 220.0F / (viewpagerHeight / 2);

					// Past the full height no new alpha is set, so the last value stays.
					if (currY <= viewpagerHeight)
					{
						alap = (int) ((currY - viewpagerHeight / 2) * alapRat);

						// mutate() gives this view its own drawable state, so the alpha change
						// does not reach other views sharing the same resource.
						search_exittext_top_layout_lin.getBackground().mutate().setAlpha(alap);
					}
					break;
			}
		}
	};
}
