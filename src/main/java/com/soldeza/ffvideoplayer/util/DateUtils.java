/*
 * Gives the current Unix time in whole seconds.
 */
package com.soldeza.ffvideoplayer.util;

/**
 * 时间工具
 */
public class DateUtils {

    private DateUtils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    /**
     * 当前时间戳（秒）
     */
    public static long getCurrentTimestamp() {
        // Integer division drops the milliseconds, e.g. 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }
}
