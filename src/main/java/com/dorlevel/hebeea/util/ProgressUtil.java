package com.dorlevel.hebeea.util;

import android.app.Activity;

/**
 * Only one dialog exists at a time, held in a static field shared by every activity.
 */
public class ProgressUtil {

	/** 提示加载对话框 */
	private static CustomProgressDialog pd;

	/**
	 * 显示加载对话框
	 * 
	 * @param context
	 *            上下文
	 * @param msgRes
	 *            资源ID
	 */
	public static void show(Activity context, int msgRes) {
		show(context, context.getResources().getString(msgRes), true);
	}

	/**
	 * 显示加载对话框
	 * 
	 * @param context
	 *            上下文
	 * @param msg
	 *            提示语
	 * @param cancelable
	 *            按返回键是否关闭该对话框 true false
	 */
	public static void show(Activity context, String msg, boolean cancelable) {
		if (context.isFinishing()) {
			return;
		}

		// 已有对话框正在显示时不再重复创建
		if (pd != null && pd.isShowing()) {
			return;
		}
		pd = CustomProgressDialog.createDialog(context);

		if (!CommonUtil.isBlank(msg)) {
			pd.setMessage(msg);
		}

		pd.setCancelable(cancelable);
		pd.show();
	}

	/** 隐藏加载对话框 */
	public static void hide() {
		if (pd != null) {
			pd.dismiss();
			// Clearing the field lets the next show create a new dialog for the current activity.
			pd = null;
		}
	}

}
