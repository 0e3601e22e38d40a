/*
 * Collects and submits the details for an after-sale request, starting from the order-product
 * object passed in the launching intent's "data" extra. loadData joins the product's IMEIs into
 * one string and asks the server for the user's default address. callBackMessage uses that reply
 * to prefill the consignee fields and the area. choiceArea lets the user pick a different
 * four-level area instead. submitData checks the form with checkData and sends
 * createAfterSalesOrder, whose reply comes back through callBackMessage as well. loadData must run
 * before submitData, because stringBuffer is only created there.
 */
package com.example.zngkdt.mvp.aftersaleservice.presenter;

import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.example.zngkdt.R;
import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VerifyCheck;
import com.example.zngkdt.framework.tools.bank.BankInfo;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.destorypager.ExitUtils;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.weight.address.SelectorAddressView;
import com.example.zngkdt.framework.tools.weight.address.biz.SelectorChange;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdArray;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.aftersaleservice.AfterSaleServicePlanATY;
import com.example.zngkdt.mvp.aftersaleservice.biz.AfterSaleServiceApplyForConfirmView;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListProducts;
import com.example.zngkdt.mvp.order.refresh.RefreshViewManager;
import com.example.zngkdt.mvp.pay.ordinarypay.model.defaultAddressJson;

import java.util.List;

/**
 * Keeps the form values in fields between calls, so the handler callbacks, the area picker and the
 * submit step all read and write the same consignee and bank strings.
 */
public class AfterSaleServiceApplyForConfirmPresenter extends BasePresenter{
           private AfterSaleServiceApplyForConfirmView mAfterSaleServiceApplyForConfirmView;
           /**
            * Holds the most recent successful default-address reply; it is assigned before its
            * code is checked.
            */
           private defaultAddressJson mdefaultAddressJson;
           private  afterqueryOrderListProducts mafterqueryOrderListProducts;
           /**
            * The area is never read from a text view. It is set only by the default-address reply
            * or by the area picker, and checkData requires it to be non-empty.
            */
           private String consigneeAddressArea="";
           /**
            * The detail address, name and phone are first filled from the default address, then
            * overwritten by checkData with the trimmed text of their input views.
            */
           private String consigneeAddress="";
           private String consigneeName="";
           private String consigneePhone="";
           /**
            * Stays null until ImeiToString runs; submitData sends its contents as the comma-joined
            * IMEI list.
            */
           private StringBuffer stringBuffer;
           /**
            * Refund account details, read from the views in checkData; they are required only when
            * the product type is "2".
            */
           private String account="";
           private String subBank="";
           private String bank="";
           private String accountHolder="";
           public AfterSaleServiceApplyForConfirmPresenter(AC ac, AfterSaleServiceApplyForConfirmView
            mAfterSaleServiceApplyForConfirmView) {
                   // The view comes from the constructor, while the product object is read from
                   // the activity intent. getExtras() must be non-null and "data" must hold an
                   // afterqueryOrderListProducts, otherwise construction throws.
                   super(ac, false);
                   this.mAfterSaleServiceApplyForConfirmView=mAfterSaleServiceApplyForConfirmView;
                   mIntent=ac.getActivity().getIntent();
                   mafterqueryOrderListProducts= (afterqueryOrderListProducts) mIntent.getExtras().getSerializable("data");
                   InputMethodManagerWay.showInputSoft(ac.getActivity());

                }

