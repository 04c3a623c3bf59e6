/*
 * Listens for connectivity broadcasts and for a custom "enableP2PNetwork" broadcast, then turns
 * the FFNetThread P2P network on or off to match the current connection. checkNetConnectChange
 * sorts the network into unavailable, Wi-Fi or mobile. onNetConnectChange combines that result
 * with the saved "switchButton" preference to decide. It also shows a toast when the network is
 * lost, when mobile use is blocked, or when mobile use is allowed. No state is kept here; the
 * decision reads shared preferences and acts on FFNetThread's singleton.
 */
package com.soldeza.ffvideoplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.NetworkUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

/**
 * 监听网络连接
 */

public class NetConnectReceiver extends BroadcastReceiver {

    private static final String TAG = "NetConnectReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        LogUtils.i(getClass(),"NetConnectReceiver action =="+action);
        // Both accepted actions run the same check; FFNetService.onCreate sends the custom action
        // after initialising FFNetThread, so P2P is set for the current network once the library
        // is ready.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {// 当网络不可用切换到可用或可用切换到不可用时会收到该广播

            checkNetConnectChange();

        }else if ("enableP2PNetwork".equals(action)){

            checkNetConnectChange();
        }
    }

    /**
     * Static so FFNetThread and DownloadFragment can trigger the check; if neither Wi-Fi nor mobile reports connected
     * while the network is available, nothing is changed.
     */
    public static void checkNetConnectChange() {

        // Wi-Fi is tested before mobile, so when both report connected the Wi-Fi path wins and no
        // mobile toast is shown.
        if (NetworkUtils.isNetWorkAvailable(FFVideoApp.getContext())){
            LogUtils.i(TAG,"目前网络可用");
            // 有网络
            if (NetworkUtils.isWifiConnected(FFVideoApp.getContext())){

                LogUtils.i(TAG,"目前WIFI网络可用");
                onNetConnectChange(true, false);

            }else if (NetworkUtils.isMobileConnected(FFVideoApp.getContext())){

                onNetConnectChange(true, true);
                LogUtils.i(TAG,"目前移动网络可用");
            }
        }else {

            onNetConnectChange(false, false);
            LogUtils.i(TAG,"目前网络不可用");
        }
    }

    /**
     * @param isConnected 当前是否已连接网络，是 联网 否 断网
     * @param mobileConnected 当前是否移动网络连接，是 移动网络 否 wifi
     */
    private static void onNetConnectChange(boolean isConnected, boolean mobileConnected) {

        // Defaults to false, so mobile data stays blocked until the preference has been turned on.
        boolean isEnable = SpUtils.getBoolean(FFVideoApp.getContext(), "switchButton", false);

        LogUtils.i(TAG, "目前SwitchButton按钮的状态是" + isEnable);
        // && binds tighter than ||, so this reads "disconnected, or (mobile and switch off)". For
        // example, mobile with the switch false disables P2P and shows the mobile warning, while
        // Wi-Fi (mobileConnected false) always enables it whatever the switch says.
        if (!isConnected || mobileConnected && !isEnable) {

            FFNetThread.getInstance().enableP2PNet(false);

            if (!isConnected){
                ToastUtils.showToast(FFVideoApp.getContext(), "目前网络已断开，请检查网络连接！");
            }else {
                ToastUtils.showToast(FFVideoApp.getContext(), "目前为移动网络不可使用APP状态，请您切换至WiFi网络使用，或前往设置页面更改！");
            }

        } else {
            FFNetThread.getInstance().enableP2PNet(true);
            if (mobileConnected && isEnable) {
                ToastUtils.showToast(FFVideoApp.getContext(), "目前为移动网络可使用APP状态，可能会产生流量费用，请您留意！");
            }
        }
    }
}
