/*
 * Hosts the hunter role's home screen: a three-tab bottom bar whose fragments, icons and titles
 * come from parallel arrays indexed 0 to 2. On creation it reads intent extras to close earlier
 * login screens, open an article and pick the starting tab, then requests the user's info, which
 * it requests again on every resume. The info callback toggles the red dot on the last tab and,
 * until a tag flag is saved in shared preferences, registers a push tag through JPush. Touch
 * events go to registered listeners before normal dispatch, and back presses open an exit dialog.
 */
package com.galvidex.app.hunter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.SDKInitializer;
import com.galvidex.app.R;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.common.switchrole.RegRoleChooseActivity;
import com.galvidex.app.hunter.ui.hunter.UnicornFragment;
import com.galvidex.app.hunter.ui.me.HMineFragment;
import com.galvidex.app.hunter.ui.toutiao.TouTiaoDetailActivity;
import com.galvidex.app.hunter.ui.toutiao.TouTiaoFragment2;
import com.galvidex.app.widgets.exitAppDialog.CustomBaseDialog;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.ResourcesHelper;
import com.galvidex.mylibrary.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 主Activity
 */
public class hMainActivity extends FragmentActivity {
    /**
     * Static reference set in onCreate so other screens can reach this activity.
     */
    public static Activity activity;
    /**
     * Read from the "soy" extra; it is static, so when an intent has no extras the previous value
     * is kept.
     */
    public static int soySauceRole = 0;

    int articleId;
    /**
     * Index i of mFragments, mTabImages and the title array describes the same tab, so all three
     * must keep the same order and length.
     */
    private Class[] mFragments = {
            UnicornFragment.class,
            TouTiaoFragment2.class,
            HMineFragment.class,
    };
    private int[] mTabImages = new int[]{R.drawable.tab_unicorn_selector, R.drawable.tab_toutiao_selector, R.drawable.tab_me_selector};

    FragmentTabHost mTabHost;

