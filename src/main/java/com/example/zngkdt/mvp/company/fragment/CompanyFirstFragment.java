/*
 * Shows a recycler list with a back-to-top button whose visibility follows the scroll direction.
 * onCreateView inflates the layout, binds the views and creates CompanyFirstPresenter with this
 * fragment as its view. The presenter reaches the list and the button through getXListView and
 * getButton. Clicking the button asks the presenter to return to the top.
 */
package com.example.zngkdt.mvp.company.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.company.fragment.biz.CompanyFirstView;
import com.example.zngkdt.mvp.company.fragment.presenter.CompanyFirstPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

//注意fragment没有onBackPress（）方法，只有activity中有
public class CompanyFirstFragment extends BaseFragment implements CompanyFirstView {
    @ViewInject(R.id.company_container_first_layout_lv)
    private XRecyclerView company_container_first_layout_lv;
    @ViewInject(R.id.company_container_first_layout_top_btn)
    private Button company_container_first_layout_top_btn;
    private CompanyFirstPresenter mCompanyFirstPresenter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.company_container_first_layout, container, false);
        ViewUtils.inject(this, view);
        context = getActivity();
        activity = getActivity();
        ac = new AC(context, activity, view);
        TAG = this.getClass().getSimpleName();
        // Created last, once ac and the injected views exist, since the presenter is handed both
        // ac and this view interface.
        this.mCompanyFirstPresenter=new CompanyFirstPresenter(ac,this);
        return view;
    }

    @Override
    public void dealLogicBeforeInitView() {
        initLVListener();

    }

    @Override
    public void initView() {
        company_container_first_layout_top_btn.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {


    }


    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.company_container_first_layout_top_btn:
                // Scrolling back is left to the presenter; the fragment only routes the click.
                mCompanyFirstPresenter.backToTop();
                break;
            default:

                break;
        }
    }

    @Override
    public XRecyclerView getXListView() {
        return company_container_first_layout_lv;
    }

    @Override
    public Button getButton() {
        return company_container_first_layout_top_btn;
    }

    @SuppressLint("NewApi")
    private void initLVListener() {
      company_container_first_layout_lv.setOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
              super.onScrollStateChanged(recyclerView, newState);
              // Only logs the scroll state; the button's visibility is decided in onScrolled.
              LogUtil.log("======="+newState);
          }

          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
              super.onScrolled(recyclerView, dx, dy);
              // Movements of 4 px or less are ignored, so small jitters do not flicker the button.
              // For example, dy 10 shows it, dy -6 hides it, and dy 3 leaves it as it was.
              boolean signal=Math.abs(dy)>4?true:false;
              if(signal){
                  // A positive dy means the content moves toward later items, which shows the
                  // button; scrolling back up hides it.
                  if(dy>0){
                      company_container_first_layout_top_btn.setVisibility(View.VISIBLE);
                  }else{
                      company_container_first_layout_top_btn.setVisibility(View.GONE);
                  }
              }
          }
      });

    }
}
