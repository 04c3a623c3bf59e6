/*
 * Builds the reset request through the RetrofitHelper singleton and applies the project's
 * handleResult and then io_main transformers, in that order. It returns the chain without
 * subscribing; the presenter subscribes to it.
 */
package com.soldeza.ffvideoplayer.module.resetpassword;

import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

/**
 * desc   :重置密码模型类
 */
public class ResetPasswordModel implements ResetPasswordContract.Model {
    @Override
    public Observable<String> resetPassword(String userName, String email) {
        return RetrofitHelper.getInstance()
                .resetPassword(userName, email)
                .compose(RxSchedulers.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }
}
