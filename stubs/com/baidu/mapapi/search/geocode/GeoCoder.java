// Stand-in for the Baidu geocoder: with no address service here, any non-empty address resolves to the device's position (bpzt.location); an empty address, or no position, gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread. */
    public void geocode(GeoCodeOption option) {
        LatLng location = null;
        // Unlike Baidu's geocoder, which looks the address up on its service within the option's
        // city, this only checks that an address was given.
        if (option.address != null && option.address.trim().length() > 0) {
            location = devicePosition();
        }
        final GeoCodeResult result = location == null
                ? new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, location);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static LatLng devicePosition() {
        BDLocation location = LocationClient.readLocation();
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }
}
