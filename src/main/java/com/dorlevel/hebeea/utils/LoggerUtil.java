/*
 * Thin wrappers over android.util.Log at info and debug level, using the tag "hebeea" unless one
 * is given.
 */
package com.dorlevel.hebeea.utils;

import android.util.Log;

/**
 * 日志
 */
public class LoggerUtil {
    private static final String TAG = "hebeea";

    public static void i(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
