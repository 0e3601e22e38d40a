/*
 * Stores favorited shops as rows of the "collectionshop" table in the SQLite database opened
 * through HistoryWordSQLiteHelper, identified by shopid, phone and opercenterid together. Each
 * query method fetches a database from the helper and keeps it in the shared db field, which
 * closeDB then closes. insert checks for the same three keys before writing, so repeated calls add
 * no duplicate row. select lists the rows for one phone and opercenterid, and the delete methods
 * remove rows by shop id or by phone.
 */
package com.example.zngkdt.framework.dbdao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.zngkdt.framework.dbdao.dbhelp.HistoryWordSQLiteHelper;
import com.example.zngkdt.framework.dbdao.model.CollectionShopJson;
import com.example.zngkdt.framework.tools.LogUtil;
import com.example.zngkdt.framework.tools.data.Analyze;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的店铺存入到数据库中
 */
public class CollectionShopDbDao {

	private HistoryWordSQLiteHelper dbHelper;
	private SQLiteDatabase db;
	private Context context;

	public CollectionShopDbDao(Context context) {
		this.context = context;
		dbHelper=new HistoryWordSQLiteHelper(context);
	}

	//判断数据是否存在数据库中
	public boolean isHasData(CollectionShopJson mCollectionShopJson) {
		boolean flag = false;
		db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("collectionshop", null, "shopid=? and phone=? and opercenterid=?",
										new String[] {mCollectionShopJson.getShopid(),mCollectionShopJson.getPhone(),mCollectionShopJson.getOpercenterid()}, null, null, null);
		// True as soon as one row matches all three key columns.
		if (cursor.moveToNext()) {
			flag = true;
		}
		return flag;
	}

	// 插入
	public boolean insert(CollectionShopJson mCollectionShopJson) {
		boolean flag = false;
		db = dbHelper.getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("logo", mCollectionShopJson.getLogo());
		values.put("name", mCollectionShopJson.getName());
		values.put("shopid", mCollectionShopJson.getShopid());
		values.put("phone", mCollectionShopJson.getPhone());
		values.put("opercenterid", mCollectionShopJson.getOpercenterid());

		// If the key triple already exists, nothing is written and the result is still true, so
		// true means the row is present afterwards, not that it was newly added.
		Cursor cursor = db.query("collectionshop", null, "shopid=? and phone=? and opercenterid=?",
				new String[] {mCollectionShopJson.getShopid(),mCollectionShopJson.getPhone(),mCollectionShopJson.getOpercenterid()}, null, null, null);
		if (cursor.moveToNext()) {
			flag = true;
		} else {
			// db.insert gives the new row id, or -1 on failure, so a failed insert returns false.
			if(db.insert("collectionshop", null, values)>0){
				flag = true;		
			}
			
		}
		return flag;
	}
	
	//检索
	public List<CollectionShopJson> select(CollectionShopJson mCollectionShopJson) {
		List<CollectionShopJson> temp=new ArrayList<>();
		db = dbHelper.getReadableDatabase();
		// Rows with a higher id come first, and shopid is not part of the filter.
		Cursor cursor = db.query("collectionshop", null, "phone=? and opercenterid=?",
				new String[] {mCollectionShopJson.getPhone(),mCollectionShopJson.getOpercenterid()}, null, null,
				" id desc");
		while (cursor.moveToNext()) {
			String logo = cursor.getString(cursor.getColumnIndex("logo"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String shopid = cursor.getString(cursor.getColumnIndex("shopid"));
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String phone = cursor.getString(cursor.getColumnIndex("phone"));
			String opercenterid = cursor.getString(cursor.getColumnIndex("opercenterid"));

			// The arguments follow the order logo, name, shopid, id, phone, opercenterid, which
			// must match the constructor's parameter order.
			CollectionShopJson modellogo=new CollectionShopJson(logo,name,shopid,id,phone,opercenterid);
			temp.add(modellogo);
		}
		return temp;
	}

	//根据id删除
	public boolean deleteByShopId(List<String> shopID) {
		db = dbHelper.getReadableDatabase();
		LogUtil.log(Analyze.analyzeToJson(shopID)+"============");
		try{
			for (int i = 0; i < shopID.size(); i++) {
				// Deletes by shopid alone, across every phone and opercenterid. A shop id with no
				// row deletes 0 rows and the loop goes on, and an empty list returns true.
				int deleResult = db.delete("collectionshop", "shopid=?", new String[]{shopID.get(i)});
				if(deleResult<0){
					return false;
				}
			}
		}catch (Exception e){
			// An exception returns false, but ids earlier in the list stay deleted.
			return false;
		}
		return true;
	}

	//删除所有
	public boolean deleteAll(CollectionShopJson mCollectionShopJson){
		db = dbHelper.getReadableDatabase();
		// Removes the phone's rows for every opercenterid, and returns false when none existed.
		return db.delete("collectionshop", "phone=?", new String[]{mCollectionShopJson.getPhone()}) > 0;
	}

	//关闭数据库
	public void closeDB() {
		// db is still null if no other method has run yet.
		if (db != null) {
			db.close();
		}
	}
	
}
