/*
 * Client-side calls for after-sales operations. Each method looks up an endpoint URL under the
 * "base" group with ApiFactory, fills the shared params map and sends it through a new
 * HttpClientUtil (sendPost, or uploadSubmit when pictures are attached). It then logs the raw
 * reply and maps the JSON onto a response model with Analyze. Query methods first test the reply
 * with CheckJsonResponse; when that test fails, they return an empty model carrying only the
 * server's message and code. Action methods map the reply directly, and a reply that fails to
 * parse or map makes any method return null.
 */
package com.example.zngkdt.framework.engine.impl;

import com.example.zngkdt.framework.engine.AfterSaleAppEngine;
import com.example.zngkdt.framework.model.AllJson;
import com.example.zngkdt.framework.tools.CheckJsonResponse;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.data.Analyze;
import com.example.zngkdt.framework.tools.factory.ApiFactory;
import com.example.zngkdt.framework.tools.http.HttpClientUtil;
import com.example.zngkdt.mvp.aftersaleservice.model.afterqueryOrderListJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesCountJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesFlowHistoryJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryAfterSalesListJson;
import com.example.zngkdt.mvp.aftersaleservice.model.queryBusinessAddressJson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps no state beyond the endpoint URL and request map of the latest call, and each call
 * overwrites both.
 */
public class AfterSaleAppEngineImpl implements AfterSaleAppEngine {
    /**
     * URL of the most recent request. Each method sets it from ApiFactory and also writes it into
     * the log line.
     */
    private String path = null;
    /**
     * Form fields for the current request, shared by every method. Each method clears it before
     * adding its own keys; otherwise, for example, keyword from afterqueryOrderList would still be
     * sent with a later queryAfterSalesList.
     */
    private HashMap<String, String> params = new HashMap<String, String>();


    /**
     * Fetches one page of orders that can start an after-sales request, filtered by keyword. page
     * and pageSize pass through as strings unchanged.
     */
    @Override
    public afterqueryOrderListJson afterqueryOrderList(String page, String pageSize, String userid, String keyword) {

        params.clear();

        // getAPI looks the URL up by group "base" and an endpoint name. The shared path is
        // recomputed on every call because other methods overwrite it.
        path = ApiFactory.getAPI("base", "afterqueryOrderList");
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("userid", userid);
        params.put("keyword", keyword);
        // A new HttpClientUtil is made per call, so this class holds no client between requests.
        HttpClientUtil client = new HttpClientUtil();
        // The request runs outside the try block, so a runtime exception from sendPost reaches the
        // caller instead of becoming a null result.
        String message = client.sendPost(path, params);
        afterqueryOrderListJson m = null;
        try {
            // Logs the raw reply before parsing, so a malformed body is still recorded.
            LogUtil
                    .log("   查询可以发起售后的订单====" + message + " ==接口==" + path);
            // Throws if message is not a JSON object, which sends control to the catch and a null
            // result.
            JSONObject jsonObject = new JSONObject(message);
            if (CheckJsonResponse.getInstance().checkResponse(
                    jsonObject)) {
                // On success, the whole reply is mapped onto the model.
                m = Analyze.analyzeJson(message,
                        afterqueryOrderListJson.class);
            } else {
                // On failure, callers get an empty model holding only the server's message and
                // code; its other fields keep their defaults.
                m = new afterqueryOrderListJson();

                m.setMessage(CheckJsonResponse.getInstance()
                        .checkResponseGetmessage(jsonObject));

                m.setCode(CheckJsonResponse.getInstance()
                        .checkResponseGetcode(jsonObject));

            }
        } catch (Exception e) {
            // Parse or mapping errors come back as null, so callers must null-check before reading
            // code or message.
            m = null;
        }
        return m;

    }

    /**
     * Lists after-sales records page by page for userid. It follows the same check-then-map flow
     * as afterqueryOrderList, without keyword.
     */
    @Override
    public queryAfterSalesListJson queryAfterSalesList(String page, String pageSize, String userid) {
        params.clear();

        path = ApiFactory.getAPI("base", "queryAfterSalesList");
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("userid", userid);
        HttpClientUtil client = new HttpClientUtil();
        String message = client.sendPost(path, params);
        queryAfterSalesListJson m = null;
        try {
            LogUtil
                    .log("   查询售后单列表====" + message + " ==接口==" + path);
            JSONObject jsonObject = new JSONObject(message);
            if (CheckJsonResponse.getInstance().checkResponse(
                    jsonObject)) {
                m = Analyze.analyzeJson(message,
                        queryAfterSalesListJson.class);
            } else {
                m = new queryAfterSalesListJson();

                m.setMessage(CheckJsonResponse.getInstance()
                        .checkResponseGetmessage(jsonObject));

                m.setCode(CheckJsonResponse.getInstance()
                        .checkResponseGetcode(jsonObject));

            }
        } catch (Exception e) {
            m = null;
        }
        return m;

    }

