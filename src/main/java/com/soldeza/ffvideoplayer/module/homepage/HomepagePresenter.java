/*
 * Drives the home screen: it loads user info and version info through the model, passes results to
 * the view, and manages one app-update download through RxDownload. When the server version is
 * newer, getVersionInfo shows the update dialog and calls createRxDownload, whose status stream
 * keeps mCurrentStatus current. dispatchClick then reads that field to decide whether a click
 * starts, resumes or stops the download. Stream subscriptions go to addDisposable, while start,
 * stop, install and clear requests are subscribed without keeping their Disposable.
 */
package com.soldeza.ffvideoplayer.module.homepage;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.javabean.UserInfoBean;
import com.soldeza.ffvideoplayer.javabean.VersionInfoBean;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.util.DateUtils;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Normal;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.core.Suspend;
import zlc.season.rxdownload3.extension.ApkInstallExtension;

public class HomepagePresenter extends HomepageContract.Presenter<HomepageModel> {

    private static final String TAG = "HomepagePresenter";

    /**
     * Last status delivered by the create stream. It starts as a bare Status, which matches none
     * of the subclasses dispatchClick tests, so a click before the first status arrives does
     * nothing.
     */
    private Status mCurrentStatus = new Status();

    @Override
    public void subscribe() {
    }

    @Override
    void getUserInfo() {
        // Reads the saved token from shared preferences, falling back to the literal "NoToken"
        // when none is stored, and sends it with the current timestamp.
        String userToken =
                SpUtils.getString(FFVideoApp.getContext(), "userToken", "NoToken");
        addDisposable(
                mModel.getUserInfo(userToken, DateUtils.getCurrentTimestamp())
                        .subscribe(new Consumer<UserInfoBean>() {
                            @Override
                            public void accept(@NonNull UserInfoBean userInfoBean) throws Exception {
                                LogUtils.i(TAG, "getUserInfo == Success");
                                mView.getUserInfoSuccess(userInfoBean);
                            }
                        }, new RxExceptionHandler(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are wrapped in RxExceptionHandler and only logged here;
                                // the view gets no failure callback.
                                LogUtils.i(getClass(), "getUserInfo throwable ==" + throwable.getMessage());
                            }
                        }))
        );
    }

    @Override
    void getVersionInfo() {
        addDisposable(
                mModel.getVersionInfo()
                        .subscribe(new Consumer<VersionInfoBean>() {
                            @Override
                            public void accept(VersionInfoBean versionInfoBean) throws Exception {
                                LogUtils.i(TAG, "getVersionInfo == Success");
                                // Compares the running app's version with the server's: with 5
                                // installed and 6 reported the dialog opens; with 6 and 6, or 7
                                // and 6, only a log line is written.
                                if (FFVideoApp.getAppVersion() < versionInfoBean.getAndroid().getVersions()) {
                                    mView.showUpdateDialog(
                                            versionInfoBean.getAndroid().getText(),
                                            versionInfoBean.getAndroid().getDownload()
                                    );
                                    // Subscribes to the download status before any click, so that
                                    // mCurrentStatus and the view's progress callback already
                                    // follow the file when the user answers the dialog.
                                    createRxDownload(versionInfoBean.getAndroid().getDownload());
                                } else {
                                    LogUtils.i(TAG, "已是最新版本");
                                }
                            }
                        }, new RxExceptionHandler(new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.i(getClass(), "getUserInfo throwable ==" + throwable.getMessage());
                            }
                        }))
        );
    }

    /**
     * Create registers the URL and emits its status as it changes. Results are moved to the main
     * thread because each one updates the view.
     */
    @Override
    void createRxDownload(final String downloadUrl) {
        addDisposable(
                RxDownload
                        .INSTANCE
                        .create(downloadUrl)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Status>() {
                            @Override
                            public void accept(Status status) throws Exception {
                                LogUtils.d(TAG, "createRxDownload accept status ==" + status);
                                // Kept so dispatchClick can choose its action from the latest
                                // status.
                                mCurrentStatus = status;
                                mView.getRxDownloadPercent(status,downloadUrl);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.d(TAG, "createRxDownload error ==" + throwable.getMessage());
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                                LogUtils.d(TAG, "createRxDownload onComplete ==");
                            }
                        }));
    }

    @Override
    void dispatchClick(String url) {
        // Normal, Suspend and Failed all start the download and open the downloading dialog.
        // Downloading stops it. Succeed and Installed only log, and any other status, including
        // the initial bare one, does nothing.
        if (mCurrentStatus instanceof Normal) {
            LogUtils.i(TAG,"mCurrentStatus Normal ==== ");
            startRxDownload(url);
            mView.showDownloadingDialog(url);
        } else if (mCurrentStatus instanceof Suspend) {
            LogUtils.i(TAG,"mCurrentStatus Suspend ==== ");
            startRxDownload(url);
            mView.showDownloadingDialog(url);
        } else if (mCurrentStatus instanceof Failed) {
            LogUtils.i(TAG,"mCurrentStatus Failed ==== ");
            startRxDownload(url);
            mView.showDownloadingDialog(url);
        } else if (mCurrentStatus instanceof Downloading) {
            LogUtils.i(TAG,"mCurrentStatus Downloading ==== ");
            stopRxDownload(url);
        } else if (mCurrentStatus instanceof Succeed) {
            LogUtils.i(TAG,"mCurrentStatus Succeed ==== ");
        } else if (mCurrentStatus instanceof ApkInstallExtension.Installed) {
            LogUtils.i(TAG,"mCurrentStatus Installed ==== ");
        }
    }

    private void startRxDownload(String url){
        // The start request is subscribed without handlers or a kept Disposable. Its effect is
        // seen only through the createRxDownload stream.
        LogUtils.i(TAG,"startRxDownload");
        RxDownload
                .INSTANCE
                .start(url)
                .subscribe();
    }

    private void stopRxDownload(String url){
        LogUtils.i(TAG,"stopRxDownload");
        RxDownload
                .INSTANCE
                .stop(url)
                .subscribe();
    }

    /**
     * 安装APK
     */
    @Override
    void installAPP(String url) {
        // Runs RxDownload's APK install extension on the file registered under this URL, without
        // waiting for its result.
        LogUtils.i(TAG,"installAPP");
        RxDownload
                .INSTANCE
                .extension(url, ApkInstallExtension.class)
                .subscribe();
    }

    @Override
    void clearRxDownload(String url) {
        // Asks RxDownload to clear what it keeps for this URL. As with start and stop, the call is
        // not tracked.
        LogUtils.i(TAG,"clearRxDownload");
        RxDownload.INSTANCE.clear(url).subscribe();
    }

    /**
     * 分享弹窗
     */
    @Override
    void showShare() {
        // Builds a one-key share panel with a fixed title, text, image and link, disables SSO
        // during authorization, and shows the panel using the application context.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        //分享网络图片
        oks.setImageUrl("http://images.example/appbanner/logo_fx.png");

        oks.setTitle("非凡影音");
        oks.setText("精彩影音，尽在非凡");

        oks.setUrl("http://www.app.example/phone_down.html");
        oks.setTitleUrl("http://www.app.example/phone_down.html");
        // 启动分享GUI
        oks.show(FFVideoApp.getContext());
    }


}
