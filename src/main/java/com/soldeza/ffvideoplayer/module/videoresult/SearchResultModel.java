/*
 * Builds the search request by asking RetrofitHelper for results for the given word, then applies
 * RxSchedulers.handleResult followed by RxSchedulers.io_main, and returns the resulting Observable
 * list for the presenter to subscribe to.
 */
package com.soldeza.ffvideoplayer.module.videoresult;

import com.soldeza.ffvideoplayer.javabean.SearchVideoResultBean;
import com.soldeza.ffvideoplayer.network.RetrofitHelper;
import com.soldeza.ffvideoplayer.network.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

public class SearchResultModel implements SearchResultContract.Model {
    @Override
    public Observable<List<SearchVideoResultBean>> getSearchResults(String searchWord) {
        return RetrofitHelper.getInstance().getVideoSearchResults(searchWord)
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.io_main());
    }
}
