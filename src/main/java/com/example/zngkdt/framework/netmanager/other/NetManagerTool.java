/*
 * Sorts the parsed category-and-brand response in place, ascending by numeric order values,
 * through one shared lazily created instance. sortOutData reorders the top-level array by
 * getOrders, and sortInData reorders the brand list of one array entry by getBrandOrders. Both use
 * the same selection sort and swap entries through the list's set calls.
 */
package com.example.zngkdt.framework.netmanager.other;

import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandArray;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandBrands;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandJson;

public class NetManagerTool {
    
    private static NetManagerTool mNetManagerTool;

    /**
     * Synchronized, so concurrent first calls cannot create two instances.
     */
    public static synchronized NetManagerTool getInstence(){
        if (mNetManagerTool == null) {
            mNetManagerTool = new NetManagerTool();
        }
        return mNetManagerTool;
    }

    /*
    选择排序
     */
    public void sortOutData(queryClassAndTypeAndBrandJson mqueryClassAndTypeAndBrandJson){
        // Each pass fills slot out with the largest order among 0..out, so the tail grows sorted
        // from the end; lists of size 0 or 1 skip the loop. Example, orders [3,1,2]: pass out=2
        // picks index 0 giving [2,1,3], then pass out=1 picks index 0 giving [1,2,3].
        for(int out=mqueryClassAndTypeAndBrandJson.getData().getArray().size()-1;out>0;--out){
            int max=out;
            for(int in=out-1;in>=0;--in){
                // Strict less-than keeps the higher index when values tie.
                if(StringConvertUtil.parseStringToInteger(mqueryClassAndTypeAndBrandJson.getData().getArray().get(max).getOrders())<StringConvertUtil.parseStringToInteger(mqueryClassAndTypeAndBrandJson.getData().getArray().get(in).getOrders())){
                    max=in;
                }
            }
            // Swaps only when a larger value was found below out.
            if(out!=max){
                queryClassAndTypeAndBrandArray temp= mqueryClassAndTypeAndBrandJson.getData().getArray().get(out);
                mqueryClassAndTypeAndBrandJson.getData().getArray().set(out,mqueryClassAndTypeAndBrandJson.getData().getArray().get(max));
                mqueryClassAndTypeAndBrandJson.getData().getArray().set(max,temp);
            }
        }


    }

    /*
    选择排序
     */
    public void sortInData(int position,queryClassAndTypeAndBrandJson mqueryClassAndTypeAndBrandJson){
        // Same algorithm as sortOutData, applied to the brand list at position, which must be a
        // valid index into the array.
        for(int out=mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().size()-1;out>0;--out){
            int max=out;
            for(int in=out-1;in>=0;--in){
                if(StringConvertUtil.parseStringToInteger(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().get(max).getBrandOrders())<StringConvertUtil.parseStringToInteger(mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().get(in).getBrandOrders())){
                    max=in;
                }
            }
            if(out!=max){
                queryClassAndTypeAndBrandBrands temp= mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().get(out);
                mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().set(out,mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().get(max));
                mqueryClassAndTypeAndBrandJson.getData().getArray().get(position).getBrands().set(max,temp);
            }
        }
    }


}
