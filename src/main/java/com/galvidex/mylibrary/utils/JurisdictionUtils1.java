/*
 * Fine-location permission check for fragments. Asking through the fragment sends the user's
 * answer to the fragment's own permission callback, with request code 101.
 */
package com.galvidex.mylibrary.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * 片段中的定位权限，未授权时向用户申请并返回 false。
 */
public class JurisdictionUtils1 {

    private static final int REQUEST_CODE = 101;
    private final Fragment fragment;

    private JurisdictionUtils1(Fragment fragment) {
        this.fragment = fragment;
    }

    public static JurisdictionUtils1 newInstance(Fragment fragment) {
        return new JurisdictionUtils1(fragment);
    }

    public boolean getLocationPermission() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        // getActivity() must be non-null, so call this only while the fragment is attached.
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
        return false;
    }
}
