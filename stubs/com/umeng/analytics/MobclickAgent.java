// Stand-in for Umeng analytics' MobclickAgent: no statistics are sent, every call does nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String account) {
    }

    public static void onProfileSignOff() {
    }
}
