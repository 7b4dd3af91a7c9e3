/*
 * Phone-number check: the second digit must be 3 to 9, and null gives false.
 */
package com.galvidex.mylibrary.utils;

public class CommonHelper {

    /** 中国大陆手机号：1 开头的 11 位数字 */
    public static boolean isCellphone(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }
}
