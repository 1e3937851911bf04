/*
 * Gson maps each server reply onto these public fields, and a field absent from the JSON keeps its
 * default here. A Base built without parsing reports responseCode 0, errorCode 999 and the generic
 * busy message.
 */
package com.dorlevel.hebeea.net;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;

/**
 * 实现所有response需要继承的base
 */
public class Base {
	/** server返回状态 */
	@Expose
	public int responseCode = 0;
	/** 错误信息代码 */
	@Expose
	public int errorCode = 999;
	/** 结果 */
	@Expose
	public JsonElement info;
	/** 提示消息 */
	@Expose
	public String errorMsg = "服务器繁忙,请稍后再试";
	@Expose
	public String title = "";
	@Expose
	public String subTitle = "";

	@Override
	public String toString() {
		return "Base [responseCode=" + responseCode + ", errorCode=" + errorCode + ", info=" + info + ", errorMsg="
				+ errorMsg + ", title=" + title + ", subTitle=" + subTitle + "]";
	}
}
