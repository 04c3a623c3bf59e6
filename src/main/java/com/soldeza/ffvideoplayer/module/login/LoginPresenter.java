/*
 * Checks the login form and, when both fields are filled, sends the credentials through the model
 * while a progress dialog shows. On success the dialog is hidden, the user info goes to the view
 * and the account is recorded with the analytics service. On failure the dialog is hidden and the
 * error is logged. The request's Disposable is handed to addDisposable on the base presenter.
 */
package com.soldeza.ffvideoplayer.module.login;

import android.widget.EditText;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.javabean.LoginInfoBean;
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
 * Title: LoginPresenter
 * <p>
 * Package: com.soldeza.ffvideoplayer.module.login
 * <p>
 * Description: LoginPresenter
 */
public class LoginPresenter extends LoginContract.Presenter<LoginModel> {
    private static final String TAG = "LoginPresenter";

    @Override
    public void subscribe() {

    }

    @Override
    void loginAccount(EditText userEdit, EditText passwordEdit) {
        // initLoginInfo returns null when a field is missing or blank, and it has already shown a
        // toast for a blank one, so nothing is sent and no dialog appears.
        Map<String, String> loginInfo = initLoginInfo(userEdit, passwordEdit);
        if (loginInfo != null) {
            mView.showProgressDialog();
            addDisposable(mModel.loginAccount(loginInfo)
                    .subscribe(new Consumer<LoginInfoBean>() {
                        @Override
                        public void accept(@NonNull LoginInfoBean bean) throws Exception {
                            mView.hideProgressDialog();
                            mView.loginSuccess(bean);
                            //登录成功 记录用户使用信息
                            MANServiceProvider.getService().getMANAnalytics()
                                    .updateUserAccount(bean.getUsername(), String.valueOf(bean.getId()));
                            LogUtils.i(TAG, "loginAccount success , username == " + bean.getUsername());
                        }
                    }, new RxExceptionHandler(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The dialog is hidden on both paths, so a failed login never leaves
                            // it on screen.
                            mView.hideProgressDialog();
                            LogUtils.i(TAG, "loginAccount error ==" + throwable.toString());
                        }
                    })));
        }
    }

    @Override
    Map<String, String> initLoginInfo(EditText userEdit, EditText passwordEdit) {
        if (userEdit != null && passwordEdit != null) {
            String userName = userEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            // Both checks run on trimmed text, so " bob " is sent as "bob" and a field of only
            // spaces counts as empty. The account is checked first, so with both fields empty only
            // the account toast appears.
            if (!"".equals(userName)) {
                if (!"".equals(password)) {
                    // Capacity 5 for the five entries sent: platform tag, Android ID, current
                    // timestamp, username and password.
                    Map<String, String> map = new HashMap<>(5);
                    map.put("os_type", "Android_OS");
                    map.put("device_id", DeviceUtils.getAndroidID());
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
        // Reached when either EditText is null, which shows no toast, or when a field is blank.
        return null;
    }
}
