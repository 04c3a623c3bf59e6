/*
 * Keeps the Application instance in a static field when it is created and then starts ARouter, so
 * any code can reach a Context through getContext and pages can route to one another. The version
 * helpers ask the PackageManager about this package and return 0 or an empty string when the
 * lookup fails.
 */
package com.soldeza.ffvideoplayer;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 应用入口：保存全局Context，初始化路由
 */
public class FFVideoApp extends Application {

    private static FFVideoApp sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        ARouter.init(this);
    }

    /**
     * Returns null if called before onCreate has run, because sApp is only assigned there.
     */
    public static Context getContext() {
        return sApp;
    }

    /**
     * 当前版本号（versionCode）
     */
    public static int getAppVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 当前版本名称（versionName）
     */
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return sApp.getPackageManager().getPackageInfo(sApp.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
