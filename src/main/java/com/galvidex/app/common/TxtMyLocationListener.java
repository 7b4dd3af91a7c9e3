/*
 * Handles location fixes delivered to a LocationClient. The label and the map are each optional
 * and skipped when null. The client must not be null, because it is stopped after any non-null
 * fix.
 */
package com.galvidex.app.common;

import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MyLocationData;

/**
 * On the first fix: writes the address into the label, shows my position on the map and stops
 * the client.
 */
public class TxtMyLocationListener implements BDLocationListener {

    private final LocationClient locationClient;
    private final TextView txtPosition;
    private final BaiduMap baiduMap;

    public TxtMyLocationListener(LocationClient locationClient, TextView txtPosition, BaiduMap baiduMap) {
        this.locationClient = locationClient;
        this.txtPosition = txtPosition;
        this.baiduMap = baiduMap;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix returns before stop, so the client keeps running and a later fix is still
        // handled.
        if (location == null) {
            return;
        }
        if (txtPosition != null) {
            // Null parts become empty strings, so a city "A", a null district and a street "B"
            // give "AB".
            txtPosition.setText(text(location.getCity()) + text(location.getDistrict()) + text(location.getStreet()));
        }
        if (baiduMap != null) {
            // The fix's radius is used as the accuracy of the marker.
            baiduMap.setMyLocationData(new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build());
        }
        // Stopping here is what limits the listener to a single fix.
        locationClient.stop();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
