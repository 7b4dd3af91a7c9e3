/*
 * Keeps the application context passed to init and shows short toasts with it, so init must run
 * before any showToast.
 */
package com.galvidex.mylibrary.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局 Toast，应用启动时 init。
 */
public class Toaster {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
