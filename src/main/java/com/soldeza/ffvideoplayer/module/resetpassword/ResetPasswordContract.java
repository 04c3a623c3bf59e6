/*
 * Declares the reset-password MVP pieces. The view reports progress and success, and the model
 * turns an account name and email into an Observable<String> result. The presenter takes the two
 * EditText fields directly so it can read and validate them itself.
 */
package com.soldeza.ffvideoplayer.module.resetpassword;

import android.widget.EditText;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;

import io.reactivex.Observable;

/**
 * desc   :重置密码契约类
 */
public interface ResetPasswordContract{
    interface View extends IView{
        void resetPasswordSuccess(String resetPasswordInfo);

        void showProgressDialog();

        void hideProgressDialog();
    }

    interface Model extends IModel{
        Observable<String> resetPassword(String userName, String email);
    }

    abstract class Presenter<M extends Model> extends BasePresenter<Model,View>{
        abstract void resetPassword(EditText etUserName,EditText etEmail);

    }
}
