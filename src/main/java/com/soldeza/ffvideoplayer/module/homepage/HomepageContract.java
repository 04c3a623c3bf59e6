/*
 * Gathers the homepage contracts: Model supplies version info and user info as RxJava observables,
 * View is what the presenter calls to show update and download dialogs, download progress and user
 * details, and Presenter lists the actions HomepageActivity triggers through mPresenter.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import com.soldeza.ffvideoplayer.framework.BasePresenter;
import com.soldeza.ffvideoplayer.framework.IModel;
import com.soldeza.ffvideoplayer.framework.IView;
import com.soldeza.ffvideoplayer.javabean.UserInfoBean;
import com.soldeza.ffvideoplayer.javabean.VersionInfoBean;

import io.reactivex.Observable;

import zlc.season.rxdownload3.core.Status;

/**
 * Homepage的契约类
 */

public interface HomepageContract {

    interface Model extends IModel {
        Observable<VersionInfoBean> getVersionInfo();

        /**
         * Takes the caller's token and a timestamp and emits the matching user info.
         */
        Observable<UserInfoBean> getUserInfo(String token, long timestamp);
    }

    interface View extends IView {
        void showUpdateDialog(String content, String downloadUrl);
        void showDownloadingDialog(String downloadUrl);
        void getRxDownloadPercent(Status status, String downloadUrl);
        void getUserInfoSuccess(UserInfoBean bean);
    }

    /**
     * These abstract methods have package access, so only classes in this package, such as
     * HomepageActivity, can call them.
     */
    abstract class Presenter<M extends Model> extends BasePresenter<Model, View> {
        abstract void dispatchClick(String downloadUrl);

        abstract void installAPP(String downloadUrl);
        abstract void createRxDownload(String downloadUrl);
        abstract void getVersionInfo();
        abstract void clearRxDownload(String downloadUrl);
        abstract void showShare();
        abstract void getUserInfo();

    }
}
