/*
 * Process-wide static login state; setLogin changes only isLogin and userID, not type.
 */
package com.galvidex.mylibrary.utils;

/**
 * 当前登录的用户：userID，和身份 type（0 未选，1 猎手，2 独角兽）。
 */
public class Login {

    public static boolean isLogin;
    public static int userID;
    public static int type;

    public static void setLogin(boolean login, int uid) {
        isLogin = login;
        userID = uid;
    }
}
