/*
 * Shows short toasts from a string or a string resource id; makeText needs a thread with a Looper,
 * normally the main thread.
 */
package com.soldeza.ffvideoplayer.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时Toast提示
 */
public class ToastUtils {

    private ToastUtils() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