    /**
     * Gets the total number of after-sales records for userid.
     */
    @Override
    public queryAfterSalesCountJson queryAfterSalesCount(String userid) {
        params.clear();

        path = ApiFactory.getAPI("base", "queryAfterSalesCount");
        params.put("userid", userid);
        HttpClientUtil client = new HttpClientUtil();
        String message = client.sendPost(path, params);
        queryAfterSalesCountJson m = null;
        // Declared outside the first try so the parsed object stays reachable in the second.
        JSONObject jsonObject;
        try {
            LogUtil
                    .log("   查询售后单总行数====" + message + " ==接口==" + path);
            jsonObject = new JSONObject(message);

        } catch (Exception e) {
            // A parse failure returns null at once. The second try treats check or mapping
            // failures the same way, so the outcome matches a single try block.
            return null;
        }

        try {
            if (CheckJsonResponse.getInstance().checkResponse(
                    jsonObject)) {
                m = Analyze.analyzeJson(message,
                        queryAfterSalesCountJson.class);
            } else {
                m = new queryAfterSalesCountJson();

                m.setMessage(CheckJsonResponse.getInstance()
                        .checkResponseGetmessage(jsonObject));

                m.setCode(CheckJsonResponse.getInstance()
                        .checkResponseGetcode(jsonObject));

            }
        } catch (Exception e) {
            return null;
        }

        return m;

    }

    /**
     * Fetches the flow history of one after-sales record, keyed only by afterSalesNO; no userid is
     * sent.
     */
    @Override
    public queryAfterSalesFlowHistoryJson queryAfterSalesFlowHistory(String afterSalesNO) {
        params.clear();

        path = ApiFactory.getAPI("base", "queryAfterSalesFlowHistory");
        params.put("afterSalesNO", afterSalesNO);
        HttpClientUtil client = new HttpClientUtil();
        String message = client.sendPost(path, params);
        queryAfterSalesFlowHistoryJson m = null;
        try {
            LogUtil
                    .log("   查询售后单流转记录====" + message + " ==接口==" + path);
            JSONObject jsonObject = new JSONObject(message);
            if (CheckJsonResponse.getInstance().checkResponse(
                    jsonObject)) {
                m = Analyze.analyzeJson(message,
                        queryAfterSalesFlowHistoryJson.class);
            } else {
                m = new queryAfterSalesFlowHistoryJson();

                m.setMessage(CheckJsonResponse.getInstance()
                        .checkResponseGetmessage(jsonObject));

                m.setCode(CheckJsonResponse.getInstance()
                        .checkResponseGetcode(jsonObject));
            }
        } catch (Exception e) {
            m = null;
        }
        return m;
    }

