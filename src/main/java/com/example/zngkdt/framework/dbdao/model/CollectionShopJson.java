/*
 * Holds one saved-shop record. Every field except check is set only through a constructor. The
 * constructors fill different subsets: the full record, one shop plus the phone and
 * operation-centre ID, or only the phone and operation-centre ID. Any field a constructor does not
 * set stays null.
 */
package com.example.zngkdt.framework.dbdao.model;

import com.example.zngkdt.framework.model.HttpEntity;

/**
 * 收藏的店铺(数据库 collectionshop 表的一行)
 */
public class CollectionShopJson extends HttpEntity {
	private String logo;
	private String name;
	private String shopid;
	private String id;
	private String phone;//登录手机号
	private String opercenterid;//运营中心ID
	/**
	 * Selection flag for the UI. No constructor sets it, so it starts false and changes only
	 * through setCheck.
	 */
	private boolean check;//是否选中

	public CollectionShopJson(String logo, String name, String shopid, String id, String phone, String opercenterid) {
		this.logo = logo;
		this.name = name;
		this.shopid = shopid;
		this.id = id;
		this.phone = phone;
		this.opercenterid = opercenterid;
	}

	public CollectionShopJson(String shopid, String phone, String opercenterid) {
		this.shopid = shopid;
		this.phone = phone;
		this.opercenterid = opercenterid;
	}

	public CollectionShopJson(String phone, String opercenterid) {
		this.phone = phone;
		this.opercenterid = opercenterid;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public String getShopid() {
		return shopid;
	}

	public String getPhone() {
		return phone;
	}

	public String getOpercenterid() {
		return opercenterid;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
