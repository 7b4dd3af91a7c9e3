/*
 * Hosts the main screen: a tab host with three fragment tabs, each built from a shared
 * bottom-button layout, one of which can show a red dot. On creation it may close earlier login or
 * role screens and picks the starting tab from intent extras. It also asks the server for user
 * info, whose callback shows or hides the red dot, and repeats that request on every resume. Push
 * tags are set until a stored flag records success, and every touch is forwarded to registered
 * listeners before normal dispatch. The static activity field lets other screens reach the current
 * instance.
 */
package com.galvidex.app.unicorn;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.mapapi.SDKInitializer;
import com.galvidex.app.R;
import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.common.switchrole.RegRoleChooseActivity;
import com.galvidex.app.hunter.ui.toutiao.TouTiaoFragment2;
import com.galvidex.app.unicorn.ui.me.UMineFragment;
import com.galvidex.app.unicorn.ui.unicorn.HunterFragment;
import com.galvidex.app.widgets.exitAppDialog.CustomBaseDialog;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.ResourcesHelper;
import com.galvidex.mylibrary.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class uMainActivity extends FragmentActivity {
    FragmentTabHost mTabHost;
    String[] mTabStrings;
    Context mContext;
    ViewHolder holder;
    String hx2username;
    int count = 0;
    /**
     * mFragments, mTabImages and the title array are matched by index, so tab i uses entry i of
     * each; they must stay the same length and order.
     */
    private Class[] mFragments = {HunterFragment.class, TouTiaoFragment2.class, UMineFragment.class};
    private int[] mTabImages = {R.drawable.tab_hunter_selector, R.drawable.tab_toutiao_selector, R.drawable.tab_me_selector};
    public static int soySauceRole = 0;//是否从独角兽创建用户流程进入
    public static Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialized with the application context before the layout is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.h_activity_main);
        mContext = this;
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The translucent status bar flag exists only from KitKat on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        init();
        activity = this;
    }


    public void init() {
        if (getIntent().getExtras() != null){
            soySauceRole = getIntent().getExtras().getInt("soy",0);//是否从用户登录流程跳转
            if (soySauceRole == 1 || soySauceRole == 2){
                // If the registration or login screens were never opened, their static activity
                // fields are null and are skipped. Any other exception is caught and printed so
                // this screen still opens.
                try {
                    if (RegRoleChooseActivity.activity != null)
                        RegRoleChooseActivity.activity.finish();
                    if (LoginActivity.activity != null)
                        LoginActivity.activity.finish();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Titles double as tab tags, so the array needs at least three entries or the loop below
        // throws an index error.
        mTabStrings = ResourcesHelper.getStringArray(R.array.unicorn_bottom_tab_title);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before any addTab; tab fragments are placed into R.id.fragment_container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fragment_container);
        // 得到fragment的个数
        int fragmentCount = mFragments.length;
        for (int i = 0; i < fragmentCount; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTabStrings[i]).setIndicator(buildTabItemView(this, i));
            Bundle mBundle = new Bundle();
            mBundle.putString("title", mTabStrings[i]);
            mTabHost.addTab(tabSpec, mFragments[i], mBundle);
            mTabHost.getTabWidget().getChildAt(i);
        }
        // Index 1 is the default tab; of the intent extras only which=find moves it to index 0,
        // while msg and role=u keep index 1.
        mTabHost.setCurrentTabByTag(mTabStrings[1]);
        if ("msg".equals(getIntent().getStringExtra("which")))
            mTabHost.setCurrentTabByTag(mTabStrings[1]);
        if ("find".equals(getIntent().getStringExtra("which")))
            mTabHost.setCurrentTabByTag(mTabStrings[0]);
        if ("u".equals(getIntent().getStringExtra("role")))
            mTabHost.setCurrentTabByTag(mTabStrings[1]);
        mTabHost.getTabWidget().setDividerDrawable(null);
        // Falls back to an empty string when no name has been stored; it becomes the push tag in
        // setCostomMsg, so it must be read before that call.
        hx2username = (String) SPUtils.get(mContext, "hx2Username", "");
        // The response only drives the red dot, see userInfoBack; onResume sends the same request,
        // so a fresh start issues it twice.
        UserApi.getUserInfo(Login.userID, userInfoBack);
        setCostomMsg();
    }

    private View buildTabItemView(Context context, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_btn, null);
        // holder is overwritten on every call, so after the loop it refers to the last tab's view
        // (index 2), which is the one userInfoBack updates.
        holder = new ViewHolder(view);

        // Only the third tab starts with its red dot shown; the server reply may hide it later.
        if (index == 2)
            holder.imgRedDot.setVisibility(View.VISIBLE);
        // 设置ImageView的内容
        holder.ImgBottomBtn.setImageResource(mTabImages[index]);
        // 设置文本标题
        holder.TvBottomBtn.setText(mTabStrings[index]);
        return view;
    }


    static class ViewHolder {
        @Bind(R.id.img_bottom_btn)
        ImageView ImgBottomBtn;
        @Bind(R.id.tv_bottom_btn)
        TextView TvBottomBtn;
        @Bind(R.id.img_red_dot)
        ImageView imgRedDot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    RequestBack userInfoBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // is_show_dot 1 shows and 0 hides the dot; any other value leaves it as it was, and a
            // failed request also changes nothing.
            if (back.is_show_dot == 1)
                holder.imgRedDot.setVisibility(View.VISIBLE);
            else if (back.is_show_dot == 0)
                holder.imgRedDot.setVisibility(View.GONE);
        }

        @Override
        public void onBpztException(BpztException e) {
        }
    };

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never finishes the screen directly; it only
        // opens the dialog, which receives this activity.
        CustomBaseDialog customBaseDialog = new CustomBaseDialog(mContext,this);
        customBaseDialog.show();
    }

    private boolean isPressedBack = false;
    private Handler mExitHandler = new Handler() {

        public void handleMessage(Message msg) {
            isPressedBack = false;
        }
    };

    public interface MyTouchListener {
        void onTouchEvent(MotionEvent ev);
    }

    // 保存MyTouchListener接口的列表
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();


    /**
     * 注册触摸事件监听
     */
    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    /**
     * 取消注册触摸事件监听
     */
    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners only observe the event: they run before normal dispatch, and the return value
        // still comes from super, so they cannot consume it.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserApi.getUserInfo(Login.userID, userInfoBack);
        // The push and analytics SDKs are told about resume here and about pause in onPause,
        // keeping each pair balanced.
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    private void setCostomMsg() {
        // Only the presence of tag2 is checked, not its value; it is written only after a
        // successful tag call, so earlier failures retry on the next launch.
        if (SPUtils.get(uMainActivity.this, "tag2", null) != null) {
            Log.i("aaaa", "setCostomMsg: have");
            if(JPushInterface.isPushStopped(uMainActivity.this))
                JPushInterface.resumePush(uMainActivity.this);
        } else {
            Log.i("aaaa", "setCostomMsg: nohave");
            JPushInterface.resumePush(uMainActivity.this);
            Set<String> strings = new HashSet<>();
            if (hx2username != null)
                strings.add(hx2username);
            // The result arrives asynchronously through the callback; response code 0 counts as
            // success, while 6002 and every other code are only logged.
            JPushInterface.setTags(uMainActivity.this, strings, new TagAliasCallback() {
                @Override
                public void gotResult(int responseCode, String alias, Set<String> set) {
                    switch (responseCode) {
                        case 0:
                            if (JPushInterface.isPushStopped(uMainActivity.this))
                                JPushInterface.resumePush(uMainActivity.this);
                            // Storing the flag makes later launches take the first branch and skip
                            // setting tags again.
                            SPUtils.put(uMainActivity.this, "tag2", "1");
                            Log.i("aaaa", "kjflds");
                            break;
                        case 6002:
                            Log.i("aaaa", "fail");
                            break;
                        default:
                            Log.i("aaaa", "fail" + responseCode);
                            break;
                    }
                }
            });
        }
    }

}
