/*
 * Defines the three roles of the user-center screen and the calls between them. The presenter
 * drives the screen through View callbacks and fetches data through Model methods that return
 * Observables.
 */
package com.soldeza.ffvideoplayer.module.usercenter;

import android.content.Intent;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.AvatarInfoBean;
import com.soldeza.ffvideoplayer.javabean.UserInfoBean;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UserCenterContract {
    /**
     * Callbacks the presenter invokes on the screen; the show and hide progress pair brackets each
     * gender or avatar update, and the success methods follow completed requests.
     */
    interface View extends IView {
        void getUserInfoSuccess(UserInfoBean bean);
        void setUserSexualSuccess();
        void setUserAvaterSuccess();
        void showExitDialog();
        void initSwipeRefresh();
        void setSwipeRefreshState(boolean state);
        void showGenderDialog(String gender);
        void setDefaultRadioGender();
        void showProgressDialog();
        void hideProgressDialog();
        void setDefaultRadioButtonId(int radioButtonId);
    }

    /**
     * Presenter operations called by the screen; they are package-private, so only classes in this
     * package can call them.
     */
    abstract class Presenter<M extends Model> extends BasePresenter<Model,View> {
        abstract void getUserInfo();
        abstract void setUserSexual(String sexual);
        abstract void setUserAvater(File file);
        abstract void getImageFromGallery(Intent intent);
        abstract void showShare();
    }

    /**
     * Each method returns an Observable for one server request; the token is a plain String for
     * the two non-upload calls but a RequestBody for the multipart avatar upload.
     */
    interface Model extends IModel {
        Observable<UserInfoBean> getUserInfo(String token, long now);
        Observable<String> setUserSexual(String token, String sexual, long now);
        Observable<AvatarInfoBean> setUserAvater(RequestBody token, MultipartBody.Part image);
    }
}
