/*
 * Shows a Baidu map of the user's surroundings with one set of markers at a time, either nearby
 * events or nearby hunters, switched by one icon. A LocationClient feeds MyLocationListener about
 * every second. Its first fix centres the map, stores latitude and longitude and requests nearby
 * events, and the RequestBack appends markers to mMarkers in the same order as eventList, or as
 * userInfoList for hunters. A marker tap finds its index in mMarkers and fills one of two bottom
 * popups from the item at that index. The hunter popup's talk button chains server calls that end
 * in a chat screen, while a second location client, restarted on each resume, drives
 * txtCurPosition.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.galvidex.app.R;
import com.galvidex.app.adapter.ApproveProAdapter;
import com.galvidex.app.bean.Event;
import com.galvidex.app.bean.UnicornInfo;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.ActiveDetailActivity;
import com.galvidex.app.common.TxtMyLocationListener;
import com.galvidex.app.hunter.ui.chat.CallListActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.app.unicorn.ui.chat.FindHunterChatActivity;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.api.ProjectApi;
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

public class MapNearByHunterFragment extends Fragment {
    // 地图相关
    @Bind(R.id.nearby_hunter_mapView)
    MapView mNearbyMapView;
    @Bind(R.id.img_back_location_strip)
    ImageView imgBackLocationStrip;
    @Bind(R.id.frame_location_strip)
    FrameLayout mFrameLocationStrip;
    @Bind(R.id.txt_cur_position)
    TextView txtCurPosition;
    @Bind(R.id.txt_cur_time)
    TextView txtCurTime;
    @Bind(R.id.img_map_hunter_event_icon)
    ImageView imgEventHunter;
    @Bind(R.id.img_back_to_my_position)
    ImageView backToMyPositionImg;
    /**
     * Map of mNearbyMapView, taken in init; it stays null when init was skipped.
     */
    BaiduMap mBaiDuMap;
    /**
     * Client started in init that drives MyLocationListener; only onDestroy stops it.
     */
    LocationClient mLocationClient = null;
    /**
     * The client getArea started last; the next getArea and onDestroy stop it.
     */
    LocationClient mAreaLocationClient;
    MyLocationListener myLocationListener;
    private UiSettings mUISettings;
    /**
     * Icon for hunter markers, loaded once in init and reused by nearHunterBack; event markers
     * load their icon per marker.
     */
    BitmapDescriptor mBitmapDescriptor;
    /**
     * Markers now on the map, in the order they were added. Index k pairs with eventList[k] or
     * userInfoList[k], whichever list was loaded last, and the marker tap handler relies on that
     * pairing.
     */
    private List<Marker> mMarkers = new ArrayList<>();

    /**
     * True until MyLocationListener handles a fix; init sets it back to true.
     */
    boolean isFirstLoc = true;
    /**
     * Set only by the first fix, or by a fix while longitude is zero, so later movement does not
     * change them. They are null before that, which onClick checks.
     */
    Double latitude, longitude;
    TxtMyLocationListener mTxtMyLocationListener;
    /**
     * pid and focusId both receive the tapped hunter's id.
     */
    int pid;
    // popwindow
    PopupWindow popWindow;
    View bottomView;
    ViewHolder holder;
    // 附近猎手
    List<UserInfo> userInfoList = new ArrayList<>();
    // 全部活动
    List<Event> eventList = new ArrayList<>();
    // 单个活动信息
    Event event;
    private GestureDetector myGestureDetector;
    ApproveProAdapter approveProAdapter;
    Dialog chooseApproveProDialog;
    // 活动popwindow
    View eventBottomView;
    PopupWindow eventPopWindow;
    ViewHolder2 holder2;
    String txtAdress;
    /**
     * False while the map shows event markers and true while it shows hunter markers. The first
     * fix loads events while it is still false.
     */
    boolean isEvent = false;

    private int distance = 100;
    private int velocity = 200;
    int focusId;
    String hxusername;
    /**
     * Root view cached across onCreateView calls so that the map and its clients are built once.
     */
    View view;
    uMainActivity.MyTouchListener myTouchListener = new uMainActivity.MyTouchListener() {
        @Override
        public void onTouchEvent(MotionEvent event) {
            // Only the hunter popup reacts; the event popup is left open.
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates the view and initialises it. Later calls, after onDestroyView
        // has unbound the fields, rebind them to the same cached view, so init and the location
        // client are not created again.
        if (view == null) {
            view = inflater.inflate(R.layout.h_map_nearby, container, false);
            ButterKnife.bind(this, view);
            ((uMainActivity) getActivity()).registerMyTouchListener(myTouchListener);
            // Without location permission init() is skipped here; HunterFragment runs it once the
            // permission is granted.
            if (JurisdictionUtils1.newInstance(getParentFragment()).getLocationPermission()) {
                init();
            }
        } else {
            ButterKnife.bind(this, view);
        }

        return view;
    }

    /**
     * Builds the map settings, starts the location client and creates both popups. The marker
     * callbacks, the taps and the popup code all use the objects made here, so this must run
     * before them.
     */
    void init() {
        mBaiDuMap = mNearbyMapView.getMap();
        approveProAdapter = new ApproveProAdapter();
        isFirstLoc = true;
        mBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.overlay_icon);
        // Zoom is held between levels 10 and 20, and the zooms of 12 and 18 used later fall in
        // that range.
        mBaiDuMap.setMaxAndMinZoomLevel(20, 10);

        mBaiDuMap.setMyLocationEnabled(true);

        mLocationClient = new LocationClient(getActivity().getApplicationContext());     //声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");     //设置坐标类型
        // A scan span of 1000 ms makes the client report a fix about every second, and each fix
        // reaches MyLocationListener.onReceiveLocation.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        //注册监听函数
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        // Draws the device position with me_location_icon; the true argument enables direction,
        // which MyLocationListener sets to a fixed 100.
        mBaiDuMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory
                .fromResource(R.drawable.me_location_icon)));


        // Looks the tapped marker up by identity in mMarkers and uses its index in the list now
        // shown. The size check keeps an index from reaching a list that belongs to the other mode
        // or is still being reloaded. Example: with three events loaded and markers at indexes 0
        // to 2, a tap on the second marker fills the event popup from eventList.get(1).
        mBaiDuMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                if (!isEvent) {
                    for (int j = 0; j < mMarkers.size(); j++) {
                        if (marker == mMarkers.get(j) && mMarkers.size() == eventList.size()) {
                            eventPopWindow.showAtLocation((View) getView().findViewById(R.id.h_main), Gravity.BOTTOM, 0, 0);
                            event = eventList.get(j);
                            holder2.txtEventName.setText(event.a_title);
                            holder2.mapTxtTime.setText(event.a_time);
                            holder2.mapTxtAddress.setText(event.a_address);
                            // Returning here leaves the loop at the first match.
                            return false;
                        }

                    }
                    return false;
                } else if (isEvent) {
                    for (int i = 0; i < mMarkers.size(); i++) {
                        if (marker == mMarkers.get(i) && mMarkers.size() == userInfoList.size()) {

                            // The popup is shown first and then filled, and pid, focusId,
                            // hxusername and userInfo are taken from this hunter for the popup's
                            // buttons.
                            popWindow.showAtLocation((View) getView().findViewById(R.id.h_main), Gravity.BOTTOM, 0, 0);
                            userInfo = userInfoList.get(i);
                            pid = focusId = userInfo.id;
                            hxusername = userInfo.hxusername;
                            holder.txtName.setText(userInfo.realname);
                            holder.txtInstitution.setText(userInfo.organization);
                            // The portrait path is appended to a fixed server base and loaded into
                            // the head icon by ImageUtils.
                            String imgPath = "http://app.example" + userInfo.memberportrait;
                            ImageUtils.loadDefaultHeadImg(getContext(), imgPath, holder.hunterHeadIcon);
                            holder.txtAlwaysCity.setText(userInfo.city_name);
                            // industry_name is space-separated, and up to three entries fill the
                            // three labels while unused labels are hidden; more than three show the
                            // first three. An empty string splits into one empty entry, so one
                            // blank label is shown; a string of spaces alone leaves the labels.
                            String[] industry_arr = userInfo.industry_name.split(" ");
                            switch (industry_arr.length) {
                                case 0:
                                    break;
                                case 1:
                                    holder.txtIndustry1.setVisibility(View.VISIBLE);
                                    holder.txtIndustry1.setText(industry_arr[0]);
                                    holder.txtIndustry2.setVisibility(View.GONE);
                                    holder.txtIndustry3.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    holder.txtIndustry1.setVisibility(View.VISIBLE);
                                    holder.txtIndustry2.setVisibility(View.VISIBLE);
                                    holder.txtIndustry1.setText(industry_arr[0]);
                                    holder.txtIndustry2.setText(industry_arr[1]);
                                    holder.txtIndustry3.setVisibility(View.GONE);
                                    break;
                                case 3:
                                default:
                                    holder.txtIndustry1.setVisibility(View.VISIBLE);
                                    holder.txtIndustry2.setVisibility(View.VISIBLE);
                                    holder.txtIndustry3.setVisibility(View.VISIBLE);
                                    holder.txtIndustry1.setText(industry_arr[0]);
                                    holder.txtIndustry2.setText(industry_arr[1]);
                                    holder.txtIndustry3.setText(industry_arr[2]);
                                    break;
                            }

                            // ins_name follows the same split rules as industry_name, and every
                            // branch returns, so the loop ends at the matched marker.
                            String[] investage_arr = userInfo.ins_name.split(" ");
                            switch (investage_arr.length) {
                                case 0:
                                    return false;
                                case 1:
                                    holder.txtStage1.setVisibility(View.VISIBLE);
                                    holder.txtStage1.setText(investage_arr[0]);
                                    holder.txtStage2.setVisibility(View.GONE);
                                    holder.txtStage3.setVisibility(View.GONE);
                                    return false;
                                case 2:
                                    holder.txtStage1.setVisibility(View.VISIBLE);
                                    holder.txtStage2.setVisibility(View.VISIBLE);
                                    holder.txtStage1.setText(investage_arr[0]);
                                    holder.txtStage2.setText(investage_arr[1]);
                                    holder.txtStage3.setVisibility(View.GONE);
                                    return false;
                                case 3:
                                default:
                                    holder.txtStage1.setVisibility(View.VISIBLE);
                                    holder.txtStage2.setVisibility(View.VISIBLE);
                                    holder.txtStage3.setVisibility(View.VISIBLE);
                                    holder.txtStage1.setText(investage_arr[0]);
                                    holder.txtStage2.setText(investage_arr[1]);
                                    holder.txtStage3.setText(investage_arr[2]);
                                    return false;
                            }
                        } else if (popWindow != null) {
                            popWindow.dismiss();
                        }
                    }
                }
                return false;
            }
        });

        // The switch has no cases and the listener returns false, so the map still handles every
        // touch.
        mNearbyMapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                }
                return false;
            }
        });
        // 获取当前手机的时间与date转参
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The time is set once here and is not refreshed.
        txtCurTime.setText(sdf.format(new Date()));

        // 底部猎手弹出Popwindow
        inithunterPopWindow();
        // 底部活动弹出Popwindow
        initEventpopWindow();
    }

    /**
     * The hunter popup is built once and refilled on each tap. Unlike the event popup it is not
     * focusable, and any touch passed through myTouchListener closes it.
     */
    private void inithunterPopWindow() {
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.map_hunter_bottom_view, null);
        popWindow = new PopupWindow(bottomView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        holder = new ViewHolder(bottomView);
        popWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popWindow.setFocusable(false);
        popWindow.setOutsideTouchable(true);
        holder.closePopwindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        holder.BtnFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // focusId and userInfo.pid come from the last hunter tap, and focusBack only shows
                // the result in a toast.
                UserApi.focus(Login.userID, focusId, userInfo.pid, focusBack);
            }
        });
        holder.BtnTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes at once. The answer arrives in approveProListBack, which reads
                // userInfo when it runs.
                ProjectApi.getApproveProList(Login.userID, approveProListBack);
                popWindow.dismiss();
            }
        });
    }


    /**
     * The event popup is filled by the marker tap, and btnSeeDetail opens the detail screen for
     * the event of the last tap.
     */
    private void initEventpopWindow() {
        eventBottomView = LayoutInflater.from(getContext()).inflate(R.layout.map_event_bottom_view, null);
        eventPopWindow = new PopupWindow(eventBottomView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        holder2 = new ViewHolder2(eventBottomView);
        eventPopWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        eventPopWindow.setFocusable(true);
        eventPopWindow.setOutsideTouchable(true);
        holder2.closePopWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventPopWindow.dismiss();
            }
        });
        holder2.btnSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // title and url are the extras that ActiveDetailActivity receives.
                Intent it = new Intent();
                it.setClass(getActivity(), ActiveDetailActivity.class);
                it.putExtra("title", event.a_title);
                it.putExtra("url", event.a_url);
                startActivity(it);
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    /**
     * 创建异步请求获取监听器对象
     */
    RequestBack approveProListBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            final List<UnicornInfo> unicornInfoList = JSON.parseArray(back.data, UnicornInfo.class);
            // With exactly one approved project, the talk request goes out at once with the
            // hunter's id and pid. With zero or several, a dialog lists them, and picking row k
            // makes unicornInfoList[k] the default before setDefaultProBack starts the talk.
            // Example: with two projects, a tap on the second row sends unicornInfoList.get(1).id.
            if (unicornInfoList.size() == 1) {
                UserApi.meetTalk(Login.userID, userInfo.id, userInfo.pid,talkBack);
            } else {
                // A new dialog is made for each response and kept in the field so the exit button
                // and the row listener can dismiss it.
                chooseApproveProDialog = DialogUtils.chooseDefaultDialog(getActivity());
                chooseApproveProDialog.show();
                ListView approveProLv = (ListView) chooseApproveProDialog.findViewById(R.id.approve_pro_lv);
                chooseApproveProDialog.findViewById(R.id.dialog_exit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseApproveProDialog.dismiss();
                    }
                });
                // The adapter from init is reused, and refreshDatas replaces its rows with this
                // response.
                approveProLv.setAdapter(approveProAdapter);
                approveProAdapter.refreshDatas(unicornInfoList);
                approveProLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (chooseApproveProDialog != null) {
                            chooseApproveProDialog.dismiss();
                        }
                        ProjectApi.setDefaultPro(Login.userID, unicornInfoList.get(position).id, setDefaultProBack);
                    }
                });

            }
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };
    /**
     * 发起聊天之设为默认项目
     *
     */
    RequestBack setDefaultProBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // Once the default project is set, unicornMeetTalk is called without a pid, unlike the
            // single-project path, and its answer also goes to talkBack.
            UserApi.unicornMeetTalk(Login.userID, userInfo.id, talkBack);
        }
        @Override
        public void onBpztException(BpztException e) {

        }
    };
    /**
     * 创建异步请求关注监听器对象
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
     * 创建异步请求监听器对象
     */
    RequestBack talkBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // When is_talk is 1, a fixed greeting is sent to the hunter's chat account before the
            // chat screen opens; any other value opens the screen without sending.
            if (back.is_talk == 1) {
                EMConversation conversation = EMChatManager.getInstance().getConversation(userInfo.hxusername);
                //如果是群聊，设置chattype,默认是单聊
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                // The message is a single chat, addressed to hxusername, and is added to the local
                // conversation before sending.
                message.setChatType(EMMessage.ChatType.Chat);
                //设置消息body
                TextMessageBody txtBody = new TextMessageBody("您好，这是我的项目，有兴趣聊下吗？");
                message.addBody(txtBody);
                //设置要发给谁,用户username或者群聊groupid
                message.setReceipt(userInfo.hxusername);
                //把消息加入到此会话对象中
                conversation.addMessage(message);
                //发送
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
            // Every successful answer opens the chat screen, with enter set to map and the whole
            // UserInfo put into the bundle as a Serializable.
            Intent it = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("enter", "map");
            it.setClass(getActivity(), FindHunterChatActivity.class);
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
     * Views of the hunter popup, bound in the constructor from the view passed in.
     */
    static class ViewHolder {
        @Bind(R.id.txt_institution)
        TextView txtInstitution;
        @Bind(R.id.txt_name)
        TextView txtName;
        @Bind(R.id.hunter_head_icon)
        CircleImg hunterHeadIcon;
        @Bind(R.id.txt_always_city)
        TextView txtAlwaysCity;
        @Bind(R.id.txt_industry1)
        TextView txtIndustry1;
        @Bind(R.id.txt_industry2)
        TextView txtIndustry2;
        @Bind(R.id.txt_industry3)
        TextView txtIndustry3;
        @Bind(R.id.txt_stage1)
        TextView txtStage1;
        @Bind(R.id.txt_stage2)
        TextView txtStage2;
        @Bind(R.id.txt_stage3)
        TextView txtStage3;
        @Bind(R.id.close_popWindow)
        ImageView closePopwindow;
        @Bind(R.id.btn_focus)
        Button BtnFocus;
        @Bind(R.id.btn_talk)
        Button BtnTalk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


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

    private InfoWindow mInfoWindow;

    UserInfo userInfo;

    /**
     * Replaces eventList with the response and appends one marker per event to mMarkers in list
     * order. Marker index k therefore matches eventList index k as long as mMarkers was empty
     * before.
     */
    RequestBack nearByEventBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            eventList = JSON.parseArray(back.data, Event.class);
            for (Event event : eventList) {
                LatLng llA = new LatLng(event.a_latitude, event.a_longitude);
                //构建MarkerOption，用于在地图上添加Marker
                MarkerOptions ooA = new MarkerOptions().position(llA).icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.map_event_maker_icon))
                        .perspective(false)
                        .anchor(0.5f, 0.5f)
                        .zIndex(7);
                // The grow animation plays as the marker is added, and anchor 0.5, 0.5 centres the
                // icon on the point.
                ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
                mMarkers.add((Marker) mBaiDuMap.addOverlay(ooA));
            }
        }
        @Override
        public void onBpztException(BpztException e) {

        }
    };


    /**
     * Works like nearByEventBack, but for hunters: it uses the icon loaded in init and replaces
     * userInfoList, so the markers line up with it by index.
     */
    RequestBack nearHunterBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            userInfoList = JSON.parseArray(back.data, UserInfo.class);
            for (UserInfo user : userInfoList) {
                if (userInfoList.size() > 0) {
                    LatLng llA = new LatLng(user.latitude, user.longitude);
                    //构建MarkerOption，用于在地图上添加Marker
                    MarkerOptions ooA = new MarkerOptions().position(llA).icon(mBitmapDescriptor)
                            .perspective(false)
                            .anchor(0.5f, 0.5f)
                            .zIndex(7);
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
     * 定位SDK监听函数
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            mBaiDuMap.getProjection();
            //地图定位图标相关设置，更新位置以及当前获取的方向
            if (location != null && mNearbyMapView != null) {
                // Every fix moves the location dot, with the fix radius as accuracy and the
                // direction fixed at 100.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(100)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiDuMap.setMyLocationData(locData);
                // Only the first fix, or a fix while the stored longitude is zero, recentres the
                // map at zoom 12, stores the coordinates and requests nearby events; later fixes
                // only move the dot. isFirstLoc is checked first, so the null longitude before the
                // first fix is never compared.
                if (isFirstLoc || longitude == 0) {
                    Log.i("isFirstLoc", "isFirstLoc");
                    isFirstLoc = false;
                    //地理坐标基本数据结构
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(12.0f);
                    mBaiDuMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    // Events load while isEvent is still false, which matches the event branch of
                    // the marker tap.
                    CommonApi.nearByActivity(Login.userID, longitude, latitude, nearByEventBack);
                    Log.i("first", ll.longitude + "\n" + ll.latitude);
                }
            }
        }
    }

    /**
     * 地图上面所有的点击按钮
     *
     * @param v
     */
    @OnClick({R.id.img_map_hunter_event_icon, R.id.img_back_location_strip, R.id.img_back_to_my_position, R.id.img_receive__call_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_map_hunter_event_icon:
                // 尚未定位成功时没有坐标可查询
                if (latitude == null || longitude == null) {
                    break;
                }
                // Switches modes. Example: at start isEvent is false and event markers are shown.
                // A tap takes the else branch, clears the markers and both lists, sets the event
                // icon, requests hunters and sets isEvent to true. The next tap requests events
                // and sets it back to false.
                if (isEvent) {
                    if (mMarkers.size() > 0) {
                        for (Marker marker : mMarkers) {
                            marker.remove();
                        }
                        // Both lists are emptied together with the markers, so the size checks in
                        // the marker tap fail until the new response arrives.
                        mMarkers.clear();
                        eventList.clear();
                        userInfoList.clear();
                    }
                    imgEventHunter.setImageResource(R.drawable.map_hunter_switch_icon);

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
                    imgEventHunter.setImageResource(R.drawable.map_event_icon);
                    UserApi.nearByMember(Login.userID, longitude, latitude, nearHunterBack);
                }
                isEvent = !isEvent;
                break;
            case R.id.img_back_location_strip:
                // Hides the location strip; onResume shows it again.
                mFrameLocationStrip.setVisibility(View.GONE);
                break;
            case R.id.img_back_to_my_position:
                // 尚未定位成功时没有坐标可回到
                if (latitude == null || longitude == null) {
                    break;
                }
                LatLng ll = new LatLng(latitude, longitude);
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 18 is closer than the 12 of the first fix. The target is the stored first
                // fix, not the latest one.
                builder.target(ll).zoom(18.0f);
                mBaiDuMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
            case R.id.img_receive__call_icon:
                // This icon has no field, only this handler.
                startActivity(new Intent(getActivity(), CallListActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment do not pause or resume it, so the map view is paused and
        // resumed here. The null check covers calls after the fields were unbound.
        if (mNearbyMapView != null) {
            if (hidden) {
                mNearbyMapView.onPause();
            } else {
                mNearbyMapView.onResume();
            }
        }
    }

    /**
     * Starts another location client that also asks for addresses; TxtMyLocationListener gets
     * txtCurPosition and the map. Called from every onResume, stopping the client of the previous
     * call and assigning a new one to mAreaLocationClient; the map's client from init() runs on.
     */
    public void getArea() {
        // The old listener is unregistered before the stop, so only the new listener receives
        // fixes from here on.
        if (mAreaLocationClient != null) {
            mAreaLocationClient.unRegisterLocationListener(mTxtMyLocationListener);
            mAreaLocationClient.stop();
        }
        mAreaLocationClient = new LocationClient(getActivity());
        // A new listener is built on each call, holding this client, the label and the map.
        mTxtMyLocationListener = new TxtMyLocationListener(mAreaLocationClient, txtCurPosition, mBaiDuMap);
        mAreaLocationClient.registerLocationListener(mTxtMyLocationListener);
        InitLocation();
        mAreaLocationClient.start();
    }

    /**
     * This applies only to mAreaLocationClient, so getArea must assign that client first. Unlike
     * the option in init, it asks for address data, at high accuracy, every 1000 ms.
     */
    private void InitLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span = 1000;
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//设置需要地址信息
        mAreaLocationClient.setLocOption(option);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The strip that img_back_location_strip hid is shown again on every resume.
        mFrameLocationStrip.setVisibility(View.VISIBLE);
        // getArea hands txtCurPosition and mBaiDuMap to the new listener, so both come from the
        // current binding and from init.
        getArea();
        mNearbyMapView.onResume();
        // A hunter popup left open is closed on return.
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
        //退出时销毁定位
        if (mLocationClient != null) {
            // Both location clients are stopped before the map view is destroyed; the null checks
            // cover the case where init or getArea never ran.
            mLocationClient.stop();
        }
        if (mAreaLocationClient != null) {
            mAreaLocationClient.stop();
        }
        //关闭定位图层
        if (mBaiDuMap != null) {
            mBaiDuMap.setMyLocationEnabled(false);
        }
        if (mNearbyMapView != null) {
            mNearbyMapView.onDestroy();
        }

        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields while the cached view lives on, and onCreateView rebinds them to
        // it. The null checks on mNearbyMapView in MyLocationListener and onHiddenChanged cover
        // this gap.
        ButterKnife.unbind(this);
    }
}
