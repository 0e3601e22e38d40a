/*
 * Builds a home screen from two server responses. The block views held in inherited lists are
 * attached to the root view's layouts once. Each startActivity call then fills those blocks with
 * hot-brand data, a fixed company banner and recommendation items. Recommendation items are sorted
 * by their sort value, grouped into seven keyed lists by recommendation ID, and each list is bound
 * to one block. Taps in the blocks are routed to the MainActivityPresenter that this class creates
 * with itself as the view, and the handlers read the map and the latest responses shared with the
 * binding methods.
 */
package com.example.zngkdt.mvp.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.gridview.ReGridView;
import com.example.zngkdt.framework.tools.weight.viewpager.autoviewpager.CarouseViewPager;
import com.example.zngkdt.mvp.activity.ActivityViewStyle.ActivityViewStyleZero;
import com.example.zngkdt.mvp.activity.activitystyle.ActivityStyle;
import com.example.zngkdt.mvp.activity.biz.MainActivityView;
import com.example.zngkdt.mvp.activity.presenter.MainActivityPresenter;
import com.example.zngkdt.mvp.main.fragment.model.queryHotBrandArray;
import com.example.zngkdt.mvp.main.fragment.model.queryHotBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendArray;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendJson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on the inherited lists one, zero, two, three, four and five; addView reads index 1 of one
 * and three and index 0 of the others, so those entries must exist before construction.
 */
public class MainActivityManager extends ActivityManager implements MainActivityView {


   /**
   * 设置 主界面分块点击事件以及数据
  *
  **/
    private MainActivityPresenter mMainActivityPresenter;
    /**
     * Root view that holds the banner and grid LinearLayouts; only addView reads it.
     */
    private View view;
    /**
     * Latest recommendation response; BoothJudgmentSort reorders its item list in place, so the
     * caller's object is changed too.
     */
    private queryRecommendJson mTexmpQueryRecommendJson;
    /**
     * Group key ("1" to "7") to the recommendation items shown in that block, in ascending sort
     * order; rebuilt on each successful startActivity.
     */
    private Map<String,List<queryRecommendArray>> map;
    /**
     * Group keys; later keys collect several recommendation IDs, for example BOOTH_1 ("2") holds
     * IDs "2" to "5".
     */
    private final String BOOTH_0="1";
    private final String BOOTH_1="2";
    private final String BOOTH_2="3";
    private final String BOOTH_3="4";
    private final String BOOTH_4="5";
    private final String BOOTH_5="6";
    private final String BOOTH_6="7";
    public MainActivityManager(View view, AC ac, ActivityStyle... style) {
        super(ac, style);
        map=new HashMap<>();
        this.view=view;
        // Blocks are attached only here; startActivity only refills them, so calling it again does
        // not add the views a second time.
        addView();
        // The presenter gets this object as its view, and every click handler set up later calls
        // into it.
        mMainActivityPresenter = new MainActivityPresenter(ac,this);

    }
    /**
     * LinearLayout shows children in insertion order, so the order of these calls is the on-screen
     * order: one.get(0) alone in the banner, then the other blocks in the grid layout, ending with
     * three.get(1) and one.get(1).
     */
    private void addView() {
        ((LinearLayout) view.findViewById(R.id.main_activity_top_layout_banner)).addView(one.get(0));
        ((LinearLayout) view.findViewById(R.id.main_activity_top_layout_gv)).addView(zero.get(0));
        ((LinearLayout) view.findViewById(R.id.main_activity_top_layout_gv)).addView(two.get(0));
        ((LinearLayout) view.findViewById(R.id.main_activity_top_layout_gv)).addView(three.get(0));
        ((LinearLayout) view.findViewById(R.id.main_activity_top_layout_gv)).addView(four.get(0));
        ((LinearLayout) view.findViewById(R.id.main_activity_top_layout_gv)).addView(five.get(0));
        ((LinearLayout) view.findViewById(R.id.main_activity_top_layout_gv)).addView(three.get(1));
        ((LinearLayout) view.findViewById(R.id.main_activity_top_layout_gv)).addView(one.get(1));
    }
    public MainActivityManager startActivity(queryRecommendJson mqueryRecommendJson,queryHotBrandJson mqueryHotBrandJson) {
        MainActivityManager manager=this;
        hideAll();
        mTexmpQueryRecommendJson = mqueryRecommendJson;
        this.mqueryHotBrandJson=mqueryHotBrandJson;
        // The hot-brand and company blocks are filled before the recommendation response is
        // checked, so they are set even when this method returns null.
        setHotPinpaiJsonView();
        setCompany();
        // A null response or a code other than constact.code.is200 gives null; the null test comes
        // first so getCode is never called on null.
        if (mTexmpQueryRecommendJson == null||!mTexmpQueryRecommendJson.getCode().equals(constact.code.is200)){
            manager=null;
        }else if (mTexmpQueryRecommendJson.getData().getArray()==null||mTexmpQueryRecommendJson.getData().getArray().size()==0){
            manager=null;
        }else {

            // Sorting first lets each group list built next keep ascending sort order; then the
            // items are grouped, then the groups are bound to their blocks.
            BoothJudgmentSort(mTexmpQueryRecommendJson);
            BoothJudgment(mTexmpQueryRecommendJson);
            BoothJudgment();
        }
        return  manager;
    }
    /**
     * Selection sort by ascending getSort, in place. For each i from the last index down to 1, it
     * finds the largest value among indexes 0..i and swaps it to i. Example with 3,1,2: i=2 picks
     * index 0 and gives 2,1,3; i=1 picks index 0 and gives 1,2,3. Lists of size 0 or 1 are left
     * unchanged.
     */
    private void BoothJudgmentSort(queryRecommendJson mqueryRecommendJson) {
        for (int i = mqueryRecommendJson.getData().getArray().size() - 1; i > 0; i--) {
            int max = i;
            for (int j = i - 1; j >= 0; j--) {
                // Strict less-than keeps max on the higher index when values are equal, so an
                // equal value further left causes no swap.
                if (mqueryRecommendJson.getData().getArray().get(max).getSort() < mqueryRecommendJson.getData().getArray().get(j).getSort()) {
                    max = j;
                }
            }
            if (i != max) {
                queryRecommendArray temp = mqueryRecommendJson.getData().getArray().get(i);
                mqueryRecommendJson.getData().getArray().set(i, mqueryRecommendJson.getData().getArray().get(max));
                mqueryRecommendJson.getData().getArray().set(max, temp);
            }
        }
    }
    /**
     * Loads a one-image list with the mall drawable into four.get(0); tapping it calls goCompany.
     * This runs before group "4" data may be loaded into the same block by BoothJudgment.
     */
    public void setCompany(){
        four.get(0).loadMainActivityData2(Arrays.asList(new Integer[]{R.mipmap.mall}), new CarouseViewPager.onClick() {
            @Override
            public void onClick(int index) {
                mMainActivityPresenter.goCompany();
            }
        });
    }

