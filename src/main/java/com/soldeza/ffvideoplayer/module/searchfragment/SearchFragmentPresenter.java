/*
 * Subscribes to the model's hottest-video list and hands the result straight to the view. Failures
 * are only logged, so the view keeps whatever list it already shows, which is none on the first
 * load.
 */
package com.soldeza.ffvideoplayer.module.searchfragment;

import com.soldeza.ffvideoplayer.javabean.HottestVideoBean;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchFragmentPresenter extends SearchFragmentContract.Presenter<SearchFragmentModel> {
    private static final String TAG = "SearchFragmentPresenter";
    @Override
    void getHottestVideo() {
        addDisposable(mModel.getHottestVideo()
                .subscribe(new Consumer<List<HottestVideoBean>>() {
                    @Override
                    public void accept(@NonNull List<HottestVideoBean> hottestVideoBeen) throws Exception {
                        LogUtils.d(TAG,"getHottestVideo == success "+hottestVideoBeen.toString() );
                        mView.getHottestVideo(hottestVideoBeen);
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error consumer is wrapped in RxExceptionHandler before being passed
                        // to subscribe. This consumer itself only logs the message.
                        LogUtils.d(TAG,"getHottestVideo == error "+throwable.getMessage() );

                    }
                })));

    }

    /**
     * Empty: loading starts only when the fragment calls getHottestVideo.
     */
    @Override
    public void subscribe() {

    }
}
