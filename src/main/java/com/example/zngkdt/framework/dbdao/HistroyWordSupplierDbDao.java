/*
 * Records search keywords in the "supplierhistory" table of the HistoryWordSQLiteHelper database
 * without storing the same keyword twice. Keywords are listed with the highest id first, removed
 * singly through a keyword-to-id lookup, or cleared together. Each method assigns its database
 * handle to the shared db field, which closeDB closes.
 */
package com.example.zngkdt.framework.dbdao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.zngkdt.framework.dbdao.dbhelp.HistoryWordSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索的关键词存入到数据库中
 */
public class HistroyWordSupplierDbDao {

	private HistoryWordSQLiteHelper dbHelper;
	private SQLiteDatabase db;
	private Context context;

	public HistroyWordSupplierDbDao(Context context) {
		this.context = context;
		dbHelper=new HistoryWordSQLiteHelper(context);
	}

	// 插入
	public boolean insert(String histroy) {
		boolean flag = false;
		db = dbHelper.getReadableDatabase();
		ContentValues values = new ContentValues();
		values.put("histroy", histroy);

		Cursor cursor = db.query("supplierhistory", null, "histroy=?",
				new String[] {histroy}, null, null, null);

		// When the keyword exists no insert happens. Either branch returns true, since the insert
		// result is ignored.
		if (cursor.moveToNext()) {
			flag = true;
		} else {
				db.insert("supplierhistory", null, values);
				flag = true;

		}
		return flag;
	}
	
	//检索
	public List<String> select() {
		List<String> temp=new ArrayList<>();
		db = dbHelper.getReadableDatabase();
		// Returns every stored keyword, with the highest id first.
		Cursor cursor = db.query("supplierhistory", null, null, null, null, null,
				" id desc");
		while (cursor.moveToNext()) {
			String histroy = cursor.getString(cursor.getColumnIndex("histroy"));
			temp.add(histroy);
		}
		return temp;
	}

	//根据id删除
	public boolean deleteById(String histroy) {
		String id="";
		db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query("supplierhistory", null, "histroy=?", new String[]{histroy}, null, null,
				null);
		// The last matching row's id is kept. An unknown keyword leaves id empty, so nothing is
		// deleted and false is returned.
		while (cursor.moveToNext()) {
			id = cursor.getString(cursor.getColumnIndex("id"));
		}
		return db.delete("supplierhistory", "id=?", new String[]{id}) > 0;
	}

	//删除所有
	public boolean deleteAll(){
		db = dbHelper.getReadableDatabase();
		// Passing null as the where clause removes all rows, and false means the table held
		// nothing.
		return db.delete("supplierhistory", null, null) > 0;
	}

	//关闭数据库
	public void closeDB() {
		if (db != null) {
			db.close();
		}
	}
	
}
