/*
 * Implements the app's backend calls. Each method resolves an endpoint with ApiFactory.getAPI
 * under the "base" group and a key of its own, then fills the parameter map. It sends the request
 * through a new HttpClientUtil, as a form post, a multipart upload, or an image fetch, logs the
 * raw reply and turns it into a typed model. Most methods parse the reply into a JSONObject and
 * ask CheckJsonResponse whether it passed. If it passed, Analyze maps the whole reply; if not, an
 * empty model gets only the server's message and code. The methods returning AllJson or
 * OrderBackJson, and saveShoppingCart, skip that check, and any exception raised while parsing is
 * printed and gives a null result. The path and params fields are shared by every method except
 * showThing, which builds its own map, so calls on one instance must not overlap.
 */
package com.example.zngkdt.framework.engine.impl;

import android.graphics.Bitmap;

import com.example.zngkdt.framework.engine.BaseAppEngine;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.tools.CheckJsonResponse;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.http.HttpClientUtil;
import com.example.zngkdt.framework.tools.push.model.queryUrlJson;
import com.example.zngkdt.framework.tools.rsa.RsaUtil;
import com.example.zngkdt.framework.tools.weight.address.model.AddressparentIdJson;
import com.example.zngkdt.mvp.activity.model.HotPinpaiJson;
import com.example.zngkdt.mvp.activity.model.queryProductsRecommendJson;
import com.example.zngkdt.mvp.activity.model.showThingJson;
import com.example.zngkdt.mvp.brandindex.model.PinpaiJson;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListJson;
import com.example.zngkdt.mvp.deliveryaddress.model.addressListJson;
import com.example.zngkdt.mvp.login.model.buyerBuyerCateJson;
import com.example.zngkdt.mvp.login.model.loginJson;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeAndBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryClassAndTypeJson;
import com.example.zngkdt.mvp.main.fragment.model.queryClassJson;
import com.example.zngkdt.mvp.main.fragment.model.queryHotBrandJson;
import com.example.zngkdt.mvp.main.fragment.model.queryHotProductJson;
import com.example.zngkdt.mvp.main.fragment.model.queryRecommendJson;
import com.example.zngkdt.mvp.main.fragment.model.searchOrderCountJson;
import com.example.zngkdt.mvp.order.model.OrderBackJson;
import com.example.zngkdt.mvp.order.model.searchOrderListJson;
import com.example.zngkdt.mvp.order.model.viewOrderTrackInfoJson;
import com.example.zngkdt.mvp.orderdetail.model.viewOrderDetailJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.defaultAddressJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryLogistiCompanyJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryPaymentTypeJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.queryProductFreightJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.saveOrderInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.savePayConfirmInfoJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchBankListJson;
import com.example.zngkdt.mvp.pay.ordinarypay.model.searchTimerByOrderNOsJson;
import com.example.zngkdt.mvp.productdetail.model.queryAppPictureDetailJson;
import com.example.zngkdt.mvp.productdetail.model.queryProductsDetailJson;
import com.example.zngkdt.mvp.productlist.model.queryAttributeJson;
import com.example.zngkdt.mvp.productlist.model.queryGoodsJson;
import com.example.zngkdt.mvp.seller.fragment.model.queryShopStoreJson;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryJson;
import com.example.zngkdt.mvp.seller.fragment.model.sellerShopQueryProductJson;
import com.example.zngkdt.mvp.seller.model.businessBrandJson;
import com.example.zngkdt.mvp.seller.model.businessInfoJson;
import com.example.zngkdt.mvp.shownum.model.searchProductCountJson;
import com.example.zngkdt.mvp.supplier.model.queryShopJson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps no client or connection between calls: each method creates its own HttpClientUtil. The
 * only state carried from one call to the next is the last endpoint path and the contents of the
 * shared parameter map.
 */
public class BaseAppEngineImpl implements BaseAppEngine {
    /**
     * Endpoint address of the current call, overwritten by every method, showThing included, just
     * before its request is sent. It is read only by the request and log lines of that same call,
     * so its value from an earlier call never matters.
     */
    private String path = null;
    /**
     * Request fields shared by all methods but showThing. Each of those starts with clear(), so
     * keys from the previous call never reach the next one; for example, buyerID left by
     * addressList would otherwise be posted again with deleteAddress's id. HashMap is not
     * synchronized, so two calls on one instance from different threads would mix their entries.
     */
    private HashMap<String, String> params = new HashMap<>();

    /**
     * 获取图形验证码
     *
     * @param uuid 唯一值
     * @return 图片
     */
    @Override
    public Bitmap vcode(String uuid) {
        // Clearing matters even though uuid is the only field added: without it, every key left by
        // the previous call would be posted beside the uuid.
        params.clear();
        path = ApiFactory.getAPI("base", "vcode");
        // loginTwo posts a uuid together with the typed image code, so the caller keeps the uuid
        // used for this fetch and passes the same value to loginTwo.
        params.put("uuid", uuid);
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        // The reply becomes a Bitmap directly, with no JSON step and no try block. Whatever
        // sendPostGetBitmap returns, null included, is handed back unchanged, and any exception it
        // throws reaches the caller.
        Bitmap bitmap = httpClientUtil.sendPostGetBitmap(path, params);
        // The log line records only that the fetch ran, not whether an image came back.
        LogUtil.log("获取图片验证码");
        return bitmap;
    }

