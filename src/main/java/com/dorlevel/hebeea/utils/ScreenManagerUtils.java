/*
 * Keeps one process-wide stack of open activities, created lazily in a synchronized getInstance.
 * Activities are pushed with addActivity, and removeActivity takes one out and finishes it.
 */
package com.dorlevel.hebeea.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈
 */
public class ScreenManagerUtils {
    private static ScreenManagerUtils instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized ScreenManagerUtils getInstance() {
        if (instance == null) {
            instance = new ScreenManagerUtils();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束并移除
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            // Removing it before finish means the stack never holds a finishing activity; a null
            // argument is ignored.
            activityStack.remove(activity);
            activity.finish();
        }
    }
}
