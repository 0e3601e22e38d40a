/*
 * Holds the database name, table names and schema version used by the history database helper.
 */
package com.example.zngkdt.framework.dbdao.system;

public class SystemInfo {
    //当调用了更新版本号 不会调用ONCREATE,则在ONUPGRADE中升级 数据库，执行相关方法
    public static final int HISTORYVERSTION=3;
    public static final String HISTORYDB_NAME="search";
    public static final String HISTORYTAB_NAME="history";
    //供应商历史记录表
    public static final String HISTORYTAB_SUPPLIER_NAME="supplierhistory";
    //分类--店铺下，商品列表页面，商品搜索的历史记录
    public static final String HISTORYTAB_CLASSIDICATION_SHOP_PRODUCT="classshopproducthistory";
    //收藏店铺数据表的表名字
    public static final String COLLECTION_SHOP_NAME="collectionshop";
}
