package com.soldeza.ffvideoplayer.module.register;

import android.widget.EditText;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.RegisterInfoBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Title: RegisterContract
 * <p>
 * Package: com.soldeza.ffvideoplayer.module.register
 * <p>
 * Description: RegisterContract
 */
public interface RegisterContract {

    /**
     * The presenter calls these on the main thread, because the model observes on main.
     */
    interface View extends IView {
        /**
         * 注册成功
         * @param bean 注册成功后返回的用户信息
         */
        void registerSuccess(RegisterInfoBean bean);

        /**
         * 显示ProgressDialog
         */
        void showProgressDialog();

        /**
         * 隐藏ProgressDialog
         */
        void hideProgressDialog();
    }

    /**
     * Emits the server's result for one registration request.
     */
    interface Model extends IModel {
        /**
         * 注册请求
         * @param userInfo 请求参数
         * @return 注册结果
         */
        Observable<RegisterInfoBean> registerUser(Map<String, String> userInfo);
    }

    /**
     * The presenter reads the raw EditTexts itself. initUserInfo returns null when no request
     * should be sent.
     */
    abstract class Presenter<M extends Model> extends BasePresenter<Model, View> {
        /**
         * 注册工作
         * @param userEdit username
         * @param passwordEdit password
         */
        abstract void registerUser(EditText userEdit, EditText passwordEdit);

        /**
         * 参数初始化
         * @return map 请求参数
         */
        abstract Map<String, String> initUserInfo(EditText userEdit, EditText passwordEdit);
    }
}
