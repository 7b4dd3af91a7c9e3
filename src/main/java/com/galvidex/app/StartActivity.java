package com.galvidex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.galvidex.app.common.LoginActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.utils.Toaster;

/**
 * 已选身份的用户的入口：用该身份保存的聊天账号登录聊天，然后进入猎手或独角兽首页。
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String user = (String) SPUtils.get(this, Login.type == 1 ? "hxUsername" : "hx2Username", "");
        String pwd = (String) SPUtils.get(this, Login.type == 1 ? "hxPwd" : "hxPwd2", "");
        EMChatManager.getInstance().login(user, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                EMGroupManager.getInstance().loadAllGroups();
                EMChatManager.getInstance().loadAllConversations();
                open(Login.type == 1 ? hMainActivity.class : uMainActivity.class);
            }

            @Override
            public void onError(int code, String message) {
                Toaster.showToast("登录聊天服务器失败，请重新登录");
                open(LoginActivity.class);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void open(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }
}
