/*
 * Supplies the home screen's two network reads, user info and version info, as Observables. Each
 * call takes the shared RetrofitHelper instance, issues the request, then applies
 * RxSchedulers.handleResult followed by RxSchedulers.io_main, so the presenter subscribes to a
 * stream that is already composed.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import com.soldeza.ffvideoplayer.javabean.UserInfoBean;
import com.soldeza.ffvideoplayer.javabean.VersionInfoBean;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

public class HomepageModel implements HomepageContract.Model {


    @Override
    public Observable<UserInfoBean> getUserInfo(String token, long time) {
        // The token and time values pass straight into the request unchanged.
        return RetrofitHelper
                .getInstance()
                .getUserInfo(token, time)
                .compose(RxSchedulers.<UserInfoBean>handleResult())
                .compose(RxSchedulers.<UserInfoBean>io_main());
    }

    @Override
    public Observable<VersionInfoBean> getVersionInfo() {
        return RetrofitHelper
                .getInstance()
                .getVersion()
                .compose(RxSchedulers.<VersionInfoBean>handleResult())
                .compose(RxSchedulers.<VersionInfoBean>io_main());
    }
}
