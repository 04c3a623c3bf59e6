/*
 * Loads and deletes the user's cloud-stored videos for the cloud storage screen. Each method shows
 * a busy indicator on the view, subscribes to the matching model observable and registers the
 * subscription through addDisposable. It then clears the indicator in both the success and the
 * error branch. Results go to the view's success callbacks. Errors are wrapped in
 * RxExceptionHandler and only logged here, so the view receives no failure callback and only sees
 * its indicator stop.
 */
package com.soldeza.ffvideoplayer.module.cloudstorage;

import com.soldeza.ffvideoplayer.FFVideoApp;
import com.soldeza.ffvideoplayer.javabean.CloudStorageBean;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.sp.SpUtils;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.functions.Consumer;

public class CloudStoragePresenter extends CloudStorageContract.Presenter<CloudStorageModel> {

    /**
     * 获取云存储视频响应
     */
    @Override
    void getCloudStorageInfo() {
        mView.setSwipeRefreshState(true);

        // The saved token is read on every call; when none is stored the literal "NoToken" is
        // sent, so the request still goes out rather than being skipped.
        String token = SpUtils.getString(FFVideoApp.getContext(), "userToken", "NoToken");
        addDisposable(mModel.getCloudStorageInfo(token)
                .subscribe(new Consumer<CloudStorageBean>() {
                    @Override
                    public void accept(CloudStorageBean cloudStorageBean) throws Exception {
                        // The refresh indicator is cleared before the data is handed over, so the
                        // view's success handler sees a finished refresh state.
                        mView.setSwipeRefreshState(false);
                        LogUtils.i(getClass(), "getCloudStorageInfo success");
                        mView.getCloudStorageInfoSuccess(cloudStorageBean);
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Clearing the indicator on error too is what stops the swipe spinner from
                        // staying visible after a failed request.
                        mView.setSwipeRefreshState(false);
                        LogUtils.i(getClass(), "getCloudStorageInfo onError ==" + throwable.getMessage());
                    }
                }))
        );
    }


    /**
     * 删除云存储视频
     *
     * @param username 用户名
     * @param videoId  视频id
     */
    @Override
    void delCloudStorageVideo(String username, String videoId) {

        // The progress dialog is shown before subscribing and hidden in both branches below;
        // removing either hide call would leave the dialog up.
        mView.showProgressDialog();
        addDisposable(mModel.delCloudStorageVideo(username, videoId)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.hideProgressDialog();
                        LogUtils.i(getClass(), "delCloudStorageInfo Success" + s);
                        // The response string is only logged; the view is told of success without
                        // receiving it.
                        mView.delCloudVideoSuccess();
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed delete only hides the dialog and logs, so the view cannot tell
                        // a failure from a request that is still pending.
                        mView.hideProgressDialog();
                        LogUtils.i(getClass(), "delCloudStorageInfo Error" + throwable.getMessage());
                    }
                }))
        );
    }

    /**
     * Nothing starts on its own; the screen must call getCloudStorageInfo or delCloudStorageVideo
     * for any request to run.
     */
    @Override
    public void subscribe() {

    }
}
