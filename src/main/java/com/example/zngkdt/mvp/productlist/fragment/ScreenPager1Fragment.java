/*
 * Shows the first page of a filter drawer, listing attributes from a queryAttributeJson with the
 * current choices held in a shared map. Tapping an attribute that has values pushes a
 * ScreenPager2Fragment onto the back stack and hands it the same map. When that page pops itself,
 * its callback re-binds this list so the new choice shows. The left title text clears every
 * choice, while the right one closes the drawer and fires the OnEssue listener. setAttribute has
 * to be called before rows are tapped or titles clicked, since those handlers read its fields.
 */
package com.example.zngkdt.mvp.productlist.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.productlist.adapter.ProductSelect1Adapter;
import com.example.zngkdt.mvp.productlist.biz.ProductListView;
import com.example.zngkdt.mvp.productlist.model.SelectAttJson;
import com.example.zngkdt.mvp.productlist.model.queryAttributeAttribute;
import com.example.zngkdt.mvp.productlist.model.queryAttributeJson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Map;

public class ScreenPager1Fragment  extends BaseFragment {

    @ViewInject(R.id.product_select1_layout_lv)
    private ListView product_select1_layout_lv;

    private queryAttributeJson mqueryAttributeJson;
    /**
     * The same map object is passed to every ScreenPager2Fragment this page pushes, so their picks
     * land here without copying.
     */
    private Map<String,SelectAttJson> selectResult;

    private ProductSelect1Adapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.product_select1_layout, container, false);
        ViewUtils.inject(this, view);
        context = getActivity();
        activity = getActivity();
        ac = new AC(context, activity, view);
        TAG = getClass().getSimpleName();
        // Kept for addToStack, which needs the activity's fragment manager to push the second
        // page.
        fm = getActivity().getSupportFragmentManager();
        return view;
    }

    @Override
    public void dealLogicBeforeInitView() {
        TitleManager.getInstanse(ac).setTitle01("重置",
                getResources().getColor(R.color.title)).setTitle02("筛选",
                getResources().getColor(R.color.title)).setTitle03("确定",
                getResources().getColor(R.color.title));
        // Both title texts route to onClickEvent because this fragment is their listener.
        TitleManager.getRight_Text().setOnClickListener(this);
        TitleManager.getLeft_Text().setOnClickListener(this);

    }

    @Override
    public void initView() {
        product_select1_layout_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose attribute has a null or empty value list do nothing on tap, since the
                // next page would have nothing to pick. The row position is passed on as the
                // attribute index.
                if(mqueryAttributeJson.getData().getAttribute().get(position).getAttrValueNames()!=null&&mqueryAttributeJson.getData().getAttribute().get(position).getAttrValueNames().size()!=0) {
                    addToStack(mqueryAttributeJson,position);
                }
            }
        });
    }

    @Override
    public void dealLogicAfterInitView() {


    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.title_leftText://清除筛选
                // Empties the shared map in place rather than replacing it, so the adapter and
                // later pushed pages, which hold this same map, see the reset.
                selectResult.clear();
                adapter.notifyDataSetChanged();
                break;
            case R.id.title_rightText://返回搜索结果页面
                ((ProductListView)getActivity()).getDrawer().closeDrawers();
                // The listener is optional; with none set, confirming only closes the drawer.
                if(onEssue!=null){
                    onEssue.onEssue();
                }
                break;
        }

    }

    /**
     * Stores the data and map for the click handlers. The first call builds and attaches the
     * adapter, and later calls hand it the new lists. It must come after onCreateView, since it
     * uses the injected ListView.
     */
    public void setAttribute(queryAttributeJson queryAttribute, Map<String,SelectAttJson> map){
        mqueryAttributeJson = queryAttribute;
        selectResult = map;
        if(adapter==null){
            adapter = new ProductSelect1Adapter(ac,queryAttribute.getData().getAttribute(),map);
            product_select1_layout_lv.setAdapter(adapter);
        }else{
            adapter.setItem(queryAttribute.getData().getAttribute(),map);
        }
    }

    private void addToStack(final queryAttributeJson queryAttribute,int index){
        FragmentTransaction ft = fm.beginTransaction();
        // The slide-in plays when the page enters and the slide-out when it is popped; the zeros
        // leave exit and pop-enter without animation.
        ft.setCustomAnimations(R.anim.slide_in_right,0,0,R.anim.slide_out_right);
        ScreenPager2Fragment menuFragment = new ScreenPager2Fragment();
        // When the second page pops itself, the list is shown again and rebuilt from the shared
        // map so the chosen value appears.
        menuFragment.setOnFragmentDestory(new ScreenPager2Fragment.OnFragmentDestory() {
            @Override
            public void onDestory() {//回到第一页
                product_select1_layout_lv.setVisibility(View.VISIBLE);
                adapter.setItem(queryAttribute.getData().getAttribute(),selectResult);
            }
        });
        // Must run before the transaction commits, since the second page's initView reads these
        // values.
        menuFragment.setAtt(selectResult,queryAttribute,index);
        // add rather than replace keeps this page underneath, in the drawer's right-hand
        // container.
        ft.add(R.id.product_list_drawerLayout_right, menuFragment);
        // This back stack entry is what ScreenPager2Fragment's popBackStack removes.
        ft.addToBackStack(null);
        ft.commit();
    }

   /**
    * Callback fired when the user confirms the filter with the right title text.
    */
   public interface OnEssue{
        void onEssue();
    }

    private OnEssue onEssue;

    public void setOnEssue(OnEssue onEssue) {
        this.onEssue = onEssue;
    }
}
