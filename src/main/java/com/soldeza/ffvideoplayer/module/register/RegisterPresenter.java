/*
 * Validates the registration form, builds the request parameters and runs the request through the
 * model, driving the view's progress dialog and success callback. registerUser first calls
 * initUserInfo, which trims both fields and returns null after a toast when either is blank. Only
 * a complete parameter map starts the request. The subscription is passed to addDisposable, and
 * both the success and error paths hide the dialog before anything else.
 */
package com.soldeza.ffvideoplayer.module.register;

import android.widget.EditText;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.javabean.RegisterInfoBean;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.util.DateUtils;
import com.soldeza.ffvideoplayer.util.DeviceUtils;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Title: RegisterPresenter
 * <p>
 * Package: com.soldeza.ffvideoplayer.module.register
 * <p>
 * Description: RegisterPresenter
 */
public class RegisterPresenter extends RegisterContract.Presenter<RegisterModel>{
    private static final String TAG = "RegisterPresenter";

    @Override
    public void subscribe() {

    }

    @Override
    void registerUser(EditText userEdit, EditText passwordEdit) {
        // initUserInfo puts five distinct keys, so a non-null map always has size 5. Null means
        // validation already showed a toast, and nothing is sent.
        Map<String, String> userInfo =  initUserInfo(userEdit, passwordEdit);
        // 请求参数共5项
        if(userInfo != null && 5 == userInfo.size()) {
            // Shown before subscribing; both the success and the error consumer hide it again.
            mView.showProgressDialog();
            addDisposable(mModel.registerUser(userInfo)
                    .subscribe(new Consumer<RegisterInfoBean>() {
                        @Override
                        public void accept(@NonNull RegisterInfoBean bean) throws Exception {
                            mView.hideProgressDialog();
                            // The view decides what to do with the token; this presenter only
                            // forwards the bean.
                            mView.registerSuccess(bean);
                            // Reports the registration to the Alibaba mobile analytics service
                            // using the username in the returned bean, while the log line below
                            // uses the one typed in the form.
                            MANServiceProvider.getService().getMANAnalytics().userRegister(bean.getUsername());
                            //注册成功 记录用户使用信息
                            LogUtils.i(TAG, "registerUser success , username == " + userInfo.get("username"));
                        }
                    }, new RxExceptionHandler(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //注册失败 记录用户使用信息
                            mView.hideProgressDialog();
                            // On error the dialog is closed and the throwable logged; the consumer
                            // is wrapped in RxExceptionHandler before being passed to subscribe.
                            LogUtils.i(TAG, "registerUser error ==" + throwable.toString());
                        }
                    })));
        }
    }

    @Override
    Map<String, String> initUserInfo(EditText userEdit, EditText passwordEdit) {
        if(userEdit != null && passwordEdit != null) {
            // Trimming means input such as "  bob " is sent as "bob", and a field of only spaces
            // counts as empty.
            String userName = userEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            // The username is checked before the password, so with both blank only the username
            // toast appears.
            if(!"".equals(userName)) {
                if(!"".equals(password)) {
                    // Capacity 5 matches the five entries put below.
                    Map<String, String> map = new HashMap<>(5);
                    map.put("os_type", "Android_OS");
                    map.put("device_id", DeviceUtils.getAndroidID());
                    // The device id and timestamp are read at call time, so each attempt carries a
                    // fresh timestamp.
                    map.put("timestamp", String.valueOf(DateUtils.getCurrentTimestamp()));
                    map.put("username", userName);
                    map.put("password", password);
                    return map;
                } else {
                    ToastUtils.showToast(FFVideoApp.getContext(), "密码不能为空");
                }
            } else {
                ToastUtils.showToast(FFVideoApp.getContext(), "账号不能为空");
            }
        }
        // Also reached when either EditText is null, in which case no toast is shown.
        return null;
    }
}
