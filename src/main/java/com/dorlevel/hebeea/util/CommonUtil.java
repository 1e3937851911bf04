/*
 * Collects small static helpers: a blank check, plus logging, toasts and a network check that
 * forward to the utils classes, and one shared Gson instance.
 */
package com.dorlevel.hebeea.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorlevel.hebeea.utils.LoggerUtil;
import com.dorlevel.hebeea.utils.NetWorkUtil;
import com.dorlevel.hebeea.utils.ToastUtils;

/**
 * 公共方法
 */
public class CommonUtil {

	/** 只解析标注了@Expose的字段 */
	public static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

	public static boolean isBlank(String str) {
		// Whitespace-only text counts as blank, e.g. "  " trims to length 0.
		return str == null || str.trim().length() == 0;
	}

	public static void log(String tag, String msg) {
		LoggerUtil.i(tag, msg);
	}

	public static void showToast(Context context, String msg) {
		ToastUtils.getInstance(context).showMessage(msg);
	}

	public static boolean isNetworkStatusOK(Context context) {
		return NetWorkUtil.isNetWorkEnable(context);
	}
}
