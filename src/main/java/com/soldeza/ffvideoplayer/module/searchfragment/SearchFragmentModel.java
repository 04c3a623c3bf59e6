/*
 * Fetches the hottest-video list through the RetrofitHelper singleton and applies the project's
 * handleResult and then io_main transformers, in that order. It returns the Observable without
 * subscribing, leaving that to SearchFragmentPresenter.
 */
package com.soldeza.ffvideoplayer.module.searchfragment;

import com.soldeza.ffvideoplayer.javabean.HottestVideoBean;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

public class SearchFragmentModel implements SearchFragmentContract.Model {
    @Override
    public Observable<List<HottestVideoBean>> getHottestVideo() {
        return RetrofitHelper.getInstance().getHottestVideos()
                .compose(RxSchedulers.<List<HottestVideoBean>>handleResult())
                .compose(RxSchedulers.<List<HottestVideoBean>>io_main());
    }
}
