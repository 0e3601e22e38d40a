/*
 * Keeps the selection state of a product's specification levels (for example colour, size, season)
 * and finds the product that matches it. initData loads the detail data, records the checked value
 * of each level in Condition, runs rulesCheck and builds one SpeciView per level. Clicks on a
 * value reach the presenter as a local "com.broadcast.onclick" broadcast. The receiver then
 * updates the checked and enable flags in that same data, rebuilds Condition, reruns rulesCheck,
 * redraws the views and looks up the product through ConditionToProduct. The receiver is
 * registered in the constructor and unregistered in onDestroy.
 */
package com.example.zngkdt.mvp.productdetail.choiceview.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Message;

import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.productdetail.choiceview.biz.ChoiceAttPopWindowView;
import com.example.zngkdt.mvp.productdetail.model.SpeciArray;
import com.example.zngkdt.mvp.productdetail.model.SpeciSpeciValue;
import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailArray;
import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailJson;
import com.example.zngkdt.mvp.productdetail.view.SpeciView;

import java.util.ArrayList;
import java.util.List;

/**
 * 所在包名：com.example.zngkdt.mvp.productdetail.choiceview.presenter
 * <br>类名称：{@link ChoiceAttPopWindowPresenter}
 * <br>类说明：商品规格获取，流程见内部注解
 */
public class ChoiceAttPopWindowPresenter  extends BasePresenter
{

    /**
     * Supplies the container that the SpeciViews are added to and receives the chosen product or
     * the failure callback.
     */
    private ChoiceAttPopWindowView  mChoiceAttPopWindowView;
    /**
     * Shared detail data whose isChecked and enable flags are changed in place by initData, the
     * receiver and rulesCheck. It is null until initData runs, so initData must come before any
     * click broadcast.
     */
    private queryProductsDetailJson mquerySpeciJson;

    /**
     * Registers the click receiver right away, so every instance needs a matching onDestroy call.
     */
    public ChoiceAttPopWindowPresenter(AC ac, ChoiceAttPopWindowView mChoiceAttPopWindowView) {
        super(ac, false);
        this.mChoiceAttPopWindowView=mChoiceAttPopWindowView;
        registerBroad();
        GetReadyLoadImage();
    }

    private StringBuffer        stringBuffer = null;

    /**  当前选中的条件   */
    private List<String>        Condition    = new ArrayList<>();
    private List<String>        tempCondition    = new ArrayList<>();

