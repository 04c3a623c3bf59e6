/*
 * Runs the user-center screen's actions. Each request method reads the saved token, asks the model
 * for an Observable, subscribes with a success consumer and an error consumer that update the
 * view, and hands the subscription to addDisposable. Gender and avatar updates show a progress
 * dialog first and hide it on both paths; the profile fetch does the same with the swipe-refresh
 * indicator. A gallery pick is resolved to a file path and fed to setUserAvater, and showShare
 * opens a share panel with fixed text and links. mView and mModel come from BasePresenter and must
 * be set before any of these run.
 */
package com.soldeza.ffvideoplayer.module.usercenter;

import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.javabean.AvatarInfoBean;
import com.soldeza.ffvideoplayer.javabean.UserInfoBean;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.util.DateUtils;
import com.soldeza.ffvideoplayer.util.LogUtils;
import com.soldeza.ffvideoplayer.util.PathUtils;
import com.soldeza.ffvideoplayer.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserCenterPresenter extends UserCenterContract.Presenter<UserCenterModel> {

    /**
     * No request starts on subscribe; getUserInfo must be called for the profile to load.
     */
    @Override
    public void subscribe() {

    }

    private static final String TAG = "UserCenterPresenter";

    @Override
    void getUserInfo() {
        mView.setSwipeRefreshState(true);
        // Falls back to the literal "NoToken" when nothing is saved under userToken, and the
        // request is still sent with it.
        String token = SpUtils.getString(FFVideoApp.getContext(),"userToken","NoToken");
        long now = DateUtils.getCurrentTimestamp();
        // The Disposable returned by subscribe is passed to addDisposable from BasePresenter
        // rather than kept in this class.
        addDisposable(mModel.getUserInfo(token,now)
        .subscribe(new Consumer<UserInfoBean>() {
            @Override
            public void accept(@NonNull UserInfoBean userInfoBean) throws Exception {
                LogUtils.i(TAG,"getUserInfo == success");
                // The refresh indicator is turned off before the view is filled, and the error
                // path turns it off too, so either outcome stops it.
                mView.setSwipeRefreshState(false);
                mView.getUserInfoSuccess(userInfoBean);
            }
        },new RxExceptionHandler(new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.setSwipeRefreshState(false);
                LogUtils.i(TAG,"getUserInfo == onError" + throwable.getMessage());
            }
        })));
    }

    @Override
    void setUserSexual(String sexual) {
        mView.showProgressDialog();
        String token = SpUtils.getString(FFVideoApp.getContext(),"userToken","NoToken");
        long now = DateUtils.getCurrentTimestamp();
        addDisposable(mModel.setUserSexual(token,sexual,now)
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String o) throws Exception {
                mView.hideProgressDialog();
                mView.setUserSexualSuccess();
                ToastUtils.showToast(FFVideoApp.getContext(),"修改成功");
                LogUtils.i(TAG,"setUserSexual == onSuccess");
            }
        },new RxExceptionHandler(new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.hideProgressDialog();
                // Only the failure path calls setDefaultRadioGender, which lets the view reset the
                // radio group after a rejected change; success calls setUserSexualSuccess instead.
                mView.setDefaultRadioGender();
                LogUtils.i(TAG,"setUserSexual == onError");
            }
        })));
    }

    @Override
    void setUserAvater(File file) {
        mView.showProgressDialog();
        String token = SpUtils.getString(FFVideoApp.getContext(),"userToken","NoToken");
        // Both the token and the image are sent as multipart/form-data bodies; the token has to be
        // a RequestBody to travel as its own part next to the file.
        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"),token);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        // The file goes in the form field photo1 with its own name as the filename; for example, a
        // pick resolved to /sdcard/DCIM/a.jpg is uploaded with filename a.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo1",file.getName(),image);
        addDisposable(mModel.setUserAvater(tokenBody,part)
        .subscribe(new Consumer<AvatarInfoBean>() {
            @Override
            public void accept(@NonNull AvatarInfoBean avatarInfoBean) throws Exception {
                mView.hideProgressDialog();
                mView.setUserAvaterSuccess();
                // The returned head_portrait value is only logged; the view is told to refresh
                // through setUserAvaterSuccess without receiving it.
                LogUtils.i(TAG,"setUserAvater == Success uri ==" + avatarInfoBean.getHead_portrait());
                ToastUtils.showToast(FFVideoApp.getContext(),"设置成功");
            }
        },new RxExceptionHandler(new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                // On failure the dialog is hidden and the error is logged; no toast is shown and
                // the avatar on screen is left untouched.
                mView.hideProgressDialog();
                LogUtils.i(TAG,"setUserAvater == onError" + throwable.getMessage());
            }
        })));
    }

    @Override
    void getImageFromGallery(Intent data) {
        // A null result Intent ends here, with no upload and no progress dialog.
        if (data != null) {
            Uri uri = data.getData();
            // PathUtils turns the content Uri into a file system path; when that yields null,
            // nothing is uploaded and the user gets no message.
            String imagePath = PathUtils.getAbsolutePath(FFVideoApp.getContext(),uri);
            LogUtils.i(getClass(),"getImageFromGallery imagePath == " + imagePath);
            if (imagePath != null) {
                File file = new File(imagePath);
                setUserAvater(file);
            }
        }
    }

    @Override
    void showShare() {
        // A new OnekeyShare is built on each call; the title, text, image and both links are fixed
        // strings, and it is shown with the application context rather than an activity.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("非凡影音");
        oks.setImageUrl("http://images.example/appbanner/logo_fx.png");
        oks.setText("精彩影音，尽在非凡");
        oks.setUrl("http://download.example/phone_down.html");
        oks.setTitleUrl("http://download.example/phone_down.html");
        oks.show(FFVideoApp.getContext());
    }
}
