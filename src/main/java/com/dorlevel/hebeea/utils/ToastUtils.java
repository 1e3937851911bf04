/*
 * Keeps one process-wide helper that shows short toasts, cancelling the previous toast before
 * showing a new one so messages do not queue behind each other.
 */
package com.dorlevel.hebeea.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 一个应用只保留一个toast，新的消息替换旧的
 */
public class ToastUtils {
    private static ToastUtils instance;
    private Context context;
    private Toast toast;

    public static synchronized ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils();
        }
        // The application context is stored and refreshed on every call, so the singleton does not
        // retain the caller's activity.
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void showMessage(String message) {
        toastCancel();
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void toastCancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
