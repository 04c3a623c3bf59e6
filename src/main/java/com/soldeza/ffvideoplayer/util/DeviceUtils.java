/*
 * Reads the device's ANDROID_ID from secure settings, using the application context from
 * FFVideoApp so callers need no Context; the result is null when the setting is absent.
 */
package com.soldeza.ffvideoplayer.util;

import android.provider.Settings;

import com.soldeza.ffvideoplayer.FFVideoApp;

/**
 * 设备信息工具
 */
public class DeviceUtils {

    private DeviceUtils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    /**
     * 设备的 ANDROID_ID
     */
    public static String getAndroidID() {
        return Settings.Secure.getString(FFVideoApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