    /**
     * Latest hot-brand response; startActivity assigns it before setHotPinpaiJsonView reads it.
     */
    private queryHotBrandJson mqueryHotBrandJson;
    public void setHotPinpaiJsonView() {
        zero.get(0).loadData(mqueryHotBrandJson);
        zero.get(0).setOnItemClick(new ActivityViewStyleZero.OnItemClick() {
            @Override
            public void OnClick(int position, View v) {
            // The clicked view's type chooses the action: a ReGridView tap opens the brand at that
            // position, a LinearLayout tap opens the full brand list, and any other view is
            // ignored.
            if (v instanceof ReGridView){
                // The field is read at click time, so the tap uses the response from the latest
                // startActivity.
                mMainActivityPresenter.goProductBrand(mqueryHotBrandJson.getData().getArray().get(position));
            }else if (v instanceof LinearLayout){
                mMainActivityPresenter.goMoreBrand();
            }
            }
        });
    }
    //首页推荐顺序控制
    public void BoothJudgment(queryRecommendJson mqueryRecommendJson) {
        // Cleared first so groups from an earlier response do not mix with this one.
        map.clear();
        for (int i=0;i<mqueryRecommendJson.getData().getArray().size();i++){
            queryRecommendArray m=mqueryRecommendJson.getData().getArray().get(i);
            // IDs map to keys as follows: "1" to "1", "2"-"5" to "2", "6" and "7" to "3", "8" to
            // "4", "9"-"11" to "5", "12" and "13" to "6", and "14" to "7". Any other ID is
            // dropped. For example, items with IDs "2" and "4" end up in the same list under key
            // "2". A null ID throws NullPointerException from equals.
            if (m.getRecommendID().equals(BOOTH_0)){
                // Each list is created on the first item with that key, so keys with no items are
                // absent from the map.
                if (map.get(BOOTH_0)==null){
                    map.put(BOOTH_0,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_0).add(m);
            }else if (m.getRecommendID().equals(BOOTH_1)){
                if (map.get(BOOTH_1)==null){
                    map.put(BOOTH_1,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_1).add(m);
            }else if (m.getRecommendID().equals(BOOTH_2)){
                if (map.get(BOOTH_1)==null){
                    map.put(BOOTH_1,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_1).add(m);
            }else if (m.getRecommendID().equals(BOOTH_3)){
                if (map.get(BOOTH_1)==null){
                    map.put(BOOTH_1,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_1).add(m);
            }else if (m.getRecommendID().equals(BOOTH_4)){
                if (map.get(BOOTH_1)==null){
                    map.put(BOOTH_1,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_1).add(m);
            }
            else if (m.getRecommendID().equals(BOOTH_5)){
                if (map.get(BOOTH_2)==null){
                    map.put(BOOTH_2,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_2).add(m);
            }else if (m.getRecommendID().equals(BOOTH_6)){
                if (map.get(BOOTH_2)==null){
                    map.put(BOOTH_2,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_2).add(m);
            }else if (m.getRecommendID().equals("8")){
                if (map.get(BOOTH_3)==null){
                    map.put(BOOTH_3,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_3).add(m);
            }
            else if (m.getRecommendID().equals("9")){
                if (map.get(BOOTH_4)==null){
                    map.put(BOOTH_4,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_4).add(m);
            }
            else if (m.getRecommendID().equals("10")){
                if (map.get(BOOTH_4)==null){
                    map.put(BOOTH_4,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_4).add(m);
            }else if (m.getRecommendID().equals("11")){
                if (map.get(BOOTH_4)==null){
                    map.put(BOOTH_4,new ArrayList<queryRecommendArray>());
                }
                map.get(BOOTH_4).add(m);
            }
            else if (m.getRecommendID().equals("12")){
                // Keys "6" and "7" are written as literals here; they equal BOOTH_5 and BOOTH_6.
                if (map.get("6")==null){
                    map.put("6",new ArrayList<queryRecommendArray>());
                }
                map.get("6").add(m);
            }
            else if (m.getRecommendID().equals("13")){
                if (map.get("6")==null){
                    map.put("6",new ArrayList<queryRecommendArray>());
                }
                map.get("6").add(m);
            }
            else if (m.getRecommendID().equals("14")){
                if (map.get("7")==null){
                    map.put("7",new ArrayList<queryRecommendArray>());
                }
                map.get("7").add(m);
            }
        }
    }
    /**
     * Binds each group list to its block. An empty map binds nothing, and any key missing from the
     * map leaves its block unbound for this call.
     */
    public void BoothJudgment() {
        if (map.size()==0)return;
        // Each key targets a different block, so the unspecified HashMap iteration order does not
        // change the result.
        for (final Map.Entry<String, List<queryRecommendArray>> entry : map.entrySet()) {
            LogUtil.log(entry.getKey() + "============" + entry.getValue());
            if (entry.getKey().equals("1")){
                // The carousel index is used directly as the index into the group list.
                one.get(0).loadActivityView(entry.getValue(), new CarouseViewPager.onClick() {
                    @Override
                    public void onClick(int index) {
                        BoothJudemengControl(entry.getValue().get(index));
                    }
                });
            }else if (entry.getKey().equals("2")){
                // The adapter position indexes the group list.
                two.get(0).loadMainActivityData(entry.getValue(), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        BoothJudemengControl(entry.getValue().get(position));
                    }
                });
            }else if (entry.getKey().equals("3")){
                three.get(0).loadMainActivityData(entry.getValue(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The left and right images map to the first and second items, so tapping
                        // the right image needs at least two items in group "3".
                        if (v.getId()==R.id.zng_activity_three_left_image){
                            BoothJudemengControl(entry.getValue().get(0));
                        }else if (v.getId()==R.id.zng_activity_three_right_image){
                            BoothJudemengControl(entry.getValue().get(1));
                        }
                    }
                });
            }
            else if (entry.getKey().equals("4")){
                four.get(0).loadMainActivityData(entry.getValue(), new CarouseViewPager.onClick() {
                    @Override
                    public void onClick(int position) {
                        BoothJudemengControl(entry.getValue().get(position));
                    }
                });
            }
            else if (entry.getKey().equals("5")){
                five.get(0).loadMainActivityData(entry.getValue(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The left, center and right images map to items 0, 1 and 2 of group "5".
                        if (v.getId()==R.id.zng_activity_five_left_image){
                            BoothJudemengControl(entry.getValue().get(0));
                        }else if (v.getId()==R.id.zng_activity_five_center_image){
                            BoothJudemengControl(entry.getValue().get(1));
                        }else if (v.getId()==R.id.zng_activity_five_right_image){
                            BoothJudemengControl(entry.getValue().get(2));
                        }
                    }
                });
            }
            else if (entry.getKey().equals("6")){
                // Group "6" goes to the second three-image block through loadMainActivityData2,
                // with the same left/right mapping as group "3".
                three.get(1).loadMainActivityData2(entry.getValue(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId()==R.id.zng_activity_three_left_image){
                            BoothJudemengControl(entry.getValue().get(0));
                        }else if (v.getId()==R.id.zng_activity_three_right_image){
                            BoothJudemengControl(entry.getValue().get(1));
                        }
                    }
                });
            }
            else if (entry.getKey().equals("7")){
                // Group "7" fills the block attached last to the grid layout.
                one.get(1).loadMainActivityData(entry.getValue(), new CarouseViewPager.onClick() {
                    @Override
                    public void onClick(int position) {
                        BoothJudemengControl(entry.getValue().get(position));
                    }
                });
            }

        }
    }
    /**
     * Dispatches a tapped item by its type string: "1" to "5" call the matching presenter method,
     * and any other type does nothing. A null type throws NullPointerException from the string
     * switch.
     */
    private void BoothJudemengControl(queryRecommendArray mqueryRecommendArray){
        switch (mqueryRecommendArray.getType()){
            case "1":
                mMainActivityPresenter.type1(mqueryRecommendArray);
                break;
            case "2":
                mMainActivityPresenter.type2(mqueryRecommendArray);
                break;
            case "3":
                mMainActivityPresenter.type3(mqueryRecommendArray);
                break;
            case "4":
                mMainActivityPresenter.type4(mqueryRecommendArray);
                break;
            case "5":
                mMainActivityPresenter.type5(mqueryRecommendArray);
                break;
        }
    }
}
