/*
 * Turns each user-center server call into an Observable. It takes the request from the shared
 * RetrofitHelper instance and applies RxSchedulers.handleResult and then RxSchedulers.io_main, so
 * the presenter only has to subscribe.
 */
package com.soldeza.ffvideoplayer.module.usercenter;

import com.soldeza.ffvideoplayer.javabean.AvatarInfoBean;
import com.soldeza.ffvideoplayer.javabean.UserInfoBean;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserCenterModel implements UserCenterContract.Model {
    @Override
    public Observable<UserInfoBean> getUserInfo(String token, long now) {
        // handleResult is composed before io_main in every method here, so the presenter receives
        // whatever handleResult yields (for example a String for the gender update) on the
        // scheduler chosen by io_main.
        return RetrofitHelper.getInstance().getUserInfo(token,now)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<String> setUserSexual(String token, String sexual, long now) {
        return RetrofitHelper.getInstance().setUserSexual(token,sexual,now)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<AvatarInfoBean> setUserAvater(RequestBody token, MultipartBody.Part image) {
        // The token and the image arrive as separate multipart parts, both built by the presenter;
        // unlike the other two calls, no timestamp is passed.
        return RetrofitHelper.getInstance().setUserAvater(token,image)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
