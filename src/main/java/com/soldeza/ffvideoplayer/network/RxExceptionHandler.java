/*
 * Maps network errors from RxJava streams to a toast by exception type, then passes the same
 * throwable on to the wrapped onError consumer. Branches are tested in order, so timeouts, refused
 * connections and unknown hosts, which are all IOException subclasses, are caught before the
 * generic IOException branch. JSONException is not an IOException and has its own branch. A
 * BaseException carries the server's code, and the message is picked from it. Any other throwable
 * shows no toast and goes straight to onError.
 */
package com.soldeza.ffvideoplayer.network;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * 网络请求异常处理
 */
public class RxExceptionHandler<T extends Throwable> implements Consumer<T> {
    private static final String TAG = "RxExceptionHandler";
    /**
     * Called with every throwable after its toast, so it must not be null.
     */
    private Consumer<? super Throwable> mOnError;
    private static final String IO_EXCEPTION = "网络读取异常，请检查您的网络状态";
    private static final String JSON_EXCEPTION = "数据获取异常";
    private static final String CONNECT_EXCEPTION = "网络连接异常，请检查您的网络状态";
    private static final String TIMEOUT_EXCEPTION = "网络连接超时，请检查您的网络状态，稍后重试";
    private static final String UNKNOWN_HOST_EXCEPTION = "网络异常，请检查您的网络状态";

    public RxExceptionHandler(Consumer<? super Throwable> onError) {
        this.mOnError = onError;
    }

    @Override
    public void accept(T t) throws Exception {
        t.printStackTrace();
        if (t instanceof SocketTimeoutException) {
            LogUtils.e(TAG, "onError: SocketTimeoutException---");
            ToastUtils.showToast(FFVideoApp.getContext(), TIMEOUT_EXCEPTION);
            mOnError.accept(t);
        } else if (t instanceof ConnectException) {
            LogUtils.e(TAG, "onError: ConnectException---");
            ToastUtils.showToast(FFVideoApp.getContext(), CONNECT_EXCEPTION);
            mOnError.accept(t);
        } else if (t instanceof UnknownHostException) {
            LogUtils.e(TAG, "onError: UnknownHostException---");
            ToastUtils.showToast(FFVideoApp.getContext(), UNKNOWN_HOST_EXCEPTION);
            mOnError.accept(t);
        } else if (t instanceof JSONException) {
            LogUtils.e(TAG, "onError: JSONException---");
            ToastUtils.showToast(FFVideoApp.getContext(), JSON_EXCEPTION);
            mOnError.accept(t);
        } else if (t instanceof IOException) {
            LogUtils.e(TAG, "onError: IOException---");
            ToastUtils.showToast(FFVideoApp.getContext(), IO_EXCEPTION);
            mOnError.accept(t);
        } else if (t instanceof BaseException) {
            LogUtils.e(TAG, "onError: BaseException---");
            BaseException exception = (BaseException) t;
            int errorCode = exception.getErrorCode();
            // Example: a BaseException with code 387 shows the not-logged-in message, while code
            // 500 would show the server's own getErrorMsg text.
            if (errorCode == 387) {
                LogUtils.i(TAG, "onError ==387");
                ToastUtils.showToast(FFVideoApp.getContext(), "未登录，请您登陆后尝试");
                mOnError.accept(t);
            } else if (errorCode == 308 || errorCode == 307) {
                LogUtils.i(TAG, "onError ==387");
                // 307 and 308 are the codes RxSchedulers.handleResult treats as an invalid token;
                // by the time this runs, it has already cleared the saved login and opened the
                // login screen.
                ToastUtils.showToast(FFVideoApp.getContext(), "登陆信息已失效，请您重新登陆");
                mOnError.accept(t);
            } else {
                LogUtils.i(TAG, "onError ==  other error ");
                ToastUtils.showToast(FFVideoApp.getContext(), exception.getErrorMsg());
                mOnError.accept(t);
            }
        } else {
            // Only this path catches an exception thrown by onError; in every other branch it
            // propagates out of accept.
            try {
                mOnError.accept(t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
