/*
 * Provides reusable RxJava transformers for network Observables. io_main runs the upstream on the
 * IO scheduler and delivers results on the Android main thread. handleResult unwraps the server's
 * BaseResult envelope into its data, or turns a failed result into a BaseException carrying the
 * server's code and message.
 */
package com.soldeza.ffvideoplayer.network;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Throws even when reached by reflection, so the class only ever serves its static factories.
     */
    private RxSchedulers() {
        throw new UnsupportedOperationException("UtilClazz can't initialize");
    }

    public static <T> ObservableTransformer<T, T> io_main() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn places the subscription, and so the request, on an IO thread;
                // observeOn switches everything downstream of this point to the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<BaseResult<T>, T> handleResult() {
        return new ObservableTransformer<BaseResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResult<T>> upstream) {
                return upstream.flatMap(new Function<BaseResult<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResult<T> response) throws Exception {
                        LogUtils.i("RxSchedulers","handleResult Code ==" + response.getCode() + " Message ==" + response.getMsg());
                        int code = response.getCode();
                        // Example: a successful result emits just its data. Code 307 or 308 clears
                        // the login state, opens the login screen and still emits an error. Any
                        // other failing code only emits the error.
                        if (response.isSuccess()) {
                            return Observable.just(response.getData());
                        } else if(code == 308 || code ==307){
                            // token no longer valid: clear the login state and go to the login screen
                            LogUtils.i("RxSchedulers","handleResult Token InValid ===");
                            // Removes the logged-in flag, the user token and the cloud username;
                            // the log line below then reads them back, which yields their defaults
                            // of false and empty.
                            SpUtils.removeBoolean(FFVideoApp.getContext(),"isLogined");
                            SpUtils.removeString(FFVideoApp.getContext(),"userToken");
                            SpUtils.removeString(FFVideoApp.getContext(),"CloudUsername");
                            ARouter.getInstance().build("/login/activity").navigation();
                            LogUtils.i("RxSchedulers","isLogined == " + SpUtils.getBoolean(FFVideoApp.getContext(),"isLogined",false)+
                                    " userToken == " + SpUtils.getString(FFVideoApp.getContext(),"userToken","")+
                                    " CloudUsername ==" + SpUtils.getString(FFVideoApp.getContext(),"CloudUsername",""));
                            // The error is still emitted after navigating, so the subscriber's
                            // error handling, such as RxExceptionHandler's relogin toast, also
                            // runs.
                            return Observable.error(new BaseException(response.getCode(), response.getMsg()));
                        }else {
                            LogUtils.i("RxSchedulers","handleResult other request error");
                            return Observable.error(new BaseException(response.getCode(), response.getMsg()));
                        }
                    }
                });
            }
        };
    }
}