    /**
     * Cancels an after-sales record. header travels as an ordinary form field named "header"
     * alongside userid.
     */
    @Override
    public AllJson cancelAfterSalesList(String afterSalesNO, String userid, String header) {
        params.clear();

        path = ApiFactory.getAPI("base", "cancelAfterSalesList");
        params.put("afterSalesNO", afterSalesNO);
        params.put("userid", userid);
        params.put("header", header);
        HttpClientUtil client = new HttpClientUtil();
        String message = client.sendPost(path, params);
        AllJson m = null;
        try {
            LogUtil
                    .log("   取消售后单" + message + " ==接口==" + path);
            // The parsed object is unused, but the constructor still rejects a non-JSON reply, so
            // such replies end as null before reaching Analyze.
            JSONObject jsonObject = new JSONObject(message);
            // No CheckJsonResponse test here: the reply is mapped onto AllJson whether it reports
            // success or failure, so the caller must inspect the result to tell them apart.
            m = Analyze.analyzeJson(message, AllJson.class);
        } catch (Exception e) {
            m = null;
            // Unlike the query methods, this prints the stack trace before returning null.
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Looks up a shop's receiving address by businessID. It uses the same two-stage
     * parse-then-check handling as queryAfterSalesCount.
     */
    @Override
    public queryBusinessAddressJson queryBusinessAddress(String businessID) {
        params.clear();

        path = ApiFactory.getAPI("base", "queryBusinessAddress");
        params.put("businessID", businessID);
        HttpClientUtil client = new HttpClientUtil();
        String message = client.sendPost(path, params);
        queryBusinessAddressJson m = null;
        JSONObject jsonObject;
        try {
            LogUtil
                    .log("   查询店铺收货地址====" + message + " ==接口==" + path);
            jsonObject = new JSONObject(message);

        } catch (Exception e) {
            return null;
        }

        try {
            if (CheckJsonResponse.getInstance().checkResponse(
                    jsonObject)) {
                m = Analyze.analyzeJson(message,
                        queryBusinessAddressJson.class);
            } else {
                m = new queryBusinessAddressJson();

                m.setMessage(CheckJsonResponse.getInstance()
                        .checkResponseGetmessage(jsonObject));

                m.setCode(CheckJsonResponse.getInstance()
                        .checkResponseGetcode(jsonObject));

            }
        } catch (Exception e) {
            return null;
        }

        return m;
    }

    /**
     * Records the return shipment for an after-sales record, with the carrier's name and tracking
     * number. The reply is mapped as in cancelAfterSalesList.
     */
    @Override
    public AllJson sendProduct(String userid, String header, String afterSalesNO, String logisticsNO, String logisticsName) {
        params.clear();

        path = ApiFactory.getAPI("base", "sendProduct");
        params.put("userid", userid);
        params.put("header", header);
        params.put("afterSalesNO", afterSalesNO);
        params.put("logisticsNO", logisticsNO);
        params.put("logisticsName", logisticsName);
        HttpClientUtil client = new HttpClientUtil();
        String message = client.sendPost(path, params);
        AllJson m = null;
        try {
            LogUtil
                    .log("   发货" + message + " ==接口==" + path);
            JSONObject jsonObject = new JSONObject(message);
            m = Analyze.analyzeJson(message, AllJson.class);
        } catch (Exception e) {
            m = null;
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Confirms receipt for an after-sales record. It follows the same request and mapping pattern
     * as sendProduct, minus the logistics fields.
     */
    @Override
    public AllJson confirmGet(String userid, String header, String afterSalesNO) {
        params.clear();

        path = ApiFactory.getAPI("base", "confirmGet");
        params.put("userid", userid);
        params.put("header", header);
        params.put("afterSalesNO", afterSalesNO);
        HttpClientUtil client = new HttpClientUtil();
        String message = client.sendPost(path, params);
        AllJson m = null;
        try {
            LogUtil
                    .log("   确认收货" + message + " ==接口==" + path);
            JSONObject jsonObject = new JSONObject(message);
            m = Analyze.analyzeJson(message, AllJson.class);
        } catch (Exception e) {
            m = null;
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Creates an after-sales request. All text values become form params, and each path in listPic
     * becomes a File sent alongside them.
     */
    @Override
    public AllJson createAfterSalesOrder(String userid, String header, String orderNO, String productNO, String classID, String operCenterID, String productName, String isOnlyNum, String businessID, String type, String uniqueIdentifiers, String amount, String description, List<String> listPic, String consigneeName, String consigneePhone, String consigneeAddress, String account, String subBank, String bank, String accountHolder) {
        params.clear();

        params.put("userid", userid);
        params.put("header", header);
        params.put("orderNO", orderNO);
        params.put("productNO", productNO);
        params.put("classID", classID);
        params.put("operCenterID", operCenterID);
        params.put("productName", productName);
        params.put("isOnlyNum", isOnlyNum);
        params.put("businessID", businessID);
        params.put("type", type);
        params.put("uniqueIdentifiers", uniqueIdentifiers);
        params.put("amount", amount);
        params.put("description", description);
        params.put("consigneeName", consigneeName);
        params.put("consigneePhone", consigneePhone);
        params.put("consigneeAddress", consigneeAddress);
        params.put("account", account);
        params.put("subBank", subBank);
        params.put("bank", bank);
        params.put("accountHolder", accountHolder);
        // The endpoint is resolved after params is filled; the order does not matter here because
        // neither step depends on the other.
        path = ApiFactory.getAPI("base",
                "createAfterSalesOrder");
        HttpClientUtil client = new HttpClientUtil();
        // Field names for the uploaded files, paired with listPic by index in the loop below. For
        // example, with two paths the log shows picture for the first and picture2 for the second.
        // The full three-name list is still passed to uploadSubmit.
        List<String> str = new ArrayList<String>();

        str.add("picture");
        str.add("picture2");
        str.add("picture3");
        List<File> TemplistFile = new ArrayList<File>();

        // Index i also reads str, so listPic must hold at most three paths. An empty listPic
        // leaves TemplistFile empty.
        for (int i = 0; i < listPic.size(); i++) {
            LogUtil.log(str.get(i)+"========"+listPic.get(i));
            // Only wraps the path; whether the file exists is not checked here.
            File file = new File(listPic.get(i));
            TemplistFile.add(file);
        }

        String message;
        AllJson m = null;
        try {
            // uploadSubmit is inside the try, so its failures also end in a null result after the
            // stack trace is printed.
            message = client.uploadSubmit(path, params, TemplistFile, str);
            LogUtil.log("创建售后单===" + message + " ==接口==" + path);
            // The parsed object is unused; parsing only rejects a non-JSON reply before it is
            // mapped.
            JSONObject jsonObject = new JSONObject(message);

            m = Analyze.analyzeJson(message, AllJson.class);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return m;
    }
}
