// Stand-in for the Baidu map SDK's BitmapDescriptorFactory.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null, null);
    }

    /** Measures and lays out the (unattached) view at its wanted size, then renders it. */
    public static BitmapDescriptor fromView(View view) {
        Bitmap bitmap;
        try {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        } catch (RuntimeException e) {
            bitmap = null;
        }
        return new BitmapDescriptor(0, view, bitmap);
    }
}
