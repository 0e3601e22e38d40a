/*
 * Screen that lists the shops the logged-in user has collected and lets them select and remove
 * some. It inflates its layout, injects its views, sets up the title bar and hands all work to a
 * CollectionPresenter. Every click is routed to that presenter, and the presenter reaches the
 * widgets back through the CollectionView getters. Rows are loaded from onResume, not from
 * initView.
 */
package com.example.zngkdt.mvp.collection;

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
import com.example.zngkdt.mvp.collection.biz.CollectionView;
import com.example.zngkdt.mvp.collection.presenter.CollectionPresenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CollectionATY extends BaseActivity implements CollectionView {


    @ViewInject(R.id.collection_layout_lv)
    private XRecyclerView collection_layout_lv;
    @ViewInject(R.id.collection_layout_checkbox)
    private CheckBox collection_layout_checkbox;
    @ViewInject(R.id.collection_layout_bottom_re)
    private RelativeLayout collection_layout_bottom_re;
    @ViewInject(R.id.collection_layout_bottom_lin)
    private LinearLayout collection_layout_bottom_lin;
    @ViewInject(R.id.collection_layout_cancel)
    private Button collection_layout_cancel;


    private CollectionPresenter mCollectionPresenter;

    @Override
    public void setContentLayout() {
        // The inflated root is kept in view so it can be wrapped into ac together with the context
        // and activity.
        view=LayoutInflater.from(this).inflate(R.layout.collection_layout,null);
        setContentView(view);
        context=this;
        activity=this;
        ac=new AC(context,activity,view);
        // Fills the @ViewInject fields from the layout; before this call they are all null.
        ViewUtils.inject(this);
        TAG = this.getClass().getSimpleName();
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The left image acts as the back button and the right text as the edit toggle; both get
        // their click listeners later, in dealLogicAfterInitView.
        TitleManager.getInstanse(ac)
                .setTitle04(R.drawable.back)
                .setTitle02("收藏店铺", getResources().getColor(R.color.title))
                .setTitle03("编辑", getResources().getColor(R.color.title));
        // The presenter receives ac, so ac has to be built already by setContentLayout.
        mCollectionPresenter=new CollectionPresenter(ac,this);
    }

    @Override
    public void initView() {
        // Only configures the list view and its pull-to-refresh listener; the actual rows are read
        // in onResume.
        mCollectionPresenter.getData();

    }

    @Override
    public void dealLogicAfterInitView() {
        // The title views are fetched statically from TitleManager, which was set up with ac in
        // dealLogicBeforeInitView.
        TitleManager.getLeft_Image().setOnClickListener(this);
        TitleManager.getRight_Text().setOnClickListener(this);
        collection_layout_cancel.setOnClickListener(this);
        collection_layout_checkbox.setOnClickListener(this);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.collection_layout_checkbox:
                mCollectionPresenter.checkAll();
                break;
            case R.id.collection_layout_cancel:
                mCollectionPresenter.cancelCollection();
                break;
            case R.id.title_leftImage:
                Autil.finishPager(this);
                break;
            case R.id.title_rightText:
                // Toggles edit mode; the presenter ignores the tap while the bottom bar is still
                // sliding.
                mCollectionPresenter.initView();
                break;
        }
    }

    @Override
    public XRecyclerView getListView() {
        return collection_layout_lv;
    }

    @Override
    public RelativeLayout getRelativeLayout() {
        return collection_layout_bottom_re;
    }

    @Override
    public LinearLayout getLinearLayout() {
        return collection_layout_bottom_lin;
    }

    @Override
    public CheckBox getCheckBox() {
        return collection_layout_checkbox;
    }

    @Override
    public Button getCancelButton() {
        return collection_layout_cancel;
    }

    @Override
    public TextView getRightText() {
        // The title text is not one of the injected fields, so it is looked up by id on each call.
        return (TextView)findViewById(R.id.title_rightText);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the collected shops every time the screen comes back, so the list matches the
        // current database contents.
        mCollectionPresenter.onResume();

    }
}
