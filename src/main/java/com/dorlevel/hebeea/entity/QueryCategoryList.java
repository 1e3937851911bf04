/*
 * Describes one category on the query screen. It holds where to send the query, where and with
 * which parameter to fetch its title, the name and hint to show, and the list of input fields,
 * each a QueryParamInfo. Getters and setters do no checks, and paramList stays null until set.
 */
package com.dorlevel.hebeea.entity;

import java.util.ArrayList;

/** 查询分类 */
public class QueryCategoryList {

	/** 查询地址 */
	private String queryUrl;
	/** 标题地址 */
	private String queryTitleUrl;
	/** 标题参数 */
	private String queryTitleParam;
	/** 分类名称 */
	private String categoryName;
	/** 提示信息 */
	private String categoryComment;
	/** 查询参数 */
	private ArrayList<QueryParamInfo> paramList;

	public String getQueryUrl() {
		return queryUrl;
	}

	public void setQueryUrl(String queryUrl) {
		this.queryUrl = queryUrl;
	}

	public String getQueryTitleUrl() {
		return queryTitleUrl;
	}

	public void setQueryTitleUrl(String queryTitleUrl) {
		this.queryTitleUrl = queryTitleUrl;
	}

	public String getQueryTitleParam() {
		return queryTitleParam;
	}

	public void setQueryTitleParam(String queryTitleParam) {
		this.queryTitleParam = queryTitleParam;
	}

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

	public ArrayList<QueryParamInfo> getParamList() {
		return paramList;
	}

	/**
	 * Stores the given list itself, so later changes to that list show up here.
	 */
	public void setParamList(ArrayList<QueryParamInfo> paramList) {
		this.paramList = paramList;
	}
}
