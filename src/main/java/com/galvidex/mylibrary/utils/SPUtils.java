/*
 * Static access to one private preferences file named by FILE_NAME, opened through sp() on every
 * call.
 */
package com.galvidex.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的存取，值的类型由默认值（get）或值本身（put）决定。
 */
public class SPUtils {

    public static final String FILE_NAME = "bpzt_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Integer, Boolean, Float and Long keep their type. Anything else, such as a Double, is
        // stored as its toString text, and null as a null string.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, but a get right afterwards already sees the new
        // value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // The default's type picks the getter, so it must match the stored type. Example: get(ctx,
        // key, 0) reads an int, and get(ctx, key, 0L) reads a long.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        }
        // A null or other-typed default returns the raw stored value, or null when the key is
        // missing.
        return sp.getAll().get(key);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
