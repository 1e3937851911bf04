/*
 * Plain holder for one result category's display settings, filled through the setters by
 * EnResultType.initData and read back through the getters. No field has a default, so any value
 * that is never set stays null.
 */
package com.dorlevel.hebeea.entity;

import java.util.ArrayList;

/** 查詢結果分類 */
public class ResultCategoryList {

	/** 分类名称 */
	private String categoryName;
	/** 提示信息 */
	private String categoryComment;
	/** 统计参数 */
	private String countParam;
	/** 显示参数顺序 */
	private ArrayList<ResultParamInfo> paramList;

	/** 结果标题1 */
	private String params1Name;
	/** 结果标题2 */
	private String params2Name;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getCategoryComment() {
		return categoryComment;
	}

	public void setCategoryComment(String categoryComment) {
		this.categoryComment = categoryComment;
	}

	public String getCountParam() {
		return countParam;
	}

	public void setCountParam(String countParam) {
		this.countParam = countParam;
	}

	/**
	 * Returns the stored list itself, so a caller that edits it changes the category held in the
	 * shared types map.
	 */
	public ArrayList<ResultParamInfo> getParamList() {
		return paramList;
	}

	public void setParamList(ArrayList<ResultParamInfo> paramList) {
		this.paramList = paramList;
	}

	public String getParams1Name() {
		return params1Name;
	}

	public void setParams1Name(String params1Name) {
		this.params1Name = params1Name;
	}

	public String getParams2Name() {
		return params2Name;
	}

	public void setParams2Name(String params2Name) {
		this.params2Name = params2Name;
	}

}
