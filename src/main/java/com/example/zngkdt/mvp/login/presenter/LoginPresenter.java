/*
 * Drives the login screen. On construction it reads the launch status from the intent extras and
 * requests a captcha image, keyed by the device IMEI or, when that is empty, by an id built from
 * the typed mobile number. login() reads the three text fields and sends them through
 * managerEngine with that same key, and replies come back through mHandler into callBackMessage. A
 * success code stores the login data globally and in preferences and opens the main container. Any
 * other code shows the server message and fetches a fresh captcha.
 */
package com.example.zngkdt.mvp.login.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.example.zngkdt.framework.commentdata.constact;
import com.example.zngkdt.framework.netmanager.msgwhat.MessageWhat;
import com.example.zngkdt.framework.tools.InputMethodManagerWay;
import com.example.zngkdt.framework.tools.StringUtil;
import com.example.zngkdt.framework.tools.VersionUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.destorypager.Autil;
import com.example.zngkdt.framework.tools.http.HttpClientUtil;
import com.example.zngkdt.framework.tools.model.AC;
import com.example.zngkdt.framework.tools.sp.impl.ToolsPreferencesImpl;
import com.example.zngkdt.mvp.Base.BasePresenter;
import com.example.zngkdt.mvp.login.RegistATY;
import com.example.zngkdt.mvp.login.RetrievePswATY;
import com.example.zngkdt.mvp.login.biz.LoginView;
import com.example.zngkdt.mvp.login.model.loginJson;
import com.example.zngkdt.mvp.main.mainContainer;

public class LoginPresenter extends BasePresenter {
    private LoginView mLoginView;
    private Bundle bundle;
    /**
     * Kept when the intent carries no extras; initStatus replaces it with the "status" extra
     * otherwise.
     */
    private String status="main2login";
    private  loginJson mloginJson;
    /**
     * Set only when no IMEI is available; initLogin sends it with the credentials in place of the
     * IMEI.
     */
    private String vcodeId;

    public LoginPresenter(AC ac, LoginView mLoginView) {
        super(ac,false);
        this.mLoginView=mLoginView;
        mIntent = ac.getActivity().getIntent();
        initStatus();
        // Runs at construction, so if the mobile field is still empty the key is just the fixed
        // suffix.
        getVodeBitMap();
    }

    private void initStatus  (){
        bundle=mIntent.getExtras();
        if (bundle!=null){
           status=bundle.getString("status");
        }
    }

    public void statusToFinishPager(){
        // Opened from the middle page, the screen only slides down; from any other status it hides
        // the keyboard and exits the app.
        if (status.equals("middle2loginOrRegister")){
            Autil.finishPager(ac.getActivity(),AnimaType.DOWN);
        }else {
            InputMethodManagerWay.onClickhintInputSoftAlways(ac.getActivity());
            exitApp();
        }
    }
public  void login(){
    String name=  mLoginView.getMobi().getText().toString().trim();
    String password=  mLoginView.getPass().getText().toString().trim();
    String yanzhengma=  mLoginView.getVode().getText().toString().trim();
    initLogin(name,password,yanzhengma);
}
    private  void initLogin(String name,String password,String yanzhengma){
        showDialog("登陆中...");
            // The key sent with the credentials is chosen by the same IMEI test as in
            // getVodeBitMap, so it matches the key of the last captcha request.
            if (  StringUtil.isNullOrEmpty( VersionUtil.getIMEI(ac))){
                managerEngine.loginTwo(name,password,yanzhengma,vcodeId,mHandler);
            }else {
                managerEngine.loginTwo(name,password,yanzhengma, VersionUtil.getIMEI(ac),mHandler);
            }
    }
public  void getVodeBitMap(){
    if ( StringUtil.isNullOrEmpty( VersionUtil.getIMEI(ac))){
        vcodeId = mLoginView.getMobi().getText().toString().trim() + "zng_201671";
        managerEngine.vcode(vcodeId,mHandler);
    }else {
        managerEngine.vcode(VersionUtil.getIMEI(ac),mHandler);
    }
}
public  void goRegister(){
    setIntent(RegistATY.class,null, AnimaType.UP);
    // The login page closes once the register page is started.
    Autil.finishPager(ac.getActivity(),null);
}
    public void getRetrevePsw() {
        setIntent(RetrievePswATY.class,null, AnimaType.UP);
    }

    @Override
    public void removeCallbacksAndMessages() {
        super.removeCallbacksAndMessages();
    }

    @Override
    public void callBackMessage(Message msg) {
        switch (msg.what){
         case MessageWhat.loginTwo:
              // A null reply means the request failed, so it returns before the cast below.
              if (msg.obj==null){showMessage("网络异常");return;}
            mloginJson=(loginJson)msg.obj;
             if (constact.code.is200.equals(mloginJson.getCode())){
                 constact.mloginJson=mloginJson;
                 HttpClientUtil.StartHeader(ac.getContext());
                 ToolsPreferencesImpl.getInstanse(ac).setPreferences("LOGINAME_MAR_SIGN",mloginJson.getData().getHeaderPhone());
                 // Keeps the whole login reply as JSON, alongside the phone number stored above.
                 ToolsPreferencesImpl.getInstanse(ac).setPreferences("LOGIN_2.0_MAR_SIGN",Analyze.analyzeToJson( mloginJson ));
                 setIntent(mainContainer.class,null);
                 Autil.finishToBeforeLoginPager();
           }else{
                 showMessage(mloginJson.getMessage());
                 // Each failed attempt requests a new captcha image.
                 getVodeBitMap();
             }
             break;
             //初始化获取验证码
         case MessageWhat.vcode:
             // On failure the previous captcha image stays shown.
             if (msg.obj==null){showMessage("验证码获取失败");}else{
                 mLoginView.getBitMapVode().setImageBitmap((Bitmap) msg.obj);
             }
          break;
        }
    }
}
