/*
 * Lets the user pick an address on a Baidu map. Typing text and pressing the button geocodes it,
 * drops a marker at the result and switches the button to a confirm state. Pressing it again
 * returns latitude, longitude and the typed text to the caller with result code 17. If the
 * launching intent carries a positive lat, that position and its address are shown first with a
 * marker, and device location no longer recenters the map. The isSure flag links the steps: a
 * geocode success sets it, any edit clears it, and onClick branches on it.
 */
package com.galvidex.app.hunter.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.galvidex.app.R;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.utils.CommonUtil;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

public class MapForAddressActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    @Bind(R.id.mapView_for_address)
    MapView mMapView;

    @Bind(R.id.btn_search_or_sure)
    Button btnSure;

    @Bind(R.id.edit_address)
    EditText editAddress;

    /**
     * Geocoder whose results arrive in onGetGeoCodeResult, because init registers this activity as
     * its listener.
     */
    GeoCoder mSearch = null;

    BitmapDescriptor mCurrentMarker;
    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Cleared either by a passed-in position or by the first location fix, so the map recenters on
     * the device at most once.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Markers currently on the map, scanned by the marker click listener; at most one is added by
     * init or by each successful search.
     */
    List<Marker> markers = new ArrayList<>();

    private InfoWindow mModInfoWindow;
    private InfoWindow mFirstInfoWindow;

    /**
     * Set from the typed text when a search starts, not from the geocoder, so the address returned
     * is exactly what the user entered.
     */
    String curAddress;
    String modAddress;
    /**
     * Position handed in by the caller; a lat of 0 or below means no position was given.
     */
    double modLat;
    double modLng;
    /**
     * Result of the last successful geocode; both stay 0 until a search succeeds, which onClick
     * uses to refuse confirming.
     */
    double curLat;
    double curLng;

    Projection projection;
    LatLng currentCenterLatLng;
    Point centerPoint;

    /**
     * True only between a successful geocode and the next text edit, while the button acts as
     * confirm.
     */
    boolean isSure = false;

    @Override
    public void init() {
        // The Baidu SDK has to be initialised before setContentView inflates the layout that
        // contains the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_map_for_address);
        if (getIntent() != null && getIntent().getExtras() != null) {
            modLat = getIntent().getExtras().getDouble("lat", 0);
        }

        // Only a positive latitude counts as a passed position, so 0 or a negative value leaves
        // the screen in first-fix mode.
        if (modLat > 0) {
            // Extras are known to be non-null here, since modLat can only be positive if they were
            // read above.
            modLng = getIntent().getExtras().getDouble("lng", 0);
            modAddress = getIntent().getExtras().getString("eventAddress", "");
            if (!TextUtils.isEmpty(modAddress)) {
                editAddress.setText(modAddress);
            }

            // Keeps the first location fix from moving the map away from the position being
            // edited.
            isFirstLoc = false;
        }


        mBaiduMap = mMapView.getMap();

        projection = mBaiduMap.getProjection();


        // Registers this activity as the text watcher so afterTextChanged puts the button back
        // into search mode on every edit.
        editAddress.addTextChangedListener(this);


        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.map_activity_maker_icon);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, null));

        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a location fix every 1000 ms in bd09ll coordinates; each fix updates the blue
        // dot, but only the first can recenter.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        // Finds the tapped marker in markers and shows an info window made from a styled Button
        // holding an address.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                int i = 0;
                for (Marker markerIn : markers) {
                    if (marker == markers.get(i)) {
                        Button btn = new Button(MapForAddressActivity.this);
                        btn.setBackgroundResource(R.drawable.fashangditu_biaoqian);
                        btn.setTextColor(Color.WHITE);

                        // With a passed position, the search result is shown once a search has
                        // succeeded; until then the passed position and its address are shown.
                        // Example: modLat 31.2 with curLat 0 uses modLat and modAddress.
                        if (modLat > 0) {
                            if (curLat > 0 && curLng > 0) {
                                if (!TextUtils.isEmpty(curAddress)) {
                                    btn.setText(curAddress);
                                }

                                LatLng ll = new LatLng(curLat, curLng);
                                mFirstInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(btn), ll, -47, new InfoWindow.OnInfoWindowClickListener() {
                                    public void onInfoWindowClick() {
                                        mBaiduMap.hideInfoWindow();
                                    }
                                });
                                mBaiduMap.showInfoWindow(mFirstInfoWindow);
                            } else {
                                if (!TextUtils.isEmpty(modAddress)) {
                                    btn.setText(modAddress);
                                }

                                LatLng ll = new LatLng(modLat, modLng);
                                mModInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(btn), ll, -47, new InfoWindow.OnInfoWindowClickListener() {
                                    public void onInfoWindowClick() {
                                        mBaiduMap.hideInfoWindow();
                                    }
                                });
                                mBaiduMap.showInfoWindow(mModInfoWindow);
                            }

                        } else {
                            if (!TextUtils.isEmpty(curAddress)) {
                                btn.setText(curAddress);
                            }

                            LatLng ll = new LatLng(curLat, curLng);
                            mFirstInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(btn), ll, -47, new InfoWindow.OnInfoWindowClickListener() {
                                public void onInfoWindowClick() {
                                    mBaiduMap.hideInfoWindow();
                                }
                            });
                            mBaiduMap.showInfoWindow(mFirstInfoWindow);
                        }
                        // Stops after the first match, because one tap shows one window.
                        break;
                    }
                    i++;
                }
                return false;
            }
        });

        // Zooms to level 18 on the passed position and adds its marker to markers so a tap on it
        // is recognised.
        if (modLat > 0) {
            LatLng ll = new LatLng(modLat, modLng);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


            OverlayOptions ooA = new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_activity_maker_icon))
                    .perspective(false).anchor(0.5f, 0.5f)
                    .zIndex(7);
            //动画类型
            ((MarkerOptions) ooA).animateType(MarkerOptions.MarkerAnimateType.drop);
            Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
            markers.add(mMarkerA);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The superclass call is kept so the base activity's own handling of text changes still
        // runs.
        super.afterTextChanged(s);

        btnSure.setText("查找");
        btnSure.setBackgroundResource(R.drawable.btn_map_search_shape);
        // Any edit makes the last geocoded point stale, so the next press searches again instead
        // of returning old coordinates.
        isSure = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped before mMapView is nulled; a fix that still arrives is
        // ignored by the null check in onReceiveLocation.
        mLocClient.stop();
        mSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();

    }

    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is null only after onDestroy, so fixes that come after teardown are
            // dropped.
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix recenters and zooms to 18; later fixes just move the location
            // dot.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

    }


    @Override
    @OnClick({R.id.btn_search_or_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search_or_sure:

                // Confirm path: the result is sent only with positive coordinates and a non-empty
                // address, and otherwise the press does nothing and the screen stays open.
                if (isSure) {
                    Intent intent = new Intent();
                    if (curLat > 0 && curLng > 0 && !TextUtils.isEmpty(curAddress)) {
                        intent.putExtra("lat", curLat);
                        intent.putExtra("lng", curLng);
                        intent.putExtra("address", curAddress);
                        // The caller reads the extras lat, lng and address under result code 17.
                        setResult(17, intent);

                        btnSure.setVisibility(View.GONE);
                        finish();
                    }

                } else {
                    curAddress = editAddress.getText().toString();
                    // An empty city is passed, so the typed text alone decides the match.
                    mSearch.geocode(new GeoCodeOption().city("").address(editAddress.getText().toString()));
                }

                break;
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // On failure a toast is shown and isSure stays false, so the next press searches again.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toaster.showToast("抱歉未能找到结果");
        } else {
            btnSure.setVisibility(View.VISIBLE);
            btnSure.setText("确定");
            btnSure.setBackgroundResource(R.drawable.btn_map_sure);
            isSure = true;

            // Removes old markers, then clears the map, so only the new result's marker and no old
            // info window is left.
            for (Marker markerIn : markers) {
                markerIn.remove();
            }

            markers.clear();

            mBaiduMap.clear();
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
            String strInfo = String.format("纬度：%f 经度：%f",
                    result.getLocation().latitude, result.getLocation().longitude);
            // These coordinates feed both the confirm result in onClick and the info window for a
            // marker tap.
            curLat = result.getLocation().latitude;
            curLng = result.getLocation().longitude;


            LatLng ll = new LatLng(curLat, curLng);
            OverlayOptions ooA = new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_activity_maker_icon))
                    .perspective(false).anchor(0.5f, 0.5f)
                    .zIndex(7);
            //动画类型
            ((MarkerOptions) ooA).animateType(MarkerOptions.MarkerAnimateType.drop);
            Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
            // The new marker is tracked so a tap on it shows curAddress.
            markers.add(mMarkerA);
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Only failures are reported; a successful reverse result is not used.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toaster.showToast("抱歉，未能找到结果");
        }
    }

    /**
     * Converts the map's center pixel into a LatLng and caches both in fields; returns null if
     * projection is null or the conversion throws.
     */
    private LatLng getMapViewLatestXy(Projection projection) {
        if (null != projection) {
            try {
                // Width comes from the screen and height from the map view, so the point is the
                // view's center only when the map spans the full screen width. Example: a 1080
                // wide screen and an 1600 tall view give the point (540, 800).
                int mapWidth = CommonUtil.getScreenWidth(this);
                int mapHeight = mMapView.getHeight();

                centerPoint = new Point(mapWidth / 2, mapHeight / 2);
                currentCenterLatLng = projection.fromScreenLocation(centerPoint);
                return currentCenterLatLng;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
