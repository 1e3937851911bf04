/*
 * Maps null, empty and the literal text "null" to an empty string; other values pass through.
 */
package com.dorlevel.hebeea.utils;

import android.text.TextUtils;

public class ComUtil {

    /**
     * 空值和"null"显示为空
     */
    public static String getStr(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str) ? "" : str;
    }
}
