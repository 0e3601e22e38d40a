/*
 * Runs a shopping cart screen: it loads the buyer's cart through managerEngine, keeps the shop
 * groups in listShop, links shop and product check boxes, and redraws the select-all box, checkout
 * button and totals after each change. User actions (select, change quantity, delete, check out,
 * open a product) send requests with mHandler, and callBackMessage handles the replies, replacing
 * listShop and calling noTifitionSetData. Checkout takes two steps: goWriteOrder sets isSubmit and
 * reloads, then the reload reply restores the earlier checks and calls againCheckData.
 * againCheckData navigates only if checkProductStatus set isCanSubmit.
 */
package com.example.zngkdt.mvp.car.presenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.engine.model.delShoppingCartJson;
import com.example.zngkdt.framework.engine.model.delShoppingCartproductList;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.DialogUtil;
import com.example.zngkdt.framework.tools.StringConvertUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.mvp.Base.BaseFragmentATY;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.Base.baseclick.OnItemClickListener;
import com.example.zngkdt.mvp.activity.model.queryProductsRecommendJson;
import com.example.zngkdt.mvp.car.adapter.CarAdapter;
import com.example.zngkdt.mvp.car.biz.BaseCarView;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListJson;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductArray;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.car.status.Car;
import com.example.zngkdt.mvp.main.mainContainer;
import com.example.zngkdt.mvp.pay.PayType;
import com.example.zngkdt.mvp.productdetail.ProductDetailATY;
import com.example.zngkdt.mvp.seller.sellerContainer;
import com.example.zngkdt.mvp.shownum.ShowNum;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter shared by the cart when hosted as an activity or as a fragment inside mainContainer,
 * told apart by mBaseCarView.getStatus().
 */
public class BaseCarPresenter extends BasePresenter {
    private BaseCarView mBaseCarView;//购物车View的封装
    private int num = 1;
    /**
     * Set only by goWriteOrder and read by the next cart reply; callBackMessage clears it at its
     * end, except when a successful reply returns early with no products.
     */
    private boolean isSubmit = false;//是否需要提交数据
    /**
     * Written only by checkProductStatus on a non-empty list, so an empty list leaves the last
     * value in place.
     */
    private boolean isCanSubmit = false; //是否可以结算数据
    /**
     * 查询购物车数据集
     */
    private shoppingCartsearchProductListJson mshoppingCartsearchProductListJson;
    /**
     * Never reassigned, only cleared and refilled, so the adapter built in showData keeps the same
     * list object that later replies fill.
     */
    private List<shoppingCartsearchProductListproductArray> listShop = new ArrayList<>();
    /**
     * Null until the first noTifitionSetData call, which creates it through showData; later calls
     * only hand it the list again.
     */
    private CarAdapter adapter;
    /**
     * 删除数据集
     */
    private delShoppingCartJson mdelShoppingCartJson;

    /**
     * mIntent is an inherited field, filled from the hosting activity's intent.
     */
    public BaseCarPresenter(AC ac, BaseCarView mBaseCarView) {
        super(ac);
        this.mBaseCarView = mBaseCarView;
        mIntent = ac.getActivity().getIntent();
    }

    /**
     * Resets the shared tab index to the first tab before leaving; in the fragment case the
     * hosting activity is cast to mainContainer, so this presenter must be hosted there.
     */
    public void go(Car status) {
        BaseFragmentATY.curTab = 0;//切换到第1个
        if (status == Car.ACTIVITY) {
            Autil.finishToMain();
        } else {
            ((mainContainer) ac.getActivity()).mBackTaskView();
        }
    }

