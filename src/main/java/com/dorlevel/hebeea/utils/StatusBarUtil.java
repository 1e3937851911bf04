/*
 * Paints the status bar white and picks dark or light icons for it, only on Android 6.0 (API 23)
 * and later.
 */
package com.dorlevel.hebeea.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 白色状态栏，dark为true时图标和文字为深色
     */
    public static void setDarkStatusWhite(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(Color.WHITE);
            View decor = activity.getWindow().getDecorView();
            // The whole system UI flag set is replaced, so passing false also clears any other
            // flags set earlier on the decor view.
            decor.setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
