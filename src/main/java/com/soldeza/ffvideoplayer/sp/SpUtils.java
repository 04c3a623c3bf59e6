/*
 * Keeps key-value settings in one private SharedPreferences file named by SP_NAME, read and
 * written through static typed getters and setters that each look the file up from the given
 * Context. Writes use apply, so a later get in the same process sees the new value at once while
 * the disk write finishes in the background.
 */
package com.soldeza.ffvideoplayer.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences读写工具
 */
public class SpUtils {

    private static final String SP_NAME = "ffvideo_config";

    private SpUtils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key is absent; a key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void removeBoolean(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void removeString(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
