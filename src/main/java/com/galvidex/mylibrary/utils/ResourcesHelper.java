/*
 * Holds the application context so later static calls can read resources. getStringArray needs
 * init to run first.
 */
package com.galvidex.mylibrary.utils;

import android.content.Context;

/**
 * 不需要 Context 的资源读取，应用启动时 init。
 */
public class ResourcesHelper {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static String[] getStringArray(int resId) {
        return context.getResources().getStringArray(resId);
    }
}
