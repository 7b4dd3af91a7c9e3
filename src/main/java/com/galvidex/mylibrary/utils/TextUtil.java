/*
 * Returns true for null, empty or whitespace-only text; "  " gives true.
 */
package com.galvidex.mylibrary.utils;

public class TextUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
