/*
 * Saves and reads single boolean, String, int and long values in one private preferences file
 * named by NAME. Each call opens the file through the given Context, and nothing is cached here.
 * Writes use commit, which saves synchronously and blocks the calling thread. Getters return the
 * caller's default when the key is absent.
 */
package com.dalmedor.qjzsj.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefrenceUtils {
    /**
     * Changing this name points every method at a different file, so values saved under the old
     * name are no longer read.
     */
    private static final String NAME = "shop_mall_config";

    public static void putBoolean(Context ctx, String key, boolean val) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, val).commit();
    }

    public static boolean getBoolean(Context ctx, String key, boolean defVal) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        // SharedPreferences throws ClassCastException if this key holds a value of another type,
        // and the same holds for the other getters.
        return sp.getBoolean(key, defVal);
    }

    public static void putString(Context ctx, String key, String val) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        sp.edit().putString(key, val).commit();
    }

    public static String getString(Context ctx, String key, String defVal) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        return sp.getString(key, defVal);
    }

    public static void putInt(Context ctx, String key, int val) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        sp.edit().putInt(key, val).commit();
    }

    public static int getInt(Context ctx, String key, int defVal) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        return sp.getInt(key, defVal);
    }

    public static void putLong(Context ctx, String key, long val) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        sp.edit().putLong(key, val).commit();
    }

    public static long getLong(Context ctx, String key, long defVal) {
        SharedPreferences sp = ctx.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        return sp.getLong(key, defVal);
    }
}
