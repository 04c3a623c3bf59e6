package com.soldeza.ffvideoplayer.module.login;

import android.widget.EditText;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.LoginInfoBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Title: LoginContract
 * <p>
 * Package: com.soldeza.ffvideoplayer.module.login
 * <p>
 * Description: LoginContract
 */
public interface LoginContract {

    interface View extends IView {
        /**
         * 登录成功
         * @param bean 登录成功后返回的用户信息
         */
        void loginSuccess(LoginInfoBean bean);

        /**
         * Each show is to be matched by hideProgressDialog once the request ends.
         */
        void showProgressDialog();

        void hideProgressDialog();
    }

    interface Model extends IModel {
        /**
         * 登录请求
         * @param loginInfo 请求参数
         * @return 登录结果
         */
        Observable<LoginInfoBean> loginAccount(Map<String, String> loginInfo);
    }

    abstract class Presenter<M extends Model> extends BasePresenter<Model, View> {

        /**
         * Takes the fields themselves so the presenter reads their current text when called.
         */
        abstract void loginAccount(EditText userEdit, EditText passwordEdit);

        /**
         * 参数初始化
         * @return map 请求参数, null when a field is blank
         */
        abstract Map<String, String> initLoginInfo(EditText userEdit, EditText passwordEdit);
    }
}
