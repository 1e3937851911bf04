/*
 * Reads and writes string values in the app's private preference file named "hebeea".
 */
package com.dorlevel.hebeea.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用自己的偏好设置
 */
public class SPUtils {
    private static final String NAME = "hebeea";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未保存时为空字符串
     */
    public static String getPreference(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void savePreference(Context context, String key, String value) {
        // apply writes to disk in the background, but reads see the new value at once.
        sp(context).edit().putString(key, value).apply();
    }
}
