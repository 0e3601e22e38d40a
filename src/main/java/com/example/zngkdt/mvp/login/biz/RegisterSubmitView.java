/*
 * Hands back values already read from the form (strings, a File and an agreement flag) plus two
 * void requests, showSelectAddress and showSelectPic, that the implementing screen carries out.
 */
package com.example.zngkdt.mvp.login.biz;

import com.example.zngkdt.mvp.Base.BaseInteface;

import java.io.File;

public interface RegisterSubmitView extends BaseInteface {
    public  String getStoreName();
    public  String  getLegalPerson();
    public  String getWX();
    public File getPic();
    public String getAddress();
    public    String getProvince();
    public    String getCity();
    public    String  getCounty();
    public boolean isAgree();
    public  void  showSelectAddress();
    public  void  showSelectPic();
}
