/*
 * Passes the token, nickname and timestamp to RetrofitHelper's setUserNickname call and returns
 * that Observable after it goes through RxSchedulers' handleResult transformer, then its io_main
 * transformer.
 */
package com.soldeza.ffvideoplayer.module.setnickname;

import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

public class SetNicknameModel implements SetNicknameContract.Model {
    @Override
    public Observable<String> setUserNickname(String token, String nickname, long timestamp) {
        return RetrofitHelper.getInstance().setUserNickname(token, nickname, timestamp)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
