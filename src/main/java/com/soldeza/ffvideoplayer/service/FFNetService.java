/*
 * Ties the FFNetThread library to the lifetime of an Android service. onCreate picks a cache
 * directory, initialises the library and then broadcasts "enableP2PNetwork" so NetConnectReceiver
 * can enable or disable P2P for the current network. onDestroy uninitialises the library. Binding
 * returns the single inner binder, which hands out the service instance.
 */
package com.soldeza.ffvideoplayer.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.module.ffnet.FFNetThread;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.SDCardUtils;

import java.util.List;

/**
 * 管理底库的服务
 */

public class FFNetService extends Service {

    private static final String TAG = "FFNetService";
    private FFNetBinder mBinder = new FFNetBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The path is read before the preference is rewritten below, so a path saved here only
        // takes effect on the next creation; with no saved value the SD root is used.
        String cacheDir = SpUtils.getString(FFVideoApp.getContext(), "cachePath", SDCardUtils.getSDRootPath());  // 应用程序的缓存目录
        List<String> paths = SDCardUtils.getSDCardPaths(false);
        for (String sdPath : paths) {
            LogUtils.i(TAG, "SDCard Removable false Paths ==" + sdPath + " enable == " + SDCardUtils.isSDCardEnable());
        }
        List<String> removablePaths = SDCardUtils.getSDCardPaths(true);
        for (String sdPath : removablePaths) {
            LogUtils.i(TAG, "SDCard Removable true Paths ==" + sdPath + " enable == " + SDCardUtils.isSDCardEnable());
        }
        // The guard avoids get(0) on an empty list; when no non-removable path is found, the
        // stored cache path is left unchanged.
        if (!paths.isEmpty()) {
            SpUtils.putString(FFVideoApp.getContext(), "cachePath", paths.get(0));
        }

        int initCode = FFNetThread.init(cacheDir);
        LogUtils.i(TAG, " FFNetThread initCode ==" + initCode + " cacheDir ==" + cacheDir);

        // The broadcast is sent only after init, so the receiver's enableP2PNet call acts on an
        // initialised library.
        Intent intent = new Intent();
        intent.setAction("enableP2PNetwork");
        sendBroadcast(intent);
        LogUtils.i(getClass(),"onCreate == sendBroadcast");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(getClass(),"onStartCommand==");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FFNetThread.uninit();
        LogUtils.i(getClass(),"服务已经销毁====");
    }


    /**
     * Hands the enclosing service to the holder of the binder; onBind returns this one instance
     * for every client.
     */
    private class FFNetBinder extends Binder {

        FFNetService getService(){
            return FFNetService.this;
        }

    }
}