    String[] mTabStrings;
    Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK is initialised with the application context before the layout is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.h_activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // The translucent status flag exists only from KitKat onward, so older versions skip
            // it.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        init();
        activity = this;
        mContext = this;
    }

    public void init() {

        if (getIntent().getExtras() != null) {
            soySauceRole = getIntent().getExtras().getInt("soy", 0);
            // Roles 1 and 2 close the role chooser and login screens; a static activity field
            // that is null, because its screen was never opened, is skipped.
            if (soySauceRole == 1 || soySauceRole == 2) {
                if (RegRoleChooseActivity.activity != null)
                    RegRoleChooseActivity.activity.finish();
                if (LoginActivity.activity != null)
                    LoginActivity.activity.finish();
            }
        }
        articleId = getIntent().getIntExtra("articleId", 0);
        // A positive articleId opens the article detail on top of this screen, and the tabs below
        // are still built.
        if (articleId > 0){
            Intent i = new Intent();
            Bundle bundle = new Bundle();
            i.setClass(this, TouTiaoDetailActivity.class);
            bundle.putInt("articleId",articleId);
            i.putExtras(bundle);
            startActivity(i);
        }
        mTabStrings = ResourcesHelper.getStringArray(R.array.hunter_bottom_tab_title);
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fragment_container);
        int fragmentCount = mFragments.length;
        for (int i = 0; i < fragmentCount; i++) {
            // The tab tag is the title string, so setCurrentTabByTag below needs distinct titles.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTabStrings[i]).setIndicator(buildTabItemView(this, i));
            final Bundle mBundle = new Bundle();
            // Each fragment receives its tab title under the "title" key.
            mBundle.putString("title", mTabStrings[i]);
            mTabHost.addTab(tabSpec, mFragments[i], mBundle);
            mTabHost.getTabWidget().getChildAt(i);
        }
        mTabHost.getTabWidget().setDividerDrawable(null);
        // Tab 1 is the default, "find" switches to tab 0, and "msg" and role "h" both select tab
        // 1. For example, which="find" with role="h" ends on tab 1 because the role check runs
        // last.
        mTabHost.setCurrentTabByTag(mTabStrings[1]);
        if ("msg".equals(getIntent().getStringExtra("which"))) {
            mTabHost.setCurrentTabByTag(mTabStrings[1]);
        }
        if ("find".equals(getIntent().getStringExtra("which"))) {
            mTabHost.setCurrentTabByTag(mTabStrings[0]);
        }
        if ("h".equals(getIntent().getStringExtra("role"))) {
            mTabHost.setCurrentTabByTag(mTabStrings[1]);
        }

        // Requested only after the tabs are built, because the callback writes through holder.
        UserApi.getUserInfo(Login.userID, userInfoBack);
    }


    private View buildTabItemView(Context context, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_btn, null);
        // holder is overwritten on each call, so after the loop it holds the views of tab 2, whose
        // red dot starts visible and is later toggled by userInfoBack.
        holder = new ViewHolder(view);
        if (index == 2) {
            holder.imgRedDot.setVisibility(View.VISIBLE);
        }
        holder.ImgBottomBtn.setImageResource(mTabImages[index]);
        holder.TvBottomBtn.setText(mTabStrings[index]);
        return view;
    }

    private boolean isPressedBack = false;
    private Handler mExitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isPressedBack = false;
        }
    };

    @Override
    public void onBackPressed() {
        // Shows an exit dialog, which receives this activity as well as the context, in place of
        // the default finish.
        CustomBaseDialog customBaseDialog = new CustomBaseDialog(mContext, this);
        customBaseDialog.show();
    }


    public interface MyTouchListener {
        public void onTouchEvent(MotionEvent event);
    }

    /**
     * Listeners are kept in registration order, and a listener registered twice gets each event
     * twice.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();

    public void  registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Listeners only observe the event and cannot consume it. Adding or removing a listener
        // inside onTouchEvent would make this for-each loop throw ConcurrentModificationException.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the first start
        // sends two requests.
        UserApi.getUserInfo(Login.userID, userInfoBack);
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    RequestBack userInfoBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // A value of 1 shows the dot, 0 hides it, and any other value leaves it as it was.
            if (back.is_show_dot == 1) {
                holder.imgRedDot.setVisibility(View.VISIBLE);
            } else if (back.is_show_dot == 0) {
                holder.imgRedDot.setVisibility(View.GONE);
            }

            // userInfo is replaced on each response before setCostomMsg reads it.
            userInfo = JSON.parseObject(back.data, UserInfo.class);
            setCostomMsg();
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };

    private void setCostomMsg() {
        // A saved "tag" value means the tags were set earlier, so the only step left is resuming
        // push if it is stopped.
        if (SPUtils.get(this, "tag", null) != null) {
            //已设定
            Log.i("aaaa", "setCostomMsg: have");
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
        } else {
            Log.i("aaaa", "setCostomMsg: nohave");
            //jpush恢复之前setTags操作
            JPushInterface.resumePush(this);
            // With no parsed user info the set stays empty, so setTags is sent with no tags.
            Set<String> strings = new HashSet<String>();
            if (userInfo != null) {
                strings.add(userInfo.hxusername);
            }
            JPushInterface.setTags(this, strings, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    switch (i) {
                        // Only result 0 saves the flag; every other code is just logged, so the
                        // next call to setCostomMsg tries again.
                        case 0:
                            if (JPushInterface.isPushStopped(hMainActivity.this)) {
                                JPushInterface.resumePush(hMainActivity.this);
                            }
                            SPUtils.put(hMainActivity.this, "tag", "1");
                            Log.i("aaaa", "kjflds");
                            break;
                        case 6002:
                            Log.i("aaaa", "fail");
                            break;
                        default:
                            Log.i("aaaa", "fail" + i);
                    }
                }
            });
        }
    }

    ViewHolder holder;
    int count = 0;
    UserInfo userInfo;

    /**
     * Fields are package-private so the matching ViewBinder can assign them during
     * ButterKnife.bind.
     */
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share API so share and sign-in flows started from this
        // screen can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
