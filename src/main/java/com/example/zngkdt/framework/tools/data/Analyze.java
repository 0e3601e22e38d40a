/*
 * Converts between JSON text and Java objects with Gson: one method maps a string to a given
 * class, one serializes any object, and the rest parse JSON arrays into lists of a fixed element
 * type. Every method builds its own Gson instance, so the methods share no state and need no call
 * order.
 */
package com.example.zngkdt.framework.tools.data;

import com.example.zngkdt.framework.tools.weight.address.addresslink.ProvinceModel;
import com.example.zngkdt.mvp.car.model.shoppingCartsearchProductListproductProductData;
import com.example.zngkdt.mvp.deliveryaddress.model.queryAreaProvinceList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Analyze {

    /**
     * json字符串解析
     *
     * @param json
     * @return
     */
    public static <T> T analyzeJson(String json, Class<T> cla) {
        // Malformed JSON surfaces as Gson's JsonSyntaxException, and a null string yields null
        // rather than an instance.
        Gson mGson = new Gson();
        // 将json字符串转换为我们指定的类的实例
        return mGson.fromJson(json, cla);
    }

    /**
     * 将类实例转为json字符串
     *
     * @param cla 类实例
     */
    public static String analyzeToJson(Object cla) {
        // A null argument serializes to the text null; static and transient fields are left out of
        // the output.
        Gson mGson = new Gson();
        // 将类实例转换为json字符串
        return mGson.toJson(cla);
    }

    /**
     * 解析List集合
     *
     * @param json
     * @return
     */
    public static List<ProvinceModel> analyListJson(String json) {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop from
        // List.class; without it Gson would fill the list with maps instead of ProvinceModel
        // objects.
        Gson gson = new Gson();
        // 将json字符串转换为我们指定的类的实例
        return gson.fromJson(json,
                new TypeToken<List<ProvinceModel>>() {
                }.getType());
    }
    /**
     * 解析List集合
     *
     * @param json
     * @return
     */
    public static List<queryAreaProvinceList> analyListNewJson(String json) {
        // Same pattern with queryAreaProvinceList elements; a null string gives null, not an empty
        // list.
        Gson gson = new Gson();
        // 将json字符串转换为我们指定的类的实例
        return gson.fromJson(json,
                new TypeToken<List<queryAreaProvinceList>>() {
                }.getType());
    }

    /**
     * 解析List集合
     *
     * @param json
     * @return
     */
    public static List<String> analyListStringJson(String json) {
        // For example, the input ["a","b"] gives a two-element list holding a and b.
        Gson gson = new Gson();
        // 将json字符串转换为我们指定的类的实例
        return gson.fromJson(json,
                new TypeToken<List<String>>() {
                }.getType());
    }

    /**
     * 解析城市
     *
     * @param json
     * @return
     */
    public static List<ProvinceModel> analyAddressJson(String json) {
        // Uses the same target type as analyListJson, so both return equal lists for the same
        // input.
        Gson gson = new Gson();
        // 将json字符串转换为我们指定的类的实例
        return gson.fromJson(json,
                new TypeToken<List<ProvinceModel>>() {
                }.getType());
    }
    /**
     * 解析配送商品
     *
     * @param json
     * @return
     */
    public static List<shoppingCartsearchProductListproductProductData> analyDeliveryproducts(String json) {
        // Each array entry becomes one shoppingCartsearchProductListproductProductData; an empty
        // array gives an empty list.
        Gson gson = new Gson();
        // 将json字符串转换为我们指定的类的实例
        return gson.fromJson(json,
                new TypeToken<List<shoppingCartsearchProductListproductProductData>>() {
                }.getType());
    }
}