    /**
     * 注册广播
     */
    private void registerBroad() {
        // Only the click action is listened for; onReceive checks the action again before acting.
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.broadcast.onclick");
        // From API 33 on, a receiver registered at runtime must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED keeps out broadcasts sent by other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ac.getContext().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ac.getContext().registerReceiver(broadcastReceiver, filter);
        }
    }

    /**
     * 规格布局数据初始化
     * @param mquerySpeciJson
     */
    public void initData(queryProductsDetailJson mquerySpeciJson)
    {
        // Kept for later broadcasts and for rulesCheck, which both read this field.
        this.mquerySpeciJson=mquerySpeciJson;
        /** 每次参数变化需要清空容器 */
        Condition.clear();
        /** 1 根据搜索到的SpeciValue属性判断当前选中的聚定点 */
        for(int i=0;i<mquerySpeciJson.getData().getSpeciArray().size();i++)
        {
            // Each level starts as "0", meaning no choice, and is replaced below by the name of
            // its first value whose isChecked is "1". So Condition holds one entry per level, in
            // level order.
            Condition.add("0");
            // 2 根据当前获取到的条件设置规格的可点击性
            for(int k=0;k<mquerySpeciJson.getData().getSpeciArray().get(i).getSpeciValue().size();k++)
            {
                /* 第一级以外的全部设置为可点击 */
                if(i>0)
                   mquerySpeciJson.getData().getSpeciArray().get(i).getSpeciValue().get(k).setEnable(true);
            }
            // 3 Condition集合中存放当前选中的规格名称
            for(int k=0;k<mquerySpeciJson.getData().getSpeciArray().get(i).getSpeciValue().size();k++)
            {
                // isChecked is a string flag, so "1" is compared as text. The first checked value
                // wins if several are marked.
                if(mquerySpeciJson.getData().getSpeciArray().get(i).getSpeciValue().get(k).getIsChecked().equals("1"))
                {
                    Condition.set(i, mquerySpeciJson.getData().getSpeciArray().get(i).getSpeciValue().get(k).getSpeciValueName());
                    break;
                }
            }
        }
        if(Condition.size()<mquerySpeciJson.getData().getSpeciArray().size())
        {
            int count=Condition.size();
            for(int i=0;i<mquerySpeciJson.getData().getSpeciArray().size()-count;i++)
            {
                Condition.add("0");
            }
        }
        LogUtil.log(Condition.toString());
        // 5 循环条件，将条件的状态根据Conditon中的条件更改
        rulesCheck();

        // The container is cleared first, so calling initData again replaces the views instead of
        // adding to them.
        mChoiceAttPopWindowView.getproduct_detail_choice_att_layout_speci_lin().removeAllViews();
        if(mquerySpeciJson.getData().getSpeciArray().size()!=0) {
            for (int i = 0; i < mquerySpeciJson.getData().getSpeciArray().size(); i++) {
                // Each SpeciView is built from the level object after rulesCheck, so it shows the
                // current enable and check flags.
                SpeciView speciView = new SpeciView(ac);
                speciView.loadData(mquerySpeciJson.getData().getSpeciArray().get(i));
                mChoiceAttPopWindowView.getproduct_detail_choice_att_layout_speci_lin().addView(speciView);
            }
        }

    }

    /**
     * 刷新规格数据
     */
    private void refreshData() {
        // Same view rebuild as the end of initData, run after a click has changed the flags.
        mChoiceAttPopWindowView.getproduct_detail_choice_att_layout_speci_lin().removeAllViews();
        if(mquerySpeciJson.getData().getSpeciArray().size()!=0) {
            for (int i = 0; i < mquerySpeciJson.getData().getSpeciArray().size(); i++) {
                SpeciView speciView = new SpeciView(ac);
                speciView.loadData(mquerySpeciJson.getData().getSpeciArray().get(i));
                mChoiceAttPopWindowView.getproduct_detail_choice_att_layout_speci_lin().addView(speciView);
            }
        }
    }

    /**
     * 本类不处理消息
     * @param msg
     */
    @Override
    public void callBackMessage(Message msg) {
    }

    /**
     * 规格点击广播
     */
    BroadcastReceiver broadcastReceiver=new BroadcastReceiver()
    {
        // Runs on each click. Other values in the same level are unchecked, every later level is
        // reset, and the enable rules and product lookup are run again.
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.broadcast.onclick"))
            {
                LogUtil.log("广播来了");
                // The extras must carry "SpeciValueName". The value is found by name, not by
                // index.
                String SpeciValueName=intent.getExtras().getString("SpeciValueName");
                LogUtil.log("SpeciValueName======"+SpeciValueName);
                /** 1 获取到当前点击item的值，在例如SpeciValue中搜索  */
                int m=0;
                /** 被点击的规格所在的索引 */
                int position=0;
                /** 2 定位到当前选中的索引异常，同时将当前的设置为选中状态  */
                Condition.clear();
                // Condition was cleared above and is rebuilt in step 4 from the flags changed
                // here.
                for(m=0;m<mquerySpeciJson.getData().getSpeciArray().size();m++)
                {
                    for(int n=0;n<mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().size();n++)
                    {
                            /* 将当前SpeciView全部设置为非选中 */
                            if(SpeciValueName.equals(mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().get(n).getSpeciValueName()))
                            {
                                // Only one value per level stays checked. If the same name occurs
                                // in several levels, each of those levels gets it checked and
                                // position ends on the last one.
                                for(int k=0;k<mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().size();k++)
                                {
                                    mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().get(k).setIsChecked("0");
                                }
                                mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().get(n).setIsChecked("1");
                                // position is the level that was clicked. The later levels depend
                                // on it and are reset in step 3.
                                position=m;
                                break;
                            }
                    }
                }
                LogUtil.log("定位到当前选中的索引异常，同时将当前的设置为选中状态");

                /** 3 根据定位的当前状态，将接下来的所有全部设置为能点击不选中   */
                for(m=position+1;m<mquerySpeciJson.getData().getSpeciArray().size();m++)
                {
                    // An earlier choice can make a later value invalid, so the later levels go
                    // back to enabled and unchecked before rulesCheck disables some of them again.
                    for(int k=0;k<mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().size();k++)
                    {
                        mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().get(k).setEnable(true);
                        mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().get(k).setIsChecked("0");
                    }
                }
                LogUtil.log("根据定位的当前状态，将接下来的所有全部设置为能点击不选中");

                /** 4 将当前选中的条件全部放入Condition中去  */
                for(m=0;m<mquerySpeciJson.getData().getSpeciArray().size();m++)
                {
                    // Same rebuild as in initData. With three levels and only the first clicked,
                    // Condition becomes [red, 0, 0].
                    Condition.add("0");
                    for(int k=0;k<mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().size();k++)
                    {
                        if(mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().get(k).getIsChecked().equals("1"))
                        {
                            Condition.set(m, mquerySpeciJson.getData().getSpeciArray().get(m).getSpeciValue().get(k).getSpeciValueName());
                            break;
                        }
                    }
                }
                LogUtil.log("将当前选中的条件全部放入Condition中去");

                /** 5  根据当前获取的条件来判断是不是全部被选，同时将未被选中的条件给补上去  */
                if(Condition.size()<mquerySpeciJson.getData().getSpeciArray().size())
                {
                    int count=Condition.size();
                    for(int i=0;i<mquerySpeciJson.getData().getSpeciArray().size()-count;i++)
                    {
                        Condition.add("0");
                    }
                }


                // rulesCheck must run after Condition is rebuilt and before refreshData, so the
                // redrawn views show the new enable flags. The product lookup comes last.
                LogUtil.log("根据当前获取的条件来判断是不是全部被选，同时将未被选中的条件给补上去==="+ Analyze.analyzeToJson(Condition));

                /** 6  根据当前的条件来判断接下来的所有子item是否可点击 */
                rulesCheck();
                LogUtil.log("rulesCheck==="+ Analyze.analyzeToJson(Condition));

                /** 7 界面刷新  */
                refreshData();
                LogUtil.log("refreshData==="+ Analyze.analyzeToJson(Condition));

                /** 8 条件组成Product */
                ConditionToProduct();
                LogUtil.log("ConditionToProduct==="+ Analyze.analyzeToJson(Condition));



            }
        }
    };


    /**
     * 依据Condition的条件来判断当前整个规格选择的最终有效
     * 如当前条件Condition=<红色,L号,春夏>
     */
    private void ConditionToProduct()
    {

        // strB is shared, so it is emptied before each key is built.
        strB.delete(0,strB.length());
        for(int j=0;j<Condition.size();j++)
        {
                strB.append(Condition.get(j)+",");
        }
        // Drops the trailing comma, so [red, L, spring] gives the key "red,L,spring".
        strB.deleteCharAt(strB.length()-1);
        // The key is compared as an exact string with each product's comma-joined SpeciValue. A
        // level still at "0" puts "0" in the key, so it matches only a product string with "0" at
        // that place.
        for(int i=0;i<mquerySpeciJson.getData().getArray().size();i++)
        {
            if(mquerySpeciJson.getData().getArray().get(i).getSpeciValue().equals(strB.toString()))
            {
                LogUtil.log("ConditionToProduct1==="+ strB.toString()+"============"+mquerySpeciJson.getData().getArray().get(i).getSpeciValue()+"==========="+Analyze.analyzeToJson(mquerySpeciJson.getData().getArray().get(i)));
                // The first exact match is reported and the search stops. If nothing matches,
                // onChoiceFailProduct is called.
                mChoiceAttPopWindowView.onChoiceProduct(mquerySpeciJson.getData().getArray().get(i));
                return ;
            }
        }
        mChoiceAttPopWindowView.onChoiceFailProduct();

    }
    /**
     * Reusable builder for the comma-joined key in ConditionToProduct.
     */
    private StringBuffer strB = new StringBuffer();

    /**
     * 根据条件集合Condition中当前的条件来设定该之后的所有规格条件的是否可以点击
     */
    private void rulesCheck() {
        /** 1 每一级都需要遍历所有的商品与当前条件进行匹配
         *    如当前选中的条件为<"红色","L号",'0',...>，
         *    前面各级条件都匹配的商品，其下一级的值设置为不能点击
         * */
        int selectIndex=mquerySpeciJson.getData().getSpeciArray().size();
        // Level m is used to rule on level m+1, so the last level is never a source.
        for(int m=0;m<selectIndex-1;m++)
        {
            String tempValue=null;

            /** 2 根据有效的product匹配条件   */
            for(int k=0;k<mquerySpeciJson.getData().getArray().size();k++)
            {
                /** 基本要求是：对应的下标，值匹配或者条件为"0"
                 *      匹配，则在该商品属性中获取到下标m+1的值
                 * */
                int count=0;
                for(int n=0;n<m+1;n++)
                {
                    // Position n of a product's comma-split SpeciValue is matched against
                    // Condition entry n. A "0" entry counts as a match for any value.
                    if(mquerySpeciJson.getData().getArray().get(k).getSpeciValue().split(",")[n].equals(Condition.get(n))
                            ||Condition.get(n).equals("0")
                            )
                    {
                        count++;
                    }
                }

                // A product counts only if all of the first m+1 positions match. For example, with
                // Condition [red, L, 0] and product "red,L,spring", m=0 takes L and m=1 takes
                // spring. A product "blue,M,autumn" is skipped at m=0.
                if(count>=m+1)
                {
                    if(count==m+1) {
                        tempValue = mquerySpeciJson.getData().getArray().get(k).getSpeciValue().split(",")[m + 1];
                    }
                        /*匹配到的下一级规格设置为不可点击*/
                    for(int j=0;j<mquerySpeciJson.getData().getSpeciArray().get(m+1).getSpeciValue().size();j++)
                    {
                        // Every value of level m+1 whose name equals the product's value at that
                        // position gets setEnable(false).
                        if(tempValue.equals(mquerySpeciJson.getData().getSpeciArray().get(m+1).getSpeciValue().get(j).getSpeciValueName()))
                        {
                            mquerySpeciJson.getData().getSpeciArray().get(m+1).getSpeciValue().get(j).setEnable(false);
                        }
                    }
                }

            }
        }
    }

    /**
     * Undoes the registration from the constructor. Android throws IllegalArgumentException if a
     * receiver that is not registered is unregistered, so this must run exactly once per instance.
     */
    @Override
    public void onDestroy() {
        ac.getContext().unregisterReceiver(broadcastReceiver);
    }
}
