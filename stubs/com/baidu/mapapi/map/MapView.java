// Stand-in for the Baidu map SDK's MapView: a plain view drawing its BaiduMap's markers and my-location as dots.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The camera target is drawn at the view's centre; a point lies 256 * 2^zoom / 360 pixels per
 * degree away from it (east to the right, north up). A tap is a touch that ends within
 * 16dp of a marker's dot.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float touchRadius;
    /** Lifecycle as reported by the owner; the stand-in has nothing to start or stop. */
    boolean resumed;
    boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotRadius = 6 * density;
        touchRadius = 16 * density;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        paint.setColor(Color.rgb(229, 57, 53));
        for (Marker marker : map.markers) {
            canvas.drawCircle(map.screenX(marker.position.longitude),
                    map.screenY(marker.position.latitude), dotRadius, paint);
        }
        MyLocationData data = map.myLocationData;
        if (map.myLocationEnabled && data != null) {
            paint.setColor(Color.rgb(25, 118, 210));
            canvas.drawCircle(map.screenX(data.longitude), map.screenY(data.latitude), dotRadius, paint);
        }
        RectF rect = map.infoWindowRect();
        if (rect != null) {
            BitmapDescriptor d = map.infoWindow.bitmapDescriptor;
            if (d != null && d.bitmap != null) {
                canvas.drawBitmap(d.bitmap, rect.left, rect.top, null);
            } else {
                paint.setColor(Color.WHITE);
                canvas.drawRect(rect, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.tap(event.getX(), event.getY(), touchRadius);
        }
        return true;
    }
}
