/*
 * Fetches one game's details from the shared RetrofitHelper service. It passes the reply through
 * RxSchedulers.handleResult, which yields the GameDetailsBean the contract promises, and then
 * applies io_main.
 */
package com.soldeza.ffvideoplayer.module.gamedetails;

import com.soldeza.ffvideoplayer.javabean.GameDetailsBean;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

public class GameDetailsModel implements GameDetailsContract.Model {

    @Override
    public Observable<GameDetailsBean> getGameDetails(int appId) {
        return RetrofitHelper.getInstance().getGameDetails(appId)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
