/*
 * Runs a search for the view: it turns the spinner on, subscribes to the model's result stream,
 * and on success turns the spinner off and hands the list to the view. On failure it only turns
 * the spinner off and logs the message.
 */
package com.soldeza.ffvideoplayer.module.videoresult;

import com.soldeza.ffvideoplayer.javabean.SearchVideoResultBean;
import com.soldeza.ffvideoplayer.network.RxExceptionHandler;
import com.soldeza.ffvideoplayer.util.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SearchResultPresenter extends SearchResultContract.Presenter<SearchResultModel> {
    @Override
    void getSearchResults(String searchWord) {
        // The spinner starts before subscribing so it shows while the request is pending.
        mView.setSwipeRefreshStatus(true);
        addDisposable(mModel.getSearchResults(searchWord)
                .subscribe(new Consumer<List<SearchVideoResultBean>>() {
                    @Override
                    public void accept(@NonNull List<SearchVideoResultBean> searchVideoResultBeans) throws Exception {
                        LogUtils.i(getClass(), "getSearchResults success == ");
                        // The spinner is turned off before the list is handed over, on success and
                        // on error alike.
                        mView.setSwipeRefreshStatus(false);
                        mView.getSearchResults(searchVideoResultBeans);
                    }
                }, new RxExceptionHandler(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view receives no results on failure, so the previous list stays on
                        // screen.
                        mView.setSwipeRefreshStatus(false);
                        LogUtils.i(getClass(), "getSearchResults onError == " + throwable.getMessage());
                    }
                })));
    }

    /**
     * Nothing runs on subscribe; searches start only through getSearchResults.
     */
    @Override
    public void subscribe() {

    }
}
