// Stand-in for the Baidu map SDK's Marker: a marker that a BaiduMap keeps and draws.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    BaiduMap map;
    final LatLng position;
    final BitmapDescriptor icon;
    final int zIndex;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        icon = options.icon;
        zIndex = options.zIndex;
    }

    public void remove() {
        if (map != null) {
            map.removeMarker(this);
            map = null;
        }
    }
}
