/*
 * Contract between a product spec picker view and its caller: the view hands over its spec layout,
 * and the caller reports back whether the chosen specs match an existing product.
 */
package com.example.zngkdt.mvp.productdetail.choiceview.biz;

import android.widget.LinearLayout;

import com.example.zngkdt.mvp.Base.BaseInteface;
import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailArray;

/**
 * 所在包名：com.example.zngkdt.mvp.productdetail.choiceview.biz
 * <br>类名称：{@link ChoiceAttPopWindowView}
 * <br>类说明：获取商品规格View需implement此接口，并且实现响应方法
 */
public interface ChoiceAttPopWindowView extends BaseInteface
{
     /**
      * The implementing view owns this layout and returns it to callers, which work with it
      * directly.
      */
     LinearLayout getproduct_detail_choice_att_layout_speci_lin();

    /**
     * 根据选择的规格获取到的商品有效(存在)
     * @param mqueryProductsDetailArray
     */
    void onChoiceProduct(queryProductsDetailArray mqueryProductsDetailArray);

    /**
     * 根据选择的规格获取到的商品无效(不存在)
     */
    void onChoiceFailProduct();

}
