/*
 * Shows a Baidu map of the user's surroundings with markers for either nearby events or nearby
 * members, toggled by an icon, plus a bottom popup with details of a tapped marker. When location
 * permission is held, init starts a location client. Its first result centers the map, stores the
 * coordinates, uploads them with the city and requests nearby events. The event and member
 * callbacks add one marker per record to mMarkers in record order. A marker tap finds its index in
 * mMarkers and reads the record at that index from eventList or userInfoList, depending on
 * isEvent.
 */
package com.galvidex.app.hunter.ui.hunter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.galvidex.app.R;
import com.galvidex.app.bean.Event;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.ActiveDetailActivity;
import com.galvidex.app.common.TxtMyLocationListener;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.hunter.ui.chat.ChatActivity;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.JurisdictionUtils1;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.galvidex.mylibrary.view.CircleImg;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 附近独角兽
 */

public class MapNearByUnicornFragment extends Fragment {

    @Bind(R.id.nearby_unicorn_mapView)
    MapView mNearbyMapView;
    @Bind(R.id.txt_cur_position)
    TextView txtCurPosition;
    @Bind(R.id.txt_cur_time)
    TextView txtCurTime;
    @Bind(R.id.frame_location_strip)
    FrameLayout mFrameLocationStrip;
    @Bind(R.id.img_map_unicorn_event_icon)
    ImageView imgEventUnicorn;


    /**
     * Coordinates stored from MyLocationListener's first handled result; they stay null until
     * then, and the coordinate-based click cases check for that.
     */
    Double latitude, longitude;
    String txtAdress;

    MyLocationListener myLocationListener;
    BaiduMap mBaiDuMap;
    /**
     * Markers currently on the map, in the order their records arrived; index i matches entry i of
     * eventList or userInfoList, so the three lists are cleared together.
     */
    private List<Marker> mMarkers = new ArrayList<>();

    /**
     * True until the first location result is handled; init resets it so a later init recenters
     * the map again.
     */
    boolean isFirstLoc = true;
    LocationClient mLocationClient;
    /**
     * The client getArea started last; the next getArea and onDestroy stop it.
     */
    LocationClient mAreaLocationClient;
    BitmapDescriptor mBitmapDescriptor;
    TxtMyLocationListener mTxtMyLocationListener;


    View bottomView;
    PopupWindow popWindow;
    ViewHolder holder;

    List<UserInfo> userInfoList = new ArrayList<>();

    /**
     * Member whose popup was opened last; the follow and talk buttons and talkBack all act on this
     * record.
     */
    UserInfo userInfo;
    /**
     * Both talkId and focusId receive the tapped member's id in the marker click handler.
     */
    int talkId;
    String hxusername2;
    int focusId;

