/*
 * Describes one result field: its label, the key to read it by, and a position number choosing the
 * section that shows it.
 */
package com.dorlevel.hebeea.entity;

/** 结果参数：名称，键，显示位置（1 人员信息，2 结果信息） */
public class ResultParamInfo {

	private String paramName;
	private String paramKey;
	/**
	 * Reads 0 when never set, which is neither section.
	 */
	private int paramPosition;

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

	public int getParamPosition() {
		return paramPosition;
	}

	public void setParamPosition(int paramPosition) {
		this.paramPosition = paramPosition;
	}
}
