/*
 * Fetches the three storage figures for the download page. Each method subscribes to the matching
 * Model observable, registers the subscription through addDisposable and passes the value
 * unchanged to the View setter. Errors go through RxExceptionHandler and are only logged, so the
 * view keeps its previous text or progress. The three calls are unrelated, and the fragment issues
 * all three together.
 */
package com.soldeza.ffvideoplayer.module.download;

import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class DownloadPresenter extends DownloadContract.Presenter<DownloadModel> {

    /**
     * 获取SD卡空闲空间大小
     */
    @Override
    void getSDCardFreeSize() {

        addDisposable(mModel.getSDCardFreeSize()
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        // The string is shown as received, and the fragment only adds its label in
                        // front.
                        mView.setSDCardFreeSize(s);

                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.i(getClass(), "getSDCardFreeSize onError" + throwable.getMessage());
                    }
                }))
        );

    }

    /**
     * 获取SD卡总空间大小
     */
    @Override
    void getSDCardTotalSize() {

        addDisposable(mModel.getSDCardTotalSize().subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                // As with free space, a failure leaves the old total on screen, because the error
                // branch only logs.
                mView.setSDCardTotalSize(s);

            }
        }, new RxExceptionHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.i(getClass(), "getSDCardTotalSize onError" + throwable.getMessage());
            }
        })));
    }

    /**
     * SD卡使用百分比
     */
    @Override
    void getSDCardUsedPercent() {

        addDisposable(mModel.getSDCardUsedPercent()
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@NonNull Integer integer) throws Exception {
                        // The Integer is unboxed here and used as the progress bar value in the
                        // fragment.
                        mView.setSDCardUsedPercent(integer);
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.i(getClass(), "getSDCardUsedPercent onError" + throwable.getMessage());
                    }
                }))
        );
    }


    /**
     * Nothing is fetched on subscribe; the fragment starts all requests itself through
     * getSDCardSize.
     */
    @Override
    public void subscribe() {

    }
}
