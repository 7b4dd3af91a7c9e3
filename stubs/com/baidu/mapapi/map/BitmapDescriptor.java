// Stand-in for the Baidu map SDK's BitmapDescriptor: holds the resource id or view it was made from.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapDescriptor {

    final int resourceId;
    final View view;
    /** The view rendered after layout; null when made from a resource or when rendering failed. */
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, View view, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.view = view;
        this.bitmap = bitmap;
    }
}