          /**
           * Builds the IMEI string first, so it exists whether or not the address request
           * succeeds. The reply arrives later as MessageWhat.defaultAddress.
           */
          public void loadData(){
                     ImeiToString();
                     showDialog("载入中...");
                     managerEngine.defaultAddress(constact.mloginJson.getData().getUserID(),"1",mHandler);
           }
            //判断是退货还是其他类型...
        public void  checkType(){
               if(mafterqueryOrderListProducts.getType().equals("2")){//退货
                                  mAfterSaleServiceApplyForConfirmView.getExitProductLin().setVisibility(View.VISIBLE);
                              }else {
                                   mAfterSaleServiceApplyForConfirmView.getExitProductLin().setVisibility(View.GONE);
                  }
        }
        /**
         * Adds a watcher to the account field that fills in the bank name while the user types.
         */
        public void setAccountListener(){
                  mAfterSaleServiceApplyForConfirmView.getAccount().addTextChangedListener(new TextWatcher() {
                                                                                               @Override
                                                                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                                                               }

                                                                                               @Override
                                                                                               public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                                                                       // The lookup runs on the whole current text after
                                                                                                       // every change. Only a non-empty result is written,
                                                                                                       // so the last detected name stays when later input
                                                                                                       // matches nothing, and a name the user typed is
                                                                                                       // replaced whenever a match is found.
                                                                                                       String BankName =BankInfo.getNameOfBank(s.toString());
                                                                                                        if(!StringUtil.isNullOrEmpty(BankName)){
                                                                                                              mAfterSaleServiceApplyForConfirmView.getBank().setText(BankName);
                                                                                                        }
                                                                                               }

                                                                                               @Override
                                                                                               public void afterTextChanged(Editable s) {

                                                                                               }
                                                                                           });
        }
    /**
     * When checkData fails it has already shown a message, and nothing is sent. The IMEI count is
     * the size of the IMEI list even when the unique-identifier flag is not "1", in which case the
     * joined IMEI string is empty.
     */
    public void submitData(){
        if(checkData()){
            showDialog("提交中...");
            managerEngine.createAfterSalesOrder(constact.mloginJson.getData().getUserID(),
                    constact.mloginJson.getData().getHeader(),
                    mafterqueryOrderListProducts.getOrderNO(),
                    mafterqueryOrderListProducts.getProductNO(),
                    mafterqueryOrderListProducts.getClassID(),
                    constact.mloginJson.getData().getOperCenterID(),
                    mafterqueryOrderListProducts.getProductName(),
                    mafterqueryOrderListProducts.getIsHaveUniqueIdentifier(),
                    mafterqueryOrderListProducts.getBusinessID(),
                    mafterqueryOrderListProducts.getType(),
                    stringBuffer.toString(),
                    mafterqueryOrderListProducts.getImeiJsons().size()+"",
                    mafterqueryOrderListProducts.getDescribe(),
                    mafterqueryOrderListProducts.getPicStringList(),
                    consigneeName,
                    consigneePhone,
                    consigneeAddressArea+consigneeAddress,
                    account,
                    subBank,
                    bank,
                    accountHolder,
                    mHandler);
                  }
     }
    private SelectorAddressView mSelectorAddressView;
    /**
     * Hides the soft keyboard first so the picker popup is not covered by it.
     */
    public void choiceArea(){
               InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
               mSelectorAddressView=new SelectorAddressView(ac, new SelectorChange() {
                      @Override
                       public void onChange(List<AddressparentIdArray> areaList) {
                              // Expects at least four levels in areaList, because indices 0 to 3
                              // are read. The four names are joined with no separator, so
                              // "A","B","C","D" becomes "ABCD".
                              consigneeAddressArea= areaList.get(0).getAreaname()+
                                      areaList.get(1).getAreaname()+
                                      areaList.get(2).getAreaname()+
                                      areaList.get(3).getAreaname();

                                mAfterSaleServiceApplyForConfirmView.getArea().setText(consigneeAddressArea);
                        }
                 },false);
               // Shows the picker at the bottom of the screen, centred horizontally, anchored to
               // the page's top container view.
               mSelectorAddressView.showAtLocation((View) ac.getActivity().findViewById(R.id.after_sale_service_apply_for_confirm_layout_top_lin), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

}
       /**
        * Joins the IMEIs only when the unique-identifier flag is "1"; any other value leaves an
        * empty string. For example, IMEIs "111" and "222" are appended as "111,222," and the
        * trailing comma is removed to give "111,222".
        */
       private void ImeiToString(){
                stringBuffer=new StringBuffer("");
                if(mafterqueryOrderListProducts.getIsHaveUniqueIdentifier().equals("1")){//有
                       for (int i=0;i<mafterqueryOrderListProducts.getImeiJsons().size();i++){
                          stringBuffer.append(mafterqueryOrderListProducts.getImeiJsons().get(i).getImei()+",");
                          }
                          // The length check keeps deleteCharAt from failing when the IMEI list is
                          // empty.
                          if(stringBuffer.length()>0){
                              stringBuffer.deleteCharAt(stringBuffer.length()-1);
                          }
                 }
       }
       /**
        * Reads every input into the shared fields before validating, so submitData sends the
        * values as they are at this moment. The checks run in a fixed order and only the first
        * failure is reported: name, phone present, phone format, the four bank fields (type "2"
        * only), area, then detail address.
        */
       private boolean checkData(){
                boolean isFlage=false;
               consigneeAddress= mAfterSaleServiceApplyForConfirmView.getAddress().getText().toString().trim();
               consigneeName= mAfterSaleServiceApplyForConfirmView.getConsigneeName().getText().toString().trim();
               consigneePhone= mAfterSaleServiceApplyForConfirmView.getConsigneePhone().getText().toString().trim();

               account=mAfterSaleServiceApplyForConfirmView.getAccount().getText().toString().trim();
               subBank=mAfterSaleServiceApplyForConfirmView.getSubBank().getText().toString().trim();
               bank=mAfterSaleServiceApplyForConfirmView.getBank().getText().toString().trim();
               accountHolder=mAfterSaleServiceApplyForConfirmView.getAccountHolder().getText().toString().trim();

               if(StringUtil.isNullOrEmpty(consigneeName)){
                          showMessage("请填写联系人姓名");
                 }else if(StringUtil.isNullOrEmpty(consigneePhone)){
                            showMessage("请填写联系方式");
                 }else if(!VerifyCheck.isMobilePhoneVerify(consigneePhone)){
                                showMessage("请填写正确的联系方式");
                  }else if(mafterqueryOrderListProducts.getType().equals("2")&&StringUtil.isNullOrEmpty(account)){//退货
                               showMessage("请输入您的账号");
                    }else if(mafterqueryOrderListProducts.getType().equals("2")&&StringUtil.isNullOrEmpty(subBank)){//退货
                               showMessage("请输入您的支行名称");
                    }else if(mafterqueryOrderListProducts.getType().equals("2")&&StringUtil.isNullOrEmpty(bank)){//退货
                               showMessage("请输入您的开户行");
                    }else if(mafterqueryOrderListProducts.getType().equals("2")&&StringUtil.isNullOrEmpty(accountHolder)){//退货
                            showMessage("请输入您的开户人");
                 }else if(StringUtil.isNullOrEmpty(consigneeAddressArea)){
                            showMessage("请选择收货地区");
                 }else if(StringUtil.isNullOrEmpty(consigneeAddress)){
                           showMessage("请填写收货地址");
                 }else{
                             isFlage=true;
                  }
            return isFlage;
       }
       @Override
       public void callBackMessage(Message msg) {
             switch (msg.what){
                       case MessageWhat.defaultAddress:
                                if(msg.obj==null){
                                         showMessage("网络异常");
                                }else {
                                           mdefaultAddressJson= (defaultAddressJson) msg.obj;
                                            if(mdefaultAddressJson.getCode().equals(constact.code.is200)){
                                                    mAfterSaleServiceApplyForConfirmView.getConsigneeName().setText(mdefaultAddressJson.getData().getAddress().getReceiver());
                                                    if(!StringUtil.isNullOrEmpty(mdefaultAddressJson.getData().getAddress().getReceiver())){
                                                             // Selects the whole prefilled name, so typing
                                                             // replaces it rather than adding to it.
                                                             mAfterSaleServiceApplyForConfirmView.getConsigneeName().setSelection(0,mdefaultAddressJson.getData().getAddress().getReceiver().length());
                                                    }
                                                    mAfterSaleServiceApplyForConfirmView.getConsigneePhone().setText(mdefaultAddressJson.getData().getAddress().getMobilePhone());
                                                    // Builds the area from province, city, county and
                                                    // street with no separator, in the same format as
                                                    // the picker produces.
                                                    consigneeAddressArea=mdefaultAddressJson.getData().getAddress().getProvinceName()+
                                                            mdefaultAddressJson.getData().getAddress().getCityName()+
                                                            mdefaultAddressJson.getData().getAddress().getCountyName()+
                                                            mdefaultAddressJson.getData().getAddress().getStreetName();
                                                  // Keeps the fields in step with what the views now
                                                  // show. The area value matters most here, because
                                                  // checkData reads it only from this field.
                                                  consigneeAddress=mdefaultAddressJson.getData().getAddress().getAddress();

                                                    consigneeName=mdefaultAddressJson.getData().getAddress().getReceiver();

                                                    consigneePhone=mdefaultAddressJson.getData().getAddress().getMobilePhone();

                                                    mAfterSaleServiceApplyForConfirmView.getArea().setText(consigneeAddressArea);

                                                    mAfterSaleServiceApplyForConfirmView.getAddress().setText(consigneeAddress);

                                              }else if(mdefaultAddressJson.getCode().equals(constact.code.is601)){
                                                         // Code 601 hands control to ExitUtils.tokenHistory;
                                                         // the form is not filled.
                                                         ExitUtils.tokenHistory(ac);
                                             }else if(mdefaultAddressJson.getCode().equals(constact.code.is20000)){
                                                         // Code 20000 shows a warning that tells the user to
                                                         // exit and update the app.
                                                         ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                                             }
                               }
                       break;
                       case MessageWhat.createAfterSalesOrder:
                            if(msg.obj==null){
                                     showMessage("网络异常");
                               }else {
                                        AllJson mAllJson= (AllJson) msg.obj;
                                        // On success, the after-sale list is refreshed first, then
                                        // the after-sale pages are closed, and finally the
                                        // service-progress page is opened.
                                        if(mAllJson.getCode().equals(constact.code.is200)){//成功...
                                                  //刷新
                                                  RefreshViewManager.getInstance().
                                                           sendEvent("single.refresh.aftersale");
                                                   //关闭页面
                                                  Autil.finishToBackAfterSalePager();
                                                  //打开服务进度
                                                  setIntent(AfterSaleServicePlanATY.class,null);
                                            }else if(mAllJson.getCode().equals(constact.code.is601)){
                                                      ExitUtils.tokenHistory(ac);
                                            }else if(mAllJson.getCode().equals(constact.code.is20000)){
                                                      ExitUtils.exitUpdate(ac,"请退出更新应用","警告");
                                             }
                                }
                        break;
             }
       }
}
