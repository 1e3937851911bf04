/*
 * A plain dialog whose content is the layout resource passed to its constructor.
 */
package com.dorlevel.hebeea.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 使用指定布局的对话框
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutResId) {
        super(context);
        setContentView(layoutResId);
    }
}
