/*
 * Loads the local video list for the view: it turns the refresh indicator on, subscribes to the
 * model's scan and passes the result to setLocalVideos. Both success and error turn the indicator
 * off, and errors are only logged.
 */
package com.soldeza.ffvideoplayer.module.localvideo;

import com.soldeza.ffvideoplayer.javabean.LocalVideoInfoBean;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class LocalVideoPresenter extends LocalVideoContract.Presenter<LocalVideoModel> {
    @Override
    void getLocalVideos() {
        mView.setSwipeRefreshStatus(true);
        // Registered through addDisposable so the base presenter holds the subscription.
        addDisposable(mModel.getLocalVideos()
                .subscribe(new Consumer<List<LocalVideoInfoBean>>() {
                    @Override
                    public void accept(@NonNull List<LocalVideoInfoBean> localVideoInfoBeans) throws Exception {
                        mView.setSwipeRefreshStatus(false);
                        LogUtils.i(getClass(), "getLocalVideos");
                        mView.setLocalVideos(localVideoInfoBeans);
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.setSwipeRefreshStatus(false);
                        LogUtils.i(getClass(), "getLocalVideos onError " + throwable.getMessage());
                    }
                })));
    }

    /**
     * Does nothing; loading starts only from getLocalVideos.
     */
    @Override
    public void subscribe() {

    }


}
