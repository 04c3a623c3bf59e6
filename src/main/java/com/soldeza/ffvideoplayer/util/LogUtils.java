/*
 * Thin wrappers over android.util.Log at debug, info and error level, each taking either a tag
 * string or a class.
 */
package com.soldeza.ffvideoplayer.util;

import android.util.Log;

/**
 * 日志工具，TAG可传字符串或类
 */
public class LogUtils {

    private LogUtils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * The tag is the class's simple name without its package, e.g. LogUtils for this class.
     */
    public static void d(Class<?> clazz, String msg) {
        Log.d(clazz.getSimpleName(), msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(Class<?> clazz, String msg) {
        Log.i(clazz.getSimpleName(), msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(Class<?> clazz, String msg) {
        Log.e(clazz.getSimpleName(), msg);
    }
}