    /**
     * Receives results from mLocationClient about once a second. Every result moves the location
     * dot, but only the first one, or one after a stored longitude of 0, moves the camera and
     * queries the server.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mNearbyMapView == null) {
                return;
            }

            // The accuracy circle uses the result's radius, while direction is fixed at 100 for
            // every update.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiDuMap.setMyLocationData(locData);

            // isFirstLoc is tested first, so longitude is only unboxed once it holds a value.
            // Example: a first result at longitude 0 stores 0, so the next result passes this test
            // again, recenters the map and repeats the event query.
            if (isFirstLoc || longitude == 0) {
                Log.i("isFirstLoc", "isFirstLoc");
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 15 lies inside the 10 to 20 range that init sets.
                builder.target(ll).zoom(15.0f);
                mBaiDuMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                longitude = location.getLongitude();
                latitude = location.getLatitude();
                // isEvent starts false, which is event mode, so the first result loads event
                // markers.
                CommonApi.nearByActivity(Login.userID, longitude, latitude, nearByEventBack);
                Log.i("first", ll.longitude + "\n" + ll.latitude);

                // The coordinate upload is sent only when a city name is present; the position
                // label and event query happen either way.
                if (!TextUtils.isEmpty(location.getCity())) {
                    UserApi.updateXy(Login.userID, location.getCity(), longitude, latitude, updateLonLatBack);
                }
                txtCurPosition.setText(location.getCity() + location.getDistrict() + location.getStreet());
            }
        }
    }

    /**
     * The upload's outcome is ignored on both success and failure.
     */
    RequestBack updateLonLatBack = new RequestBack() {

        @Override
        public void onComplete(BpztBack back) {

        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };

    boolean isEvent = false;
    List<Event> eventList = new ArrayList<>();

    /**
     * Appends one event marker per record without removing existing markers; the mode switch in
     * onClick clears mMarkers before each new request.
     */
    RequestBack nearByEventBack = new RequestBack() {

        @Override
        public void onComplete(BpztBack back) {
            // back.data is a JSON array of events. The list is replaced rather than appended, so
            // its indices line up with mMarkers only when the markers added below are the only
            // ones present.
            eventList = JSON.parseArray(back.data, Event.class);
            for (Event event : eventList) {
                LatLng llA = new LatLng(event.a_latitude,
                        event.a_longitude);
                MarkerOptions ooA = new MarkerOptions().position(llA)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_event_maker_icon))
                        .perspective(false)
                        .anchor(0.5f, 0.5f).zIndex(7);
                ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
                // The overlay is kept as a Marker so the click handler can compare it by identity
                // with the tapped marker.
                mMarkers.add((Marker) mBaiDuMap.addOverlay(ooA));
            }
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };
    /**
     * Works like nearByEventBack but for members, using overlay_icon, and it shows a failure's
     * message as a toast.
     */
    RequestBack nearMemberBack = new RequestBack() {

        @Override
        public void onComplete(BpztBack back) {
            userInfoList = JSON.parseArray(back.data, UserInfo.class);
            for (UserInfo user : userInfoList) {
                if (userInfoList.size() > 0) {
                    LatLng llA = new LatLng(user.latitude,
                            user.longitude);
                    MarkerOptions ooA = new MarkerOptions().position(llA)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.overlay_icon))
                            .perspective(false)
                            .anchor(0.5f, 0.5f).zIndex(7);
                    ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
                    mMarkers.add((Marker) mBaiDuMap.addOverlay(ooA));
                }
            }
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };

    /**
     * The inflated layout is cached across view re-creation, so the map and its markers survive
     * and only the bindings are redone.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first creation inflates and binds the layout, registers the touch listener with the
        // host activity and runs init when permitted.
        if (view == null) {
            view = inflater.inflate(R.layout.map_nearby, container, false);
            ButterKnife.bind(this, view);
            ((hMainActivity) getActivity()).registerMyTouchListener(myTouchListener);

            // The map, the location client, both popups and the marker click handler are set up
            // here when the location permission is held, else by UnicornFragment once it is granted.
            if (JurisdictionUtils1.newInstance(getParentFragment()).getLocationPermission()) {
                init();
            }
        } else {
            // onDestroyView unbinds the fields, so a re-created view must be bound again to the
            // cached layout.
            ButterKnife.bind(this, view);
        }

        return view;
    }

    void init() {

        // mBaiDuMap is assigned only here, so every map access elsewhere depends on init having
        // run.
        mBaiDuMap = mNearbyMapView.getMap();

        isFirstLoc = true;

        mBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.overlay_icon);
        // Zoom is limited to 10 through 20; the first-result zoom of 15 and the return zoom of 18
        // both fall inside.
        mBaiDuMap.setMaxAndMinZoomLevel(20, 10);
        // 开启定位图层
        mBaiDuMap.setMyLocationEnabled(true);
        // The application context is used so the client does not hold a reference to the activity.
        mLocationClient = new LocationClient(getActivity().getApplicationContext()); // 声明LocationClient类

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a location every 1000 ms, so MyLocationListener keeps being called until
        // onDestroy stops this client.
        option.setScanSpan(1000);
        // The first fix names the city for the coordinate upload and the position label.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);    //注册监听函数
        mLocationClient.start();
        //初始化活动弹出窗
        initEventpopWindow();
        //初始化独角兽弹出窗
        initUnicornPopWindow();


        // NORMAL mode draws the location icon without moving the camera. The camera moves only in
        // the first-result branch and on the return-to-position click.
        mBaiDuMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.drawable.me_location_icon)));

        // Maps a tapped marker to its record by its position in mMarkers. The size check confirms
        // that all markers belong to the current list. With 3 events and 3 markers, a tap on
        // mMarkers.get(1) shows eventList.get(1); if the counts differ, no popup opens.
        mBaiDuMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!isEvent) {
                    for (int j = 0; j < mMarkers.size(); j++) {
                        if (marker == mMarkers.get(j) && mMarkers.size() == eventList.size()) {
                            // Both popups are anchored to the bottom of the fragment view with id
                            // main.
                            eventPopWindow.showAtLocation((View) getView().findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
                            event = eventList.get(j);
                            holder2.txtEventName.setText(event.a_title);
                            holder2.mapTxtTime.setText(event.a_time);
                            holder2.mapTxtAddress.setText(event.a_address);
                            return false;
                        }
                    }
                } else if (isEvent) {
                    for (int i = 0; i < mMarkers.size(); i++) {
                        if (marker == mMarkers.get(i) && mMarkers.size() == userInfoList.size()) {
                            popWindow.showAtLocation((View) getView().findViewById(R.id.main), Gravity.BOTTOM, 0, 0);
                            userInfo = userInfoList.get(i);
                            // project_info arrives as a JSON string inside the member record and
                            // is parsed on each tap.
                            ProjectInfo projectInfo = JSON.parseObject(userInfo.project_info, ProjectInfo.class);
                            talkId = focusId = userInfo.id;
                            hxusername2 = userInfo.hx2username;

                            holder.txtProjectName.setText(userInfo.realname);
                            holder.txtInvestStage.setText(userInfo.ins_name);
                            // memberportrait is a path that gets appended to a fixed host prefix
                            // before the image loads.
                            ImageUtils.loadImg("http://app.example" + userInfo.memberportrait, holder.unicornHeadIcon);
                            holder.txtUnicornName.setText(userInfo.realname);
                            holder.txtUnicornInstitution.setText(userInfo.organization);
                            holder.txtUnicornPosition.setText(userInfo.job);
                            // stock_rate gets a percent suffix and finance_total the 万 unit
                            // suffix; a finance_total of 500 shows as 500万.
                            holder.txtUnicornSellStockPercent.setText(projectInfo.stock_rate + "%");
                            holder.txtUnicornWishFinance.setText(projectInfo.finance_total + "万");

                            return false;
                        }
                    }
                }
                // Reached when the tapped marker is not in mMarkers or when the list sizes differ.
                return false;
            }
        });

        // Touches pass to the map unchanged, because the switch has no cases and the handler
        // returns false.
        mNearbyMapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                }
                return false;
            }

        });
        // The time label is set once, at init, in the yyyy-MM-dd HH:mm:ss pattern, and is not
        // updated afterward.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        txtCurTime.setText(sdf.format(new Date()));

    }

    /**
     * Event whose popup was opened last; the see-detail button reads its title and url.
     */
    Event event;
    PopupWindow eventPopWindow;
    ViewHolder2 holder2;

    //初始化activity 弹窗
    private void initEventpopWindow() {
        // The popup layout is inflated without a parent because the PopupWindow hosts it.
        eventBottomView = LayoutInflater.from(getContext()).inflate(R.layout.map_event_bottom_view, null);
        eventPopWindow = new PopupWindow(eventBottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder2 = new ViewHolder2(eventBottomView);
        eventPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        eventPopWindow.setFocusable(true);
        eventPopWindow.setOutsideTouchable(true);

        holder2.closePopWindow
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        eventPopWindow.dismiss();
                    }

                });
        // Opens ActiveDetailActivity with the current event's title and url as extras.
        holder2.btnSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(getActivity(), ActiveDetailActivity.class);
                it.putExtra("title", event.a_title);
                it.putExtra("url", event.a_url);
                startActivity(it);
            }
        });
    }

    View eventBottomView;

    /**
     * Holds the event popup's views; the constructor binds them to the inflated popup layout.
     */
    class ViewHolder2 {
        @Bind(R.id.txt_event_name)
        TextView txtEventName;
        @Bind(R.id.close_popWindow)
        ImageView closePopWindow;
        @Bind(R.id.map_txt_time)
        TextView mapTxtTime;
        @Bind(R.id.map_txt_address)
        TextView mapTxtAddress;
        @Bind(R.id.btn_see_detail)
        TextView btnSeeDetail;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }


    //初始化独角兽弹窗
    private void initUnicornPopWindow() {
        // The member popup is built the same way as the event popup, with its own layout and
        // holder.
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.map_unicorn_bottom_view, null);
        popWindow = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder = new ViewHolder(bottomView);
        popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);

        holder.closePopWindow
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        popWindow.dismiss();
                    }

                });
        // Follow sends the current user, the tapped member's id and the member's pid; focusBack
        // toasts the outcome.
        holder.BtnFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserApi.focus(Login.userID, focusId, userInfo.pid, focusBack);
            }
        });
        holder.BtnTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Talk sends the same three values; talkBack decides whether to send a greeting
                // before opening the chat screen.
                UserApi.meetTalk(Login.userID, talkId, userInfo.pid, talkBack);
            }
        });
    }


    /**
     * Shows a fixed success toast, or the server's error message on failure.
     */
    RequestBack focusBack = new RequestBack() {

        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast("关注成功");
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };
    /**
     * When the reply's is_talk equals 1, a fixed greeting text goes to the member's chat account
     * first. Every successful reply then opens ChatActivity with enter set to map and the member
     * record.
     */
    RequestBack talkBack = new RequestBack() {

        @Override
        public void onComplete(BpztBack back) {
            if (back.is_talk == 1) {
                // The message is added to the local conversation before sending, so the
                // conversation's history contains it whatever the send result.
                EMConversation conversation = EMChatManager.getInstance().getConversation(userInfo.hx2username);
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.setChatType(EMMessage.ChatType.Chat);
                TextMessageBody txtBody = new TextMessageBody("您好，我对您的这个项目感兴趣，可以聊下吗?");
                // 设置消息body
                message.addBody(txtBody);
                // 设置接收人
                message.setReceipt(userInfo.hx2username);
                // 把消息加入到此会话对象中
                conversation.addMessage(message);
                // 发送消息
                EMChatManager.getInstance().sendMessage(message, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
            }
            Intent it = new Intent();
            it.setClass(getActivity(), ChatActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("enter", "map");
            bundle.putSerializable("userInfo", userInfo);
            it.putExtras(bundle);
            startActivity(it);
            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };

    /**
     * Static holder for the member popup's views; the constructor binds them to the inflated
     * layout.
     */
    static class ViewHolder {
        @Bind(R.id.txt_project_name)
        TextView txtProjectName;
        @Bind(R.id.txt_invest_stage)
        TextView txtInvestStage;
        @Bind(R.id.unicorn_head_icon)
        CircleImg unicornHeadIcon;
        @Bind(R.id.txt_unicorn_name)
        TextView txtUnicornName;
        @Bind(R.id.txt_unicorn_institution)
        TextView txtUnicornInstitution;
        @Bind(R.id.txt_unicorn_position)
        TextView txtUnicornPosition;
        @Bind(R.id.txt_unicorn_sell_stock_percent)
        TextView txtUnicornSellStockPercent;
        @Bind(R.id.txt_unicorn_wish_finance)
        TextView txtUnicornWishFinance;
        @Bind(R.id.btn_focus)
        Button BtnFocus;
        @Bind(R.id.btn_talk)
        Button BtnTalk;
        @Bind(R.id.close_popWindow)
        ImageView closePopWindow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing a fragment does not call onPause or onResume, so the map view is
        // paused and resumed here as well.
        super.onHiddenChanged(hidden);
        if (mNearbyMapView != null) {
            if (hidden) {
                mNearbyMapView.onPause();
            } else {
                mNearbyMapView.onResume();
            }
        }
    }

    /**
     * 定位 初始化
     */
    public void getArea() {
        // Called from every onResume. Each call stops the client of the previous call, then creates
        // and starts a new one that feeds TxtMyLocationListener with the position label and the map.
        if (mAreaLocationClient != null) {
            mAreaLocationClient.unRegisterLocationListener(mTxtMyLocationListener);
            mAreaLocationClient.stop();
        }
        mAreaLocationClient = new LocationClient(getActivity().getApplicationContext()); // 声明LocationClient类
        // The listener receives the position label and the map directly; mBaiDuMap is still null
        // here when init has not run.
        mTxtMyLocationListener = new TxtMyLocationListener(mAreaLocationClient, txtCurPosition, mBaiDuMap);
        mAreaLocationClient.registerLocationListener(mTxtMyLocationListener); // 注册监听函数
        InitLocation();
        mAreaLocationClient.start();
    }

    /**
     * 定位数据初始化
     */
    private void InitLocation() {
        // Unlike init's option, this one sets high-accuracy mode and does not call setOpenGps;
        // both request addresses every 1000 ms.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        mAreaLocationClient.setLocOption(option);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The location strip is shown again on every resume, even after the user closed it.
        mFrameLocationStrip.setVisibility(View.VISIBLE);//显示地理位置布局
        // Since getArea runs here, each resume replaces the area location client with a new one.
        getArea();
        mNearbyMapView.onResume();
        // Any open member popup closes on resume; the event popup is left as it is.
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mNearbyMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // 退出时销毁定位
        if (mLocationClient != null) {
            // Both location clients are stopped and the location layer is turned off before the
            // map view is destroyed.
            mLocationClient.stop();
        }
        if (mAreaLocationClient != null) {
            mAreaLocationClient.stop();
        }
        if (mBaiDuMap != null) {
            mBaiDuMap.setMyLocationEnabled(false);
        }
        if (mNearbyMapView != null) {
            mNearbyMapView.onDestroy();
        }
        // Unbinding nulls the bound fields, so it comes after the map view has been destroyed
        // through its field.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view is torn down; onCreateView binds the cached view
        // again.
        ButterKnife.unbind(this);
    }

    /**
     * The host activity forwards touch events here. Any touch closes the member popup if it is
     * showing; the event popup stays open.
     */
    hMainActivity.MyTouchListener myTouchListener = new hMainActivity.MyTouchListener() {
        @Override
        public void onTouchEvent(MotionEvent event) {
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
            }
        }
    };

    @OnClick({R.id.img_back_location_strip, R.id.img_back_to_my_position, R.id.img_map_unicorn_event_icon, R.id.publish_project_invite})
    public void onClick(View view) {
        // Handles the four views bound to this method, telling them apart by id.
        switch (view.getId()) {
            case R.id.img_back_location_strip:
                // Hides the location strip until the next onResume shows it again.
                mFrameLocationStrip.setVisibility(View.GONE);
                break;
            case R.id.img_back_to_my_position:
                // 尚未定位成功时没有坐标可回到
                if (latitude == null || longitude == null) {
                    break;
                }
                LatLng ll = new LatLng(latitude, longitude);
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 18 brings the camera closer than the first-result zoom of 15.
                builder.target(ll).zoom(18.0f);
                mBaiDuMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
            case R.id.img_map_unicorn_event_icon:
                // 尚未定位成功时没有坐标可查询
                if (latitude == null || longitude == null) {
                    break;
                }
                // isEvent is true while member markers are shown, so this branch clears them and
                // loads events, and the else branch does the reverse. Starting from false, the
                // first tap loads members and sets isEvent true; the second tap loads events and
                // sets it back to false.
                if (isEvent) {
                    //清空覆盖物 并重设覆盖物
                    if (mMarkers.size() > 0) {
                        // When mMarkers is empty, the lists are not cleared here, but each
                        // callback replaces its own list anyway.
                        for (Marker marker : mMarkers) {
                            marker.remove();
                        }
                        mMarkers.clear();
                        eventList.clear();
                        userInfoList.clear();
                    }
                    imgEventUnicorn.setImageResource(R.drawable.map_unicorn_switch_icon);
                    CommonApi.nearByActivity(Login.userID, longitude, latitude, nearByEventBack);
                } else {
                    if (mMarkers.size() > 0) {
                        for (Marker marker : mMarkers) {
                            marker.remove();
                        }
                        mMarkers.clear();
                        userInfoList.clear();
                        eventList.clear();
                    }
                    imgEventUnicorn.setImageResource(R.drawable.map_event_icon);
                    UserApi.nearByMember(Login.userID, longitude, latitude, nearMemberBack);
                }
                isEvent = !isEvent;
                break;
            case R.id.publish_project_invite:
                // If no location has arrived yet, putDouble unboxes a null coordinate and throws;
                // the inner catch lets the screen open without lng and lat. The outer catch prints
                // and swallows a NullPointerException from the rest of the launch.
                try {
                    Intent it = new Intent();
                    Bundle bundle = new Bundle();

                    it.setClass(getActivity(), PublishProjectInviteActivity.class);
                    try {
                        bundle.putDouble("lng", longitude);
                        bundle.putDouble("lat", latitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    it.putExtras(bundle);
                    startActivity(it);
                    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
