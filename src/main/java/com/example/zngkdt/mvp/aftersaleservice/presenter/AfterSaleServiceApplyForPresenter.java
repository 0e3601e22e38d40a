/*
 * Backs an after-sale application screen: it takes the order product passed in the launching
 * intent, keeps that product's list of unique-identifier entries the same length as the quantity
 * field, lets the user pick a service type, and then sends the same product object on to the
 * confirm screen. The one shared product object is changed in place by the quantity, type and
 * validation steps before it is handed on. The constructor needs the intent extras "data" and
 * "isAllowReturn", and the view's quantity field must already be readable, because list sizing
 * reads it straight away.
 */
package com.example.zngkdt.mvp.aftersaleservice.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServiceApplyForConfirmATY;
import com.example.zngkdt.mvp.aftersaleservice.adapter.ImeiAdapter;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServiceApplyForView;
import com.example.zngkdt.mvp.aftersaleservice.model.ImeiJson;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListProducts;

import java.util.ArrayList;

public class AfterSaleServiceApplyForPresenter extends BasePresenter {

    /**
     * Created on the first refresh and reused after that, so the list view gets its adapter only
     * once.
     */
    private ImeiAdapter imeiAdapter;
    /**
     * 售后申请产品对象
     */
    private afterqueryOrderListProducts mafterqueryOrderListProducts;
    private AfterSaleServiceApplyForView mAfterSaleServiceApplyForView;
    /**
     * When this is "0", changeType refuses type 2 and keeps the current type.
     */
    private String isAllowReturn;

    public AfterSaleServiceApplyForPresenter(AC ac, AfterSaleServiceApplyForView mAfterSaleServiceApplyForView) {
        super(ac);
        this.mAfterSaleServiceApplyForView = mAfterSaleServiceApplyForView;
        mIntent=ac.getActivity().getIntent();
        // Any identifier list, picture list or type carried in the passed object is replaced just
        // below with empty lists and type "1".
        mafterqueryOrderListProducts= (afterqueryOrderListProducts) mIntent.getExtras().getSerializable("data");
        isAllowReturn=mIntent.getExtras().getString("isAllowReturn");
        //初始化集合数据
        mafterqueryOrderListProducts.setImeiJsons(new ArrayList<ImeiJson>());
        mafterqueryOrderListProducts.setPicStringList(new ArrayList<String>());
        //默认售后类型
        mafterqueryOrderListProducts.setType("1");
        //初始化数据入口
        notifitionAdapter();
        //加载图片
        GetReadyLoadImage();
        //填充产品数据
        initProduct();

    }
    /**
     * 减号操作
     */
    public void jianhao() {
        // Only exact equality with 1 is checked, so the lower bound holds only while the field
        // moves in single steps from a valid value.
        if (StringConvertUtil.parseStringToInteger(mAfterSaleServiceApplyForView.getNum().getText().toString().trim())==1){
            showMessage("最少一个");
        }else {
            mAfterSaleServiceApplyForView.getNum().setText(""+(StringConvertUtil.parseStringToInteger(mAfterSaleServiceApplyForView.getNum().getText().toString().trim())-1));
            notifitionAdapter();
        }
    }
    /**
     * 加号操作
     */
    public void jiahao() {
        // Upper bound is the parsed can-after-sales amount; for example, with an amount of "3", a
        // field showing "3" gives the message, while a field showing "2" becomes "3" and the list
        // grows to three entries.
        if (StringConvertUtil.parseStringToInteger(mAfterSaleServiceApplyForView.getNum().getText().toString().trim())==StringConvertUtil.parseStringToInteger(mafterqueryOrderListProducts.getCanAfterSalesAmount())){
            showMessage("最多"+mafterqueryOrderListProducts.getCanAfterSalesAmount()+"个");
        }else {
            mAfterSaleServiceApplyForView.getNum().setText(""+(StringConvertUtil.parseStringToInteger(mAfterSaleServiceApplyForView.getNum().getText().toString().trim())+1));
            notifitionAdapter();
        }
    }

    /**
     * 刷新adapter
     */
    private void notifitionAdapter() {
        //初始化数据入口
        initData();
        // Later calls pass the same list object again through setItem, so the adapter always shows
        // the product's current entries.
        if (imeiAdapter==null){
            imeiAdapter=new ImeiAdapter(ac,mafterqueryOrderListProducts.getImeiJsons());
            mAfterSaleServiceApplyForView.getReListView().setAdapter(imeiAdapter);
        }else {
            imeiAdapter.setItem(mafterqueryOrderListProducts.getImeiJsons());
        }
    }
    /**
     * 初始化集合数据
     */
    private void initData() {
        //如果数量大于集合的长度
        if (StringConvertUtil.parseStringToInteger(mAfterSaleServiceApplyForView.getNum().getText().toString().trim())>mafterqueryOrderListProducts.getImeiJsons().size()){
            // Grow case, for example field 3 and list 1: size is 1, the loop runs 3-1=2 times, and
            // two entries with empty identifiers are appended.
            int size=mafterqueryOrderListProducts.getImeiJsons().size();
            for (int i=0;i<StringConvertUtil.parseStringToInteger(mAfterSaleServiceApplyForView.getNum().getText().toString().trim())-size;i++){
                ImeiJson imeiJson=new ImeiJson();
                imeiJson.setImei("");
                mafterqueryOrderListProducts.getImeiJsons().add(imeiJson);
            }
        }else if (StringConvertUtil.parseStringToInteger(mAfterSaleServiceApplyForView.getNum().getText().toString().trim())<mafterqueryOrderListProducts.getImeiJsons().size()){
            //如果数量小于集合的长度
            int size=mafterqueryOrderListProducts.getImeiJsons().size();
            // Shrink case removes from the end, so entries typed at the front survive; for
            // example, field 1 and list 3 removes the last two.
            for (int i=0;i<size-StringConvertUtil.parseStringToInteger(mAfterSaleServiceApplyForView.getNum().getText().toString().trim());i++){
                mafterqueryOrderListProducts.getImeiJsons().remove(mafterqueryOrderListProducts.getImeiJsons().size()-1);
            }
        }

    }

