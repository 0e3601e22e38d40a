/*
 * One recommended slot entry, with a slot ID, a sort order, a jump type, its content, a name and a
 * picture.
 */
package com.example.zngkdt.mvp.main.fragment.model;

import com.example.zngkdt.framework.model.HttpEntity;

public class queryRecommendArray extends HttpEntity {
	private String recommendID;//展位
	/**
	 * The only int field here, so it can be compared as a number without parsing. It holds 0 until
	 * it is set.
	 */
	private int sort;//排序
	private String type;//跳转类型 1网页 2商品 3店铺 4商品列表 5分类
	/**
	 * Read together with type, which decides how this value is used when the entry is opened.
	 */
	private String content;
	private String recommendName;
	private String picture;

	public String getRecommendID() {
		return recommendID;
	}

	public void setRecommendID(String recommendID) {
		this.recommendID = recommendID;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRecommendName() {
		return recommendName;
	}

	public void setRecommendName(String recommendName) {
		this.recommendName = recommendName;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}
}
