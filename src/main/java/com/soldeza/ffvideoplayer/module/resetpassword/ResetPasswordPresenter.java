/*
 * Validates the account name and email typed into the reset screen and starts the reset request
 * only when both pass. Checks run in a fixed order: name not empty, then email not empty, then
 * email format via StringUtils.isEmail. The first failure shows its own toast and stops. On
 * success the progress dialog is hidden and the result goes to the view; on error the dialog is
 * hidden and the message is only logged.
 */
package com.soldeza.ffvideoplayer.module.resetpassword;

import android.widget.EditText;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.StringUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * desc   :重置密码presenter类
 */
public class ResetPasswordPresenter extends ResetPasswordContract.Presenter<ResetPasswordModel> {
    private static final String TAG = "ResetPasswordPresenter";
    @Override
    void resetPassword(final EditText etUserName, EditText etEmail) {
        // If either view is null the call does nothing at all: no toast and no request.
        if (etUserName != null && etEmail != null) {
            // Trimming turns input of only spaces, such as "   ", into "", which is then reported
            // as empty.
            String strUsername = etUserName.getText().toString().trim();
            String strEmail = etEmail.getText().toString().trim();
            if (!"".equals(strUsername)) {
                if (!"".equals(strEmail)) {
                    if (StringUtils.isEmail(strEmail)) {
                        // The dialog is shown before subscribing. Both the success and the error
                        // consumer hide it, so it closes whichever way the request ends.
                        mView.showProgressDialog();
                        addDisposable(mModel.resetPassword(strUsername, strEmail)
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(@NonNull String result) throws Exception {
                                        mView.hideProgressDialog();
                                        mView.resetPasswordSuccess(result);
                                        LogUtils.i(TAG,"resetPassword == success"+result);

                                    }
                                }, new RxExceptionHandler(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        mView.hideProgressDialog();
                                        LogUtils.i(TAG,"resetPassword == error"+throwable.getMessage());

                                    }
                                })));
                    } else {
                        ToastUtils.showToast(FFVideoApp.getContext(), "Email\u90ae\u7bb1\u683c\u5f0f\u6709\u8bef,\u8bf7\u91cd\u8bd5");
                    }
                } else {
                    ToastUtils.showToast(FFVideoApp.getContext(), "\u90ae\u7bb1\u4e0d\u80fd\u4e3a\u7a7a");
                }
            } else {
                ToastUtils.showToast(FFVideoApp.getContext(), "\u8d26\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            }
        }
    }

    /**
     * Empty, so this presenter starts no work by itself. Requests begin only from resetPassword.
     */
    @Override
    public void subscribe() {

    }
}