    /**
     * 得到发送验证码
     *
     * @param mobilePhone 手机号
     * @param msgType     短信类型
     * @return 返回值
     */
    @Override
    public AllJson sendSMS(String mobilePhone, String msgType) {
        // Both fields are posted in plain text; the account calls further down pass the phone
        // through RsaUtil instead.
        params.clear();
        params.put("mobilePhone", mobilePhone);
        params.put("msgType", msgType);
        path = ApiFactory.getAPI("base", "sendSMS");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        // sendPost runs before the try block, so any exception it throws is not caught in this
        // method; only parsing and mapping are guarded.
        String response = httpClientUtil.sendPost(path, params);

        AllJson m = null;
        try {
            LogUtil.log(response + "========" + "获取验证码" + " ==接口==" + path);
            // Constructing the JSONObject throws on null or non-JSON text, which lands in the
            // catch and leaves m null. There is no CheckJsonResponse step, so a refused SMS
            // request still comes back as a full AllJson whose fields the caller has to inspect.
            JSONObject object = new JSONObject(response);
            m = Analyze.analyzeJson(response, AllJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller sees null only when the reply could not be parsed or mapped; otherwise it
        // gets the AllJson as the server wrote it.
        return m;
    }

    /**
     * 注册
     *
     * @param mobilePhone
     * @param vcode
     * @param password
     * @param repPassword
     * @param shopName         店铺名称
     * @param provinceID       省ID
     * @param cityID           市ID
     * @param countyID         区ID
     * @param streetID         乡ID
     * @param address          营业执照详细地址
     * @param header           法定代表人
     * @param attribute        客户分类
     * @param shopType         店铺类型
     * @param shopLicenseImage 营业执照图片路径
     * @return
     */
    @Override
    public AllJson registerTwo(String mobilePhone, String vcode, String password, String repPassword,
                               String shopName, String provinceID, String cityID, String countyID,
                               String streetID, String address, String header, String attribute, String shopType, String shopLicenseImage) {
        params.clear();
        // Phone, password and repeated password are RSA-encrypted with the public key before
        // posting, while vcode and the shop fields go as plain text. getBytes() uses the platform
        // default charset, which is UTF-8 on Android. A null value throws NullPointerException
        // here, before any request is made and outside the try, so it reaches the caller.
        params.put("mobilePhone", RsaUtil.encryptByPublicKey(mobilePhone.getBytes()));
        params.put("vcode", vcode);
        params.put("password", RsaUtil.encryptByPublicKey(password.getBytes()));
        params.put("repPassword", RsaUtil.encryptByPublicKey(repPassword.getBytes()));
        params.put("shopName", shopName);
        params.put("provinceID", provinceID);
        params.put("cityID", cityID);
        params.put("countyID", countyID);
        params.put("streetID", streetID);
        params.put("address", address);
        params.put("header", header);
        params.put("attribute", attribute);
        params.put("shopType", shopType);
        // The map holds no shopLicenseImage entry; the licence image travels as a file part of the
        // upload below, not as a text field.
        path = ApiFactory.getAPI("base", "registerTwo");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = null;
        AllJson m = null;
        try {
            // uploadSubmit takes two parallel lists, where the field name at index i labels the
            // file at index i. Here each list holds exactly one entry, so the licence image is
            // sent under the field name shopLicenseImage.
            List<String> TemplistPic = new ArrayList<>();
            TemplistPic.add("shopLicenseImage");
            List<File> TemplistFile = new ArrayList<>();
            // new File only wraps the path string; nothing checks that the file exists or is
            // readable before the upload. A null path throws NullPointerException inside the try,
            // so the method prints the trace and returns null without sending anything.
            File file1 = new File(shopLicenseImage);
            TemplistFile.add(file1);
            // Unlike the plain posts, the upload call sits inside the try, so its exceptions are
            // caught and turn into a null result instead of reaching the caller.
            response = httpClientUtil.uploadSubmit(path, params, TemplistFile, TemplistPic);
            LogUtil.log(response + "========" + "买家注册" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // No CheckJsonResponse step: a refused registration still returns a parsed AllJson,
            // and null means only that the reply could not be read.
            m = Analyze.analyzeJson(response, AllJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 商品分类查询接口
     *
     * @param buyerCateID 买家分类ID
     * @return 返回值
     */
    @Override
    public queryClassJson queryClass(String buyerCateID) {
        // Only buyerCateID is posted, and the map is cleared first so earlier fields do not travel
        // with it.
        params.clear();
        params.put("buyerCateID", buyerCateID);
        path = ApiFactory.getAPI("base", "queryClass");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        // The response string may be null or non-JSON; both cases make the parse below throw and
        // end in a null return.
        String response = httpClientUtil.sendPost(path, params);
        queryClassJson m = null;
        try {
            LogUtil.log("   商品分类接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // checkResponse chooses between the two shapes of result. When it passes, Analyze maps
            // the entire reply onto queryClassJson. When it fails, a blank queryClassJson is built
            // and only message and code are copied in, so list and detail fields stay at their
            // defaults and callers should read code before touching data.
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryClassJson.class);
            } else {
                m = new queryClassJson();
                // Message and code come from separate helper calls on the same parsed JSONObject,
                // so both describe the one reply.
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }

        } catch (Exception e) {
            // If Analyze throws, m is still null when returned. If a setter on the blank model
            // throws, the model is returned as far as it was filled.
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 商品筛选
     *
     * @param classID 商品类别
     * @return 返回值
     */
    @Override
    public queryAttributeJson queryAttribute(String classID) {
        // Posts just classID, the product class whose filter attributes are wanted; the reply is
        // read into queryAttributeJson, with a blank queryAttributeJson carrying message and code
        // as the fallback.
        params.clear();
        params.put("classID", classID);
        path = ApiFactory.getAPI("base", "queryAttribute");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryAttributeJson m = null;
        try {
            LogUtil.log("   商品筛选=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryAttributeJson.class);
            } else {
                m = new queryAttributeJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 商品筛选结果
     *
     * @param page         页数
     * @param pageSize     每页条数
     * @param classID      商品ID
     * @param brandID      品牌ID 选填
     * @param orders       价格排序
     * @param operCenterID 运营中心ID
     * @param typeID       型号ID
     * @param attributes   所选属性值ID，逗号分隔
     * @return 返回值
     */
    @Override
    public queryGoodsJson queryAttributeResult(String page, String pageSize, String classID, String brandID, String orders, String operCenterID, String typeID, String attributes) {
        // All eight arguments are put in the map even when optional: a null brandID becomes a key
        // with a null value, which HashMap accepts, and how that entry is written is left to
        // HttpClientUtil. attributes stays one comma-separated field; for example "12,15" is
        // posted as a single value, not two keys.
        params.clear();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("brandID", brandID);
        params.put("orders", orders);
        params.put("classID", classID);
        params.put("typeID", typeID);
        params.put("operCenterID", operCenterID);
        params.put("attributes", attributes);
        // The endpoint key is queryProductList, not the method's own name. queryShopProductList
        // posts the same fields plus businessID to its own key and reads the reply into the same
        // queryGoodsJson.
        path = ApiFactory.getAPI("base", "queryProductList");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryGoodsJson m = null;
        try {
            LogUtil.log("   商品筛选结果=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                // The same queryGoodsJson type also holds the keyword results of
                // queryProductCategory, so one list model receives filter and search results
                // alike.
                m = Analyze.analyzeJson(response, queryGoodsJson.class);
            } else {
                m = new queryGoodsJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 查询商品详情
     *
     * @param typeID     商品分类code
     * @param businessID 供货商Code
     * @param provinceID 省ID
     * @param shopName   店铺名称
     * @return 返回值
     */
    @Override
    public queryProductsDetailJson queryProductsDetail(String typeID, String businessID, String provinceID, String shopName) {
        // Four identifying fields are posted, typeID, businessID, provinceID and shopName. The
        // reply is checked and mapped onto queryProductsDetailJson, or onto a blank one holding
        // only message and code.
        params.clear();
        params.put("typeID", typeID);
        params.put("businessID", businessID);
        params.put("provinceID", provinceID);
        params.put("shopName", shopName);
        path = ApiFactory.getAPI("base", "queryProductsDetail");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        queryProductsDetailJson m = null;
        try {
            LogUtil.log("   选择规格加载数据=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryProductsDetailJson.class);
            } else {
                m = new queryProductsDetailJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 收货地址列表
     *
     * @param buyerID 买家ID
     * @return 返回值
     */
    @Override
    public addressListJson addressList(String buyerID) {
        // One field, buyerID, selects whose address list is returned. The reply goes through
        // CheckJsonResponse, and a blank addressListJson is the fallback on a refusal.
        params.clear();
        params.put("buyerID", buyerID);
        path = ApiFactory.getAPI("base", "addressList");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        addressListJson m = null;
        try {
            LogUtil.log("   商品筛选结果=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, addressListJson.class);
            } else {
                m = new addressListJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 收货地址新增
     *
     * @param buyerID     买家ID
     * @param receiver    收货人
     * @param mobilePhone 电话
     * @param provinceID  收货省ID
     * @param cityID      收货市ID
     * @param countyID    收货区ID
     * @param streetID    收货乡ID
     * @param address     收货详细地址
     * @param isDefault   是否默认地址
     * @return 返回值
     */
    @Override
    public AllJson addAddress(String buyerID, String receiver, String mobilePhone, String provinceID, String cityID, String countyID, String streetID, String address, String isDefault) {
        // The receiver's phone is posted in plain text here, unlike the account calls that encrypt
        // the phone. isDefault is passed through as a string exactly as given.
        params.clear();
        params.put("buyerID", buyerID);
        params.put("receiver", receiver);
        params.put("mobilePhone", mobilePhone);
        params.put("provinceID", provinceID);
        params.put("cityID", cityID);
        params.put("countyID", countyID);
        params.put("streetID", streetID);
        params.put("address", address);
        params.put("isDefault", isDefault);

        path = ApiFactory.getAPI("base", "addAddress");
        // Writes the phone and the region IDs to the log before sending, so these values appear in
        // the log output of every call.
        LogUtil.log("============" + "电话" + mobilePhone + "============" + "省" + provinceID + "============" + "市" + cityID + "==============" + "区" + countyID + "==============" + "默认" + isDefault);
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        AllJson m = null;
        try {
            LogUtil.log(response + "========" + "买家添加收货地址接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // No CheckJsonResponse step: success or refusal has to be read from the returned
            // AllJson fields.
            m = Analyze.analyzeJson(response, AllJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 收货地址修改
     *
     * @param id          地址ID
     * @param receiver    联系人名字
     * @param mobilePhone 电话号码
     * @param provinceID  收货省ID
     * @param cityID      收货市ID
     * @param countyID    收货区ID
     * @param streetID    收货乡ID
     * @param address     收货详细地址
     * @param isDefault   是否默认地址
     * @return 返回值
     */
    @Override
    public AllJson updateAddress(String id, String receiver, String mobilePhone, String provinceID, String cityID, String countyID, String streetID, String address, String isDefault) {
        // id takes the place of addAddress's buyerID; the other eight keys are the same and are
        // all posted, whatever their values.
        params.clear();
        params.put("id", id);
        params.put("receiver", receiver);
        params.put("mobilePhone", mobilePhone);
        params.put("provinceID", provinceID);
        params.put("cityID", cityID);
        params.put("countyID", countyID);
        params.put("streetID", streetID);
        params.put("address", address);
        params.put("isDefault", isDefault);
        path = ApiFactory.getAPI("base", "updateAddress");
        LogUtil.log("============" + "电话" + mobilePhone + "============" + "省" + provinceID + "============" + "市" + cityID + "==============" + "区" + countyID + "==============" + "默认" + isDefault);
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        AllJson m = null;
        try {
            LogUtil.log(response + "========" + "买家更新收货地址" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // As with addAddress, the reply is mapped straight to AllJson without the response
            // check.
            m = Analyze.analyzeJson(response, AllJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 收货地址修改默认地址
     *
     * @param id
     * @param userid 用户ID
     * @return 返回值
     */
    @Override
    public AllJson myupdateDefaultAddress(String id, String userid) {
        // Posts the address id and the user id to the endpoint key mymupdateDefaultAddress, which
        // is spelled differently from the method name; ApiFactory resolves exactly that key, so
        // renaming it would change the endpoint looked up.
        params.clear();
        params.put("userid", userid);
        params.put("id", id);
        path = ApiFactory.getAPI("base", "mymupdateDefaultAddress");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        AllJson m = null;
        try {
            LogUtil.log(response + "========" + "修改默认地址" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            m = Analyze.analyzeJson(response, AllJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 删除地址
     *
     * @param id 地址ID
     * @return 返回值
     */
    @Override
    public AllJson deleteAddress(String id) {
        // Only the address id is posted; clear() guarantees no buyerID or other address field from
        // an earlier call goes along.
        params.clear();
        params.put("id", id);
        path = ApiFactory.getAPI("base", "deleteAddress");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        AllJson m = null;
        try {
            LogUtil.log(response + "========" + "买家删除收货地址接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            m = Analyze.analyzeJson(response, AllJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 加入购物车
     *
     * @param jsonData 商品数据
     * @return 返回值
     */
    @Override
    public searchProductCountJson saveShoppingCart(String jsonData) {
        // The cart change is packed by the caller into the single jsonData string; this method
        // neither builds nor reads that string.
        params.clear();
        params.put("jsonData", jsonData);
        path = ApiFactory.getAPI("base", "saveShoppingCart");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        searchProductCountJson m = null;
        try {
            LogUtil.log(response + "========" + "加入购物车" + " ==接口==" + path);

            JSONObject object = new JSONObject(response);
            // The reply is mapped to searchProductCountJson without a CheckJsonResponse step, so a
            // refused add still yields a parsed model. searchProductCount reads the same type but
            // runs the check first.
            m = Analyze.analyzeJson(response, searchProductCountJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 根据买家id查询购物车列表
     *
     * @param buyerID 买家ID
     * @return 返回值
     */
    @Override
    public shoppingCartsearchProductListJson shoppingCartsearchProductList(String buyerID) {
        // buyerID selects the cart. A checked reply becomes the full list model, and a refused one
        // becomes a blank model holding only message and code.
        params.clear();
        params.put("buyerID", buyerID);
        path = ApiFactory.getAPI("base", "shoppingCartsearchProductList");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        shoppingCartsearchProductListJson m = null;
        try {
            LogUtil.log("   采购车列表展示接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, shoppingCartsearchProductListJson.class);
            } else {
                m = new shoppingCartsearchProductListJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 采购车更新商品信息接口(刷新购物车)
     *
     * @param jsonData 商品数据
     * @return 返回值
     */
    @Override
    public shoppingCartsearchProductListJson updateShoppingCart(String jsonData) {
        // Takes the same single jsonData field as saveShoppingCart but returns the cart list
        // model, the type also returned by shoppingCartsearchProductList and delShoppingCart.
        params.clear();
        params.put("jsonData", jsonData);
        path = ApiFactory.getAPI("base", "updateShoppingCart");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        shoppingCartsearchProductListJson m = null;
        try {
            LogUtil.log("   采购车更新商品信息接口(刷新购物车)=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // Checked like the list query, so a refused update returns a blank list model carrying
            // only message and code.
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, shoppingCartsearchProductListJson.class);
            } else {
                m = new shoppingCartsearchProductListJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 采购车删除商品信息
     *
     * @param jsonData 商品数据
     * @return 返回值
     */
    @Override
    public shoppingCartsearchProductListJson delShoppingCart(String jsonData) {
        // Deletion also takes one caller-built jsonData string and returns the cart list model.
        // Unlike saveShoppingCart, its reply goes through CheckJsonResponse before mapping.
        params.clear();
        params.put("jsonData", jsonData);
        path = ApiFactory.getAPI("base", "delShoppingCart");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        shoppingCartsearchProductListJson m = null;
        try {
            LogUtil.log(response + "========" + "采购车删除商品信息" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, shoppingCartsearchProductListJson.class);
            } else {
                m = new shoppingCartsearchProductListJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 保存订单接口
     *
     * @param buyerID          买家id
     * @param consigneeName    收货人姓名
     * @param consigneePhone   收货人电话
     * @param consigneeAddress 收货详细地址
     * @param province         省名称/ID
     * @param city             市名称/ID
     * @param county           区名称/ID
     * @param village          乡名称/ID
     * @param paymentType      支付方式
     * @param orderType        订单性质
     * @param source           订单来源
     * @param orderItem        商品项
     * @return 返回值
     */
    @Override
    public saveOrderInfoJson saveOrderInfo(String buyerID, String consigneeName, String consigneePhone, String consigneeAddress, String province, String city, String county, String village, String paymentType, String orderType, String source, String orderItem, String operCenterID, String logisticsID, String logisticsName) {
        // Fifteen fields are posted, from buyerID through logisticsName. orderItem carries every
        // item in one caller-built string, and the consignee's phone and address are sent in plain
        // text.
        params.clear();
        params.put("buyerID", buyerID);
        params.put("consigneeName", consigneeName);
        params.put("consigneePhone", consigneePhone);
        params.put("consigneeAddress", consigneeAddress);
        params.put("province", province);
        params.put("city", city);
        params.put("county", county);
        params.put("village", village);
        params.put("paymentType", paymentType);
        params.put("orderType", orderType);
        params.put("source", source);
        params.put("orderItem", orderItem);
        params.put("operCenterID", operCenterID);
        params.put("logisticsID", logisticsID);
        params.put("logisticsName", logisticsName);
        path = ApiFactory.getAPI("base", "saveOrderInfo");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        // A single post creates the order; nothing here retries or deduplicates, so calling the
        // method twice sends two requests.
        String response = httpClientUtil.sendPost(path, params);

        saveOrderInfoJson m = null;
        try {
            LogUtil.log("   全部商品(店铺)=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                // On a passing check the saveOrderInfoJson holds the full reply; on a refusal it
                // holds only message and code.
                m = Analyze.analyzeJson(response, saveOrderInfoJson.class);
            } else {
                m = new saveOrderInfoJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 提交汇款信息
     *
     * @param orderNO      订单编号
     * @param bankID       银行卡账户id
     * @param totalPrice   总价
     * @param buyerID      买家id
     * @param orderType    订单性质
     * @param listPic      转账凭证图片路径
     * @param operCenterID 运营中心
     * @return 返回值
     */
    @Override
    public savePayConfirmInfoJson savePayConfirmInfo(String orderNO, String bankID, String totalPrice, String buyerID, String orderType, List<String> listPic, String operCenterID) {
        // The six text fields go into the shared map, while the voucher images travel as file
        // parts built below.
        params.clear();
        params.put("orderNO", orderNO);
        params.put("bankID", bankID);
        params.put("totalPrice", totalPrice);
        params.put("buyerID", buyerID);
        params.put("orderType", orderType);
        params.put("operCenterID", operCenterID);
        path = ApiFactory.getAPI("base", "savePayConfirmInfo");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        // At most three voucher images fit: the path at index i in listPic is sent under the name
        // at index i in this array.
        String[] strs = new String[]{"imageFileUrl", "imageFileUrl1", "imageFileUrl2"};
        List<String> TemplistPic = new ArrayList<>();
        List<File> TemplistFile = new ArrayList<>();
        // Example: a listPic of two paths yields the names imageFileUrl and imageFileUrl1 paired
        // with those two files, and imageFileUrl2 is not used. An empty list leaves both lists
        // empty for uploadSubmit. A fourth path indexes past the array and throws
        // ArrayIndexOutOfBoundsException, and a null list throws NullPointerException. Both happen
        // before the try and reach the caller, so listPic must hold zero to three entries.
        for (int i = 0; i < listPic.size(); i++) {
            TemplistPic.add(strs[i]);
            TemplistFile.add(new File(listPic.get(i)));
        }
        String response = null;
        savePayConfirmInfoJson m = null;
        try {
            // The upload sits inside the try, so a failed upload returns null; most other methods
            // call sendPost outside it.
            response = httpClientUtil.uploadSubmit(path, params, TemplistFile, TemplistPic);
            LogUtil.log("银行转账提交" + "===" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, savePayConfirmInfoJson.class);
            } else {
                m = new savePayConfirmInfoJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 查询默认地址接口
     *
     * @param buyerID   买家id
     * @param orderType 订单性质
     * @return 返回值
     */
    @Override
    public defaultAddressJson defaultAddress(String buyerID, String orderType) {
        // buyerID and orderType are both posted; the reply is checked and mapped to
        // defaultAddressJson, with a blank defaultAddressJson carrying message and code as the
        // fallback.
        params.clear();
        params.put("buyerID", buyerID);
        params.put("orderType", orderType);
        path = ApiFactory.getAPI("base", "defaultAddress");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        defaultAddressJson m = null;
        try {
            LogUtil.log("   买家默认地址展示接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, defaultAddressJson.class);
            } else {
                m = new defaultAddressJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 银行账户信息接口
     *
     * @return 返回值
     */
    @Override
    public searchBankListJson searchBankList() {
        // The method takes no arguments, but the clear still matters: the map is posted empty
        // rather than with the previous call's fields.
        params.clear();
        path = ApiFactory.getAPI("base", "searchBankList");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        searchBankListJson m = null;
        try {
            LogUtil.log("   银行账户信息展示接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                // A passing reply gives the full bank list model; a refused one gives a blank
                // searchBankListJson with only message and code.
                m = Analyze.analyzeJson(response, searchBankListJson.class);
            } else {
                m = new searchBankListJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 买家分类数据接口
     *
     * @return 返回值
     */
    @Override
    public buyerBuyerCateJson buyerBuyerCate(String provinceID) {
        // Only provinceID is posted; the reply is checked and mapped onto buyerBuyerCateJson.
        params.clear();
        params.put("provinceID", provinceID);
        path = ApiFactory.getAPI("base", "buyerBuyerCate");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        buyerBuyerCateJson m = null;
        try {
            LogUtil.log("   买家分类数据接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, buyerBuyerCateJson.class);
            } else {
                m = new buyerBuyerCateJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 查询支付方式
     *
     * @return 返回值
     */
    @Override
    public queryPaymentTypeJson queryPaymentType(String buyerID, String operCenterID, String proviceID, String productNos,String productNums) {
        // The province key is spelled proviceID, as in queryProductFreight. Exactly this key is
        // sent, so changing the spelling in one place alone would change that request.
        params.clear();
        params.put("buyerID", buyerID);
        params.put("operCenterID", operCenterID);
        params.put("proviceID", proviceID);
        // productNos and productNums are each posted as one string exactly as the caller built
        // them.
        params.put("productNos", productNos);
        params.put("productNums", productNums);
        path = ApiFactory.getAPI("base", "queryPaymentType");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryPaymentTypeJson m = null;
        try {
            LogUtil.log(response + "========" + "推荐位查看详情" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryPaymentTypeJson.class);
            } else {
                m = new queryPaymentTypeJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 订单确认收货
     *
     * @param orderNO 订单编号
     * @param userid  用户ID
     * @return 返回值
     */
    @Override
    public OrderBackJson confirmArrival(String orderNO, String userid) {
        // Returns OrderBackJson without the CheckJsonResponse step, as do cancelOrder,
        // refundConfirm and saveRefundInfo. A refused action therefore still returns a parsed
        // model, and null means only that the reply was not JSON or could not be mapped.
        params.clear();
        params.put("orderNO", orderNO);
        params.put("userid", userid);
        path = ApiFactory.getAPI("base", "confirmArrival");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        OrderBackJson m = null;
        try {
            LogUtil.log(response + "========" + "订单确认到货接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            m = Analyze.analyzeJson(response, OrderBackJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 订单取消接口
     *
     * @param orderNO 订单编号
     * @param userid  用户ID
     * @return 返回值
     */
    @Override
    public OrderBackJson cancelOrder(String orderNO, String userid) {
        // Same two fields as confirmArrival, the order number and the user id, posted to the
        // cancelOrder key; the reply is mapped to OrderBackJson without the response check.
        params.clear();
        params.put("orderNO", orderNO);
        params.put("userid", userid);
        path = ApiFactory.getAPI("base", "cancelOrder");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        OrderBackJson m = null;
        try {
            LogUtil.log(response + "========" + "订单取消接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            m = Analyze.analyzeJson(response, OrderBackJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 订单列表查询
     *
     * @param page     页数
     * @param pageSize 每页条数
     * @param buyerID  买家ID
     * @param status   订单状态
     * @return 返回值
     */
    @Override
    public searchOrderListJson searchOrderListByBuyerID(String page, String pageSize, String buyerID, String status) {
        // page and pageSize are strings passed through unchanged, with no arithmetic here; page
        // "2" with pageSize "10" is posted as exactly those two values. status is passed through
        // the same way.
        params.clear();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("buyerID", buyerID);
        params.put("status", status);
        path = ApiFactory.getAPI("base", "searchOrderListByBuyerID");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        searchOrderListJson m = null;
        try {
            LogUtil.log("   订单列表查询=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // A refused list query returns a blank searchOrderListJson, so the caller must check
            // code before reading any list it holds.
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, searchOrderListJson.class);
            } else {
                m = new searchOrderListJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 订单详情查看接口
     *
     * @param orderNO 订单编号
     * @return 返回值
     */
    @Override
    public viewOrderDetailJson viewOrderDetail(String orderNO) {
        // One orderNO is posted; a checked reply becomes the full viewOrderDetailJson, and a
        // refused one becomes a blank model with message and code.
        params.clear();
        params.put("orderNO", orderNO);
        path = ApiFactory.getAPI("base", "viewOrderDetail");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        viewOrderDetailJson m = null;
        try {
            LogUtil.log("   订单详情查看接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, viewOrderDetailJson.class);
            } else {
                m = new viewOrderDetailJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 查询订单倒计时剩余时间
     *
     * @param orderNO 订单编号
     * @return 返回值
     */
    @Override
    public searchTimerByOrderNOsJson searchTimerByOrderNOs(String orderNO) {
        // The key name is plural, but one orderNO string is posted exactly as given.
        params.clear();
        params.put("orderNO", orderNO);
        path = ApiFactory.getAPI("base", "searchTimerByOrderNOs");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        searchTimerByOrderNOsJson m = null;
        try {
            LogUtil.log(response + "========" + "订单付款倒计时剩余时间查询接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // When the check fails, the returned searchTimerByOrderNOsJson holds only message and
            // code.
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, searchTimerByOrderNOsJson.class);
            } else {
                m = new searchTimerByOrderNOsJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 修改密码接口
     *
     * @param mobilePhone 手机号码
     * @param oldPassword 原密码
     * @param password    密码
     * @param repPassword 重复密码
     * @return 返回值
     */
    @Override
    public AllJson modifyPassword(String mobilePhone, String oldPassword, String password, String repPassword) {
        // All four values, including the phone and the old password, go through RSA public-key
        // encryption. Encryption happens before the try, so a null argument throws
        // NullPointerException to the caller.
        params.clear();
        params.put("mobilePhone", RsaUtil.encryptByPublicKey(mobilePhone.getBytes()));
        params.put("oldPassword", RsaUtil.encryptByPublicKey(oldPassword.getBytes()));
        params.put("password", RsaUtil.encryptByPublicKey(password.getBytes()));
        params.put("repPassword", RsaUtil.encryptByPublicKey(repPassword.getBytes()));
        path = ApiFactory.getAPI("base", "modifyPassword");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        AllJson m = null;
        try {
            LogUtil.log(response + "========" + "修改密码" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // No CheckJsonResponse step; the AllJson holds the server's verdict on the change.
            m = Analyze.analyzeJson(response, AllJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 找回密码接口
     *
     * @param mobilePhone 手机号
     * @param vcode       手机短信验证码
     * @param password    密码
     * @param repPassword 重复密码
     * @return 返回值
     */
    @Override
    public AllJson findPassword(String mobilePhone, String vcode, String password, String repPassword) {
        // vcode is the SMS code and goes in plain text; the phone and both passwords are encrypted
        // as in modifyPassword.
        params.clear();
        params.put("mobilePhone", RsaUtil.encryptByPublicKey(mobilePhone.getBytes()));
        params.put("vcode", vcode);
        params.put("password", RsaUtil.encryptByPublicKey(password.getBytes()));
        params.put("repPassword", RsaUtil.encryptByPublicKey(repPassword.getBytes()));
        path = ApiFactory.getAPI("base", "findPassword");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        AllJson m = null;
        try {
            LogUtil.log(response + "========" + "买家找回密码" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // Like the other password calls, the reply is mapped straight to AllJson, so a
            // rejected code still returns a parsed model.
            m = Analyze.analyzeJson(response, AllJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 买家登录
     *
     * @param mobilePhone 手机号
     * @param password    密码
     * @param vcode       图形验证码
     * @param uuid        唯一值
     * @return 返回值
     */
    @Override
    public loginJson loginTwo(String mobilePhone, String password, String vcode, String uuid) {
        // Phone and password are RSA-encrypted, while the image code and its uuid go in plain
        // text; any null among the first two throws before the request.
        params.clear();
        params.put("mobilePhone", RsaUtil.encryptByPublicKey(mobilePhone.getBytes()));
        params.put("password", RsaUtil.encryptByPublicKey(password.getBytes()));
        params.put("vcode", vcode);
        params.put("uuid", uuid);
        path = ApiFactory.getAPI("base", "loginTwo");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        loginJson m = null;
        try {
            LogUtil.log("   买家登录接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // Unlike the other account calls, login runs CheckJsonResponse, so a refused login
            // returns a loginJson holding only message and code.
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, loginJson.class);
            } else {
                m = new loginJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 全部商品(店铺)
     *
     * @param page       页数
     * @param pageSize   每页条数
     * @param businessID 供货商ID
     * @param userid     用户ID
     * @param orders     排序
     * @return 返回值
     */
    @Override
    public queryShopStoreJson queryShopStore(String page, String pageSize, String businessID, String userid, String orders) {
        // Pages through one supplier's products: page, pageSize and orders are posted as given,
        // with userid beside businessID.
        params.clear();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("businessID", businessID);
        params.put("userid", userid);
        params.put("orders", orders);
        path = ApiFactory.getAPI("base", "queryShopStore");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        queryShopStoreJson m = null;
        try {
            LogUtil.log("   全部商品(店铺)=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                // The fallback blank queryShopStoreJson lets the caller read code on a refused
                // page rather than receive null.
                m = Analyze.analyzeJson(response, queryShopStoreJson.class);
            } else {
                m = new queryShopStoreJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 业务销售权限
     *
     * @param businessID 供货商ID
     * @return 返回值
     */
    @Override
    public businessBrandJson businessBrand(String businessID) {
        // businessID is the only field; the reply is checked and mapped onto businessBrandJson.
        params.clear();
        params.put("businessID", businessID);
        path = ApiFactory.getAPI("base", "businessBrand");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        businessBrandJson m = null;
        try {
            LogUtil.log("   卖家销售权限接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, businessBrandJson.class);
            } else {
                m = new businessBrandJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 卖家基本信息接口
     *
     * @param businessID 供货商ID
     * @return 返回值
     */
    @Override
    public businessInfoJson businessInfo(String businessID) {
        // Same single businessID field as businessBrand, posted to the businessInfo key and mapped
        // to businessInfoJson.
        params.clear();
        params.put("businessID", businessID);
        path = ApiFactory.getAPI("base", "businessInfo");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        businessInfoJson m = null;
        try {
            LogUtil.log("   卖家基本信息接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, businessInfoJson.class);
            } else {
                m = new businessInfoJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 查看物流与物流追踪信息接口
     *
     * @param orderNO 订单编号
     * @return 返回值
     */
    @Override
    public viewOrderTrackInfoJson viewOrderTrackInfo(String orderNO) {
        // One orderNO selects the order; the checked reply becomes viewOrderTrackInfoJson, with a
        // blank one holding message and code on refusal.
        params.clear();
        params.put("orderNO", orderNO);
        path = ApiFactory.getAPI("base", "viewOrderTrackInfo");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        viewOrderTrackInfoJson m = null;
        try {
            LogUtil.log(response + "========" + "订单追踪信息接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, viewOrderTrackInfoJson.class);
            } else {
                m = new viewOrderTrackInfoJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 店铺首页
     *
     * @param businessID 供货商ID
     * @return 返回值
     */
    @Override
    public sellerShopQueryJson sellerShopQuery(String businessID) {
        // businessID alone is posted. sellershopqueryProduct posts the same ID plus userid to a
        // separate key for the product part of the shop page.
        params.clear();
        params.put("businessID", businessID);
        path = ApiFactory.getAPI("base", "sellerShopQuery");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        sellerShopQueryJson m = null;
        try {
            LogUtil.log("   店铺首页=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, sellerShopQueryJson.class);
            } else {
                m = new sellerShopQueryJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 省份城区乡镇
     *
     * @param parentID
     * @return
     */
    @Override
    public AddressparentIdJson addressparentid(String parentID) {
        // Each call returns the child regions of parentID, so a province, city, county and street
        // chain takes one call per level, each fed an ID from the previous reply.
        params.clear();
        params.put("parentID", parentID);
        path = ApiFactory.getAPI("base", "addressparentid");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        AddressparentIdJson m = null;
        try {
            LogUtil.log(response + "========" + "省市区乡镇接口" + " ==接口==" + path);

            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                // getOperationCenterProvince fills the same AddressparentIdJson type from an empty
                // request.
                m = Analyze.analyzeJson(response, AddressparentIdJson.class);
            } else {
                m = new AddressparentIdJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 获取商品详情信息
     *
     * @param typeID 商品编码
     * @return 返回值
     */
    @Override
    public queryAppPictureDetailJson queryAppPictureDetail(String typeID) {
        // Only typeID is posted; a passing reply maps onto queryAppPictureDetailJson.
        params.clear();
        params.put("typeID", typeID);
        path = ApiFactory.getAPI("base", "queryAppPictureDetail");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryAppPictureDetailJson m = null;
        try {
            LogUtil.log(response + "========" + "获取商品详情" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryAppPictureDetailJson.class);
            } else {
                m = new queryAppPictureDetailJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * push推送绑定参数
     *
     * @param userID     用户ID
     * @param channelID  推送渠道ID
     * @param pushUserID 推送用户ID
     * @param nativeType 用户类型
     * @return 返回值
     */
    @Override
    public AllJson bind(String userID, String channelID, String pushUserID, String nativeType) {
        // path is resolved before the fields are added here; the order of these steps does not
        // matter, because nothing is sent until sendPost.
        params.clear();
        path = ApiFactory.getAPI("base", "bind");
        params.put("userID", userID);
        params.put("channelID", channelID);
        params.put("pushUserID", pushUserID);
        params.put("nativeType", nativeType);
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        AllJson m = null;
        try {
            // After the reply, the log line repeats all four binding values next to the response.
            LogUtil.log("   push绑定=====" + response + " ==接口==" + path + "   " + "userID=====" + userID + "     channelID====" + channelID + "      pushUserID====" + pushUserID + "     nativeType===" + nativeType);
            JSONObject object = new JSONObject(response);
            // No CheckJsonResponse step; the AllJson carries the server's answer to the binding.
            m = Analyze.analyzeJson(response, AllJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 获取 全体推送 打开的URL
     *
     * @return 返回值
     */
    @Override
    public queryUrlJson queryUrl(String appid) {
        // appid is the only field posted; the reply is checked and mapped onto queryUrlJson.
        params.clear();
        path = ApiFactory.getAPI("base", "queryUrl");
        params.put("appid", appid);
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryUrlJson m = null;
        try {
            LogUtil.log("   获取 全体推送 打开的URL=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryUrlJson.class);
            } else {
                m = new queryUrlJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 店铺首页商品信息
     *
     * @param businessID 供货商ID
     * @param userid     用户ID
     * @return 返回值
     */
    @Override
    public sellerShopQueryProductJson sellershopqueryProduct(String businessID, String userid) {
        // businessID and userid are both posted; the reply is checked before being mapped onto
        // sellerShopQueryProductJson.
        params.clear();
        params.put("businessID", businessID);
        params.put("userid", userid);
        path = ApiFactory.getAPI("base", "sellershopqueryProduct");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        sellerShopQueryProductJson m = null;
        try {
            LogUtil.log(response + "========" + "店铺首页商品信息" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, sellerShopQueryProductJson.class);
            } else {
                m = new sellerShopQueryProductJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 热门品牌查询
     *
     * @return 返回值
     */
    @Override
    public HotPinpaiJson hotPinpai() {
        // Takes no arguments; the cleared map is posted empty.
        params.clear();
        path = ApiFactory.getAPI("base", "hotPinpai");

        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        HotPinpaiJson m = null;
        try {
            LogUtil.log("   热门品牌查询接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                // A passing reply becomes HotPinpaiJson; a refused one gives a blank HotPinpaiJson
                // with message and code.
                m = Analyze.analyzeJson(response, HotPinpaiJson.class);
            } else {
                m = new HotPinpaiJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 品牌查询
     *
     * @return 返回值
     */
    @Override
    public PinpaiJson Pinpai() {
        // Like hotPinpai, posts an empty map, here to the Pinpai key, and maps the reply to
        // PinpaiJson.
        params.clear();
        path = ApiFactory.getAPI("base", "Pinpai");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        PinpaiJson m = null;
        try {
            LogUtil.log("   品牌查询接口=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, PinpaiJson.class);
            } else {
                m = new PinpaiJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 显示产品（使用独立的参数表）
     *
     * @return 返回值
     */
    @Override
    public showThingJson showThing(String page, String pageSize, String isAll) {
        // This local map shadows the params field, so the call neither clears nor fills the shared
        // map. It starts empty because it is new, and the shared map keeps whatever the previous
        // call left in it.
        HashMap<String, String> params = new HashMap<>();

        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("isAll", isAll);

        // path is still the shared field and is overwritten here like in every other method.
        path = ApiFactory.getAPI("base", "showThing");

        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        showThingJson m = null;
        try {
            LogUtil.log("   显示产品=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, showThingJson.class);
            } else {
                m = new showThingJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 首页展位数据
     *
     * @param buyerCate    买家分类
     * @param operCenterID 运营中心ID
     * @return 返回值
     */
    @Override
    public queryRecommendJson queryRecommend(String buyerCate, String operCenterID) {
        // buyerCate and operCenterID are posted; the checked reply is mapped onto
        // queryRecommendJson.
        params.clear();
        params.put("buyerCate", buyerCate);
        params.put("operCenterID", operCenterID);
        path = ApiFactory.getAPI("base", "queryRecommend");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryRecommendJson m = null;
        try {
            LogUtil.log(response + "========" + "首页展位数据接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryRecommendJson.class);
            } else {
                m = new queryRecommendJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 推荐位查看详情
     *
     * @param productNO 商品编码
     * @return 返回值
     */
    @Override
    public queryProductsRecommendJson queryProductsRecommend(String productNO) {
        // One productNO is posted; a refused query returns a blank queryProductsRecommendJson with
        // message and code.
        params.clear();
        params.put("productNO", productNO);
        path = ApiFactory.getAPI("base", "queryProductsRecommend");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryProductsRecommendJson m = null;
        try {
            LogUtil.log(response + "========" + "推荐位查看详情" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryProductsRecommendJson.class);
            } else {
                m = new queryProductsRecommendJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }


    /**
     * 获取运营中心省份
     *
     * @return 返回值
     */
    @Override
    public AddressparentIdJson getOperationCenterProvince() {
        // Posts an empty map and reads the reply into AddressparentIdJson, the same type
        // addressparentid returns for a given parent.
        params.clear();
        path = ApiFactory.getAPI("base", "getOperationCenterProvince");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        AddressparentIdJson m = null;
        try {
            LogUtil.log(response + "========" + "获取运营中心省份接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, AddressparentIdJson.class);
            } else {
                m = new AddressparentIdJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 获取运费
     *
     * @param proviceID     省份ID
     * @param productNos    商品编码
     * @param productNums   商品数量
     * @param productPrices 商品价格
     * @param logisticsID   物流ID
     * @return 返回值
     */
    @Override
    public queryProductFreightJson queryProductFreight(String proviceID, String productNos, String productNums, String productPrices, String logisticsID) {
        // Product numbers, counts and prices are three separate string fields, posted as given
        // with the chosen logistics ID and the proviceID key spelled as in queryPaymentType.
        params.clear();
        params.put("proviceID", proviceID);
        params.put("productNos", productNos);
        params.put("productNums", productNums);
        params.put("productPrices", productPrices);
        params.put("logisticsID", logisticsID);
        path = ApiFactory.getAPI("base", "queryProductFreight");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryProductFreightJson m = null;
        try {
            LogUtil.log(response + "========" + "获取运费接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                // A passing reply maps onto queryProductFreightJson; a refused one keeps only
                // message and code.
                m = Analyze.analyzeJson(response, queryProductFreightJson.class);
            } else {
                m = new queryProductFreightJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 订单退款确认接口
     *
     * @param refundType 退款类型
     * @param businessNO 业务编号
     * @return 返回值
     */
    @Override
    public OrderBackJson refundConfirm(String refundType, String businessNO) {
        // refundType and businessNO are posted; the reply is mapped to OrderBackJson without the
        // response check, like saveRefundInfo.
        params.clear();
        params.put("refundType", refundType);
        params.put("businessNO", businessNO);
        path = ApiFactory.getAPI("base", "refundConfirm");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        OrderBackJson m = null;
        try {
            LogUtil.log(response + "========" + "订单退款确认收货" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            m = Analyze.analyzeJson(response, OrderBackJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 商品查询
     *
     * @param page         页数
     * @param pageSize     每页条数
     * @param buyerCateID  买家分类ID
     * @param keyword      搜索内容
     * @param operCenterID 运营中心ID
     * @param businessID   供货商ID
     * @return 返回值
     */
    @Override
    public queryGoodsJson queryProductCategory(String page, String pageSize, String buyerCateID, String keyword, String operCenterID, String businessID) {
        // Keyword search over products. It returns the same queryGoodsJson as the two filter
        // calls, so a paging list built on that type can show either result.
        params.clear();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("buyerCateID", buyerCateID);
        params.put("keyword", keyword);
        params.put("operCenterID", operCenterID);
        params.put("businessID", businessID);
        path = ApiFactory.getAPI("base", "queryProductCategory");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryGoodsJson m = null;
        try {
            LogUtil.log("======搜索" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                // Only a passing check gives the full product list; otherwise the blank model
                // carries message and code.
                m = Analyze.analyzeJson(response, queryGoodsJson.class);
            } else {
                m = new queryGoodsJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 配送方式信息展示接口
     *
     * @param operCenterID 运营中心ID
     * @return 返回值
     */
    @Override
    public queryLogistiCompanyJson queryLogistiCompany(String operCenterID) {
        // operCenterID alone is posted. queryLogistiCompanyByClass adds a classes field and reads
        // into the same queryLogistiCompanyJson.
        params.clear();
        params.put("operCenterID", operCenterID);
        path = ApiFactory.getAPI("base", "queryLogistiCompany");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryLogistiCompanyJson m = null;
        try {
            LogUtil.log(response + "========" + "配送方式信息展示接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryLogistiCompanyJson.class);
            } else {
                m = new queryLogistiCompanyJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 查询购物车商品数量接口
     *
     * @param buyerID 买家ID
     * @return 返回值
     */
    @Override
    public searchProductCountJson searchProductCount(String buyerID) {
        // Reads the same model type as saveShoppingCart, but here the reply passes
        // CheckJsonResponse first, so a refusal gives a blank model with message and code.
        params.clear();
        params.put("buyerID", buyerID);
        path = ApiFactory.getAPI("base", "searchProductCount");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        searchProductCountJson m = null;
        try {
            LogUtil.log(response + "========" + "查询购物车商品数量接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, searchProductCountJson.class);
            } else {
                m = new searchProductCountJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 查询订单数量接口
     *
     * @param buyerID 买家ID
     * @return 返回值
     */
    @Override
    public searchOrderCountJson searchOrderCount(String buyerID) {
        // buyerID alone is posted; the checked reply maps onto searchOrderCountJson.
        params.clear();
        params.put("buyerID", buyerID);
        path = ApiFactory.getAPI("base", "searchOrderCount");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        searchOrderCountJson m = null;
        try {
            LogUtil.log(response + "========" + "查询订单数量接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, searchOrderCountJson.class);
            } else {
                m = new searchOrderCountJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 搜索店铺接口
     *
     * @param page         页数
     * @param pageSize     每页条数
     * @param keyword      搜索内容
     * @param buyerCateID  买家分类ID
     * @param operCenterID 运营中心ID
     * @return 返回值
     */
    @Override
    public queryShopJson queryShop(String page, String pageSize, String keyword, String buyerCateID, String operCenterID) {
        // Shop search posts page, pageSize, keyword, buyerCateID and operCenterID as given and
        // reads queryShopJson.
        params.clear();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("keyword", keyword);
        params.put("buyerCateID", buyerCateID);
        params.put("operCenterID", operCenterID);
        path = ApiFactory.getAPI("base", "queryShop");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryShopJson m = null;
        try {
            LogUtil.log(response + "========" + "搜索店铺接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryShopJson.class);
            } else {
                m = new queryShopJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 得到分类加载 品牌 型号
     *
     * @param buyerCateID  买家分类ID
     * @param operCenterID 运营中心ID
     * @return 返回值
     */
    @Override
    public queryClassAndTypeAndBrandJson queryClassAndTypeAndBrand(String buyerCateID, String operCenterID) {
        // Posts buyerCateID and operCenterID; the shop variant below adds businessID and reads the
        // same queryClassAndTypeAndBrandJson.
        params.clear();
        params.put("buyerCateID", buyerCateID);
        params.put("operCenterID", operCenterID);
        path = ApiFactory.getAPI("base", "queryClassAndTypeAndBrand");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryClassAndTypeAndBrandJson m = null;
        try {
            LogUtil.log(response + "========" + "首页分类加载接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryClassAndTypeAndBrandJson.class);
            } else {
                m = new queryClassAndTypeAndBrandJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Besides the stack trace, a fixed log line marks that the reply could not be read; m
            // is null in that case unless the blank model was already built.
            LogUtil.log("数据结构异常了");
        }
        return m;
    }

    /**
     * 得到型号
     *
     * @param classID 商品ID
     * @param brandID 品牌ID
     * @return 返回值
     */
    @Override
    public queryClassAndTypeJson queryClassAndType(String classID, String brandID) {
        // classID and brandID are posted; the shop variant adds businessID and shares the
        // queryClassAndTypeJson result type.
        params.clear();
        params.put("classID", classID);
        params.put("brandID", brandID);
        path = ApiFactory.getAPI("base", "queryClassAndType");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryClassAndTypeJson m = null;
        try {
            LogUtil.log(response + "========" + "首页分类加载型号接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryClassAndTypeJson.class);
            } else {
                m = new queryClassAndTypeJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 退款
     *
     * @param refundType   申请退款类型
     * @param businessNO   申请退款订单编码
     * @param buyerID      申请退款买家id
     * @param account      申请退款银行账号(账号)
     * @param bank         申请退款银行账号(开户行)
     * @param subBank      开户支行
     * @param productCount 申请退款总数量
     * @param refundAmount 申请退款总金额
     * @param buyerName    申请退款买家名称(收款人)
     * @param buyerPhone   申请退款买家电话
     * @return 返回值
     */
    @Override
    public OrderBackJson saveRefundInfo(String refundType, String businessNO, String buyerID, String account, String bank, String subBank, String productCount, String refundAmount, String buyerName, String buyerPhone) {
        // Bank account, bank, branch, payee name and phone go in plain text. Count and amount are
        // strings posted exactly as typed, for example productCount "2" and refundAmount "59.80",
        // with no numeric check in this method.
        params.clear();
        params.put("refundType", refundType);
        params.put("businessNO", businessNO);
        params.put("buyerID", buyerID);
        params.put("account", account);
        params.put("bank", bank);
        params.put("subBank", subBank);
        params.put("productCount", productCount);
        params.put("refundAmount", refundAmount);
        params.put("buyerName", buyerName);
        params.put("buyerPhone", buyerPhone);
        path = ApiFactory.getAPI("base", "saveRefundInfo");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        OrderBackJson m = null;
        try {
            LogUtil.log(response + "========" + "订单提交退款信息" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            // No CheckJsonResponse step, as with the other OrderBackJson calls.
            m = Analyze.analyzeJson(response, OrderBackJson.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 店铺分类加载 品牌 型号
     *
     * @param buyerCateID  买家分类ID
     * @param businessID   供货商ID
     * @param operCenterID 运营中心ID
     * @return 返回值
     */
    @Override
    public queryClassAndTypeAndBrandJson queryClassAndTypeAndBrandShop(String buyerCateID, String businessID, String operCenterID) {
        // Adds businessID to the fields of queryClassAndTypeAndBrand and posts them to the shop
        // key; the reply handling is the same.
        params.clear();
        params.put("buyerCateID", buyerCateID);
        params.put("businessID", businessID);
        params.put("operCenterID", operCenterID);
        path = ApiFactory.getAPI("base", "queryClassAndTypeAndBrandShop");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryClassAndTypeAndBrandJson m = null;
        try {
            LogUtil.log(response + "========" + "店铺分类加载接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryClassAndTypeAndBrandJson.class);
            } else {
                m = new queryClassAndTypeAndBrandJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 店铺得到型号
     *
     * @param classID    商品ID
     * @param businessID 供货商ID
     * @param brandID    品牌ID
     * @return 返回值
     */
    @Override
    public queryClassAndTypeJson queryClassAndTypeShop(String classID, String businessID, String brandID) {
        // Adds businessID to queryClassAndType's two fields; the put order has no effect on
        // HashMap iteration order.
        params.clear();
        params.put("classID", classID);
        params.put("brandID", brandID);
        params.put("businessID", businessID);
        path = ApiFactory.getAPI("base", "queryClassAndTypeShop");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryClassAndTypeJson m = null;
        try {
            LogUtil.log(response + "========" + "店铺分类加载型号接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryClassAndTypeJson.class);
            } else {
                m = new queryClassAndTypeJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 首页热门商品推荐接口
     *
     * @param page         页数
     * @param pageSize     每页条数
     * @param buyerCate    买家分类
     * @param operCenterID 运营中心ID
     * @return
     */
    @Override
    public queryHotProductJson queryHotProduct(String page, String pageSize, String buyerCate, String operCenterID) {
        // page and pageSize are passed as strings unchanged, together with buyerCate and
        // operCenterID.
        params.clear();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("buyerCate", buyerCate);
        params.put("operCenterID", operCenterID);
        path = ApiFactory.getAPI("base", "queryHotProduct");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryHotProductJson m = null;
        try {
            LogUtil.log(response + "========" + "首页热门商品推荐接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryHotProductJson.class);
            } else {
                m = new queryHotProductJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 首页热门品牌推荐接口
     *
     * @param buyerCate    买家分类
     * @param operCenterID 运营中心ID
     * @return 返回值
     */
    @Override
    public queryHotBrandJson queryHotBrand(String buyerCate, String operCenterID) {
        // Posts the same buyerCate and operCenterID pair as queryRecommend, to the queryHotBrand
        // key, and reads queryHotBrandJson.
        params.clear();
        params.put("buyerCate", buyerCate);
        params.put("operCenterID", operCenterID);
        path = ApiFactory.getAPI("base", "queryHotBrand");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryHotBrandJson m = null;
        try {
            LogUtil.log(response + "========" + "首页热门品牌推荐接口" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryHotBrandJson.class);
            } else {
                m = new queryHotBrandJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 商品列表筛选加载供货商的列表
     *
     * @param page         页数
     * @param pageSize     每页的数量
     * @param classID      商品中的ID
     * @param brandID      品牌ID
     * @param orders       排序
     * @param operCenterID 运营中心ID
     * @param typeID       型号ID
     * @param businessID   供货商ID
     * @param attributes   所选属性值ID，逗号分隔
     * @return 返回值
     */
    @Override
    public queryGoodsJson queryShopProductList(String page, String pageSize, String classID,
                                               String brandID, String orders, String operCenterID,
                                               String typeID, String businessID, String attributes) {
        // The same eight fields as queryAttributeResult plus businessID, posted to the
        // queryShopProductList key. It reads into the same queryGoodsJson, so both filter paths
        // yield one model type.
        params.clear();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("brandID", brandID);
        params.put("orders", orders);
        params.put("classID", classID);
        params.put("typeID", typeID);
        params.put("operCenterID", operCenterID);
        params.put("businessID", businessID);
        params.put("attributes", attributes);

        path = ApiFactory.getAPI("base", "queryShopProductList");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);

        queryGoodsJson m = null;

        try {
            LogUtil.log("   商品筛选结果=====" + response + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryGoodsJson.class);
            } else {
                m = new queryGoodsJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * 配送方式信息展示（根据商品类型）
     *
     * @param operCenterID 运营中心ID
     * @param classes      商品类型
     * @return 返回值
     */
    @Override
    public queryLogistiCompanyJson queryLogistiCompanyByClass(String operCenterID, String classes) {
        // Adds a classes field to queryLogistiCompany's operCenterID and reads the reply into the
        // same queryLogistiCompanyJson, blank with message and code on refusal.
        params.clear();
        params.put("operCenterID", operCenterID);
        params.put("classes", classes);
        path = ApiFactory.getAPI("base", "queryLogistiCompanyByClass");
        HttpClientUtil httpClientUtil = new HttpClientUtil();
        String response = httpClientUtil.sendPost(path, params);
        queryLogistiCompanyJson m = null;
        try {
            LogUtil.log(response + "========" + "配送方式信息展示接口（根据商品类型）" + " ==接口==" + path);
            JSONObject object = new JSONObject(response);
            if (CheckJsonResponse.getInstance().checkResponse(object)) {
                m = Analyze.analyzeJson(response, queryLogistiCompanyJson.class);
            } else {
                m = new queryLogistiCompanyJson();
                m.setMessage(CheckJsonResponse.getInstance().checkResponseGetmessage(object));
                m.setCode(CheckJsonResponse.getInstance().checkResponseGetcode(object));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return m;
    }
}