    /**
     * 显示数据
     */
    public void showData() {
        //显示数据
        if (listShop != null) {
            // The click handler reads adapter at click time; it subtracts one from the row
            // position before indexing getSubObjectList, so row 1 maps to index 0.
            adapter = new CarAdapter(ac, listShop, BaseCarPresenter.this);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    onGoProductDetail(adapter.getSubObjectList().get(position - 1).getProductNO());
                }
            });
            mBaseCarView.getMyCarLV().setAdapter(adapter);
        }
    }

    /**
     * checkDeleteData both tests for a selection and builds mdelShoppingCartJson, so the request
     * body exists before the dialog opens; nothing is sent unless the user confirms.
     */
    public void deleteData() {
        if (checkDeleteData()) {
            DialogUtil.getInstanse().showTwoDialog(ac, new DialogUtil.onChange() {
                @Override
                public void onClickSure() {
                    showDialog("删除中...");
                    // The reply arrives in callBackMessage under MessageWhat.delShoppingCart,
                    // where it replaces the whole cart.
                    managerEngine.delShoppingCart(Analyze.analyzeToJson(mdelShoppingCartJson), mHandler);
                }

                @Override
                public void onClickCancel() {
                }
            }, "确认删除");
        }
    }

    /**
     * Returns true when any shop or product is checked and puts the productNO of each checked
     * product in the delete request. A checked shop counts by itself, so a checked shop with no
     * checked products gives true with an empty product list. An empty cart returns false with no
     * message.
     */
    private boolean checkDeleteData() {
        boolean isCanDel = false;
        if (listShop != null && listShop.size() != 0) {
            mdelShoppingCartJson = new delShoppingCartJson();
            mdelShoppingCartJson.setBuyerID(constact.mloginJson.getData().getUserID());
            List<delShoppingCartproductList> mList = new ArrayList<delShoppingCartproductList>();
            for (int i = 0; i < listShop.size(); i++) {
                if (listShop.get(i).isOuterisCheck()) {//表明有商品需要删除
                    isCanDel = true;
                }
                for (int j = 0; j < listShop.get(i).getProductData().size(); j++) {
                    if (listShop.get(i).getProductData().get(j).isInnerIsCheck()) {//表示有选中商品
                        isCanDel = true;
                        delShoppingCartproductList mdelShoppingCartproductList = new delShoppingCartproductList();
                        mdelShoppingCartproductList.setProductNO(listShop.get(i).getProductData().get(j).getProductNO());
                        mList.add(mdelShoppingCartproductList);
                    }
                }
            }
            mdelShoppingCartJson.setProductList(mList);
            if (!isCanDel) {
                showMessage("请勾选商品");
            }
        } else {
            isCanDel = false;
        }
        return isCanDel;
    }

    /**
     * Copies the current state of the select-all box onto every shop and every product, then
     * redraws; with an empty cart the box is forced back to unchecked.
     */
    public void selectAll() {
        if (listShop != null && listShop.size() != 0) {//数据不为空
            for (int i = 0; i < listShop.size(); i++) {
                listShop.get(i).setOuterisCheck(mBaseCarView.getCb().isChecked());
                for (int j = 0; j < listShop.get(i).getProductData().size(); j++) {
                    listShop.get(i).getProductData().get(j).setInnerIsCheck(mBaseCarView.getCb().isChecked());
                }
            }
            this.noTifitionSetData();
        } else {
            mBaseCarView.getCb().setChecked(false);
        }
    }

    /**
     * 公司只做点击处理
     *
     * @param position
     */
    public void outCheckBoxOnClick(int[] position) {
        // Flips the shop at position[0] and pushes the new value to all of its products, so
        // checking a shop checks everything under it.
        boolean isFlag = listShop.get(position[0]).isOuterisCheck() ? false : true;
        listShop.get(position[0]).setOuterisCheck(isFlag);
        for (int i = 0; i < listShop.get(position[0]).getProductData().size(); i++) {
            listShop.get(position[0]).getProductData().get(i).setInnerIsCheck(isFlag);
        }
        this.noTifitionSetData();
    }

    /**
     * 商品只做点击处理
     *
     * @param position
     */
    public void inCheckBoxOnClick(int[] position) {
        // Flips only the product at position[1] in shop position[0], counting checked products in
        // the same pass. The shop is checked only when all its products are. Example: 3 products,
        // 2 checked, clicking the third gives count 3 equal to size 3, so the shop is checked. A
        // shop with no products gets count 0 equal to size 0 and is checked.
        int count = 0;
        for (int i = 0; i < listShop.get(position[0]).getProductData().size(); i++) {
            boolean isFlag;
            if (i == position[1]) {
                isFlag = listShop.get(position[0]).getProductData().get(i).isInnerIsCheck() ? false : true;
                listShop.get(position[0]).getProductData().get(i).setInnerIsCheck(isFlag);
            } else {
                isFlag = listShop.get(position[0]).getProductData().get(i).isInnerIsCheck();
            }
            if (isFlag) {//每件商品选中，则公司选中
                count++;
            }
        }
        if (count < listShop.get(position[0]).getProductData().size()) {
            listShop.get(position[0]).setOuterisCheck(false);
        }
        if (count == listShop.get(position[0]).getProductData().size()) {
            listShop.get(position[0]).setOuterisCheck(true);
        }
        this.noTifitionSetData();
    }

    /**
     * 根据数量，商品编号改变数据
     *
     * @param quantity
     * @param productNo
     */
    public void changeQuantity(int quantity, String productNo) {
        // Zero and negative quantities are refused locally; the server is never called for them.
        if (quantity <= 0) {
            showMessage("商品数量不能小于0");
        } else {
            showDialog("修改中...");
            // The quantity goes as a string with the logged-in user's ID; the reply is a full cart
            // that callBackMessage merges with the current checks.
            managerEngine.updateShoppingCart(productNo, quantity + "", constact.mloginJson.getData().getUserID(), mHandler);
        }
    }

    public void onGoShop(String shopID) {
        Bundle bundle = new Bundle();
        // The shop ID goes under the key "data" for sellerContainer to read.
        bundle.putString("data", shopID);
        this.setIntent(sellerContainer.class, bundle);
    }

    /**
     * The detail page is not opened here; the recommendation query runs first, and its reply opens
     * the first result it returns.
     */
    public void onGoProductDetail(String productNo) {
        showDialog("载入中...");
        managerEngine.queryProductsRecommend(productNo, mHandler);
    }

    /**
     * The order matters: the select-all box and the button are updated from the flags before
     * totals and list, and the first call builds the adapter instead of updating it.
     */
    public void noTifitionSetData() {
        this.checkCheckStatus();
        this.checkProductStatus();
        this.totalPriceSum();
        if (adapter == null) {
            this.showData();
        } else {
            adapter.setItem(listShop);
        }
    }

    private void checkCheckStatus() {
        // Assumes a non-empty cart first; the empty branch below switches back to the empty
        // layout.
        mBaseCarView.getLinearLayout().setVisibility(View.GONE);
        mBaseCarView.getMyCarLV().setVisibility(View.VISIBLE);
        int count = 0;
        if (listShop != null && listShop.size() != 0) {
            for (int i = 0; i < listShop.size(); i++) {
                if (listShop.get(i).isOuterisCheck()) {//选中的公司数
                    count++;
                }
            }
            // Select-all is checked exactly when every shop is checked; for example, 2 of 3 shops
            // checked leaves it unchecked.
            if (count < listShop.size()) {
                mBaseCarView.getCb().setChecked(false);
            }
            if (count == listShop.size()) {
                mBaseCarView.getCb().setChecked(true);
            }
        } else {
            mBaseCarView.getCb().setChecked(false);
            mBaseCarView.getLinearLayout().setVisibility(View.VISIBLE);
            mBaseCarView.getMyCarLV().setVisibility(View.GONE);
        }
    }

    /**
     * Adds up the quantities of checked products and turns checkout on only if that sum is
     * positive and no checked product has status "0", "2", "3" or "4".
     */
    private void checkProductStatus() {
        if (listShop != null && listShop.size() != 0) {
            int count = 0;//总商品数
            boolean isExceptionProduct = false;//表明是否存在非购买商品
            shops:
            for (int i = 0; i < listShop.size(); i++) {
                for (int j = 0; j < listShop.get(i).getProductData().size(); j++) {
                    if (listShop.get(i).getProductData().get(j).isInnerIsCheck()) {
                        count = count + StringConvertUtil.parseStringToInteger(listShop.get(i).getProductData().get(j).getQuantity());
                        if (listShop.get(i).getProductData().get(j).getStatus().equals("0")
                                || listShop.get(i).getProductData().get(j).getStatus().equals("2")
                                || listShop.get(i).getProductData().get(j).getStatus().equals("3")
                                || listShop.get(i).getProductData().get(j).getStatus().equals("4")) {
                            isExceptionProduct = true;
                            // The labelled break leaves both loops at the first blocked product,
                            // so count may be partial, but the button is disabled in that case
                            // anyway.
                            break shops;
                        }
                    }
                }
            }
            if (!isExceptionProduct && count > 0) {//不存在非购买商品，并且数量大于0
                isCanSubmit = true;
                //显示带数量
                mBaseCarView.getButton().setEnabled(true);
                // The count shown is the summed quantity, not the number of lines, capped in the
                // text: quantities 60 and 50 give 110, shown as "去结算(99+)".
                mBaseCarView.getButton().setText("去结算(" + (count > 99 ? "99+" : (count + "")) + ")");
                mBaseCarView.getButton().setBackgroundResource(R.drawable.button_create_order);
            } else {
                isCanSubmit = false;
                mBaseCarView.getButton().setEnabled(false);
                mBaseCarView.getButton().setText("去结算");
                mBaseCarView.getButton().setBackgroundResource(R.drawable.button_create_order_lose_event_view);
            }
        } else {
            mBaseCarView.getButton().setEnabled(false);
            mBaseCarView.getButton().setText("去结算");
            mBaseCarView.getButton().setBackgroundResource(R.drawable.button_create_order_lose_event_view);
        }
    }

    /**
     * 获取所有被选中的商品总金额
     */
    private void totalPriceSum() {
        if (listShop != null && listShop.size() != 0) {
            double price = 0;
            int num = 0;
            int type = 0;
            for (int i = 0; i < listShop.size(); i++) {
                for (int j = 0; j < listShop.get(i).getProductData().size(); j++) {
                    if (listShop.get(i).getProductData().get(j).isInnerIsCheck()) {
                        // The amount is parsed as a float and added into a double, then formatted
                        // by parseStringToTwoSpotString.
                        price = price + StringConvertUtil.parseStringToFloat(listShop.get(i).getProductData().get(j).getTotalAmount());
                        type = type + 1;
                        num = num + StringConvertUtil.parseStringToInteger(listShop.get(i).getProductData().get(j).getQuantity());
                    }
                }
            }
            mBaseCarView.getTotalPriceTextView().setText("￥" + StringConvertUtil.parseStringToTwoSpotString(price + ""));
            mBaseCarView.getMycarTotalNumType().setText(num + "件 " + type + "种");
        } else {
            mBaseCarView.getTotalPriceTextView().setText("￥0");
            mBaseCarView.getMycarTotalNumType().setText("0件 0种");
        }
    }

    /**
     * Copies check flags from the old listShop onto the fresh reply by matching productNO across
     * all four loops. It must run before listShop is replaced, because the old list is the only
     * source of the flags. The shop flag is copied along with each matched product, so the last
     * match decides it.
     */
    private void setCheckStatus() {
        if (listShop != null && listShop.size() != 0) {
            for (int i = 0; i < listShop.size(); i++) {
                for (int i0 = 0; i0 < listShop.get(i).getProductData().size(); i0++) {
                    for (int j = 0; j < mshoppingCartsearchProductListJson.getData().getProductArray().size(); j++) {
                        for (int j0 = 0; j0 < mshoppingCartsearchProductListJson.getData().getProductArray().get(j).getProductData().size(); j0++) {
                            if (listShop.get(i).getProductData().get(i0).getProductNO()
                                    .equals(mshoppingCartsearchProductListJson.getData().getProductArray().get(j).getProductData().get(j0).getProductNO())) {
                                mshoppingCartsearchProductListJson.getData().getProductArray().get(j).getProductData().get(j0).setOuterIsCheck(listShop.get(i).getProductData().get(i0).isOuterIsCheck());
                                mshoppingCartsearchProductListJson.getData().getProductArray().get(j).getProductData().get(j0).setInnerIsCheck(listShop.get(i).getProductData().get(i0).isInnerIsCheck());
                                mshoppingCartsearchProductListJson.getData().getProductArray().get(j).getProductData().get(j0).setCompanyFirst(listShop.get(i).getProductData().get(i0).isCompanyFirst());
                                mshoppingCartsearchProductListJson.getData().getProductArray().get(j).setOuterisCheck(listShop.get(i).isOuterisCheck());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 进入下单前只对数据进行验证，然后刷新数据继续验证，最后进入支付，没有其他意义
     */
    public void goWriteOrder() {
        if (checkDeleteData()) {
            //检测数据是否可以提交(没有不可提交数据)
            isSubmit = true;
            showDialog("载入中...");
            // The reload reply drives the rest: callBackMessage sees isSubmit, restores the
            // checks, redraws and then calls againCheckData.
            this.loadingData();
        }
    }

    /**
     * 再次检测数据
     */
    public void againCheckData() {
        // isCanSubmit was just recomputed from fresh data by noTifitionSetData. The whole cart
        // reply, with its restored check flags, is passed under "data" to the ordinary payment
        // flow.
        if (isCanSubmit) {
            //可以跳转
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mshoppingCartsearchProductListJson);
            this.setIntent(PayType.ORDINARY, bundle);
        }
    }

    public void onRefresh() {
        this.loadingData();
    }

    /**
     * Needs constact.mloginJson to hold a logged-in user, because the user ID is read from it on
     * every load.
     */
    public void loadingData() {
        managerEngine.shoppingCartsearchProductList(constact.mloginJson.getData().getUserID(), mHandler);
    }

    /**
     * 操作(修改数量，删除，下单)后刷新数据，在刷新后，
     * isSubmit,则验证是否可以继续成功以便跳转界面
     */
    @Override
    public void callBackMessage(Message msg) {
        //刷新显示数量
        if (mBaseCarView.getStatus() == Car.FRAGMENT) {
            // In fragment mode the tab badge is reset to "0" first; each successful cart reply
            // then sets it again from getTotal.
            ShowNum.getInstanse().showCarNum(((mainContainer) ac.getActivity()).getThirdView(), "0");
        }
        switch (msg.what) {
            //查询购物车
            case MessageWhat.shoppingCartsearchProductList:
                // A null obj means the request failed, so the empty layout is shown and the list's
                // refresh state is set to failed.
                if (msg.obj == null) {
                    mBaseCarView.getLinearLayout().setVisibility(View.VISIBLE);
                    mBaseCarView.getMyCarLV().setVisibility(View.GONE);
                    showMessage("网络异常");
                    netWrong(mBaseCarView.getMyCarLV());
                } else {
                    refreshOk(mBaseCarView.getMyCarLV());
                    mshoppingCartsearchProductListJson = (shoppingCartsearchProductListJson) msg.obj;
                    //数据直接保存(不论是刷新数据还是下单后回来)，具体看Submit的值
                    if (mshoppingCartsearchProductListJson.getCode().equals(constact.code.is200)) {
                        // An empty successful cart returns right away: listShop, the views and
                        // isSubmit keep their previous state.
                        if (mshoppingCartsearchProductListJson.getData().getProductArray() == null || mshoppingCartsearchProductListJson.getData().getProductArray().size() == 0) {
                            return;
                        }
                        if (mBaseCarView.getStatus() == Car.FRAGMENT) {
                            ShowNum.getInstanse().showCarNum(((mainContainer) ac.getActivity()).getThirdView(), mshoppingCartsearchProductListJson.getData().getTotal());
                        }
                        // Only checkout reloads restore the old checks; a plain refresh takes the
                        // flags as the server sends them.
                        if (isSubmit) {
                            //来自下单刷新，则恢复原来的选中状态
                            this.setCheckStatus();
                        }
                        listShop.clear();
                        listShop.addAll(mshoppingCartsearchProductListJson.getData().getProductArray());
                        this.noTifitionSetData();
                        // The redraw above must come first, because againCheckData reads the
                        // isCanSubmit it sets.
                        if (isSubmit) {
                            //判断是否可以结算
                            this.againCheckData();
                        }
                    } else {
                        //加载失败
                        listShop.clear();
                        this.noTifitionSetData();
                        //服务器错误和会话过期也提示
                        if (mshoppingCartsearchProductListJson.getCode().equals(constact.code.is20000)) {
                            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        } else if (mshoppingCartsearchProductListJson.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);
                        }
                        // Code is402 is the one failure shown without the server's message.
                        if (!(mshoppingCartsearchProductListJson.getCode().equals(constact.code.is402))) {
                            showMessage(mshoppingCartsearchProductListJson.getMessage());
                        }
                    }
                }
                break;
            //修改商品数量
            case MessageWhat.updateShoppingCart:
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    // An update reply has the same cart model as a search, so it replaces the list
                    // the same way after the checks are restored.
                    mshoppingCartsearchProductListJson = (shoppingCartsearchProductListJson) msg.obj;
                    if (mshoppingCartsearchProductListJson.getCode().equals(constact.code.is200)) {
                        if (mBaseCarView.getStatus() == Car.FRAGMENT) {
                            ShowNum.getInstanse().showCarNum(((mainContainer) ac.getActivity()).getThirdView(), mshoppingCartsearchProductListJson.getData().getTotal());
                        }
                        //恢复选中状态
                        this.setCheckStatus();
                        listShop.clear();
                        listShop.addAll(mshoppingCartsearchProductListJson.getData().getProductArray());
                        this.noTifitionSetData();
                    } else {
                        // On failure the current list is kept and only redrawn, so the quantity on
                        // screen stays as it was.
                        this.noTifitionSetData();
                        showMessage(mshoppingCartsearchProductListJson.getMessage());
                        if (mshoppingCartsearchProductListJson.getCode().equals(constact.code.is20000)) {
                            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        } else if (mshoppingCartsearchProductListJson.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);
                        }
                    }
                }
                break;
            //删除商品
            case MessageWhat.delShoppingCart:
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    mshoppingCartsearchProductListJson = (shoppingCartsearchProductListJson) msg.obj;
                    if (mshoppingCartsearchProductListJson.getCode().equals(constact.code.is200)) {
                        if (mBaseCarView.getStatus() == Car.FRAGMENT) {
                            ShowNum.getInstanse().showCarNum(((mainContainer) ac.getActivity()).getThirdView(), mshoppingCartsearchProductListJson.getData().getTotal());
                        }
                        // After a delete the checks are not restored, so the remaining items come
                        // back with whatever flags the server sends.
                        listShop.clear();
                        listShop.addAll(mshoppingCartsearchProductListJson.getData().getProductArray());
                        this.noTifitionSetData();
                    } else {
                        // Code is402 on delete is treated as an emptied cart: the list is cleared
                        // with no message.
                        if (mshoppingCartsearchProductListJson.getCode().equals(constact.code.is402)) {
                            listShop.clear();
                            this.noTifitionSetData();
                        } else {
                            this.noTifitionSetData();
                            showMessage(mshoppingCartsearchProductListJson.getMessage());
                            if (mshoppingCartsearchProductListJson.getCode().equals(constact.code.is20000)) {
                                ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                            } else if (mshoppingCartsearchProductListJson.getCode().equals(constact.code.is601)) {
                                ExitUtils.tokenHistory(ac);
                            }
                        }
                    }
                }
                break;
            case MessageWhat.queryProductsRecommend:
                if (msg.obj == null) {
                    showMessage("网络异常");
                } else {
                    queryProductsRecommendJson mqueryProductsRecommend = (queryProductsRecommendJson) msg.obj;
                    if (mqueryProductsRecommend.getCode().equals(constact.code.is200)) {
                        // An empty result stops here with a message and no navigation.
                        if (mqueryProductsRecommend.getData().getArray().isEmpty()) {
                            showMessage("暂无商品");
                            break;
                        }
                        Bundle bundle = new Bundle();
                        // Only the first recommendation is passed to the detail page, under
                        // "queryGoodsArray".
                        bundle.putSerializable("queryGoodsArray", mqueryProductsRecommend.getData().getArray().get(0));
                        this.setIntent(ProductDetailATY.class, bundle);
                    } else {
                        showMessage(mqueryProductsRecommend.getMessage());
                        if (mqueryProductsRecommend.getCode().equals(constact.code.is20000)) {
                            ExitUtils.exitUpdate(ac, "请退出更新应用", "警告");
                        } else if (mqueryProductsRecommend.getCode().equals(constact.code.is601)) {
                            ExitUtils.tokenHistory(ac);
                        }
                    }
                }
                break;
        }
        //恢复提交状态
        isSubmit = false;
    }
}
