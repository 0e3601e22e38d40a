/*
 * Second page of the filter drawer: lists the values of one attribute, picked by index from the
 * queryAttributeJson given to setAtt. Tapping a value records it as a SelectAttJson in the shared
 * selection map under that index. It then pops this page off the back stack and fires
 * OnFragmentDestory so the first page can refresh. The back image in the title does the same pop
 * without recording a choice. setAtt has to be called before the views are initialised.
 */
package com.example.zngkdt.mvp.productlist.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.TitleManager;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragment;
import com.example.zngkdt.mvp.productlist.adapter.ProductSelect2Adapter;
import com.example.zngkdt.mvp.productlist.model.SelectAttJson;
import com.example.zngkdt.mvp.productlist.model.queryAttributeAttrValueNames;
import com.example.zngkdt.mvp.productlist.model.queryAttributeAttribute;
import com.example.zngkdt.mvp.productlist.model.queryAttributeJson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Map;

public class ScreenPager2Fragment  extends BaseFragment {

    @ViewInject(R.id.product_select2_layout_lv)
    private ListView product_select2_layout_lv;

    private queryAttributeJson mqueryAttributeJson;
    /**
     * Position of the attribute within the attribute list; 0 marks the brand attribute.
     */
    private int index;
    /**
     * Map owned by the caller; writes here are seen by the page that pushed this one.
     */
    private Map<String,SelectAttJson> selectResult;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.product_select2_layout, container, false);
        ViewUtils.inject(this, view);
        context = getActivity();
        activity = getActivity();
        ac = new AC(context, activity, view);
        TAG = getClass().getSimpleName();
        return view;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The title text is fixed, whatever attribute index is shown.
        TitleManager.getInstanse(ac).setTitle04(R.drawable.back).setTitle02("品牌",
                getResources().getColor(R.color.title));
        TitleManager.getLeft_Image().setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Reads fields set by setAtt; without an earlier setAtt call, mqueryAttributeJson is null
        // here.
        product_select2_layout_lv.setAdapter(new ProductSelect2Adapter(ac
                ,mqueryAttributeJson.getData().getAttribute().get(index).getAttrValueNames()));
        product_select2_layout_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds the choice from the tapped value's name and ID.
                SelectAttJson m = new SelectAttJson();
                m.setName(mqueryAttributeJson.getData().getAttribute().get(index).getAttrValueNames().get(position).getAttrValueName());
                m.setId(mqueryAttributeJson.getData().getAttribute().get(index).getAttrValueNames().get(position).getAttrValueNameID());
                // Only attribute 0 is flagged as a brand choice.
                if(index==0){
                    m.setBrand(true);
                }
                // Keyed by the index as a string, e.g. index 2 gives key "2", so choosing again
                // for the same attribute replaces the previous value.
                selectResult.put(index+"",m);
                popFragment();
            }
        });

    }

    /**
     * Keeps the caller's map reference rather than a copy, so picks written here are shared.
     */
    public void setAtt(Map<String,SelectAttJson> selectResult,queryAttributeJson mqueryAttribute,int index){
        this.selectResult = selectResult;
        mqueryAttributeJson = mqueryAttribute;
        this.index = index;

    }

    @Override
    public void dealLogicAfterInitView() {


    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()){
            case R.id.title_leftImage:
                popFragment();
                break;
        }
    }

    private void popFragment(){
        // popBackStack is asynchronous, so the callback below runs before this page is actually
        // removed.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fm.popBackStack();
        // The listener is optional; without one the page just pops.
        if(onFragmentDestory!=null){
            onFragmentDestory.onDestory();
        }
    }

    /**
     * Fired after this page asks to be popped, by a value tap or the back image.
     */
    public interface OnFragmentDestory{
        void onDestory();
    }
    private OnFragmentDestory onFragmentDestory;

    public void setOnFragmentDestory(OnFragmentDestory onFragmentDestory) {
        this.onFragmentDestory = onFragmentDestory;
    }


}
