/*
 * Creates and upgrades a local SQLite database of search-history tables and a saved-shop table,
 * taking file, table names and version from SystemInfo. Android's SQLiteOpenHelper calls onCreate
 * when the database file is new and onUpgrade when the stored version is older than the one passed
 * in the constructor. Each history table has an autoincrement id and one histroy text column.
 */
package com.example.zngkdt.framework.dbdao.dbhelp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.zngkdt.framework.dbdao.system.SystemInfo;
import com.example.zngkdt.framework.tools.LogUtil;

/**
 * SQLiteDatabase 历史记录数据库
 *
 */
public class HistoryWordSQLiteHelper extends SQLiteOpenHelper {
	public HistoryWordSQLiteHelper(Context context) {// 创建数据库文件
		//第四个参数 版本---》只有 版本不一致的情况下，onupgrade()
		super(context, SystemInfo.HISTORYDB_NAME, null,SystemInfo.HISTORYVERSTION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtil.log("初始化数据库");
		// Each statement uses if not exists, so running it against a database that already holds
		// the table is harmless.
		db.execSQL("create table if not exists " + SystemInfo.HISTORYTAB_NAME + "( id Integer primary key autoincrement,histroy varchar(45))");
		db.execSQL("create table if not exists " + SystemInfo.HISTORYTAB_SUPPLIER_NAME + "( id Integer primary key autoincrement,histroy varchar(45))");
		// The shop table keeps logo, name, shopid, phone and opercenterid as text columns.
		db.execSQL("create table if not exists " + SystemInfo.COLLECTION_SHOP_NAME + "( id Integer primary key autoincrement,logo varchar(128),name varchar(45),"
				                                                                 +"shopid varchar(45),phone varchar(45),opercenterid varchar(45))");
		db.execSQL("create table if not exists " + SystemInfo.HISTORYTAB_CLASSIDICATION_SHOP_PRODUCT + "( id Integer primary key autoincrement,histroy varchar(45))");
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only newVersion is checked, not oldVersion. With the version constant at 3, an upgrade
		// from version 1 or 2 takes the second branch, and if not exists skips tables already
		// present.
		if(newVersion==2){
			LogUtil.log("执行版本2的升级哦");
			db.execSQL("create table if not exists " + SystemInfo.HISTORYTAB_SUPPLIER_NAME + "( id Integer primary key autoincrement,histroy varchar(45))");
		}else if(newVersion==3){
			LogUtil.log("执行版本3的升级哦1");
			db.execSQL("create table if not exists " + SystemInfo.HISTORYTAB_SUPPLIER_NAME + "( id Integer primary key autoincrement,histroy varchar(45))");
			LogUtil.log("执行版本3的升级哦2");
			db.execSQL("create table if not exists " + SystemInfo.COLLECTION_SHOP_NAME + "( id Integer primary key autoincrement,logo varchar(128),name varchar(45),"
					+"shopid varchar(45),phone varchar(45),opercenterid varchar(45))");
			LogUtil.log("执行版本3的升级哦3");
			db.execSQL("create table if not exists " + SystemInfo.HISTORYTAB_CLASSIDICATION_SHOP_PRODUCT + "( id Integer primary key autoincrement,histroy varchar(45))");
			LogUtil.log("执行版本3的升级哦4");
		}
	}
}
