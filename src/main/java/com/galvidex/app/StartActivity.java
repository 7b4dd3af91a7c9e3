/*
 * Logs a user who already has a role into the chat server, then opens that role's home screen.
 * onCreate fetches the user's profile. login then uses the hunter chat account when Login.type is
 * 1 and the second account otherwise. On success it loads groups and conversations before open
 * starts hMainActivity or uMainActivity. A failed profile request and a failed chat login both go
 * through failed, which shows a toast and returns to LoginActivity. open always finishes this
 * activity, so it never stays on the back stack.
 */
package com.galvidex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

/**
 * 已选身份的用户的入口：用后台为该身份保存的聊天账号登录聊天，然后进入猎手或独角兽首页。
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set; the activity only waits for the profile request.
        UserApi.getUserInfo(Login.userID, new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                UserInfo userInfo = JSON.parseObject(back.data, UserInfo.class);
                // Type 1 selects hxusername and hxpassword; any other value, such as 2, selects
                // hx2username and hx2password.
                login(Login.type == 1 ? userInfo.hxusername : userInfo.hx2username,
                        Login.type == 1 ? userInfo.hxpassword : userInfo.hx2password);
            }

            @Override
            public void onBpztException(BpztException e) {
                failed();
            }
        });
    }

    private void login(String user, String pwd) {
        EMChatManager.getInstance().login(user, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into memory before the home screen opens.
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
                // The same type test as above picks the screen: 1 opens the hunter home, anything
                // else the unicorn home.
                open(Login.type == 1 ? hMainActivity.class : uMainActivity.class);
            }

            @Override
            public void onError(int code, String message) {
                failed();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void failed() {
        Toaster.showToast("登录聊天服务器失败，请重新登录");
        open(LoginActivity.class);
    }

    private void open(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }
}
