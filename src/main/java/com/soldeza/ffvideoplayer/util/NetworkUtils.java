/*
 * Answers connectivity questions from the active network reported by ConnectivityManager; a
 * missing service or no active network makes every check false.
 */
package com.soldeza.ffvideoplayer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具：是否联网、是否WiFi、是否移动网络
 */
public class NetworkUtils {

    private NetworkUtils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetWorkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // isConnected is false while a network is still connecting, so only a usable connection
        // counts.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Other connection types, such as Ethernet, pass isNetWorkAvailable but neither this check
        // nor isMobileConnected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
