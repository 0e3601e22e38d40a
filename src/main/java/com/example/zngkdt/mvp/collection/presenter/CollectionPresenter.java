/*
 * Drives the collected-shop screen: it reads the user's collected shops from the local database,
 * feeds them to a CollectionAdapter, and handles select-all, per-row selection and removal of the
 * selected shops. Edit mode is a boolean shared with the adapter. Toggling it slides a bottom
 * action bar in or out, and the isAnimationEnd flag blocks further toggles until the slide's delay
 * has passed. getData only configures the list; rows arrive through onRefreshData, which runs on
 * resume, on pull-to-refresh and after a successful removal.
 */
package com.example.zngkdt.mvp.collection.presenter;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.dbdao.CollectionShopDbDao;
import com.example.zngkdt.framework.dbdao.model.CollectionShopJson;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.XRecyclerView.rlistview.XRecyclerView;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.collection.adapter.CollectionAdapter;
import com.example.zngkdt.mvp.collection.biz.CollectionView;
import com.example.zngkdt.mvp.seller.fragment.toastview.CollectToast;
import com.example.zngkdt.mvp.seller.sellerContainer;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class CollectionPresenter extends BasePresenter{
    private CollectionView mCollectionView;
    private CollectionShopDbDao mCollectionShopDbDao;
    private List<CollectionShopJson> list;
    private CollectionAdapter adapter;
    /**
     * true means normal mode, with the title showing the edit label; false means edit mode. The
     * value is handed to the adapter when it is created and on every toggle.
     */
    private Boolean sign= true;//编辑
    /**
     * Cleared when a slide starts and set again by a delayed callback after the slide's duration;
     * initView does nothing while it is false.
     */
    private boolean isAnimationEnd = true;
    ObjectAnimator objectAnimator1 =null;

    public CollectionPresenter(AC ac,CollectionView c){
        super(ac);
        this.mCollectionView=c;
        mCollectionShopDbDao=new CollectionShopDbDao(ac.getContext());
        mIntent = ac.getActivity().getIntent();
    }
    public void getData(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(ac.getContext());
        mCollectionView.getListView().setLayoutManager(layoutManager);
        mCollectionView.getListView().setRefreshProgressStyle(22);
        mCollectionView.getListView().setLoadingMoreProgressStyle(7);
        // Load-more is off and onLoadMore is empty; onRefreshData always reads the full collection
        // in one query.
        mCollectionView.getListView().setLoadingMoreEnabled(false);
        mCollectionView.getListView().setPullRefreshEnabled(true);
        mCollectionView.getListView().setLoadingListener(new XRecyclerView.LoadingListener(){

            @Override
            public void onRefresh() {

                onRefreshData();//执行方法
            }

            @Override
            public void onLoadMore() {

            }
        });

    }
    /**
     * Holds the latest slide-down animator, as objectAnimator1 holds the slide-up one.
     */
    ObjectAnimator objectAnimator2 =null;
    public void onRefreshData(){
        // Rows are filtered by the logged-in user's header phone and operation center id from
        // constact.mloginJson, so that login data must be set before this runs.
        list=mCollectionShopDbDao.select( new CollectionShopJson(constact.mloginJson.getData().getHeaderPhone(),constact.mloginJson.getData().getOperCenterID()));
        // When there are rows, the edit text is shown. When the list is null or empty, the text is
        // hidden and the bar is slid down, which also blocks edit toggles for 500 ms.
        if (list!=null&&list.size()!=0){
            LogUtil.log("显示");
            mCollectionView.getRightText().setVisibility(View.VISIBLE);
        }else{
            LogUtil.log("隐藏");
            mCollectionView.getRightText().setVisibility(View.GONE);
            viewToBottomAnima(mCollectionView.getRelativeLayout(), 500);
        }
        // The adapter and its item click listener are created only once; later refreshes just pass
        // the new list to setItem.
        if (adapter==null){
            adapter=new CollectionAdapter(ac,list,this,sign);
            mCollectionView.getListView().setAdapter(adapter);
            setListViewListener();
        }else{
            adapter.setItem(list);
        }
        refreshOk(mCollectionView.getListView());




    }

    private void setListViewListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position is one ahead of the list index, so position 1 opens item 0 and a
                // position equal to list.size() is still accepted. With 3 shops, position 3 opens
                // index 2 and position 4 returns.
                if (list==null||list.size()==0||list.size()<position){
                    return;
                }else{
                    Bundle bundle=new Bundle();
                    // The shop id is passed to sellerContainer under the key "data".
                    bundle.putSerializable("data",list.get(position-1).getShopid());
                    setIntent(sellerContainer.class,bundle);
                }

            }
        });


    }




    //全选
    public void checkAll() {
        // With nothing loaded, the box is forced back to unchecked so it never shows select-all
        // over an empty list.
        if (list==null||list.size()==0||adapter==null){
            mCollectionView.getCheckBox().setChecked(false);
        }else{
            // Every row copies the box's new state, so a single tap either selects or clears all
            // of them.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(mCollectionView.getCheckBox().isChecked());
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Toggles one row, then recomputes select-all so the box is checked only if every row is
     * checked. With 3 rows and 2 checked, checking the third checks the box, and unchecking any
     * one clears it. Positions at or beyond list.size() are ignored.
     */
    public void setCheckItem(int position) {
        if (position<list.size()) {
            list.get(position).setCheck(!list.get(position).isCheck());
            adapter.notifyDataSetChanged();
//            全选状态
            for (int i=0;i<list.size();i++){
                // Stops at the first unchecked row and leaves the box cleared.
                if (!list.get(i).isCheck()){
                    mCollectionView.getCheckBox().setChecked(false);
                    return;
                }
            }
            mCollectionView.getCheckBox().setChecked(true);


        }
    }



    //点击编辑，执行动画
    public void initView() {
        // Taps during a running slide are dropped, so the label, the adapter flag and the bar
        // position stay in step.
        if (isAnimationEnd){
            sign=!sign;
            adapter.setEdit(sign);
            if (sign){//显示编辑，
                mCollectionView.getRightText().setText("编辑");
                 viewToBottomAnima( mCollectionView.getRelativeLayout(), 500);
            }else{
                mCollectionView.getRightText().setText("完成");
                viewToTopAnima( mCollectionView.getRelativeLayout(), 500);
            }
        }



    }

    /**
     * Makes the inner layout visible first, then animates the view's y from its own height up to 0
     * over time ms; with time 500, toggles stay blocked for 500 ms.
     */
    public void viewToTopAnima(View view, final long time) {
        isAnimationEnd = false;
        mCollectionView.getLinearLayout().setVisibility(View.VISIBLE);
        objectAnimator1= ObjectAnimator.ofFloat(view, "y",
                new float[] {view.getHeight(), 0}).setDuration(time);
        objectAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator1.start();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isAnimationEnd = true;
            }
        }, time);

    }
    public void viewToBottomAnima(View view,final long time){
        isAnimationEnd = false;
        // Animates y from 0 down to the view's height, moving the bar out by exactly its own
        // height.
        objectAnimator2= ObjectAnimator.ofFloat(view, "y",
                new float[] {0,view.getHeight()}).setDuration(time);
        objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator2.start();
        // Both callbacks fire after the same delay: the inner layout is hidden once the slide is
        // done, and edit toggles are allowed again.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCollectionView.getLinearLayout().setVisibility(View.GONE);
            }
        }, time);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isAnimationEnd = true;
            }
        }, time);

    }


    //取消收藏
    public void cancelCollection() {
        // Nothing loaded: show a prompt and stop.
        if (list==null||list.size()==0){
            showMessage("请确认数据");
            return;
        }
        // Collects the shop ids of the checked rows; the list is final so the dialog callback can
        // read it after this method returns.
        final List<String> temp=new ArrayList<>();
        for (int i=0;i<list.size();i++){
            if (list.get(i).isCheck()){
                 temp.add(list.get(i).getShopid());
            }
        }

        // No row is checked, so the user is prompted to pick a shop and the dialog is not opened.
        if (temp==null||temp.size()==0){
            showMessage("请选择店铺");
            return;
        }

        DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
            @Override
            public void onClickSure() {
            // Deletion happens only after the user confirms, and all selected ids are removed in
            // one DAO call.
            Boolean isSuccess=    mCollectionShopDbDao.deleteByShopId(temp);
                if (isSuccess){
                    mCollectionView.getCheckBox().setChecked(false);
                    // On success, select-all is cleared and the rows are reread so the removed
                    // shops disappear; on failure the list stays as it was.
                    onRefreshData();
                    CollectToast.getInstanse().showToast(ac,"取消收藏成功");
                }else{
                    CollectToast.getInstanse().showToast(ac,"取消收藏失败");
                }
            }

            @Override
            public void onClickCancel() {

            }
        },"确认取消收藏");


    }

    @Override
    public void callBackMessage(Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads after the base handling on every resume, which also fills the list the first
        // time the screen opens.
        onRefreshData();

    }
}
