/*
 * Supplies the registration request for the presenter. It sends the parameter map through the
 * shared RetrofitHelper instance and returns the Observable after applying
 * RxSchedulers.handleResult and then RxSchedulers.io_main, leaving the subscription to the caller.
 */
package com.soldeza.ffvideoplayer.module.register;

import com.soldeza.ffvideoplayer.javabean.RegisterInfoBean;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Title: RegisterModel
 * <p>
 * Package: com.soldeza.ffvideoplayer.module.register
 * <p>
 * Description: RegisterModel
 */
public class RegisterModel implements RegisterContract.Model{
    @Override
    public Observable<RegisterInfoBean> registerUser(Map<String, String> userInfo) {
        return RetrofitHelper
                .getInstance()
                .userRegister(userInfo)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
