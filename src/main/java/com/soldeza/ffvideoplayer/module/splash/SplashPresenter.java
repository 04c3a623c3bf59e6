/*
 * Runs a three-second countdown for the splash screen and writes each emitted value into the skip
 * button. Both the completion callback and the error callback tell the view to leave the splash
 * screen, so a failed countdown still moves on. The subscription is registered through
 * addDisposable.
 */
package com.soldeza.ffvideoplayer.module.splash;

import android.widget.TextView;

import com.soldeza.ffvideoplayer.javabean.SplashAdvertBean;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.RxCountdown;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class SplashPresenter extends SplashContract.Presenter<SplashModel> {

    @Override
    public void subscribe() {

    }

    @Override
    void skipSplashPage(final TextView btn) {
        // Each Integer that RxCountdown.countdown(3) emits replaces the button text; for example,
        // 2 becomes "跳过 2s".
        addDisposable(RxCountdown.countdown(3).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                btn.setText("跳过 " + integer + "s");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                LogUtils.i(getClass(), "countdown onError == " + e.getMessage());
                mView.skipSplashActivity();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                LogUtils.i(getClass(), "countdown == onCompleted");
                mView.skipSplashActivity();
            }
        }));
    }

    @Override
    SplashAdvertBean getAdvertBean() {
        return null;
    }
}
