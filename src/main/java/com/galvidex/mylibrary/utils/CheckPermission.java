/*
 * Checks one runtime permission per call and asks the user when it is missing. The answer arrives
 * later in the activity's permission callback with request code 100.
 */
package com.galvidex.mylibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 检查运行时权限，未授权时向用户申请并返回 false。
 */
public class CheckPermission {

    private static final int REQUEST_CODE = 100;
    private final Context context;

    private CheckPermission(Context context) {
        this.context = context;
    }

    public static CheckPermission newInstance(Context context) {
        return new CheckPermission(context);
    }

    public boolean getFilePermission() {
        return check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean getCameraPermission() {
        return check(Manifest.permission.CAMERA);
    }

    private boolean check(String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Only an Activity can show the request; with any other context the method just returns
        // false.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, REQUEST_CODE);
        }
        // Also returns false right after asking, so the caller has to check again once the user
        // answers.
        return false;
    }
}
