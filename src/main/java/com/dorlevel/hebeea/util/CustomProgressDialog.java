/*
 * A loading dialog built in code from a spinner and a message label laid out side by side, with
 * "加载中..." as the default text.
 */
package com.dorlevel.hebeea.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载对话框：转圈和提示语
 */
public class CustomProgressDialog extends Dialog {

	private final TextView message;

	/**
	 * Private, so instances come only from createDialog.
	 */
	private CustomProgressDialog(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// 16 dp in pixels, e.g. at density 2.0, 16 * 2.0 gives 32 pixels of padding.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(context));
		message = new TextView(context);
		message.setPadding(padding, 0, 0, 0);
		message.setText("加载中...");
		layout.addView(message);
		setContentView(layout);
	}

	public static CustomProgressDialog createDialog(Context context) {
		return new CustomProgressDialog(context);
	}

	public void setMessage(String msg) {
		message.setText(msg);
	}
}
