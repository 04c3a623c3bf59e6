/*
 * Sends the login form's fields to the backend as one request. It hands the presenter an
 * observable of the logged-in user's info, already unwrapped from the server's result envelope.
 */
package com.soldeza.ffvideoplayer.module.login;

import com.soldeza.ffvideoplayer.javabean.LoginInfoBean;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Title: LoginModel
 * <p>
 * Package: com.soldeza.ffvideoplayer.module.login
 * <p>
 * Description: LoginModel
 */
public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<LoginInfoBean> loginAccount(Map<String, String> loginInfo) {
        // handleResult turns the BaseResult envelope into its LoginInfoBean, so io_main is applied
        // to the unwrapped stream.
        return RetrofitHelper
                .getInstance()
                .loginAccount(loginInfo)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
