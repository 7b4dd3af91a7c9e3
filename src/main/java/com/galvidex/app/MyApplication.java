/*
 * Sets up process-wide state when the app starts. It initializes the toast and resource helpers
 * with the application, restores the saved user id and role into Login from shared preferences,
 * and registers one chat message listener that rebroadcasts exchange requests. getDaoSession
 * lazily opens the local database and then hands the same session to every caller.
 */
package com.galvidex.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessageListener;
import com.galvidex.app.db.DaoMaster;
import com.galvidex.app.db.DaoSession;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.ResourcesHelper;
import com.galvidex.mylibrary.utils.SPUtils;
import com.galvidex.mylibrary.utils.Toaster;

public class MyApplication extends Application {

    /**
     * Created on the first getDaoSession call and reused after that.
     */
    private static DaoSession daoSession;
    private static Context appContext;
    /**
     * Static guard so onCreate registers the chat listener at most once per process.
     */
    private static boolean chatListening;

    @Override
    public void onCreate() {
        super.onCreate();
        daoSession = null;
        appContext = this;
        Toaster.init(this);
        ResourcesHelper.init(this);
        // 恢复上次登录的用户
        Login.setLogin((Integer) SPUtils.get(this, "userID", 0) > 0, (Integer) SPUtils.get(this, "userID", 0));
        Login.type = (Integer) SPUtils.get(this, "type", 0);
        if (!chatListening) {
            chatListening = true;
            // 聊天中收到交换电话、微信或 BP 的请求时通知聊天界面
            EMChatManager.getInstance().addMessageListener(new EMMessageListener() {
                @Override
                public void onMessageReceived(EMMessage message) {
                    // Messages without a changeKey attribute get the null default and are ignored.
                    String changeKey = message.getStringAttribute("changeKey", null);
                    if (changeKey != null) {
                        // Receivers must register for this exact action string; the key travels in
                        // the "exchange" extra.
                        Intent intent = new Intent("com.bpzt.app.exchange");
                        intent.putExtra("exchange", changeKey);
                        appContext.sendBroadcast(intent);
                    }
                }
            });
        }
    }

    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // The application context keeps the helper from holding an activity; DevOpenHelper
            // drops and recreates the tables on a schema change.
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(context.getApplicationContext(), "bpzt-db", null)
                    .getWritableDatabase()).newSession();
        }
        return daoSession;
    }
}