    /**
     * 填充产品数据
     */
    private void initProduct() {
        //显示图片
        imageLoader.displayImage(mafterqueryOrderListProducts.getPicture(),mAfterSaleServiceApplyForView.getImageView(),options);
        //名字
        mAfterSaleServiceApplyForView.getProductName().setText(mafterqueryOrderListProducts.getProductName());
        //设置单价和数量
        mAfterSaleServiceApplyForView.getProductPrice().setText("￥"+mafterqueryOrderListProducts.getUnitPrice()+" X"+mafterqueryOrderListProducts.getQuantity());
    }

    /**
     * 获取数据实体
     */
    public afterqueryOrderListProducts getMafterqueryOrderListProducts() {
        return mafterqueryOrderListProducts;
    }

    /**
     * 切换点击
     */
    public void changeType(int i) {
        // The type value is the 1-based position of its text view in getListTextView; on refusal,
        // neither the type nor the highlight changes.
        if (i==2&&isAllowReturn.equals("0")){
            showMessage("该信用支付订单未完成支付，无法发起退货");
        }else {
            mafterqueryOrderListProducts.setType(""+i);
            for (int u=0;u<mAfterSaleServiceApplyForView.getListTextView().size();u++){
                // Highlights the view at index i-1 and greys every other one, so exactly one
                // option looks selected when i is in range.
                if ((u+1)==i){
                    //高亮
                    mAfterSaleServiceApplyForView.getListTextView().get(u).setTextColor(ac.getContext().getResources().getColor(R.color.custem_red));
                    mAfterSaleServiceApplyForView.getListTextView().get(u).setBackgroundResource(R.drawable.choose_pay_way_button_red);
                }else {
                    //不高亮
                    mAfterSaleServiceApplyForView.getListTextView().get(u).setTextColor(ac.getContext().getResources().getColor(R.color.edittext_left));
                    mAfterSaleServiceApplyForView.getListTextView().get(u).setBackgroundResource(R.drawable.choose_pay_way_button_gray);

                }
            }
        }
    }

    /**
     * 提交申请
     */
    public void goApplyForConfirm() {
        //先验证数据
        if (checkData()){
            // By now the product carries the chosen type, the identifier list and the description
            // set by checkData.
            Bundle bundle=new Bundle();
            bundle.putSerializable("data",mafterqueryOrderListProducts);
            setIntent(AfterSaleServiceApplyForConfirmATY.class,bundle);
        }
    }


    /**
     * 初始化监听事件
     */
    public void initGridViewListener() {
        mAfterSaleServiceApplyForView.getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // Only a tap on a cell at or past the picture count opens the picker; taps on
                // existing pictures do nothing.
                if (position>=(mAfterSaleServiceApplyForView.getListStringPic().size())){
                    mAfterSaleServiceApplyForView.showSelectPic();
                }
            }
        });
    }

    /**
     * 查看页面基础数据
     */
    public void verCheckCondition() {
        // The limit shown here is the same value jiahao uses as its upper bound.
        mAfterSaleServiceApplyForView.getMaxpRroductNum().setText("最多可以添加"+mafterqueryOrderListProducts.getCanAfterSalesAmount()+"个商品");
        //如果是不需要唯一标识码
        if (!mafterqueryOrderListProducts.getIsHaveUniqueIdentifier().equals("1")){
            // The identifier section is hidden whenever the flag is not "1", and checkData skips
            // the identifier check for that same condition.
            mAfterSaleServiceApplyForView.getListViewLin().setVisibility(View.GONE);
        }
    }

    /**
     * 验证数据
     */
    private boolean checkData() {
        //需要唯一标识码
        if (mafterqueryOrderListProducts.getIsHaveUniqueIdentifier().equals("1")){
            //遍历集合
            for (int i=0;i<mafterqueryOrderListProducts.getImeiJsons().size();i++){
                // The first blank identifier ends validation, so the description is not checked or
                // saved in that case.
                if (StringUtil.isNullOrEmpty(mafterqueryOrderListProducts.getImeiJsons().get(i).getImei())){
                    showMessage("请填写唯一标识符");
                    return false;
                }
            }
        }

        //详细问题
        if (StringUtil.isNullOrEmpty(mAfterSaleServiceApplyForView.getAfterProblem().getText().toString().trim())){
            showMessage("请描述详细问题");
            return false;
        }else {
            // The description is stored on the product only after every earlier check has passed.
            mafterqueryOrderListProducts.setDescribe(mAfterSaleServiceApplyForView.getAfterProblem().getText().toString().trim());
        }
        return true;
    }

    /**
     * Left empty, so messages sent to this presenter have no effect.
     */
    @Override
    public void callBackMessage(Message msg) {

    }
}
