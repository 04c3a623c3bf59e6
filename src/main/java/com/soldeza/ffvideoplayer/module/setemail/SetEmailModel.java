/*
 * Sends the token and address through RetrofitHelper's setEmailAddress call and returns that
 * Observable after applying RxSchedulers' handleResult transformer, then its io_main transformer.
 */
package com.soldeza.ffvideoplayer.module.setemail;

import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

public class SetEmailModel implements SetEmailContract.Model{
    @Override
    public Observable<String> setUserEmail(String token, String email) {
        return RetrofitHelper.getInstance().setEmailAddress(token,email)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
