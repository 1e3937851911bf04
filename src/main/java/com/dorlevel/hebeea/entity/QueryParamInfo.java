/*
 * Describes one input field of a query: its label, the form key it is sent under, its maximum
 * length and the message for an empty value.
 */
package com.dorlevel.hebeea.entity;

/** 查询参数：名称，键，最大长度，为空时的提示 */
public class QueryParamInfo {

	private String paramName;
	private String paramKey;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int paramMaxSize;
	private String paramWhenNull;

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}

	public int getParamMaxSize() {
		return paramMaxSize;
	}

	public void setParamMaxSize(int paramMaxSize) {
		this.paramMaxSize = paramMaxSize;
	}

	public String getParamWhenNull() {
		return paramWhenNull;
	}

	public void setParamWhenNull(String paramWhenNull) {
		this.paramWhenNull = paramWhenNull;
	}
}
